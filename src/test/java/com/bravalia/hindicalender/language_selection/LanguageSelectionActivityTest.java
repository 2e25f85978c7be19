package com.bravalia.hindicalender.language_selection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.bravalia.hindicalender.Utilis.LocaleHelper;
import com.marathi.freecalender.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanguageSelectionActivityTest {

    @Test
    public void choosingALanguageKeepsItThroughLocaleHelper() {
        LanguageSelectionActivity activity = Robolectric.buildActivity(LanguageSelectionActivity.class).setup().get();
        ListView languages = activity.findViewById(R.id.language_list);
        languages.performItemClick(null, 1, 1);

        assertEquals("hi", LocaleHelper.getPersistedData(activity));
        assertEquals("hi", LocaleHelper.onAttach(activity).getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertTrue(activity.isFinishing());
    }
}
