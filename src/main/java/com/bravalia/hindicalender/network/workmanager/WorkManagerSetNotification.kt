/*
 * startManager schedules this worker to run once a day under the unique name "set_notification".
 * Each run calls Utils.setAlaram and reports success, with no retry or failure path.
 */
package com.bravalia.hindicalender.network.workmanager

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.bravalia.hindicalender.Utilis.Utils
import java.util.concurrent.TimeUnit

/**
 * Sets the daily alarm of tomorrow's festival and holiday notification again once a day, since
 * alarms are lost when the device restarts or the app is updated.
 */
class WorkManagerSetNotification(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        Utils.setAlaram()
        return Result.success()
    }

    companion object {
        fun startManager(context: Context) {
            // KEEP leaves an existing schedule untouched, so calling this on every start neither
            // resets the daily period nor queues duplicates.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork("set_notification", ExistingPeriodicWorkPolicy.KEEP,
                PeriodicWorkRequest.Builder(WorkManagerSetNotification::class.java, 1, TimeUnit.DAYS).build())
        }
    }
}
