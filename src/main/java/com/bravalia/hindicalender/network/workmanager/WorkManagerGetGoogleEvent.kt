/*
 * Copies one month of device calendar events into the local database in the background.
 * startManager packs the month's Calendar as Gson JSON into the work input and enqueues a one-time
 * request named after this class and the month. doWork reads it back and returns success early
 * when a calendar permission is missing. Otherwise it may wipe stored events, works out the
 * month's first and last instant, and reads the device calendar only when the database counts no
 * events in that range. prepareEvents maps each event to a CalendarEventInfo and stores them with
 * one insert.
 */
package com.bravalia.hindicalender.network.workmanager

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.CalendarApplication
import com.google.gson.Gson
import com.bravalia.hindicalender.Utilis.DateUtils
import com.bravalia.hindicalender.Utilis.LogUtil
import com.bravalia.hindicalender.Utilis.PreferenceUtills
import com.bravalia.hindicalender.Utilis.Utils
import com.bravalia.hindicalender.calendar.data.helper.GoogleCalendarEvent
import com.bravalia.hindicalender.database.db.CalendarDB
import db.GoogleCalendarHelper
import entity.CalendarEventInfo
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class WorkManagerGetGoogleEvent(
    context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {

    private val TAG = WorkManagerGetGoogleEvent::class.java.simpleName

    companion object {

        // Enqueues one request per month; KEEP leaves an already queued request of that month in place.
        fun startManager(application: Application?, calendar: Calendar) {
            val data = Data.Builder()
            // Data cannot hold a Calendar, so it travels as a JSON string under the key doWork
            // reads back.
            data.putString("calendar", Gson().toJson(calendar))
            val myWork = OneTimeWorkRequest.Builder(WorkManagerGetGoogleEvent::class.java)
                .setInputData(data.build())
                .build()
            // The name is the class name followed by the month text, so it differs from the
            // Panchang worker's bare month names and both can be queued for the same month; a null
            // application throws here.
            WorkManager.getInstance(application!!).enqueueUniqueWork(
                WorkManagerGetGoogleEvent::class.java.simpleName + Utils.getStringByCalendar(
                    calendar,
                    "yyyy-MM"
                ), ExistingWorkPolicy.KEEP, myWork
            )

        }
    }

    override fun doWork(): Result {
        // Calendar permissions need a runtime grant on Android 6 and above, which a worker cannot request,
        // so, if permission is not given we just skip the part of getting google calendar events
        var permissionGranted = true
        val requiredPermissions = arrayOf<String>(
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR
        )
        // Below Android 6 both permissions count as granted at install, so the flag stays true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (i in requiredPermissions.indices) {
                if (ContextCompat.checkSelfPermission(
                        applicationContext,
                        requiredPermissions[i]
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    permissionGranted = false
                }
            }
        }
        if (!permissionGranted) {
            // Success, not failure or retry, so WorkManager does not run this request again and
            // nothing is read.
            return Result.success()
        }
        val db = CalendarApplication.getDatabase()
        // deleteAll clears every stored event, not only this month's; the flag is reset so the
        // wipe happens once, and the count below then finds zero.
        if (PreferenceUtills.getInstance(applicationContext).getBooleanData("prefClearGoogleCalendar")) {
            db.calendarEventDao().deleteAll()
            PreferenceUtills.getInstance(applicationContext)
                .setBooleanData("prefClearGoogleCalendar", false)
        }
        //check the count by month
        //only read the device calendar when no events are stored for this month
        val cal = Gson().fromJson<Calendar>(
            inputData.getString("calendar"),
            Calendar::class.java
        )
        val startCal = cal?.clone() as Calendar
        startCal.time = cal.time
        // endDate is taken from the last day before the day is moved to 1, so these steps must
        // stay in this order; in a leap-year February getActualMaximum gives 29.
        startCal[Calendar.DAY_OF_MONTH] = startCal.getActualMaximum(Calendar.DAY_OF_MONTH) // last
        DateUtils.getResetToEndTime(startCal)
        val endDate: Date = startCal.time


        startCal[Calendar.DAY_OF_MONTH] = 1 // first
        DateUtils.getResetToStartTime(startCal)
        val startDate: Date = startCal.time

        // Any stored event in the range skips the device read entirely, so this run adds nothing
        // for a month that already has one event.
        val countGoogleEvents: Int = db.calendarEventDao().countByDate(startDate, endDate)
        LogUtil.debug(TAG, "startDate $startDate endDate $endDate countGoogleEvents $countGoogleEvents")

        if (countGoogleEvents == 0) {
            val listGoogle: ArrayList<GoogleCalendarEvent>? = GoogleCalendarHelper.getEvents(
                applicationContext,
                startDate,
                endDate
            )
            // A null or empty result stores nothing, leaving the count at zero for the next run.
            if (listGoogle != null && listGoogle.isNotEmpty()) {
                prepareEvents(listGoogle, db)
            }
        }

        return Result.success()
    }

    private fun prepareEvents(listGoogle: ArrayList<GoogleCalendarEvent>?, db: CalendarDB) {
        val list = arrayListOf<CalendarEventInfo>()
        val calendar = Calendar.getInstance()
        for (item in listGoogle!!) {

            val mData = CalendarEventInfo()

            mData.calenderId = item.calenderId
            mData.date = item.date

            // Times are epoch milliseconds; zero or negative values are left out, keeping whatever
            // default CalendarEventInfo has.
            if (item.dateEnd > 0) {
                mData.dateEnd = Date(item.dateEnd)
            }
            if (item.dateStart > 0) {
                mData.dateStart = Date(item.dateStart)

                // The shared calendar is reset with the same DateUtils step doWork uses for the
                // month start, and startTime takes that value.
                calendar.time = Date(item.dateStart)
                DateUtils.getResetToStartTime(calendar)
                mData.startTime = calendar.time
            }

            mData.description = item.description
            mData.duration = item.duration
            mData.eventAllDay = item.eventAllDay
            mData.eventColor = item.eventColor
            mData.eventLocation = item.eventLocation
            mData.eventTimeZone = item.eventTimeZone
            mData.eventType = item.eventType
            mData.isHoliday = item.isHoliday
            mData.isReminder = item.isReminder
            mData.isToday = item.isToday
            mData.mDateInInt = item.mDateInInt
            mData.RRrule = item.RRrule
            mData.title = item.title
            mData.eventType = item.eventType
            mData.CALENDER_TYPE = item.CALENDER_TYPE
            list.add(mData)

        }
        // All mapped events go in with a single insert, and its result is logged.
        val res = db.calendarEventDao().insertAll(list)
        LogUtil.debug(TAG, res.toString())
    }

}
