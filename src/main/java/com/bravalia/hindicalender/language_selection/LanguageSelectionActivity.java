/*
 * Fills a list with the language names. A tap sets the language code at the same position through
 * LocaleHelper, then starts home.
 */
package com.bravalia.hindicalender.language_selection;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.bravalia.hindicalender.Utilis.LocaleHelper;
import com.bravalia.hindicalender.home.HomeActivity;
import com.marathi.freecalender.R;

/**
 * Lists the app's languages, sets the chosen one and opens home with the extras it was handed.
 */
public class LanguageSelectionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_selection);
        // Codes and names are matched only by index, so both arrays must keep the same order and
        // length, or a tap reads the wrong code or runs past the end.
        String[] codes = getResources().getStringArray(R.array.language_codes);
        ListView languages = findViewById(R.id.language_list);
        languages.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.language_names)));
        languages.setOnItemClickListener((parent, view, position, id) -> {
            LocaleHelper.setLocale(this, codes[position]);
            // putExtras copies every extra of the intent that started this screen, so whatever
            // home needs passes through unchanged; finish then drops this screen from the back
            // stack.
            startActivity(new Intent(this, HomeActivity.class).putExtras(getIntent()));
            finish();
        });
    }
}
