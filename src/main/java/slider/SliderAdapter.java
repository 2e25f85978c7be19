/*
 * Pager adapter that creates a Slide fragment for each position and hands it the index in its
 * arguments. Slide turns that index into one line of a string array and shows it in a centred text
 * view.
 */
package slider;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.marathi.freecalender.R;

/** The login screen's slider: three slides, each one line of R.array.login_slides. */
public class SliderAdapter extends FragmentPagerAdapter {

    public SliderAdapter(FragmentManager fragmentManager) {
        // Only the visible slide is resumed; the others stay started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Slide slide = new Slide();
        Bundle args = new Bundle();
        // The index goes in the arguments, which are kept when the framework recreates the
        // fragment.
        args.putInt("position", position);
        slide.setArguments(args);
        return slide;
    }

    @Override
    public int getCount() {
        // Must not exceed the length of the string array, or Slide indexes past its end.
        return 3;
    }

    public static class Slide extends Fragment {
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView text = new TextView(requireContext());
            text.setGravity(Gravity.CENTER);
            text.setTextSize(18);
            text.setText(getResources().getStringArray(R.array.login_slides)[requireArguments().getInt("position")]);
            return text;
        }
    }
}
