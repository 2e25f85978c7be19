/*
 * Checks that HoroscopeDoshaActivity builds its tabs from the doshafragments array and keeps tab
 * and pager selection in step both ways. A page's match profile button must change the toolbar
 * title, and the back button must undo that once before it finishes the activity.
 */
package com.bravalia.hindicalender.kundali.ui.horosocopedosha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.marathi.freecalender.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import databinding.ActivityHoroscopeDoshaBinding;

@RunWith(RobolectricTestRunner.class)
public class HoroscopeDoshaActivityTest {

    @Test
    public void showsOneTabPerDoshaAndMovesBetweenThem() {
        HoroscopeDoshaActivity activity = Robolectric.buildActivity(HoroscopeDoshaActivity.class).setup().get();
        // Binds to the layout inflated by the activity, the first child of the content frame, to
        // reach its views through generated fields.
        ActivityHoroscopeDoshaBinding binding = ActivityHoroscopeDoshaBinding.bind(
                ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        String[] doshas = activity.getResources().getStringArray(R.array.doshafragments);
        // The toolbar opens titled Kalasarpa Dosha.
        assertEquals("Kalasarpa Dosha", binding.toolbarLayout.titleText.getText().toString());
        assertEquals(doshas.length, binding.tabLayout.getTabCount());
        for (int i = 0; i < doshas.length; i++) assertEquals(doshas[i], binding.tabLayout.getTabAt(i).getText());

        binding.tabLayout.getTabAt(2).select();
        idle();
        assertEquals(2, binding.viewPager.getCurrentItem());
        assertEquals(doshas[2], pageTitle(activity, 2));
        binding.viewPager.setCurrentItem(1, false);
        idle();
        assertEquals(1, binding.tabLayout.getSelectedTabPosition());

        // FragmentStateAdapter tags each page f plus its item id, and by default the item id is
        // the position.
        activity.getSupportFragmentManager().findFragmentByTag("f1").requireView().findViewById(R.id.match_profile_button).performClick();
        idle();
        assertEquals("Match Profile", binding.toolbarLayout.titleText.getText().toString());

        // The first press returns from Match Profile; only the second finishes the activity.
        binding.toolbarLayout.backButton.performClick();
        idle();
        binding.toolbarLayout.backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    private static String pageTitle(HoroscopeDoshaActivity activity, int position) {
        return ((TextView) activity.getSupportFragmentManager().findFragmentByTag("f" + position).requireView()
                .findViewById(R.id.dosha_title)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
