/*
 * Tests that FollowersActivity shows the ResponseFollow list handed in its intent under the
 * "title" extra, and shows an empty state when the list is missing or empty. The back button
 * finishes the activity.
 */
package com.bravalia.hindicalender.account.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.hindicalender.account.profile.connection.FollowersActivity;
import com.bravalia.hindicalender.account.rest.user.ResponseFollow;
import com.marathi.freecalender.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FollowersActivityTest {

    @Test
    public void showsTheHandedListUnderItsTitle() {
        ArrayList<ResponseFollow> list = new ArrayList<>();
        for (String name : new String[] {"asha", "ravi"}) {
            ResponseFollow follow = new ResponseFollow();
            follow.setUserName(name);
            list.add(follow);
        }
        FollowersActivity activity = start(list);

        assertEquals("Followers", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        RecyclerView rows = activity.findViewById(R.id.rv_followers);
        // Measuring and laying out the RecyclerView makes it bind rows; without this getChildAt
        // returns nothing.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Row 1 is the second entry handed in, and each row's root view is a TextView.
        assertEquals("ravi", ((TextView) rows.getChildAt(1)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.empty).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());

        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noListOrAnEmptyOneShowsTheEmptyState() {
        // Covers both the null list, whose extra start() leaves out, and an empty list; each must
        // show the empty view with zero adapter rows.
        for (ArrayList<ResponseFollow> list : java.util.Arrays.asList(null, new ArrayList<ResponseFollow>())) {
            FollowersActivity activity = start(list);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.empty).getVisibility());
            assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_followers)).getAdapter().getItemCount());
        }
    }

    private static FollowersActivity start(ArrayList<ResponseFollow> list) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FollowersActivity.class)
                .putExtra("title", "Followers");
        // A null list adds no "datalist" extra at all, so the null case tests a missing extra
        // rather than a null value.
        if (list != null) intent.putExtra("datalist", list);
        return Robolectric.buildActivity(FollowersActivity.class, intent).setup().get();
    }
}
