/*
 * A Retrofit callback for the purchase report that only writes a log line. Retrofit calls
 * onResponse for any HTTP reply, 4xx and 5xx included, so an error code is still logged as a
 * report. onFailure covers calls that got no usable reply.
 */
package com.bravalia.hindicalender.subsription;

import com.bravalia.hindicalender.Utilis.LogUtil;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Logs whether the server took the purchase report. */
public class SubscriptionCallback implements Callback<ResponseBody> {

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        LogUtil.debug("SubscriptionCallback", "billing report: " + response.code());
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        LogUtil.error("SubscriptionCallback", "billing report failed: " + t.getMessage());
    }
}
