/*
 * Gathers what the home page shows into LiveData that the UI observes. Retrofit calls to the app's
 * server go through into(), which posts each body from the callback thread. The panchang, fasting
 * and holiday loads go through PanchangApiClient: each posts the item to show and forwards the
 * whole answer to the caller's callback. The god list comes straight from the mantra Repository,
 * and chogadiya is worked out from the clock. Load methods only start work and return at once.
 */
package com.bravalia.hindicalender.home;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bravalia.hindicalender.Utilis.Utils;
import com.bravalia.hindicalender.articlefeature.main.data.Articles;
import com.bravalia.hindicalender.calendar.FastingDaysBean;
import com.bravalia.hindicalender.calendar.HolidaysDaysBean;
import com.bravalia.hindicalender.discount.DiscountResponse;
import com.bravalia.hindicalender.panchang.PanchangBeen;
import com.dana.socialevent.beens.socialEventResponse.RequstBodyAttendingStatus;
import com.hindicalendar.banner_lib.model.BannerData;
import com.hindicalender.horoscope_lib.model.HoroscopeData;
import com.lanmevo.mantra.Repository;
import com.lanmevo.mantra.data.entity.GodModel;
import com.promotion_lib.model.PromotionResponseData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import api.PanchangApiClient;
import chogadiya.ChogadiyaData;
import config.ApiClient;
import helper.FastingCallback;
import holidays.FastingDaysCallback;
import holidays.HolidaysCallback;
import panchangcallbacks.PanchangCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;
import socialeventapi.SocialEventRepository;

/** The home page's data: from the app's server, the panchang server, the god store, and the clock (chogadiya). */
public class HomeViewModel extends AndroidViewModel {

    interface Api {
        @GET("home/banners")
        Call<List<BannerData>> banners(@Query("lang") String lang, @Query("package") String packageName);

        @GET("home/horoscope")
        Call<HoroscopeData> horoscope(@Query("rashi") String rashi, @Query("package") String packageName,
                                      @Query("lang") String lang, @Query("date") String date);

        @GET("home/discount")
        Call<DiscountResponse> discount();

        @GET("home/menupromotion")
        Call<PromotionResponseData> menuPromotion();

        @GET("home/articles")
        Call<Articles> articles(@Query("lang") String lang);
    }

    /**
     * loadChogadiya indexes this list modulo 7, so reordering the names changes what every weekday
     * shows.
     */
    private static final String[] CHOGADIYA = {"Udveg", "Char", "Labh", "Amrit", "Kaal", "Shubh", "Rog"};
    /** The first chogadiya of the day and of the night, Sunday to Saturday. */
    private static final int[] DAY_START = {0, 3, 6, 2, 5, 1, 4};
    /**
     * Indexed by the weekday on which the night began, which before 6:00 is the previous day.
     */
    private static final int[] NIGHT_START = {5, 1, 4, 0, 3, 6, 2};

    public final MutableLiveData<List<BannerData>> banners = new MutableLiveData<>();
    public final MutableLiveData<DiscountResponse> discount = new MutableLiveData<>();
    /**
     * Set once in the constructor; no load method refreshes it.
     */
    public final LiveData<List<GodModel>> godList;
    public final MutableLiveData<HoroscopeData> horoscope = new MutableLiveData<>();
    private final MutableLiveData<PanchangBeen> panchang = new MutableLiveData<>();
    private final MutableLiveData<FastingDaysBean> fastingDays = new MutableLiveData<>();
    private final MutableLiveData<HolidaysDaysBean> holidays = new MutableLiveData<>();
    /**
     * Holds two ChogadiyaData, the day's first and the night's second; the raw type means
     * observers must cast.
     */
    private final MutableLiveData<ArrayList> chogadiya = new MutableLiveData<>();
    private final MutableLiveData<PromotionResponseData> menuPromotion = new MutableLiveData<>();
    /**
     * Stays null until the first call to getArticles, which is what limits the load to once per
     * view model.
     */
    private MutableLiveData<Articles> articles;
    private final Api api;

    public HomeViewModel(@NonNull Application application) {
        super(application);
        // One Api proxy serves every load for the life of this view model.
        api = ApiClient.getInstance(application).create(Api.class);
        godList = new Repository(application).getGods(Utils.getLanguageForServer(0));
    }

    public void loadBanners(Context context, String lang, String packageName) {
        // emitNull is true here, so a failure posts null, and observers must read null as no
        // banners.
        api.banners(lang, packageName).enqueue(into(banners, true));
    }

    public void loadHoroscope(Context context, String rashi, String packageName, String lang, String date) {
        api.horoscope(rashi, packageName, lang, date).enqueue(into(horoscope, true));
    }

    public void loadDiscount(Context context) {
        // emitNull is false here, so a failed or empty answer posts nothing and the last discount,
        // or none, stays.
        api.discount().enqueue(into(discount, false));
    }

    public void loadMenuPromotion() {
        api.menuPromotion().enqueue(into(menuPromotion, true));
    }

    public LiveData<PromotionResponseData> getMenuPromotion() {
        return menuPromotion;
    }

    /** The newly added articles, loaded at the first call. */
    public LiveData<Articles> getArticles() {
        // Later calls return the same LiveData without asking the server again.
        if (articles == null) {
            articles = new MutableLiveData<>();
            api.articles(Utils.getLanguageForServer(1)).enqueue(into(articles, true));
        }
        return articles;
    }

    public void loadPanchang(Calendar calendar, PanchangCallback callback) {
        PanchangApiClient.getInstance().getPanchang(calendar, new PanchangCallback() {
            @Override
            public void onSuccess(PanchangBeen panchangBeen) {
                // postValue delivers later on the main thread, so the callback below usually runs
                // before observers see the value.
                panchang.postValue(panchangBeen);
                callback.onSuccess(panchangBeen);
            }

            @Override
            public void onFail(Throwable throwable) {
                // A failure leaves the last panchang in the LiveData untouched.
                callback.onFail(throwable);
            }
        });
    }

    public LiveData<PanchangBeen> getPanchang() {
        return panchang;
    }

    /** This month's fasting days; the first is shown. */
    public void loadFastingDays(FastingDaysCallback callback) {
        PanchangApiClient.getInstance().requestFastingDays(Calendar.getInstance(), new FastingCallback() {
            @Override
            public void onSuccess(List<FastingDaysBean> days) {
                // A null or empty list posts nothing and keeps the previous fasting day; the
                // callback still gets the list as it came.
                if (days != null && !days.isEmpty()) fastingDays.postValue(days.get(0));
                callback.onSuccess(days);
            }

            @Override
            public void onFail(Throwable throwable) {
                callback.onFail(throwable);
            }
        });
    }

    public LiveData<FastingDaysBean> getFastingDays() {
        return fastingDays;
    }

    /** Today's holidays; the first is shown. */
    public void loadHolidays(HolidaysCallback callback) {
        PanchangApiClient.getInstance().getHolidays(Calendar.getInstance(), new HolidaysCallback() {
            @Override
            public void onSuccess(List<List<HolidaysDaysBean>> lists) {
                // For the lists [], [h1, h2], this posts h1; when every list is empty, nothing is
                // posted.
                for (List<HolidaysDaysBean> list : lists) {
                    if (!list.isEmpty()) {
                        holidays.postValue(list.get(0));
                        break;
                    }
                }
                callback.onSuccess(lists);
            }

            @Override
            public void onFail(Throwable throwable) {
                callback.onFail(throwable);
            }
        });
    }

    public LiveData<HolidaysDaysBean> getHolidays() {
        return holidays;
    }

    /**
     * The chogadiya now: the day's (sunrise to sunset, taken at 6:00 and 18:00) and the night's,
     * each of eight parts of 90 minutes.
     */
    public void loadChogadiya() {
        Calendar now = Calendar.getInstance();
        // Calendar.SUNDAY is 1, so Sunday gives 0 and Saturday 6, matching the tables.
        int weekday = now.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int minutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        // At 10:30, minutes is 630 and (630-360)/90 is 3. Before 6:00 the result clamps to 0, and
        // after 18:00 it clamps to 7, the part 16:30 - 18:00.
        int dayPart = Math.max(0, Math.min(7, (minutes - 360) / 90));
        // At 02:00 (120) it is (120+360)/90 = 5, the part 01:30 - 03:00. Between 6:00 and 18:00 it
        // is 0, so the night's first part is shown.
        int nightPart = minutes >= 1080 ? (minutes - 1080) / 90 : minutes < 360 ? (minutes + 360) / 90 : 0;
        // Before 6:00 the night began the previous evening, so the weekday steps back one day, and
        // Sunday (0) gives 6.
        int nightWeekday = minutes < 360 ? (weekday + 6) % 7 : weekday;
        ArrayList<ChogadiyaData> times = new ArrayList<>();
        // On Monday at 10:30, DAY_START[1] is 3, and adding part 3 gives index 6, Rog.
        times.add(new ChogadiyaData(CHOGADIYA[(DAY_START[weekday] + dayPart) % 7], part(360 + dayPart * 90)));
        // Each night part moves five places along CHOGADIYA, wrapping at 7; Monday night's second
        // part is (1+5)%7 = 6.
        times.add(new ChogadiyaData(CHOGADIYA[(NIGHT_START[nightWeekday] + 5 * nightPart) % 7], part(1080 + nightPart * 90)));
        // setValue must run on the main thread, so loadChogadiya has to be called there.
        chogadiya.setValue(times);
    }

    private static String part(int start) {
        // %24 wraps hours past midnight, so part(1530) gives 01:30 - 03:00 and part(1350) gives
        // 22:30 - 00:00; the English locale keeps the digits ASCII.
        return String.format(java.util.Locale.ENGLISH, "%02d:%02d - %02d:%02d",
                start / 60 % 24, start % 60, (start + 90) / 60 % 24, (start + 90) % 60);
    }

    public LiveData<ArrayList> getChogadiya() {
        return chogadiya;
    }

    public void loadSocialEvents(String type, SocialEventRepository.EventsCallback callback) {
        // Each call builds a new SocialEventRepository on the application context.
        new SocialEventRepository(getApplication()).getEvents(type, callback);
    }

    public void updateAttendingStatus(RequstBodyAttendingStatus body, SocialEventRepository.AttendingStatusCallback callback) {
        new SocialEventRepository(getApplication()).updateAttendingStatus(body, callback);
    }

    /** Posts the answer's body to the LiveData; a failure posts null when emitNull. */
    private static <T> Callback<T> into(MutableLiveData<T> data, boolean emitNull) {
        return new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // A non-2xx reply also arrives here, with a null body: when emitNull is false it
                // is dropped like a failure, and when it is true null is posted.
                if (response.body() != null || emitNull) data.postValue(response.body());
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // When emitNull is false, a network failure keeps the previous value, so an old
                // discount stays shown.
                if (emitNull) data.postValue(null);
            }
        };
    }
}
