/*
 * Builds an AlertDialog whose two buttons report the user's answer through
 * CalendarPermissionListener; because every callback has an empty default, a host overrides only
 * the ones it needs.
 */
package com.bravalia.hindicalender.home;

import android.app.Activity;
import android.app.AlertDialog;

import com.marathi.freecalender.R;

/** Asks whether the app may read the calendar; it shows itself once built. */
public class CalendarPermissionDialog extends AlertDialog {

    /** Home answers through onDenied/onAllowed, settings through onNoClicked/onAccessClicked. */
    public interface CalendarPermissionListener {
        default void onDenied() {
        }

        default void onAllowed() {
        }

        default void onNoClicked() {
        }

        default void onAccessClicked() {
        }
    }

    public CalendarPermissionDialog(Activity activity, CalendarPermissionListener listener) {
        super(activity);
        setTitle(R.string.calendar_permission_title);
        setMessage(activity.getString(R.string.calendar_permission_msg));
        // Both positive callbacks run, onAllowed first, and then the AlertDialog dismisses itself.
        setButton(BUTTON_POSITIVE, activity.getString(R.string.allow), (dialog, which) -> {
            listener.onAllowed();
            listener.onAccessClicked();
        });
        setButton(BUTTON_NEGATIVE, activity.getString(R.string.no), (dialog, which) -> {
            listener.onDenied();
            listener.onNoClicked();
        });
        // Showing on a finishing activity would fail on a dying window. Closing the dialog with
        // the back key calls no callback at all.
        if (!activity.isFinishing()) show();
    }
}
