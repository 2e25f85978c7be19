/*
 * Reads picked attachments into multipart parts and uploads them through NetworkService. A caller
 * first turns each AttachmentItem into a part with prepareFileMultiPartBody, leaves out the nulls,
 * then passes the list to uploadFile. enqueue runs the call through Retrofit and posts both
 * success and failure through one Handler on the main looper, so a listener may touch views
 * directly.
 */
package com.bravalia.hindicalender.dailyshare.network.rest;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bravalia.hindicalender.dailyshare.network.NetworkService;
import com.bravalia.hindicalender.network.response.events.UploadFileResponse;
import com.bravalia.hindicalender.ui.events.AttachmentItem;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Makes the calls to the app's server; each answers its listener on the main thread. */
public class NetworkManager {

    private final NetworkService service;
    /**
     * Bound to the main looper when the manager is built, so the manager can be created on any
     * thread and still answers on the main one.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    public NetworkManager(NetworkService service) {
        this.service = service;
    }

    /** The picked file as a "files" part, or null when it can't be read. */
    public MultipartBody.Part prepareFileMultiPartBody(Context context, AttachmentItem item) {
        // try-with-resources closes the stream on every path, including the early null return and
        // a thrown exception.
        try (InputStream in = context.getContentResolver().openInputStream(item.getUri())) {
            // openInputStream can return null; that is treated like an unreadable file.
            if (in == null) return null;
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies the whole file into memory until read returns -1 at end of stream; 20480
            // bytes usually arrive as 8192, 8192 and 4096, then -1.
            for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            // Falls back to the URI's last path segment when the item has no name, so a name-less
            // content URI ending in /42 uploads as 42.
            String name = item.getName() != null ? item.getName() : item.getUri().getLastPathSegment();
            // A missing type becomes the generic binary type; MediaType.parse returns null for
            // malformed text, and the body then goes without a content type.
            MediaType type = MediaType.parse(item.getMimeType() != null ? item.getMimeType() : "application/octet-stream");
            return MultipartBody.Part.createFormData("files", name, RequestBody.create(bytes.toByteArray(), type));
        } catch (IOException | SecurityException e) {
            // SecurityException is caught as well, for a URI whose read permission is gone;
            // callers get null just as for an I/O error.
            return null;
        }
    }

    public void uploadFile(ResponseListner<UploadFileResponse> listener, ArrayList<MultipartBody.Part> files) {
        enqueue(service.uploadFile(files), listener);
    }

    private <T> void enqueue(Call<T> call, ResponseListner<T> listener) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful()) {
                    main.post(() -> listener.onSuccess(response.body()));
                } else {
                    // Turns a non-2xx reply into a failure, so the listener has one failure path:
                    // a 404 arrives as an IOException with the message HTTP 404.
                    onFailure(call, new IOException("HTTP " + response.code()));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                main.post(() -> listener.onFailure(t));
            }
        });
    }
}
