/*
 * Stand-in for the rate-me dialog library (com.androidsx:rate-me 4.0.x), which no registry here
 * serves.
 * The dialog: the app's icon and name over a rating bar. Rate sends four stars or more to the
 * store page and fewer to the feedback e-mail; Share sends the store link; Not now puts it off.
 */
package com.androidsx.rateme;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

public class RateMeDialog extends DialogFragment {
    private Builder builder;

    public RateMeDialog() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Context context = getActivity();
        final Builder b = builder;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(b.bodyBackgroundColor);
        TextView header = new TextView(context);
        header.setText("Rate " + b.appName);
        header.setTextSize(20);
        header.setPadding(32, 32, 32, 32);
        header.setTextColor(b.bodyTextColor);
        header.setBackgroundColor(b.headerBackgroundColor);
        if (b.iconRes != 0) header.setCompoundDrawablesWithIntrinsicBounds(b.iconRes, 0, 0, 0);
        layout.addView(header);
        final RatingBar ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        layout.addView(ratingBar, params);

        AlertDialog.Builder dialog = new AlertDialog.Builder(context).setView(layout)
                .setPositiveButton("Rate", (d, which) -> rate(context, ratingBar.getRating()))
                .setNegativeButton("Not now", (d, which) -> {
                    RateMeDialogTimer.clear(context);
                    notify(OnRatingListener.RatingAction.DISMISSED_WITH_CROSS, 0);
                });
        if (b.showShareButton) {
            dialog.setNeutralButton("Share", (d, which) -> context.startActivity(Intent.createChooser(
                    new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT,
                            b.appName + " http://play.google.com/store/apps/details?id=" + b.packageName), null)));
        }
        final AlertDialog alert = dialog.create();
        alert.setOnShowListener(d -> {
            StateListDrawable background = new StateListDrawable();
            background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(b.rateButtonPressedColor));
            background.addState(new int[0], new ColorDrawable(b.rateButtonColor));
            alert.getButton(DialogInterface.BUTTON_POSITIVE).setBackground(background);
        });
        return alert;
    }

    private void rate(Context context, float rating) {
        if (rating >= 4 || builder.feedbackEmail == null) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + builder.packageName)));
            } catch (ActivityNotFoundException e) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + builder.packageName)));
            }
            notify(OnRatingListener.RatingAction.HIGH_RATING_WENT_TO_GOOGLE_PLAY, rating);
        } else {
            context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + builder.feedbackEmail))
                    .putExtra(Intent.EXTRA_SUBJECT, builder.appName));
            notify(OnRatingListener.RatingAction.LOW_RATING_GAVE_FEEDBACK, rating);
        }
        RateMeDialogTimer.setOptOut(context);
    }

    private void notify(OnRatingListener.RatingAction action, float rating) {
        if (builder.onRatingListener != null) builder.onRatingListener.onRating(action, rating);
    }

    public static class Builder {
        private final String packageName;
        private final String appName;
        private int headerBackgroundColor = 0xFF455A64;
        private int bodyBackgroundColor = 0xFFFFFFFF;
        private int bodyTextColor = 0xFF000000;
        private int rateButtonColor = 0xFF455A64;
        private int rateButtonPressedColor = 0xFF263238;
        private String feedbackEmail;
        private int iconRes;
        private boolean showShareButton;
        private OnRatingListener onRatingListener;

        public Builder(String packageName, String appName) {
            this.packageName = packageName;
            this.appName = appName;
        }

        public Builder setHeaderBackgroundColor(int color) {
            headerBackgroundColor = color;
            return this;
        }

        public Builder setBodyBackgroundColor(int color) {
            bodyBackgroundColor = color;
            return this;
        }

        public Builder setBodyTextColor(int color) {
            bodyTextColor = color;
            return this;
        }

        public Builder enableFeedbackByEmail(String email) {
            feedbackEmail = email;
            return this;
        }

        public Builder showAppIcon(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder setShowShareButton(boolean show) {
            showShareButton = show;
            return this;
        }

        public Builder setRateButtonBackgroundColor(int color) {
            rateButtonColor = color;
            return this;
        }

        public Builder setRateButtonPressedBackgroundColor(int color) {
            rateButtonPressedColor = color;
            return this;
        }

        public Builder setOnRatingListener(OnRatingListener listener) {
            onRatingListener = listener;
            return this;
        }

        public RateMeDialog build() {
            RateMeDialog dialog = new RateMeDialog();
            dialog.builder = this;
            return dialog;
        }
    }
}
