/*
 * Fills the local database with one month of panchang day details, government holidays and fasting
 * days. startManager queues a one-time request named only by the month text, carrying the month's
 * Calendar as Gson JSON. doWork builds midnight bounds for the first and last day and, for each of
 * the three tables separately, fetches only when the database counts no rows in that range.
 * Panchang data for years before 2026 is read in one synchronous call. Later years go through a
 * callback that also records success or failure in a preference. Holidays and fasting days always
 * arrive through callbacks, and whatever those report, doWork returns success.
 */
package com.bravalia.hindicalender.network.workmanager

import android.app.Application
import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.CalendarApplication
import com.google.gson.Gson
import com.bravalia.hindicalender.Utilis.Constants
import com.bravalia.hindicalender.Utilis.LogUtil
import com.bravalia.hindicalender.Utilis.PreferenceUtills
import com.bravalia.hindicalender.Utilis.UiUtils
import com.bravalia.hindicalender.Utilis.Utils
import com.bravalia.hindicalender.calendar.FastingDaysBean
import com.bravalia.hindicalender.calendar.HolidaysDaysBean
import com.bravalia.hindicalender.calendar.SymbolDrawables
import com.bravalia.hindicalender.database.db.CalendarDB
import com.bravalia.hindicalender.panchang.PanchangBeen
import panchangcallbacks.PanchangCallback
import entity.DayDetail
import entity.GovHolidayInfo
import entity.SpecialDayInfo
import helper.DataCallback
import helper.FastingCallback
import helper.HolidayHelper
import api.PanchangApiClient
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class WorkManagerGetPanchang(
    context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {

    val TAG = WorkManagerGetPanchang::class.java.simpleName
    /**
     * Replaced by a new HolidayHelper on each holiday fetch.
     */
    private var holidayHelper: HolidayHelper? = null

    companion object {

        // Enqueues one request per month; KEEP leaves an already queued request of that month in place.
        fun startManager(application: Application?, calendar: Calendar) {
            val data = Data.Builder()
            data.putString("calendar", Gson().toJson(calendar))
            val myWork = OneTimeWorkRequest.Builder(WorkManagerGetPanchang::class.java)
                .setInputData(data.build())
                .build()
            // The unique name is just the month text, so any other work enqueued under the same
            // bare month text collides with this one under KEEP.
            WorkManager.getInstance(application!!).enqueueUniqueWork(
                Utils.getStringByCalendar(
                    calendar,
                    "yyyy-MM"
                ), ExistingWorkPolicy.KEEP, myWork
            )
        }
    }

    override fun doWork(): Result {
        val db = CalendarApplication.getDatabase()
        val cal = Gson().fromJson<Calendar>(
            inputData.getString("calendar"),
            Calendar::class.java
        )

        val startCal = cal?.clone() as Calendar
        startCal.time = cal.time
        // Unlike the Google worker, both bounds are midnight: endDate is the start of the last day
        // and startDate the start of day 1, where startCal is left for the panchang step.
        startCal[Calendar.HOUR_OF_DAY] = 0
        startCal[Calendar.MINUTE] = 0
        startCal[Calendar.SECOND] = 0
        startCal[Calendar.MILLISECOND] = 0
        startCal[Calendar.DAY_OF_MONTH] = startCal.getActualMaximum(Calendar.DAY_OF_MONTH)
        val endDate: Date = startCal.time
        startCal[Calendar.DAY_OF_MONTH] = 1
        val startDate: Date = startCal.time

        //check for current month data
        val countPanchang: Int = db.dayDetailDao().countByDate(startDate, endDate)
        LogUtil.debug(TAG, "startDate $startDate endDate $endDate countPanchang $countPanchang")
        if (countPanchang == 0) {
            val year = cal[Calendar.YEAR]
            // years before 2026 are read synchronously, later ones through a callback
            if (year < 2026) {
                val dayDetail = PanchangApiClient.getInstance()
                    .requestPanchangDataByMonthJSON(cal)
                // setPanchangData moves its calendar one day per entry, so it gets a clone and
                // startCal stays on day 1.
                setPanchangData(startCal.clone() as Calendar, cal, db, dayDetail)
            } else {
                fetchPanchangData(startCal.clone() as Calendar, cal, db)
            }
        }

        // Each table is checked on its own, so a month that already has panchang rows can still
        // fetch only its missing holidays or fasting days.
        val countHoliday: Int = db.govHolidayDao().countByDate(startDate, endDate)
        LogUtil.debug(TAG, "startDate $startDate endDate $endDate countHoliday $countHoliday")
        if (countHoliday == 0) {
            fetchHolidayData(cal, db)
        }

        val countFasting: Int = db.specialDayDao().countByDate(startDate, endDate)
        LogUtil.debug(TAG, "startDate $startDate endDate $endDate countFasting $countFasting")
        if (countFasting == 0) {
            fetchFastingData(cal, db)
        }

        return Result.success()
    }

    private fun fetchFastingData(date: Calendar, db: CalendarDB) {
        PanchangApiClient.getInstance().requestFastingDays(date, object : FastingCallback {
            override fun onSuccess(fastingDaysBeans: List<FastingDaysBean>?) {
                if (fastingDaysBeans != null) {
                    setFastingData(date, db, fastingDaysBeans)
                }
            }

            // A failure is ignored; nothing is stored, the count stays zero and a later run of
            // this month's work asks again.
            override fun onFail(throwable: Throwable?) {
            }
        })
    }

    private fun fetchHolidayData(calendar: Calendar, db: CalendarDB) {
        holidayHelper = HolidayHelper()
        holidayHelper!!.requestHolidays(
            calendar,
            object : DataCallback {
                // Index 3 of the outer list also marks its holidays special; items with a null
                // date are dropped, and a null listList still reaches insertAll as an empty list.
                override fun onSuccess(listList: List<List<HolidaysDaysBean>>?) {
                    val list = arrayListOf<GovHolidayInfo>()
                    val timeZone: TimeZone = TimeZone.getDefault()
                    if (listList != null) {
                        // the index of each inner list is stored as the holiday type
                        for (i in listList.indices) {
                            for (item in listList[i]) {
                                if (item.date != null) {
                                    val mData = GovHolidayInfo()
                                    Log.e("date", "fetchHolidayData : " + item.date)
                                    val serverDate = Utils.getDateByCalendar(item.date)
                                    // The default zone's offset at that instant is added; for
                                    // example at UTC+5:30 it is 19,800,000 ms and the stored
                                    // instant moves 5.5 hours later, and a zone with daylight
                                    // saving can give a different offset per date.
                                    val offset: Int = timeZone.getOffset(serverDate.time)
                                    serverDate.time = serverDate.time + offset
                                    val symbolRes = SymbolDrawables.getSymbolResId(item.title)

                                    mData.date = serverDate
                                    mData.symbolRes = symbolRes
                                    mData.title = item.title
                                    mData.type = i
                                    mData.isSpecial = i == 3
                                    list.add(mData)
                                }
                            }
                        }
                    }
                    val res = db.govHolidayDao().insertAll(list)
                    LogUtil.debug(
                        TAG,
                        res.toString()
                    )
                }

                // Failure stores nothing, so the holiday count stays zero for the month.
                override fun onFail(throwable: Throwable?) {
                }
            })
    }

    private fun fetchPanchangData(
        startDate: Calendar,
        calendar: Calendar,
        db: CalendarDB
    ) {
        PanchangApiClient.getInstance().requestPanchangData(calendar, object : PanchangCallback {
            // Only a non-null result is stored and clears the panchang-missing preference; a null
            // result changes neither, and onFail sets the preference to true. The synchronous path
            // never touches this preference.
            override fun onSuccess(panchangJson: JSONObject?) {
                if (panchangJson != null) {
                    setPanchangData(startDate.clone() as Calendar, calendar, db, panchangJson)
                    PreferenceUtills.getInstance(CalendarApplication.getAppContext())
                        .setPanchangDataNull(false)
                }
            }

            override fun onFail(throwable: Throwable?) {
                PreferenceUtills.getInstance(CalendarApplication.getAppContext()).setPanchangDataNull(true)
            }
        })
    }

    /**
     * Each key of dayDetail is one day: rows get consecutive calendar dates from startDate in the
     * order the keys are iterated, not dates read from the keys, so correct dates depend on the
     * keys coming in day order from day 1.
     */
    private fun setPanchangData(startDate: Calendar, calendar: Calendar, db: CalendarDB, dayDetail: JSONObject) {
        Log.e("fetchPanchangData", Utils.getStringByCalendar(startDate, "dd-MMMM-yyyy"))
        val list = arrayListOf<DayDetail>()

        try {
            val iterator = dayDetail.keys()
            while (iterator.hasNext()) {
                val key = iterator.next()
                val jsonArray: JSONArray = dayDetail.getJSONArray(key)

                // Only the first element of each day's array is parsed.
                val panchang: PanchangBeen = Gson().fromJson(jsonArray.get(0).toString(), PanchangBeen::class.java)
                val mData = DayDetail()
                mData.setCalendarDate(startDate.getTime())
                // lunarMonth is set only when local_date has entries; otherwise it keeps its
                // DayDetail default.
                if (panchang.local_date != null && panchang.local_date.size > 0) {
                    mData.lunarMonth = lunarMonth(
                        panchang.local_date
                    )
                }
                // localDay comes from the walking calendar's day of month, not from the JSON.
                mData.localDay =  UiUtils.changeLocalToEnglishNumber(startDate[Calendar.DAY_OF_MONTH].toString())
                // Single fields take the first entry of each list, while the full tithi and
                // local_date lists are kept as well.
                mData.nakshatra = panchang.nakshatra[0]
                mData.tithi = panchang.tithi[0]
                mData.tithiList = panchang.tithi
                mData.setDate(panchang.date)
                mData.localDateList = panchang.local_date

                mData.sunrise = panchang.sunrise[0]
                mData.moonrise = panchang.moonrise[0]
                mData.sunset = panchang.sunset[0]
                mData.moonset = panchang.moonset[0]
                mData.chandramasa = panchang.chandramasa

                list.add(mData)
                startDate.add(Calendar.DAY_OF_MONTH, 1)
            }
        } catch (e: JSONException) {
            LogUtil.debug(TAG, "error JSONException : " + e.message)
            // Nothing of the month is stored, so its count stays zero and a later run asks again.
            return
        }

        // Reached only when every key parsed; the whole month goes in with one insert.
        val res = db.dayDetailDao().insertAll(list)
        LogUtil.debug(
            TAG,
            res.toString()
        )
    }

    private fun setFastingData(
        calendar: Calendar,
        db: CalendarDB,
        fastingDaysBeans: List<FastingDaysBean>
    ) {
        val list = arrayListOf<SpecialDayInfo>()
        val instance = Calendar.getInstance()
        for (item in fastingDaysBeans) {
            Log.e("date", "fetchFastingData : " + item.date + " : " + item.title)
            val mData = SpecialDayInfo()

            // item.date must match the pattern of day, full month name, year and weekday name; the
            // time is then zeroed so each fasting day sits at local midnight, inside doWork's
            // midnight bounds.
            instance.time = Utils.getDateByString(item.date, "dd MMMM yyyy EEEE")
            instance[Calendar.HOUR_OF_DAY] = 0
            instance[Calendar.MINUTE] = 0
            instance[Calendar.SECOND] = 0
            instance[Calendar.MILLISECOND] = 0

            mData.date = instance.time
            mData.title = item.title
            // A null title throws here.
            mData.symbol = SymbolDrawables.getSymbol(item.title!!)

            list.add(mData)
        }

        val res = db.specialDayDao().insertAll(list)
        LogUtil.debug(
            TAG,
            res.toString()
        )
    }

    /**
     * Joins the converted local_date entries with ", ": the first non-empty conversion starts the
     * text and later entries equal to "0" are skipped, so ["7", "0", "8"] gives the converted 7, a
     * comma, and the converted 8. A leading "0" is kept, and an empty list returns null.
     */
    fun lunarMonth(localdate: List<String>): String? {
        var lunarM: String? = null
        for (lunar in localdate) {
            if (lunarM.isNullOrEmpty()) {
                lunarM = UiUtils.changeEnglishTolocal(lunar)
            } else {
                if (!TextUtils.equals("0", lunar)) {
                    lunarM = lunarM + ", " + UiUtils.changeEnglishTolocal(lunar)
                }
            }
        }
        return lunarM
    }

    /**
     * Returns the first entry found in the amavasya or pournima arrays, checking both per entry in
     * list order; with no match it falls back to the first entry, and an empty list throws.
     */
    fun tithi(tithilist: List<String>): String? {

        for (tTithi in tithilist) {
            if (Utils.checkVaueContainsInArray(
                    tTithi,
                    Constants.ILocalThithisForColorCode.THITHI_AMAVASYA
                )
            ) {
                return tTithi
            }
            if (Utils.checkVaueContainsInArray(
                    tTithi,
                    Constants.ILocalThithisForColorCode.THITHI_POURNIMA
                )
            ) {
                return tTithi
            }
        }
        return tithilist.get(0)
    }

}
