/*
 * Fetches affiliate data from the app's server through a Retrofit interface built on ApiClient.
 * loadItems and checkAmazonAffiliate report to listeners, while trackItemClick sends a click and
 * ignores the reply. loadItems moves to the main thread through a Handler before calling its
 * listener. checkAmazonAffiliate calls its callback directly from Retrofit's callback.
 */
package affiliate;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.bravalia.hindicalender.bakthi_store.data.AffiliateUIModel;

import java.util.ArrayList;

import config.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/** The popular items of the bakthi store or of Amazon, from the app's server; answers on the main thread. */
public class AffiliateViewModel extends AndroidViewModel {

    /**
     * Posts listener calls onto the main looper, so those calls can touch views.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    interface Api {
        @GET("affiliate/items")
        Call<ArrayList<AffiliateUIModel>> items();

        @POST("affiliate/click/{id}")
        Call<Void> click(@Path("id") String id);

        @GET("affiliate/amazon")
        Call<AmazonStatus> amazon();
    }

    /**
     * Holds the body of the amazon endpoint. status stays false unless the body sets it.
     */
    static class AmazonStatus {
        boolean status;
    }

    private final Api api;

    public AffiliateViewModel(@NonNull Application application) {
        super(application);
        // Built once per view model and reused for every request.
        api = ApiClient.getInstance(application).create(Api.class);
    }

    public void loadItems(AffiliateListener listener) {
        api.items().enqueue(new Callback<ArrayList<AffiliateUIModel>>() {
            @Override
            public void onResponse(Call<ArrayList<AffiliateUIModel>> call, Response<ArrayList<AffiliateUIModel>> response) {
                main.post(() -> {
                    // A successful reply with no body passes null to onLoaded. Any other status
                    // gives a message such as "HTTP 500".
                    if (response.isSuccessful()) listener.onLoaded(response.body());
                    else listener.onError("HTTP " + response.code());
                });
            }

            @Override
            public void onFailure(Call<ArrayList<AffiliateUIModel>> call, Throwable t) {
                // The message may be null, because Throwable.getMessage can return null.
                main.post(() -> listener.onError(t.getMessage()));
            }
        });
    }

    /** Counts a click on an item on the server. */
    public void trackItemClick(String id) {
        // Fire and forget: both outcomes are ignored, so a lost click is never reported.
        api.click(id).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
            }
        });
    }

    /** Asks the server whether the Amazon items are offered. */
    public void checkAmazonAffiliate(AffiliateCallback callback) {
        api.amazon().enqueue(new Callback<AmazonStatus>() {
            @Override
            public void onResponse(Call<AmazonStatus> call, Response<AmazonStatus> response) {
                // A null body counts as a failure, so onResult only ever receives a status that
                // was parsed.
                if (response.isSuccessful() && response.body() != null) callback.onResult(response.body().status);
                else callback.onFailure("HTTP " + response.code());
            }

            @Override
            public void onFailure(Call<AmazonStatus> call, Throwable t) {
                callback.onFailure(t.getMessage());
            }
        });
    }
}
