/*
 * When the broadcast arrives and the festival preference is on, the receiver asks the panchang API
 * about tomorrow. TomorrowEventsCallback gathers festival names into one builder and posts a
 * festival notification. On either success path it then asks for tomorrow's holidays, and
 * HolidayEventsCallback appends their titles to a second builder and posts a holiday notification.
 * The two callbacks share the receiver, context, date and both builders through the fields of
 * TomorrowEventsCallback. A failed request is dropped without a retry, and an empty builder means
 * no notification is posted.
 */
package com.bravalia.hindicalender.receivers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.CalendarApplication;
import com.bravalia.hindicalender.Utilis.PreferenceUtills;
import com.bravalia.hindicalender.calendar.HolidaysDaysBean;
import com.bravalia.hindicalender.home.HomeActivity;
import com.bravalia.hindicalender.panchang.PanchangBeen;
import com.marathi.freecalender.R;

import panchangcallbacks.PanchangCallback;
import api.PanchangApiClient;

import holidays.HolidaysCallback;

import java.util.Calendar;
import java.util.List;

public class TommorrowNotificationReceiver extends BroadcastReceiver {

    /**
     * Adding one day lets Calendar roll the month and year too, so 31 December becomes 1 January.
     * The preference is read before any request, so with it off no network call is made.
     */
    private void notifyTomorrowEvents(Context context) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);
        if (PreferenceUtills.getInstance(context).IsNatification()) {
            StringBuilder tommoFestStrBuild = new StringBuilder();
            StringBuilder tommoHolStrBuild = new StringBuilder();
            // Both builders start empty and only the callbacks fill them. The same calendar object
            // is handed on, so the holiday lookup uses the same date as the panchang lookup.
            PanchangApiClient.getInstance().getPanchang(calendar, new TomorrowEventsCallback(this, tommoFestStrBuild, context, calendar, tommoHolStrBuild));
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        notifyTomorrowEvents(context);
    }

    /**
     * The id is both the PendingIntent request code and the notification id. With
     * FLAG_UPDATE_CURRENT, the festival call (id 1) and the holiday call (id 2) keep separate tap
     * intents. fragmentNo travels to HomeActivity as the "screenNumber" extra.
     */
    final void showNotification(String title, StringBuilder messageBody,
                                 String name, int id,int fragmentNo) {
        // An empty body means nothing was collected for that kind of event, so no notification is
        // built.
        if (messageBody.length() == 0) {
            return;
        }
        Intent notificationIntent = new Intent(CalendarApplication.getAppContext(), HomeActivity.class);
        // NEW_TASK with CLEAR_TASK makes a tap replace any existing app task with a fresh
        // HomeActivity.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationIntent.putExtra("screenNumber",fragmentNo);

        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(CalendarApplication.getAppContext());
        taskStackBuilder.addNextIntentWithParentStack(notificationIntent);
        PendingIntent pendingIntent =
                taskStackBuilder.getPendingIntent(id, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        // notification sound resource
        Uri defaultSoundUri = Uri.parse("android.resource://" + CalendarApplication.getAppContext().getPackageName() + "/2131820587");

        NotificationManager notificationManager =
                (NotificationManager) CalendarApplication.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);

        String channelId = "1237889";
        // Channels exist only from API 26. On those versions the channel's sound, vibration and
        // lights take precedence over the builder's values. Creating the channel again on each
        // call is allowed, but once a channel exists the system keeps its first sound and
        // vibration settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    "All_local_notifications",
                    NotificationManager.IMPORTANCE_HIGH);
            channel.setLightColor(Color.GRAY);
            channel.enableLights(true);
            channel.enableVibration(true);
            // The values alternate between wait and vibrate durations in milliseconds. Here that
            // is a 100 ms wait, 200 ms of vibration, a 300 ms wait, and so on.
            long[] pattern = {100, 200, 300, 400, 500, 400, 300, 200, 400};
            channel.setVibrationPattern(pattern);
            channel.setDescription("Festival, Holiday Notifications");
            final AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            channel.setSound(defaultSoundUri, audioAttributes);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
        // Below API 26 there is no channel, so the priority, vibrate, lights and sound set on this
        // builder are what take effect.
        NotificationCompat.Builder alarmNotificationBuilder =
                new NotificationCompat.Builder(CalendarApplication.getAppContext(), channelId);
        alarmNotificationBuilder.setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentTitle(title)
                .setContentText(messageBody.toString())
                .setContentIntent(pendingIntent)
                .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400})
                .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                .setSound(defaultSoundUri);
        if (notificationManager != null) {
            // Festival and holiday notifications have their own ids, so both stay posted.
            notificationManager.notify(id,
                    alarmNotificationBuilder.build());
        }
    }

    /**
     * Writes into the holiday builder owned by the TomorrowEventsCallback it was given, then posts
     * through that callback's receiver.
     */
    class HolidayEventsCallback implements HolidaysCallback {
        final TomorrowEventsCallback eventsCallback;

        HolidayEventsCallback(TomorrowEventsCallback callback) {
            eventsCallback = callback;
        }

        @Override
        public void onSuccess(List<List<HolidaysDaysBean>> result) {
            if (result == null) {
                return;
            }
            // Flattens the nested lists. Each title is followed by " , ", so two holidays A and B
            // give "A , B , ".
            for (List<HolidaysDaysBean> holidays : result) {
                for (HolidaysDaysBean holiday : holidays) {
                    eventsCallback.holidayBuilder.append(holiday.title).append(" , ");
                }
            }

            // Uses id 2 and screen 2. If every inner list is empty, the builder stays empty and
            // showNotification returns without posting.
            eventsCallback.receiver.showNotification(eventsCallback.context.getString(R.string.tommorrow_Holiday), eventsCallback.holidayBuilder, "holiday", 2,2);
        }

        @Override
        public void onFail(Throwable t) {
        }

    }

    /**
     * Holds the state that both callbacks share for one broadcast.
     */
    final class TomorrowEventsCallback implements PanchangCallback {
        final TommorrowNotificationReceiver receiver;
        final StringBuilder festivalBuilder;
        final Context context;
        final Calendar calendar;
        final StringBuilder holidayBuilder;

        TomorrowEventsCallback(TommorrowNotificationReceiver tomorrowNotificationReceiver, StringBuilder festivalStringBuilder, Context context, Calendar calendar, StringBuilder holidayStringBuilder) {
            receiver = tomorrowNotificationReceiver;
            festivalBuilder = festivalStringBuilder;
            this.context = context;
            this.calendar = calendar;
            holidayBuilder = holidayStringBuilder;
        }

        @Override
        public void onSuccess(PanchangBeen panchangBeen) {
            // A null result or an empty festival list skips the festival notification and goes
            // straight to the holiday lookup.
            if (panchangBeen == null || (panchangBeen != null) && panchangBeen.getFestivals().size() == 0) {
                // No festivals: only check for holidays
                PanchangApiClient.getInstance().getHolidays(calendar,
                        new HolidayEventsCallback(this));
                return;
            }

            for (String s : panchangBeen.getFestivals()) {
                // Entries equal to the localized R.string.na text are skipped. If all entries
                // match it, the builder stays empty and only the holiday lookup can produce a
                // notification.
                if (!s.equals(CalendarApplication.getAppContext().getString(R.string.na))) {
                    festivalBuilder.append(s).append(" , ");
                }
            }
            // Posted with id 1 and screen 1 before the holiday request starts, so the festival
            // notice is sent first.
            receiver.showNotification(context.getString(R.string.tommorrow_festival), festivalBuilder, "festival", 1,1);
            // If Festivals data is present we call for holidays too
            PanchangApiClient.getInstance().getHolidays(calendar,
                    new HolidayEventsCallback(this));
        }

        /**
         * A failure here also skips the holiday lookup, since that request is only made from
         * onSuccess.
         */
        @Override
        public void onFail(Throwable throwable) {
        }

    }
}
