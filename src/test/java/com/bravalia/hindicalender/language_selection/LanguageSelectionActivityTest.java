/*
 * Checks that choosing the second language in the list stores hi through LocaleHelper and that
 * LocaleHelper.onAttach applies it as the primary locale. The activity must then finish after
 * starting HomeActivity, carrying over the music_share extra.
 */
package com.bravalia.hindicalender.language_selection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.bravalia.hindicalender.Utilis.LocaleHelper;
import com.bravalia.hindicalender.home.HomeActivity;
import com.marathi.freecalender.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanguageSelectionActivityTest {

    @Test
    public void choosingALanguageKeepsItThroughLocaleHelper() {
        Intent link = new Intent().putExtra("music_share", "song");
        LanguageSelectionActivity activity = Robolectric.buildActivity(LanguageSelectionActivity.class, link).setup().get();
        ListView languages = activity.findViewById(R.id.language_list);
        // Position 1 and id 1 fire the list's item listener with no row view needed.
        languages.performItemClick(null, 1, 1);

        assertEquals("hi", LocaleHelper.getPersistedData(activity));
        assertEquals("hi", LocaleHelper.onAttach(activity).getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertTrue(activity.isFinishing());
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("song", home.getStringExtra("music_share"));
    }
}
