/*
 * Drives a home-screen month-grid widget: it keeps the displayed month and year in default shared
 * preferences, changes them on previous, next and reset broadcasts or on system time, date and
 * time-zone changes, and then asks GridWidgetUpdateWorker to redraw. Redraws go through
 * WorkManager. onUpdate, option changes and handled broadcasts enqueue a one-time worker request.
 * onEnabled also schedules a unique periodic request every three hours and renders each widget
 * directly through WidgetRenderer. Month navigation reads the stored values, moves one month with
 * Calendar and writes both keys back before the redraw is requested.
 */
package com.bravalia.hindicalender.widget_utils

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.widget.RemoteViews
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.CalendarApplication
import com.bravalia.hindicalender.Utilis.LocaleHelper
import java.util.Calendar
import java.util.Objects
import java.util.concurrent.TimeUnit

class GridWidgetProvider : AppWidgetProvider() {


    /**
     * Custom broadcast actions matched in onReceive. Each one changes the stored month and then
     * redraws, so these strings must exactly match the actions of the intents meant to trigger
     * them.
     */
    private val previousMonthAction = "com.example.android.monthcalendarwidget.action.PREVIOUS_MONTH"
    private val nextMonthAction = "com.example.android.monthcalendarwidget.action.NEXT_MONTH"
    private val resetMonthAction = "com.example.android.monthcalendarwidget.action.RESET_MONTH"

    /**
     * Preference keys for the displayed month (Calendar.MONTH, zero-based) and year. When a key is
     * absent, the reads in onReceive fall back to the current month and year.
     */
    private val monthKey = "month"
    private val yearKey = "year"

    /**
     * Uses neither parameter and only enqueues a worker request. The worker redraws every placed
     * widget, not just appWidgetId.
     */
    private fun drawWidget(context: Context, appWidgetId: Int) {
        Log.d("Draw issue", "draw widget before utills")

        // the update worker redraws the widget
        enqueueOneTimeUpdate()
    }

    /**
     * Calls drawWidget once per placed widget id, so N widgets enqueue N one-time requests, and
     * each request redraws all of them. With no widgets, nothing is enqueued.
     */
    private fun updateAllWidgets(context: Context) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val ids = appWidgetManager.getAppWidgetIds(ComponentName(context, this.javaClass))
        for (widgetId in ids) {
            drawWidget(context, widgetId)
        }
    }

    /**
     * Registers a three-hour periodic redraw with a 5-second first delay and no battery, network,
     * charging or storage conditions. KEEP leaves already-enqueued work of the same unique name
     * untouched, so repeated calls do not reset its timing.
     */
    private fun schedulePeriodicWork() {
        // Schedule periodic work
        val periodicWorkRequest = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PeriodicWorkRequest.Builder(GridWidgetUpdateWorker::class.java, 3, TimeUnit.HOURS)
                .setInitialDelay(5000, TimeUnit.MILLISECONDS)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiresDeviceIdle(false)
                        .setRequiresBatteryNotLow(false)
                        .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                        .setRequiresCharging(false)
                        .setRequiresStorageNotLow(false)
                        .build()
                )
                .addTag("grid_widget_update")
                .build()
        } else {
            PeriodicWorkRequest.Builder(GridWidgetUpdateWorker::class.java, 3, TimeUnit.HOURS)
                .setInitialDelay(5000, TimeUnit.MILLISECONDS)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiresBatteryNotLow(false)
                        .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                        .setRequiresCharging(false)
                        .setRequiresStorageNotLow(false)
                        .build()
                )
                .addTag("grid_widget_update")
                .build()
        }

        WorkManager.getInstance(CalendarApplication.getInstance()).enqueueUniquePeriodicWork(
            "grid_widget_update",
            ExistingPeriodicWorkPolicy.KEEP,
            periodicWorkRequest
        )
    }

    /**
     * Renders every widget immediately instead of going through the worker. LocaleHelper.onAttach
     * runs before any view is built, and WidgetRenderer hands each finished RemoteViews to the
     * callback, which pushes it for that id.
     */
    private fun refreshWidgets(context: Context) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        LocaleHelper.onAttach(context)
        val widgetIds = appWidgetManager.getAppWidgetIds(
            ComponentName(
                context,
                GridWidgetProvider::class.java
            )
        )
        for (widgetId in widgetIds) {
            WidgetRenderer.render(
                context,
                widgetId
            ) { views -> applyViews(appWidgetManager, widgetId, views) }
        }


    }



    /**
     * This is not unique work, so each call adds a separate request. All requests share the
     * periodic work's tag, so a query or cancel by tag covers both kinds.
     */
    private fun enqueueOneTimeUpdate() {

        // Schedule one-time work
        val data = Data.Builder()
        data.putBoolean("grid_update_widget", true)

        val oneTimeWorkRequest = OneTimeWorkRequest.Builder(GridWidgetUpdateWorker::class.java)
            .addTag("grid_widget_update")
            .setInputData(data.build())
            .build()


        WorkManager.getInstance(CalendarApplication.getInstance()).enqueue(oneTimeWorkRequest)
    }

    /**
     * Any exception from scheduling is printed and swallowed, so onEnabled still goes on to render
     * the widgets when WorkManager fails.
     */
    fun scheduleWorkSafely() {
        try {
            schedulePeriodicWork()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * A resize or other option change triggers a full redraw through the worker.
     */
    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        drawWidget(context, appWidgetId)
    }

    /**
     * Runs when the first instance is placed: it schedules periodic work and renders at once
     * instead of waiting for the worker's first run.
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        scheduleWorkSafely()
        refreshWidgets(context)
    }

    /**
     * super.onReceive first dispatches standard widget broadcasts to onUpdate, onEnabled and the
     * other callbacks, and the when below then handles custom and time actions. A null action
     * throws NullPointerException here.
     */
    override fun onReceive(context: Context, intent: Intent) {

        super.onReceive(context, intent)
        Objects.requireNonNull<String>(intent.getAction())

        when (intent.getAction()) {
            previousMonthAction -> {

                val prefs = PreferenceManager.getDefaultSharedPreferences(context)

                val now = Calendar.getInstance()

                val month = prefs.getInt(monthKey, now.get(Calendar.MONTH))
                val year = prefs.getInt(yearKey, now.get(Calendar.YEAR))

                // Day 1 is set before month and year so the date cannot roll over. On the 31st,
                // setting stored month 3 (April) would otherwise give April 31, which becomes May
                // 1, and the step would skip a month.
                now.set(Calendar.DAY_OF_MONTH, 1)
                now.set(Calendar.MONTH, month)
                now.set(Calendar.YEAR, year)

                // Month arithmetic carries into the year: stored month 0 of year Y becomes month
                // 11 of year Y-1.
                now.add(Calendar.MONTH, -1)

                // Lower navigation bound: a step that lands on this month returns before saving or
                // redrawing, so the stored month stays unchanged.
                if (now.get(Calendar.YEAR) == 2023 && now.get(Calendar.MONTH) == Calendar.DECEMBER){
                    return
                }

                prefs.edit()
                    .putInt(monthKey, now.get(Calendar.MONTH))
                    .putInt(yearKey, now.get(Calendar.YEAR))
                    .apply()

                Log.d("caldateyear", "${now.get(Calendar.YEAR)}${now.get(Calendar.MONTH)}")
            }

            nextMonthAction -> {

                val prefs = PreferenceManager.getDefaultSharedPreferences(context)

                val now = Calendar.getInstance()

                val month = prefs.getInt(monthKey, now.get(Calendar.MONTH))
                val year = prefs.getInt(yearKey, now.get(Calendar.YEAR))

                now.set(Calendar.DAY_OF_MONTH, 1)
                now.set(Calendar.MONTH, month)
                now.set(Calendar.YEAR, year)

                // Stored month 11 of year Y becomes month 0 of year Y+1.
                now.add(Calendar.MONTH, 1)

                // Upper navigation bound: a step that lands on this month returns without saving
                // or redrawing.
                if (now.get(Calendar.YEAR) == 2026 && now.get(Calendar.MONTH) ==Calendar.JANUARY){
                    return
                }

                prefs.edit()
                    .putInt(monthKey, now.get(Calendar.MONTH))
                    .putInt(yearKey, now.get(Calendar.YEAR))
                    .apply()

                Log.d("caldateyear", "${now.get(Calendar.YEAR)}${now.get(Calendar.MONTH)}")

            }

            // Removing both keys makes the next read fall back to the current month and year.
            resetMonthAction -> {
                PreferenceManager.getDefaultSharedPreferences(context)
                    .edit()
                    .remove(monthKey)
                    .remove(yearKey)
                    .apply()
            }
            else -> {
                // handle changes of the time zone, the time or the date
                when (intent.action) {
                    // A change to the system clock, date or time zone jumps the widget back to the
                    // current month by storing today's month and year.
                    Intent.ACTION_TIMEZONE_CHANGED, Intent.ACTION_TIME_CHANGED, Intent.ACTION_DATE_CHANGED -> {

                        val prefs = PreferenceManager.getDefaultSharedPreferences(context)

                        val now = Calendar.getInstance()
                        now.set(Calendar.DAY_OF_MONTH, 1)

                        prefs.edit()
                            .putInt(monthKey, now.get(Calendar.MONTH))
                            .putInt(yearKey, now.get(Calendar.YEAR))
                            .apply()
                    }
                    else -> {
                        // Any other action, including standard widget broadcasts already handled
                        // by super, returns here without a redraw.
                        return
                    }
                }
            }
        }
        // Reached only after one of the handled actions has updated the preferences.
        updateAllWidgets(context)
    }

    /**
     * Ignores appWidgetIds and enqueues a single request, because the worker redraws every widget
     * anyway.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        enqueueOneTimeUpdate()
    }

    companion object {
        /**
         * Replaces the widget's entire view hierarchy with views.
         */
        private fun applyViews(
            appWidgetManager: AppWidgetManager, widgetId: Int,
            views: RemoteViews
        ) {
            appWidgetManager.updateAppWidget(widgetId, views)
        }
    }

}
