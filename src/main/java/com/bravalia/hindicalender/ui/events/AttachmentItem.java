/*
 * A mutable bean for one attachment. Until they are set, uri, name and mimeType are null, type is
 * 0 and uploaded is false, so a new item counts as a document that is not yet uploaded. The
 * setters accept any value, type included.
 */
package com.bravalia.hindicalender.ui.events;

import android.net.Uri;

/** A file attached to an event: picked on the device, or already on the server (uploaded). */
public class AttachmentItem {
    private Uri uri;
    private String name;
    private String mimeType;
    /** 0 document, 1 image, 2 audio, 3 video. */
    private int type;
    private boolean uploaded;

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isUploaded() {
        return uploaded;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }
}
