/*
 * Fetches the bakthi promotions root object from the app's server. The result or an error message
 * goes to a PromotionListener on the main thread.
 */
package bakthipromotion;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.bravalia.hindicalender.bakthi_store.promotion.data.Root;

import config.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;

/** The bakthi store's promotions, from the app's server; answers on the main thread. */
public class BakthiPromotionViewModel extends AndroidViewModel {

    /**
     * Posts every listener call onto the main looper.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    interface Api {
        @GET("bakthi/promotions")
        Call<Root> promotions();
    }

    public BakthiPromotionViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadPromotions(PromotionListener listener) {
        // The Api is created from ApiClient on every call rather than kept in a field.
        ApiClient.getInstance(getApplication()).create(Api.class).promotions().enqueue(new Callback<Root>() {
            @Override
            public void onResponse(Call<Root> call, Response<Root> response) {
                main.post(() -> {
                    // A success without a body passes null to onLoaded. Any other status gives
                    // "HTTP " followed by the code.
                    if (response.isSuccessful()) listener.onLoaded(response.body());
                    else listener.onError("HTTP " + response.code());
                });
            }

            @Override
            public void onFailure(Call<Root> call, Throwable t) {
                // The message can be null when the Throwable carries none.
                main.post(() -> listener.onError(t.getMessage()));
            }
        });
    }
}
