/*
 * getFiles returns the stored list itself, which is null if the field was never filled.
 */
package com.bravalia.hindicalender.network.response.events;

import java.util.List;

/** The server's answer to an upload: one entry per stored file. */
public class UploadFileResponse {
    private List<FilesItem> files;

    public List<FilesItem> getFiles() {
        return files;
    }
}
