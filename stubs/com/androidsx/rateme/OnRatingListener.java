/*
 * Stand-in for the rate-me dialog library (com.androidsx:rate-me 4.0.x), which no registry here
 * serves.
 * Told what the user did in the dialog.
 */
package com.androidsx.rateme;

import android.os.Parcelable;

public interface OnRatingListener extends Parcelable {
    void onRating(RatingAction action, float rating);

    enum RatingAction {
        HIGH_RATING_WENT_TO_GOOGLE_PLAY,
        LOW_RATING_GAVE_FEEDBACK,
        LOW_RATING,
        DISMISSED_WITH_CROSS
    }
}
