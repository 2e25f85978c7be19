/*
 * Runs name searches for users and for events against two server endpoints, each through answer(),
 * which enqueues the Retrofit call and returns a LiveData that later receives the list. Every call
 * builds a fresh service and a fresh LiveData, so observers see one result per search and nothing
 * is cached between searches.
 */
package searchdata;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.CalendarApplication;
import com.bravalia.hindicalender.Utilis.LogUtil;
import com.bravalia.hindicalender.search.data.Events;
import com.bravalia.hindicalender.search.data.UserResponse;

import java.util.ArrayList;

import config.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** Searches the app's server for people and social events by name; a failed search finds none. */
public class SearchViewModel extends ViewModel {

    /**
     * Retrofit endpoints; the searched name is sent as the "name" query parameter.
     */
    interface SearchService {
        @GET("api/user/search")
        Call<ArrayList<UserResponse>> searchUsers(@Query("name") String name);

        @GET("socialevent/search")
        Call<ArrayList<Events>> searchEvents(@Query("name") String name);
    }

    public LiveData<ArrayList<UserResponse>> searchUsers(Context context, String name) {
        // The client is built from the caller's context here, while searchEvents uses the
        // application context.
        return answer(ApiClient.getInstance(context).create(SearchService.class).searchUsers(name));
    }

    public LiveData<ArrayList<Events>> searchEvents(String name) {
        return answer(ApiClient.getInstance(CalendarApplication.getAppContext()).create(SearchService.class).searchEvents(name));
    }

    private static <T> LiveData<ArrayList<T>> answer(Call<ArrayList<T>> call) {
        MutableLiveData<ArrayList<T>> result = new MutableLiveData<>();
        call.enqueue(new Callback<ArrayList<T>>() {
            @Override
            public void onResponse(Call<ArrayList<T>> call, Response<ArrayList<T>> response) {
                // A null body, as with an error status, posts an empty list, so observers cannot
                // tell a failed search from one with no match; postValue may be called from any
                // thread.
                result.postValue(response.body() != null ? response.body() : new ArrayList<>());
            }

            @Override
            public void onFailure(Call<ArrayList<T>> call, Throwable t) {
                LogUtil.error("SearchViewModel", "search failed: " + t.getMessage());
                result.postValue(new ArrayList<>());
            }
        });
        return result;
    }
}
