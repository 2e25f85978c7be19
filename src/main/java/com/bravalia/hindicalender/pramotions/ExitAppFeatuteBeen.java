/*
 * Builds one exit offer from a promo count. getExitFeeatureBeen picks an icon, a description and a
 * button label from resources using the given context, and the getters hand them back unchanged.
 * Each call makes a new object, so nothing is shared between offers.
 */
package com.bravalia.hindicalender.pramotions;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.marathi.freecalender.R;

/** A feature offered on the way out: 1 music, 2 panchang, 3 the calendar. */
public class ExitAppFeatuteBeen {

    private final Drawable icon;
    private final String description;
    private final String accept_button;

    /**
     * The constructor is private, so offers are made only through getExitFeeatureBeen.
     */
    private ExitAppFeatuteBeen(Drawable icon, String description, String acceptButton) {
        this.icon = icon;
        this.description = description;
        this.accept_button = acceptButton;
    }

    /**
     * Only 1 and 2 are matched; every other count, such as 0, 3 or -1, falls through to the
     * calendar offer.
     */
    public static ExitAppFeatuteBeen getExitFeeatureBeen(int promoCount, Context context) {
        if (promoCount == 1) {
            return new ExitAppFeatuteBeen(ContextCompat.getDrawable(context, R.drawable.ic_new_music_tab_selected),
                    context.getString(R.string.exit_feature_music), context.getString(R.string.open_music));
        } else if (promoCount == 2) {
            return new ExitAppFeatuteBeen(ContextCompat.getDrawable(context, R.drawable.ic_new_home_selected),
                    context.getString(R.string.exit_feature_panchang), context.getString(R.string.open_panchang));
        }
        return new ExitAppFeatuteBeen(ContextCompat.getDrawable(context, R.drawable.ic_new_calendar_selected),
                context.getString(R.string.exit_feature_calendar), context.getString(R.string.open_calendar));
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getDescription() {
        return description;
    }

    public String getAccept_button() {
        return accept_button;
    }
}
