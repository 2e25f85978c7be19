/*
 * A file of a social event: id, file URL and file type as plain public strings.
 */
package com.dana.socialevent.beens;

/** A file of a social event, as the server keeps it. */
public class Attachment {
    public String _id;
    public String fileurl;
    public String filetype;
}
