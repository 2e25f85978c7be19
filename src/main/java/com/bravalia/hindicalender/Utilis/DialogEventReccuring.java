/*
 * Builds the list dialog once in the constructor from R.array.reccuring_times; show may be called
 * again, and tapping an item dismisses the dialog and sends that item's text.
 */
package com.bravalia.hindicalender.Utilis;

import android.app.Activity;
import android.app.AlertDialog;

import com.marathi.freecalender.R;

/** Asks how often an event recurs (daily, weekly, monthly, yearly) and hands the choice on. */
public class DialogEventReccuring {

    public interface OnReccuringSelected {
        void onSelected(String reccuringTime);
    }

    private final AlertDialog dialog;

    public DialogEventReccuring(Activity activity, OnReccuringSelected listener) {
        String[] times = activity.getResources().getStringArray(R.array.reccuring_times);
        // which is the tapped index into times, so the listener gets the label itself, not a code.
        dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.select_reccuring_time)
                .setItems(times, (d, which) -> listener.onSelected(times[which]))
                .create();
    }

    public void show() {
        dialog.show();
    }
}
