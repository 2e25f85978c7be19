/*
 * POSTs a BillingRequestBody to api/billing through ApiClient's Retrofit instance; the response
 * stays an unparsed ResponseBody.
 */
package billingdata;

import androidx.lifecycle.ViewModel;

import com.CalendarApplication;
import com.bravalia.hindicalender.backend_billing_data.data.BillingRequestBody;

import config.ApiClient;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** Reports purchases to the app's server. */
public class BillingViewModel extends ViewModel {

    interface BillingService {
        @POST("api/billing")
        Call<ResponseBody> sendBillingData(@Body BillingRequestBody body);
    }

    /**
     * enqueue returns at once, and the callback later gets onResponse or onFailure; the relative
     * path is resolved against ApiClient's base URL.
     */
    public void sendBillingData(Callback<ResponseBody> callback, BillingRequestBody body) {
        ApiClient.getInstance(CalendarApplication.getAppContext()).create(BillingService.class).sendBillingData(body).enqueue(callback);
    }
}
