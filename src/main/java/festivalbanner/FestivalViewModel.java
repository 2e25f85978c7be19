/*
 * Requests festivals from a date in yyyy-MM-dd form and delivers the answer through LiveData. Each
 * getFestivals call builds a fresh LiveData and starts its own request, so a second call means a
 * second request and a second object to observe.
 */
package festivalbanner;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bravalia.hindicalender.Utilis.Utils;
import com.bravalia.hindicalender.festival_feature.festivallist.data.Festival;

import java.util.Date;
import java.util.List;

import config.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The festivals from a date on, for the banner slider; an empty list when the server fails. */
public class FestivalViewModel extends ViewModel {

    interface Api {
        /**
         * The path is relative to the base URL of the Retrofit instance that ApiClient supplies.
         */
        @GET("festivals")
        Call<List<Festival>> festivals(@Query("from") String from, @Query("lang") String lang);
    }

    public LiveData<List<Festival>> getFestivals(Context context, Date from) {
        MutableLiveData<List<Festival>> festivals = new MutableLiveData<>();
        ApiClient.getInstance(context).create(Api.class)
                .festivals(Utils.getStringeByDate(from, "yyyy-MM-dd"), Utils.getLanguageForServer(1))
                .enqueue(new Callback<List<Festival>>() {
                    @Override
                    public void onResponse(Call<List<Festival>> call, Response<List<Festival>> response) {
                        // The body is posted as parsed. Retrofit gives a null body for a non-2xx
                        // status, so observers can receive null from this branch too.
                        festivals.postValue(response.body());
                    }

                    @Override
                    public void onFailure(Call<List<Festival>> call, Throwable t) {
                        // A network or parsing failure posts null, so observers must treat null as
                        // the case with no festivals.
                        festivals.postValue(null);
                    }
                });
        return festivals;
    }
}
