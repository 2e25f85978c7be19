/*
 * Sends profile changes to the server's update endpoint as fire-and-forget calls. All three public
 * methods funnel into send, which passes on whatever request object it gets. Outcomes are only
 * logged and never reported back to the caller.
 */
package com.bravalia.hindicalender.account.profile.createProfile;

import androidx.lifecycle.ViewModel;

import com.CalendarApplication;
import com.bravalia.hindicalender.Utilis.LogUtil;

import config.ApiClient;
import okhttp3.ResponseBody;
import profilerequest.ProStatusRequest;
import request.ProfileUpdateRequest;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** Sends changes of the user's profile (VIP and Pro state) to the app's server. */
public class CreateProfileViewModel extends ViewModel {

    interface ProfileService {
        @POST("api/user/update")
        Call<ResponseBody> update(@Body Object changes);
    }

    public void updateProfile(ProfileUpdateRequest request) {
        send(request);
    }

    public void updateProfile(ProStatusRequest request) {
        send(request);
    }

    public void updateProStatus(ProStatusRequest request) {
        // Sends the same request as the ProStatusRequest overload of updateProfile, so the two
        // names lead to one call.
        send(request);
    }

    private void send(Object changes) {
        ApiClient.getInstance(CalendarApplication.getAppContext()).create(ProfileService.class).update(changes).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A non-2xx status also lands here and is logged with its code, just like a
                // success. Nothing is retried.
                LogUtil.debug("CreateProfileViewModel", "profile update: " + response.code());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LogUtil.error("CreateProfileViewModel", "profile update failed: " + t.getMessage());
            }
        });
    }
}
