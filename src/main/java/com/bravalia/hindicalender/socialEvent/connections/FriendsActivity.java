/*
 * Builds its view in code instead of from a layout: a single TextView showing the friends title.
 */
package com.bravalia.hindicalender.socialEvent.connections;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.marathi.freecalender.R;

/** The followers to invite to an event; in this build the screen shows its title. */
public class FriendsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.social_event_friends);
        // setTextSize with no unit means 20sp, while setPadding takes raw pixels, so the 48px
        // padding looks smaller on denser screens.
        title.setTextSize(20);
        title.setPadding(48, 48, 48, 48);
        setContentView(title);
    }
}
