/*
 * Declares the upload call as a Retrofit interface; NetworkManager enqueues the Call it returns
 * and turns the reply into a ResponseListner answer.
 */
package com.bravalia.hindicalender.dailyshare.network;

import com.bravalia.hindicalender.network.response.events.UploadFileResponse;

import java.util.List;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/** The app server's calls that NetworkManager makes. */
public interface NetworkService {
    /**
     * All parts go in one multipart POST; those made by prepareFileMultiPartBody are each named
     * files.
     */
    @Multipart
    @POST("files/upload")
    Call<UploadFileResponse> uploadFile(@Part List<MultipartBody.Part> files);
}
