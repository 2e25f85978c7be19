/*
 * Talks to the panchang server through Retrofit, fetching a month of panchang, fasting or holiday
 * data keyed by a "yyyy-MM" path segment. Every asynchronous request goes through enqueue, which
 * sends HTTP errors and parser exceptions to onFail and the parsed value to onSuccess. The
 * Retrofit service is rebuilt whenever the saved base URL changes, so a new server address takes
 * effect on the next request. requestPanchangDataByMonthJSON is the only blocking call, and it
 * turns any failure into an empty object.
 */
package api;

import androidx.core.util.Consumer;

import com.CalendarApplication;
import com.bravalia.hindicalender.Utilis.LogUtil;
import com.bravalia.hindicalender.Utilis.PreferenceUtills;
import com.bravalia.hindicalender.Utilis.Utils;
import com.bravalia.hindicalender.calendar.FastingDaysBean;
import com.bravalia.hindicalender.calendar.HolidaysDaysBean;
import com.bravalia.hindicalender.panchang.PanchangBeen;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import helper.FastingCallback;
import holidays.HolidaysCallback;
import okhttp3.ResponseBody;
import panchangcallbacks.PanchangCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Client of the panchang server (PreferenceUtills' panchang base URL). A month's panchang is a
 * JSON object with one key per day ("yyyy-MM-dd", in day order), each an array whose first
 * element is that day's PanchangBeen. Callbacks run on the network thread.
 */
public class PanchangApiClient {

    /**
     * Panchang is read as a raw body because its keys change with each day. Fasting and holidays
     * are converted by Gson.
     */
    interface Service {
        @GET("panchang/{month}")
        Call<ResponseBody> panchang(@Path("month") String month);

        @GET("fasting/{month}")
        Call<List<FastingDaysBean>> fasting(@Path("month") String month);

        @GET("holidays/{month}")
        Call<List<List<HolidaysDaysBean>>> holidays(@Path("month") String month);
    }

    /**
     * Turns a response body into the value the caller wants. Any exception it throws is treated as
     * a failure.
     */
    interface Parser<T, R> {
        R parse(T body) throws Exception;
    }

    private static final String TAG = "PanchangApiClient";
    private static PanchangApiClient instance;
    private String baseUrl;
    private Service service;

    public static PanchangApiClient getInstance() {
        if (instance == null) instance = new PanchangApiClient();
        return instance;
    }

    /**
     * Synchronized so that two threads cannot build the service at once or see baseUrl and service
     * out of step.
     */
    private synchronized Service service() {
        String url = PreferenceUtills.getInstance(CalendarApplication.getAppContext()).getPanchangBaseUrl();
        if (service == null || !url.equals(baseUrl)) {
            baseUrl = url;
            // Retrofit rejects a base URL whose path does not end in a slash, so one is added when
            // it is missing. The direct executor runs callbacks on OkHttp's thread rather than the
            // main thread.
            service = new Retrofit.Builder()
                    .baseUrl(url.endsWith("/") ? url : url + "/")
                    .callbackExecutor(Runnable::run)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build().create(Service.class);
        }
        return service;
    }

    private static String month(Calendar calendar) {
        // Every day of a month gives the same key, so all days of one month share a single
        // request.
        return Utils.getStringByCalendar(calendar, "yyyy-MM");
    }

    /** The month's panchang, read synchronously; an empty object when the server fails. */
    public JSONObject requestPanchangDataByMonthJSON(Calendar calendar) {
        try {
            // execute blocks the calling thread, so this method must run off the main thread,
            // where Android forbids network access.
            Response<ResponseBody> response = service().panchang(month(calendar)).execute();
            if (response.isSuccessful() && response.body() != null) return new JSONObject(response.body().string());
            LogUtil.error(TAG, "panchang: HTTP " + response.code());
        } catch (Exception e) {
            LogUtil.error(TAG, "panchang: " + e);
        }
        // A caller cannot tell a failure from a month with no days, because both give an empty
        // object.
        return new JSONObject();
    }

    public void requestPanchangData(Calendar calendar, PanchangCallback callback) {
        // The callback receives the whole month as a JSONObject keyed by day.
        enqueue(service().panchang(month(calendar)), body -> new JSONObject(body.string()),
                callback::onSuccess, callback::onFail);
    }

    /** The day's panchang. */
    public void getPanchang(Calendar calendar, PanchangCallback callback) {
        String day = Utils.getStringByCalendar(calendar, "yyyy-MM-dd");
        enqueue(service().panchang(month(calendar)), body -> {
            // If the day is missing from the month, getJSONArray throws. If its array is empty,
            // get(0) throws. Either case goes to onFail.
            JSONArray entries = new JSONObject(body.string()).getJSONArray(day);
            return new Gson().fromJson(entries.get(0).toString(), PanchangBeen.class);
        }, callback::onSuccess, callback::onFail);
    }

    public void requestFastingDays(Calendar calendar, FastingCallback callback) {
        // The list converted by Gson is passed on unchanged.
        enqueue(service().fasting(month(calendar)), body -> body, callback::onSuccess, callback::onFail);
    }

    /** The day's holidays, in the month's lists. */
    public void getHolidays(Calendar calendar, HolidaysCallback callback) {
        requestHolidays(calendar, Utils.getStringByCalendar(calendar, "yyyy-MM-dd"), callback::onSuccess, callback::onFail);
    }

    /** The month's holiday lists, or only their entries dated on day ("yyyy-MM-dd") when it is given. */
    public void requestHolidays(Calendar calendar, String day, Consumer<List<List<HolidaysDaysBean>>> onSuccess,
                                Consumer<Throwable> onFail) {
        enqueue(service().holidays(month(calendar)), lists -> {
            // Without a day, the month's lists pass through as they are.
            if (day == null) return lists;
            List<List<HolidaysDaysBean>> dayLists = new ArrayList<>();
            // Keeps the outer shape: each list yields a list at the same place, possibly empty.
            // For example, [[a, b], [c]] where only a falls on the day gives [[a], []].
            for (List<HolidaysDaysBean> list : lists) {
                List<HolidaysDaysBean> dayList = new ArrayList<>();
                for (HolidaysDaysBean holiday : list) {
                    // startsWith also matches dates that carry a time part after the day. Entries
                    // without a date are skipped.
                    if (holiday.date != null && holiday.date.startsWith(day)) dayList.add(holiday);
                }
                dayLists.add(dayList);
            }
            return dayLists;
        }, onSuccess, onFail);
    }

    private static <T, R> void enqueue(Call<T> call, Parser<T, R> parser, Consumer<R> onSuccess, Consumer<Throwable> onFail) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                R result;
                try {
                    // A non-2xx status or a missing body is thrown here so that it takes the same
                    // failure path as parser errors.
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    result = parser.parse(response.body());
                } catch (Exception e) {
                    onFailure(call, e);
                    return;
                }
                // Called outside the try, so an exception thrown by onSuccess is not also reported
                // to onFail.
                onSuccess.accept(result);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Logs the request URL and the cause before the caller is told.
                LogUtil.error(TAG, call.request().url() + ": " + t);
                onFail.accept(t);
            }
        });
    }
}
