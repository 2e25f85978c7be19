/*
 * Builds its whole screen from one TextView that holds the subclass's title resource and the
 * launching intent's extras, formatted by describe, which TitleFragment reuses.
 */
package base;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A screen that other screens only open: it shows its title and the extras it was handed.
 */
public class TitleActivity extends AppCompatActivity {

    private final int titleRes;

    /**
     * Subclasses pass their title resource here from their own no-argument constructor.
     */
    protected TitleActivity(int titleRes) {
        this.titleRes = titleRes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setPadding(32, 32, 32, 32);
        text.setText(describe(getString(titleRes), getIntent().getExtras()));
        setContentView(text);
    }

    /** The title, then one "key: value" line per extra or argument. */
    public static String describe(String title, Bundle extras) {
        StringBuilder text = new StringBuilder(title);
        if (extras != null) {
            // Each value is printed in its string form, so a null value shows as "null". For
            // example, title "Articles" with extra id 5 gives "Articles", then "id: 5". Lines
            // follow the bundle's key order.
            for (String key : extras.keySet()) text.append('\n').append(key).append(": ").append(extras.get(key));
        }
        return text.toString();
    }
}
