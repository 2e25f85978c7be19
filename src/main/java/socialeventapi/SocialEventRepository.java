/*
 * Wraps the social event endpoints behind per-operation callbacks. Each public method enqueues a
 * Retrofit call with an Answer, which sorts the response into success or failure and posts the
 * result to the main looper. The method's anonymous listener then narrows that result to the
 * caller's callback. Only getCategories passes the caller's listener straight through, so it alone
 * sees the failure's Throwable; the other callbacks get a bare onFailure().
 */
package socialeventapi;

import android.content.Context;

import com.bravalia.hindicalender.dailyshare.network.rest.ResponseListner;
import com.dana.socialevent.beens.ResponseEventAttendingStatus;
import com.dana.socialevent.beens.SocialCategory;
import com.dana.socialevent.beens.SocialEventsPayload;
import com.dana.socialevent.beens.socialEventResponse.RequstBodyAttendingStatus;
import com.dana.socialevent.beens.socialEventResponse.SocialEventResponeBeen;

import java.util.List;

import config.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/** The social events on the app's server. Callbacks arrive on the main thread. */
public class SocialEventRepository {

    /**
     * Each callback receives exactly one of its two methods per request.
     */
    public interface EventsCallback {
        void onFailure();

        void onSuccess(List<SocialEventResponeBeen> events);
    }

    public interface AttendingStatusCallback {
        void onFailure();

        void onSuccess(ResponseEventAttendingStatus status);
    }

    public interface CreateEventCallback {
        void onFailure();

        void onSuccess();
    }

    public interface UpdateEventCallback {
        void onFailure();

        void onSuccess(SocialEventResponeBeen event);
    }

    interface Api {
        @POST("socialevent/create")
        Call<SocialEventResponeBeen> createEvent(@Body SocialEventsPayload payload);

        @PUT("socialevent/update/{id}")
        Call<SocialEventResponeBeen> updateEvent(@Path("id") String id, @Body SocialEventsPayload payload);

        @GET("socialevent/categories")
        Call<List<SocialCategory>> getCategories();

        @GET("socialevent/list/{type}")
        Call<List<SocialEventResponeBeen>> getEvents(@Path("type") String type);

        @POST("socialevent/attending")
        Call<ResponseEventAttendingStatus> updateAttendingStatus(@Body RequstBodyAttendingStatus body);
    }

    /**
     * One Retrofit service per repository instance, built from the ApiClient for the given
     * context.
     */
    private final Api api;

    public SocialEventRepository(Context context) {
        api = ApiClient.getInstance(context).create(Api.class);
    }

    public void createEvent(CreateEventCallback callback, SocialEventsPayload payload) {
        api.createEvent(payload).enqueue(new Answer<>(new ResponseListner<SocialEventResponeBeen>() {
            @Override
            public void onSuccess(SocialEventResponeBeen response) {
                // The created event in the body is dropped; callers only learn that creation
                // succeeded.
                callback.onSuccess();
            }

            @Override
            public void onFailure(Throwable e) {
                callback.onFailure();
            }
        }));
    }

    /**
     * The id fills the {id} path segment, and the returned event is passed on as the server sent
     * it.
     */
    public void updateEvent(String id, UpdateEventCallback callback, SocialEventsPayload payload) {
        api.updateEvent(id, payload).enqueue(new Answer<>(new ResponseListner<SocialEventResponeBeen>() {
            @Override
            public void onSuccess(SocialEventResponeBeen response) {
                callback.onSuccess(response);
            }

            @Override
            public void onFailure(Throwable e) {
                callback.onFailure();
            }
        }));
    }

    /**
     * type fills the {type} path segment of the list request.
     */
    public void getEvents(String type, EventsCallback callback) {
        api.getEvents(type).enqueue(new Answer<>(new ResponseListner<List<SocialEventResponeBeen>>() {
            @Override
            public void onSuccess(List<SocialEventResponeBeen> response) {
                callback.onSuccess(response);
            }

            @Override
            public void onFailure(Throwable e) {
                callback.onFailure();
            }
        }));
    }

    public void updateAttendingStatus(RequstBodyAttendingStatus body, AttendingStatusCallback callback) {
        // The request body goes out as given, and the status response is forwarded untouched.
        api.updateAttendingStatus(body).enqueue(new Answer<>(new ResponseListner<ResponseEventAttendingStatus>() {
            @Override
            public void onSuccess(ResponseEventAttendingStatus response) {
                callback.onSuccess(response);
            }

            @Override
            public void onFailure(Throwable e) {
                callback.onFailure();
            }
        }));
    }

    /**
     * The listener's methods run on the main thread, like the other callbacks'.
     */
    public void getCategories(ResponseListner<List<SocialCategory>> listener) {
        api.getCategories().enqueue(new Answer<>(listener));
    }

    /** Hands a call's answer to a listener on the main thread; a body-less or failed answer is a failure. */
    static class Answer<T> implements Callback<T> {
        private final ResponseListner<T> listener;
        /**
         * Each Answer has its own handler on the main looper, so listeners run there whatever
         * thread Retrofit calls from.
         */
        private final android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());

        Answer(ResponseListner<T> listener) {
            this.listener = listener;
        }

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            // Success needs both a 2xx status and a body. A 404, say, becomes a failure with an
            // IOException reading "HTTP 404", routed through onFailure so that it too is posted to
            // the main thread.
            if (response.isSuccessful() && response.body() != null) {
                main.post(() -> listener.onSuccess(response.body()));
            } else {
                onFailure(call, new java.io.IOException("HTTP " + response.code()));
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            // Network and conversion errors from Retrofit arrive here directly, alongside the
            // status failures routed from onResponse.
            main.post(() -> listener.onFailure(t));
        }
    }
}
