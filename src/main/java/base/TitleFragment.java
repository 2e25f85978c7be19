/*
 * Builds a page from one TextView holding the title and the fragment's arguments, with the text
 * formatted by TitleActivity.describe.
 */
package base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/** A page that other screens only open: it shows its title and the arguments it was handed. */
public class TitleFragment extends Fragment {

    private final int titleRes;

    protected TitleFragment(int titleRes) {
        this.titleRes = titleRes;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(requireContext());
        text.setPadding(32, 32, 32, 32);
        // The white background hides whatever lies behind the page.
        text.setBackgroundColor(Color.WHITE);
        // With no arguments, only the title is shown.
        text.setText(TitleActivity.describe(getString(titleRes), getArguments()));
        return text;
    }
}
