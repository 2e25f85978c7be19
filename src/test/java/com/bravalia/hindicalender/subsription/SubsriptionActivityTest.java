/*
 * Opens the subscription screen and checks the prices shown, the plan index chosen by default and
 * by each card, the restore and purchase outcomes, the help dialog and the back button. The pro
 * flag must stay off whenever no purchase completes. The discount_status entry in the
 * remote_config preferences changes both the prices and how the cards map to plan indexes.
 */
package com.bravalia.hindicalender.subsription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.bravalia.hindicalender.Utilis.PreferenceUtills;
import com.marathi.freecalender.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SubsriptionActivityTest {

    private SubsriptionActivity open() {
        SubsriptionActivity activity = Robolectric.buildActivity(SubsriptionActivity.class).setup().get();
        // Idled after setup so that work posted during creation, including the price display, has
        // run before any assert.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsTheStorePricesAndRestoreFindsNoPurchase() {
        SubsriptionActivity activity = open();
        // These are the prices expected when no discount flag is set.
        assertEquals("₹49", activity.getBinding().oneMonthPrice.getText().toString());
        assertEquals("₹129", activity.getBinding().threeMonthPrice.getText().toString());
        assertEquals("₹179", activity.getBinding().sixMonthPrice.getText().toString());

        activity.findViewById(R.id.tv_sub_restore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.no_pro), ShadowToast.getTextOfLatestToast());
        // A restore that finds nothing leaves the account not pro.
        assertFalse(PreferenceUtills.getInstance(activity).IsProAccount());

        activity.findViewById(R.id.ly_help).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aChosenCardBuysItsOfferAndAnUncompletedPurchaseLeavesTheUserUnpaid() {
        SubsriptionActivity activity = open();
        // Without the discount, the default plan is index 1, and the one-month card selects index
        // 2.
        assertEquals(1, activity.getSelectedPlanIndex());
        activity.findViewById(R.id.cv_sub_one).performClick();
        assertEquals(2, activity.getSelectedPlanIndex());
        assertEquals(View.VISIBLE, activity.getBinding().oneMonthSelection.getVisibility());
        assertEquals(View.GONE, activity.getBinding().sixMonthSelection.getVisibility());

        activity.findViewById(R.id.ly_purchase).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The purchase flow starts but never completes here, so the user stays unpaid and the
        // screen stays open.
        assertFalse(PreferenceUtills.getInstance(activity).IsProAccount());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void withTheDiscountTheOfferPlansAreIndexedFromOneMonth() {
        // Committed before the activity is built, so the flag is already present when the screen
        // reads it at creation.
        RuntimeEnvironment.getApplication().getSharedPreferences("remote_config", Context.MODE_PRIVATE)
                .edit().putString("discount_status", "true").commit();
        SubsriptionActivity activity = open();
        // With the discount, the default becomes index 2 and the three-month card selects index 1,
        // so the mapping differs from the plain case.
        assertEquals(2, activity.getSelectedPlanIndex());
        assertEquals("₹39", activity.getBinding().oneMonthPrice.getText().toString());
        assertEquals("₹149", activity.getBinding().sixMonthPrice.getText().toString());
        activity.findViewById(R.id.cv_sub_three).performClick();
        assertEquals(1, activity.getSelectedPlanIndex());
    }
}
