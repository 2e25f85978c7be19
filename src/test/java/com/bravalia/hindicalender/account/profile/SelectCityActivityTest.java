/*
 * Tests the city picker against a stored profile. The activity greets the user by first name. Text
 * typed in a dialog filters the city list. The picked city is geocoded through the shadowed
 * Geocoder, and the city name and coordinates are written back into the same stored profile. The
 * @Config shadow replaces Geocoder with PlaceGeocoder, so lookups give fixed results.
 */
package com.bravalia.hindicalender.account.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravalia.hindicalender.Utilis.PreferenceUtills;
import com.bravalia.hindicalender.Utilis.Utils;
import com.bravalia.hindicalender.account.profile.location.SelectCityActivity;
import com.bravalia.hindicalender.account.rest.user.UserBeeen;
import com.marathi.freecalender.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SelectCityActivityTest.PlaceGeocoder.class)
public class SelectCityActivityTest {

    /** The geocoding service: finds Pune. */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        /**
         * Only the exact, case-sensitive name "Pune" gets an address, at 18.52, 73.86; any other
         * name gets an empty list.
         */
        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            Address pune = new Address(Locale.ENGLISH);
            pune.setLatitude(18.52);
            pune.setLongitude(73.86);
            return name.equals("Pune") ? Collections.singletonList(pune) : Collections.emptyList();
        }
    }

    @Test
    public void typedTextFiltersPlacesAndPickedCityIsStoredInTheProfile() {
        // Seeds the "profileobj" JSON that the activity reads for the greeting; Utils.getUserBeen
        // later reads it back, and userId "u1" must survive the city update.
        PreferenceUtills.getInstance(RuntimeEnvironment.getApplication())
                .setStringPreference("profileobj", "{\"firstName\":\"Asha\",\"userId\":\"u1\"}");
        SelectCityActivity activity = Robolectric.buildActivity(SelectCityActivity.class).setup().get();
        assertEquals("Hello Asha", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());
        View next = activity.findViewById(R.id.tvContinue);
        // The continue button stays hidden until a city is picked.
        assertEquals(View.GONE, next.getVisibility());

        activity.findViewById(R.id.tvCity).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.searchCity)).setText("pUn");
        RecyclerView cities = dialog.findViewById(R.id.rvCities);
        // Laying out the dialog's list binds its rows so the first row can be clicked.
        cities.measure(0, 0);
        cities.layout(0, 0, 1000, 1000);
        assertEquals(1, cities.getAdapter().getItemCount());
        cities.getChildAt(0).performClick();
        // Idling lets the work posted by the pick run, so the dialog closes and the profile is
        // saved before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertEquals("Pune", ((TextView) activity.findViewById(R.id.tvSelectedCity)).getText().toString());
        UserBeeen saved = Utils.getUserBeen();
        assertEquals("Pune", saved.getCity());
        assertEquals("u1", saved.getUserId());
        // The stored coordinates follow the geocoder's values, latitude first: 18.52 then 73.86.
        assertEquals(Arrays.asList(18.52, 73.86), saved.getLocation().getCoordinates());
        assertEquals(View.VISIBLE, next.getVisibility());
        next.performClick();
        assertTrue(activity.isFinishing());
    }
}
