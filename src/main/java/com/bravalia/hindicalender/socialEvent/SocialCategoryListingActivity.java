/*
 * Shows the server's social event categories as a plain list and lets the user pick one. The
 * repository call is made once, in onCreate. On success the category names fill a single-line
 * ArrayAdapter in the order the server sent them, and a tap saves that category and returns
 * RESULT_OK to the screen that opened this one. On failure a short no-network toast appears and
 * the list stays empty.
 */
package com.bravalia.hindicalender.socialEvent;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bravalia.hindicalender.Utilis.PreferenceUtills;
import com.bravalia.hindicalender.dailyshare.network.rest.ResponseListner;
import com.dana.socialevent.beens.SocialCategory;
import com.google.gson.Gson;
import com.marathi.freecalender.R;

import java.util.ArrayList;
import java.util.List;

import socialeventapi.SocialEventRepository;

/**
 * Lists the server's event categories. The one tapped is kept as JSON in the "eventCategoryBeen"
 * setting, where the event form reads it back, and the screen closes.
 */
public class SocialCategoryListingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_category_listing);
        ListView list = findViewById(R.id.category_list);
        new SocialEventRepository(this).getCategories(new ResponseListner<List<SocialCategory>>() {
            @Override
            public void onSuccess(List<SocialCategory> categories) {
                List<String> names = new ArrayList<>();
                // names is built in the same order as categories, so the position of the tapped
                // row indexes straight into categories below.
                for (SocialCategory category : categories) names.add(category.getCategoryName());
                list.setAdapter(new ArrayAdapter<>(SocialCategoryListingActivity.this, android.R.layout.simple_list_item_1, names));
                list.setOnItemClickListener((parent, view, position, id) -> {
                    PreferenceUtills.getInstance(SocialCategoryListingActivity.this)
                            .setStringPreference("eventCategoryBeen", new Gson().toJson(categories.get(position)));
                    // The result is set before finish so the opening screen receives RESULT_OK;
                    // leaving with Back instead returns the default RESULT_CANCELED.
                    setResult(RESULT_OK);
                    finish();
                });
            }

            @Override
            public void onFailure(Throwable e) {
                Toast.makeText(SocialCategoryListingActivity.this, R.string.no_net_des, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
