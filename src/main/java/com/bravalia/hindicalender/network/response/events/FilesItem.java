/*
 * Read-only: the three fields have only getters, so they are filled outside these methods and stay
 * null until then.
 */
package com.bravalia.hindicalender.network.response.events;

/** One stored file: where the server keeps it and its type. */
public class FilesItem {
    private String _id;
    private String url;
    private String fileType;

    public String get_id() {
        return _id;
    }

    public String getUrl() {
        return url;
    }

    public String getFileType() {
        return fileType;
    }
}
