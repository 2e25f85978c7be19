/*
 * Posts the given user to the server's user-check endpoint and handles the answer. On a usable
 * answer it stores the returned user as the local profile, sets the "isLogin" flag and publishes
 * the whole response through LiveData. Callers call checkAndCreateUser and observe getResponse.
 * Refused or failed calls are only logged, so observers receive nothing in those cases.
 */
package com.bravalia.hindicalender.account.login;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.CalendarApplication;
import com.bravalia.hindicalender.Utilis.LogUtil;
import com.bravalia.hindicalender.Utilis.PreferenceUtills;
import com.bravalia.hindicalender.Utilis.Utils;
import com.bravalia.hindicalender.account.rest.user.CreateUserResponse;
import com.bravalia.hindicalender.account.rest.user.UserBeeen;

import config.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Checks the signed-in user on the app's server, which creates the user when it has none. The
 * server's user is kept as the profile and the app counts as logged in.
 */
public class LoginViewModel extends ViewModel {

    interface UserService {
        /**
         * A relative path, resolved against the base URL of the Retrofit instance that ApiClient
         * provides.
         */
        @POST("api/user/check")
        Call<CreateUserResponse> checkAndCreate(@Body UserBeeen user);
    }

    private final MutableLiveData<CreateUserResponse> response = new MutableLiveData<>();

    public LiveData<CreateUserResponse> getResponse() {
        return response;
    }

    public void checkAndCreateUser(UserBeeen user) {
        ApiClient.getInstance(CalendarApplication.getAppContext()).create(UserService.class).checkAndCreate(user)
                .enqueue(new Callback<CreateUserResponse>() {
                    @Override
                    public void onResponse(Call<CreateUserResponse> call, Response<CreateUserResponse> answer) {
                        CreateUserResponse body = answer.body();
                        // A non-2xx status gives a null body, so it is logged here with its status
                        // code, together with answers that carry no user.
                        if (body == null || body.getData() == null || body.getData().getUser() == null) {
                            LogUtil.error("LoginViewModel", "user check refused: " + answer.code());
                            return;
                        }
                        // The profile and flag are stored before postValue, so an observer
                        // reacting to the response already reads the new profile.
                        Utils.setUserBeen(body.getData().getUser());
                        PreferenceUtills.getInstance(CalendarApplication.getAppContext()).setBooleanData("isLogin", true);
                        // postValue hands the value to the main thread, so it works whichever
                        // thread runs this callback.
                        response.postValue(body);
                    }

                    @Override
                    public void onFailure(Call<CreateUserResponse> call, Throwable t) {
                        LogUtil.error("LoginViewModel", "user check failed: " + t.getMessage());
                    }
                });
    }
}
