/*
 * Feeds a list of banner fragments to a ViewPager, keeping its own copy of the list it is given.
 */
package banner;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** The banner slides of the home slider. */
public class BannerPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;

    public BannerPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        // Only the visible slide is resumed. The others go no further than started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // Copied so that later edits to the caller's list do not change the slides.
        this.fragments = new ArrayList<>(fragments);
    }

    public void setFragments(List<Fragment> fragments) {
        // The pager only sees the new list after notifyDataSetChanged, which this method does not
        // call.
        this.fragments = new ArrayList<>(fragments);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every page counts as changed, so any data change rebuilds all slides.
        return POSITION_NONE;
    }
}
