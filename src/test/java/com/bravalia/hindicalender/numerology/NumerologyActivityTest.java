/*
 * Drives the numerology form through its views: the name field, the gender options, date and time
 * pickers opened from their text views, and a city list dialog fragment. pickDate and pickTime
 * click a field, set the newest picker dialog, confirm it, then drain the main looper so the
 * result reaches the activity. The tests check the numbers and strings packed into the
 * PersonalData extra and shown by the detail screen. They also check the age computed around a
 * birthday. Finally they check that each field, when tapped early, asks through a snackbar for the
 * missing field before it.
 */
package com.bravalia.hindicalender.numerology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bravalia.hindicalender.numerology.data.PersonalData;
import com.marathi.freecalender.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class NumerologyActivityTest {

    /**
     * A field initializer, so every test gets its own activity, created, started and resumed.
     */
    private final NumerologyActivity activity = Robolectric.buildActivity(NumerologyActivity.class).setup().get();

    @Test
    public void filledFormOpensDetailWithTheNumbers() {
        activity.binding.nameInput.setText("Asha");
        activity.binding.femaleOption.performClick();
        pickDate(1999, Calendar.SEPTEMBER, 29);
        pickTime(14, 5);
        activity.binding.placeButton.performClick();
        // Draining the main looper adds the city selection fragment, so the lookup by tag finds
        // it.
        idle();
        DialogFragment places = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("citySelectionFragment");
        ListView list = places.getDialog().findViewById(R.id.city_list);
        // Item 1 of the city list is the entry the form then shows as the place, checked on the
        // next line.
        shadowOf(list).performItemClick(1);
        assertEquals("Pune", activity.binding.placeText.getText().toString());

        activity.binding.calculateButton.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        PersonalData data = (PersonalData) intent.getSerializableExtra("personal_data");
        assertEquals("Asha", data.getName());
        assertEquals("Female", data.getGender());
        // The day 29 gives 2 + 9 = 11, kept unreduced. All digits of the birth date sum to 48, and
        // 4 + 8 = 12 gives the destiny number.
        assertEquals(11, (int) data.getPhychicNumer());
        assertEquals(12, (int) data.getDestinyNumber());
        // Place and time are joined by a bullet, with 14:05 shown in 12-hour form as 02:05 PM.
        assertEquals("Pune \u2022 02:05 PM", data.getLocationTime());

        NumerologyDetail detail = Robolectric.buildActivity(NumerologyDetail.class, intent).setup().get();
        assertEquals("Destiny number: 12", ((TextView) detail.findViewById(R.id.detail_destiny)).getText().toString());
    }

    @Test
    public void ageCountsTheYearOnlyOnceTheBirthdayHasCome() {
        Calendar today = Calendar.getInstance();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // Skipped on the last day of the year, when tomorrow lies in the next year and the
        // 30-year-old birthday dates below would not line up.
        assumeTrue(tomorrow.get(Calendar.YEAR) == today.get(Calendar.YEAR));
        activity.binding.nameInput.setText("Ravi");
        activity.binding.maleOption.performClick();

        // A birthday exactly 30 years ago today gives age 30. Moving it one day later means it has
        // not come yet this year, giving 29.
        pickDate(today.get(Calendar.YEAR) - 30, today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        assertEquals("30", activity.getPersonalData().getAge());
        pickDate(today.get(Calendar.YEAR) - 30, tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        assertEquals("29", activity.getPersonalData().getAge());
        // Day 7 of 1 Jan 2000: 7, and 7 + 1 + 2 = 10 reduced once to 1.
        pickDate(2000, Calendar.JANUARY, 7);
        assertEquals(7, (int) activity.getPersonalData().getPhychicNumer());
        assertEquals(1, (int) activity.getPersonalData().getDestinyNumber());
    }

    @Test
    public void fieldsAreAskedForInOrder() {
        ValueAnimator.setDurationScale(0); // the 500 ms snackbars stay up however far their animations would move the clock
        activity.binding.placeText.performClick();
        assertEquals("Please enter your name", snackbarText());
        activity.binding.maleOption.performClick();
        // Choosing a gender before a name is refused, and the option stays unchecked.
        assertFalse(activity.binding.maleOption.isChecked());

        activity.binding.nameInput.setText("Ravi");
        activity.binding.timeText.performClick();
        assertEquals("Please select your gender", snackbarText());

        activity.binding.maleOption.performClick();
        activity.binding.placeIcon.performClick();
        assertEquals("Please select your date of birth", snackbarText());

        pickDate(1990, Calendar.MARCH, 4);
        activity.binding.placeText.performClick();
        // Whichever field is tapped, the snackbar names the first missing one in the order name,
        // gender, date, time, place.
        assertEquals("Set Time of Birth First", snackbarText());

        pickTime(6, 30);
        activity.binding.calculateButton.performClick();
        assertEquals("Please select your place of birth", snackbarText());
        // With the place still missing, calculate starts no activity.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    private void pickDate(int year, int month, int day) {
        activity.binding.dobText.performClick();
        // The newest dialog is the picker this click just opened.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        // Clicking the positive button runs the picker's set listener, as a user's confirmation
        // would.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private void pickTime(int hour, int minute) {
        activity.binding.timeText.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private String snackbarText() {
        idle();
        TextView text = findSnackbarText(activity.getWindow().getDecorView());
        return text == null ? null : text.getText().toString();
    }

    /**
     * Walks the whole view tree depth first and returns the last snackbar text it meets, or null
     * when none is attached.
     */
    private static TextView findSnackbarText(View view) {
        TextView found = null;
        if (view.getId() == com.google.android.material.R.id.snackbar_text) found = (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView child = findSnackbarText(((ViewGroup) view).getChildAt(i));
                // Later matches overwrite earlier ones, so the walk never stops at the first
                // snackbar it finds.
                if (child != null) found = child;
            }
        }
        return found;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
