/*
 * Builds and caches the Retrofit used for the app's server calls. An OkHttp interceptor puts the
 * current auth key in every request's Authorization header. The instance is tied to the
 * application context. Changing the base URL or the key drops the cached Retrofit, so the next
 * create rebuilds it with the new values.
 */
package config;

import android.content.Context;

import com.bravalia.hindicalender.Utilis.PreferenceUtills;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The client of the app's server: its base URL (a setting, PreferenceUtills' main base URL) and
 * the auth key sent with each call. The app's API classes create their services here.
 */
public class ApiClient {

    private static ApiClient instance;
    private final Context context;
    private String authKey = "";
    private Retrofit retrofit;

    private ApiClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ApiClient getInstance(Context context) {
        // A replacement starts with the default key, so a key set on the old client must be set
        // again.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new ApiClient(context);
        }
        return instance;
    }

    public void setBaseUrl(String baseUrl) {
        PreferenceUtills.getInstance(context).setMainBaseUrl(baseUrl);
        // The URL lives in preferences, not in this object; clearing retrofit makes create read it
        // again.
        retrofit = null;
    }

    public void setAuthKey(String authKey) {
        this.authKey = authKey;
        retrofit = null;
    }

    public <T> T create(Class<T> service) {
        if (retrofit == null) {
            String baseUrl = PreferenceUtills.getInstance(context).getMainBaseUrl();
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                            .header("Authorization", authKey).build()))
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        // Each call returns a new service proxy from the same Retrofit.
        return retrofit.create(service);
    }
}
