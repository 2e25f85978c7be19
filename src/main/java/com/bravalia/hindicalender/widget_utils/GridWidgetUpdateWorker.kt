/*
 * Background work that redraws every GridWidgetProvider widget. It first puts each widget on a
 * progress layout, then renders each through WidgetRenderer and pushes the result. It runs for
 * both the provider's one-time requests and its periodic schedule.
 */
package com.bravalia.hindicalender.widget_utils

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.util.Log
import android.widget.RemoteViews
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.bravalia.hindicalender.Utilis.LogUtil
import com.marathi.freecalender.R

class GridWidgetUpdateWorker(
    private val appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {
    private val logTag = "widgetupdateworker"

    /**
     * The progress layout replaces each widget's views. The null click intents on the navigation
     * button ids mean taps on them do nothing while loading.
     */
    private fun showProgressWidgets() {
        // progress bar
        val views = RemoteViews(appContext.packageName, R.layout.progress_bar)
        views.setOnClickPendingIntent(R.id.prev_month_button, null)
        views.setOnClickPendingIntent(R.id.next_month_button, null)
        LogUtil.debug(logTag, "widget remote_config_updated from worker...")
        val appWidgetManager = AppWidgetManager.getInstance(appContext)

        val widgetIds = appWidgetManager.getAppWidgetIds(
            ComponentName(
                appContext,
                GridWidgetProvider::class.java
            )
        )
        for (widgetId in widgetIds) {
            appWidgetManager.updateAppWidget(widgetId, views)
        }
    }

     /**
      * Each widget renders in its own try block, so one failure is logged and the rest still
      * render. A widget whose render throws before its callback keeps showing the progress layout.
      */
     private fun updateWidgets() {

        // Show loading
        showProgressWidgets()

        val appWidgetManager = AppWidgetManager.getInstance(appContext)
         Log.d("check","3")
        val widgetIds =
            appWidgetManager.getAppWidgetIds(ComponentName(appContext, GridWidgetProvider::class.java))
        for (widgetId in widgetIds) {
            try {
                WidgetRenderer.render(
                    appContext,
                    widgetId
                ) { views -> applyViews(appWidgetManager, widgetId, views) }
            }catch (e:Exception){
                Log.d("exception",e.message.toString())
            }
        }
    }



    /**
     * Always reports success, even when rendering failed, so WorkManager never retries this work.
     */
    override fun doWork(): Result {
        updateWidgets()
        return Result.success()
    }

    companion object {
        private fun applyViews(
            appWidgetManager: AppWidgetManager,
            widgetId: Int, views: RemoteViews
        ) {
            appWidgetManager.updateAppWidget(widgetId, views)
        }
    }
}
