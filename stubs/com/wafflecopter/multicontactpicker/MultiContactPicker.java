/*
 * Stand-in for the MultiContactPicker library (com.github.broakenmedia:MultiContactPicker), which
 * no registry here serves: the builder that opens the picker (MultiContactPickerActivity) over
 * the device's contacts, and the reading of its result.
 */
package com.wafflecopter.multicontactpicker;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class MultiContactPicker {

    static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final int CHOICE_MODE_MULTIPLE = 0;
    public static final int CHOICE_MODE_SINGLE = 1;

    @SuppressWarnings("unchecked")
    public static List<ContactResult> obtainResult(Intent data) {
        List<ContactResult> result = (List<ContactResult>) data.getSerializableExtra(EXTRA_RESULT_SELECTION);
        return result != null ? result : new ArrayList<>();
    }

    /** Colours of the fast-scroll handle and bubble and the loading type are the library's look; they are taken and not used. */
    public static class Builder {
        private final Activity activity;
        private final Intent intent;
        private Integer enterAnim, exitAnim;

        public Builder(Activity activity) {
            this.activity = activity;
            intent = new Intent(activity, MultiContactPickerActivity.class);
        }

        public Builder theme(int theme) {
            intent.putExtra("theme", theme);
            return this;
        }

        public Builder hideScrollbar(boolean hide) {
            intent.putExtra("hideScrollbar", hide);
            return this;
        }

        /**
         * The flag is ignored here; the real picker uses it to show the fast-scroll track.
         */
        public Builder showTrack(boolean show) {
            return this;
        }

        /**
         * Ignored, as this picker has no search field, unlike the real one with its search icon.
         */
        public Builder searchIconColor(Integer color) {
            return this;
        }

        public Builder setChoiceMode(int choiceMode) {
            intent.putExtra("choiceMode", choiceMode);
            return this;
        }

        public Builder handleColor(int color) {
            return this;
        }

        public Builder bubbleColor(int color) {
            return this;
        }

        public Builder bubbleTextColor(int color) {
            return this;
        }

        public Builder setTitleText(String title) {
            intent.putExtra("title", title);
            return this;
        }

        public Builder setSelectedContacts(ArrayList<ContactResult> selected) {
            intent.putExtra("selected", selected);
            return this;
        }

        public Builder setLoadingType(int loadingType) {
            return this;
        }

        /**
         * The activity never reads this extra and lists only contacts with a phone number, while
         * the real picker also honours NONE and EMAIL.
         */
        public Builder limitToColumn(LimitColumn column) {
            intent.putExtra("limitColumn", column);
            return this;
        }

        public Builder setActivityAnimations(Integer enterAnim, Integer exitAnim, Integer closeEnterAnim, Integer closeExitAnim) {
            this.enterAnim = enterAnim;
            this.exitAnim = exitAnim;
            if (closeEnterAnim != null && closeExitAnim != null) {
                intent.putExtra("closeEnterAnim", (int) closeEnterAnim).putExtra("closeExitAnim", (int) closeExitAnim);
            }
            return this;
        }

        public void showPickerForResult(int requestCode) {
            activity.startActivityForResult(intent, requestCode);
            if (enterAnim != null && exitAnim != null) activity.overridePendingTransition(enterAnim, exitAnim);
        }
    }
}
