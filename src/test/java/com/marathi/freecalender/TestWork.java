/*
 * Static helpers for tests that run WorkManager work and the app database under Robolectric. init
 * installs a WorkManagerImpl as the process-wide instance that WorkManager.getInstance(context)
 * then returns, and clear removes it again. await and until poll a condition while idling the main
 * looper, and count reads a row count through CalendarApplication's database.
 */
package com.marathi.freecalender;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.CalendarApplication;

import java.util.List;
import java.util.concurrent.Callable;

/** WorkManager for tests: one per test application (WorkManager keeps one per process), and waits. */
public final class TestWork {

    public static WorkManager init(Context context) {
        Configuration config = new Configuration.Builder().setDefaultProcessName(context.getPackageName()).build();
        // setDelegate replaces the single instance that getInstance hands out, so the WorkManager
        // returned below is this one.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(context, config,
                new WorkManagerTaskExecutor(config.getTaskExecutor()), true));
        return WorkManager.getInstance(context);
    }

    public static void clear() {
        WorkManagerImpl.setDelegate(null);
    }

    /** Waits until the one-time work tagged (or uniquely named) so has all finished. */
    public static void await(Context context, String tagOrName) throws Exception {
        WorkManager work = WorkManager.getInstance(context);
        until(() -> {
            List<WorkInfo> infos = work.getWorkInfosByTag(tagOrName).get();
            // An empty tag result falls back to the unique-work name. Otherwise unique work of the
            // same name is removed, because periodic work never reaches a finished state and would
            // always time out. An empty list counts as finished at once.
            if (infos.isEmpty()) infos = work.getWorkInfosForUniqueWork(tagOrName).get();
            else infos.removeAll(work.getWorkInfosForUniqueWork(tagOrName).get()); // periodic
            for (WorkInfo info : infos) if (!info.getState().isFinished()) return false;
            return true;
        });
    }

    public static void until(Callable<Boolean> condition) throws Exception {
        // The condition is checked before each round, so one that already holds returns without
        // idling. Each round runs due main-looper tasks and then sleeps 20 ms, giving up with
        // AssertionError after 10 seconds.
        for (long end = System.nanoTime() + 10_000_000_000L; !condition.call(); Thread.sleep(20)) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            if (System.nanoTime() > end) throw new AssertionError("timed out");
        }
    }

    /** Rows in a table of the app's database. */
    public static int count(String table) {
        try (android.database.Cursor cursor = CalendarApplication.getDatabase().getOpenHelper()
                .getReadableDatabase().query("SELECT COUNT(*) FROM " + table)) {
            // COUNT(*) always yields exactly one row, so moving to the first row cannot fail.
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }
}
