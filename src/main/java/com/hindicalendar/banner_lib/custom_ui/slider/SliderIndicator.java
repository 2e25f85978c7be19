/*
 * Keeps a row of dot TextViews in step with a ViewPager and can turn the pager's pages on a timer.
 * The constructor registers the indicator as the pager's page listener, so both manual swipes and
 * timed turns recolor the dots. setPageCount rebuilds the dots. startSliding and stopSliding start
 * and cancel a runnable on the main thread that posts itself again after each turn.
 */
package com.hindicalendar.banner_lib.custom_ui.slider;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/** Dots for a slider's pages (the current one filled), and a turn to the next page every few seconds. */
public class SliderIndicator extends ViewPager.SimpleOnPageChangeListener {

    private static final long SLIDE_MS = 4000;
    private final Context context;
    private final ViewGroup container;
    private final ViewPager pager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance, so removeCallbacks can find and cancel exactly the one that was
     * posted.
     */
    private final Runnable slide = this::next;
    private int lastPage;
    private boolean sliding;

    public SliderIndicator(Context context, ViewGroup container, ViewPager pager) {
        this.context = context;
        this.container = container;
        this.pager = pager;
        pager.addOnPageChangeListener(this);
    }

    /** Pages 0 to lastPage. */
    public void setPageCount(int lastPage) {
        // Takes the last index, not a count: three pages means setPageCount(2) and three dots,
        // numbered 0 to 2.
        this.lastPage = lastPage;
        container.removeAllViews();
        for (int i = 0; i <= lastPage; i++) {
            TextView dot = new TextView(context);
            dot.setText("●");
            dot.setPadding(6, 0, 6, 0);
            container.addView(dot);
        }
        // Colors the dots right away for the page already showing; otherwise they stay uncolored
        // until the page next changes.
        onPageSelected(pager.getCurrentItem());
    }

    public void startSliding() {
        sliding = true;
        // Removing first stops repeated calls from stacking several timers.
        handler.removeCallbacks(slide);
        handler.postDelayed(slide, SLIDE_MS);
    }

    public void stopSliding() {
        sliding = false;
        handler.removeCallbacks(slide);
    }

    public void resumeSliding() {
        // Sliding resumes only with two or more pages (lastPage above 0), since otherwise there is
        // nowhere to slide to.
        if (lastPage > 0) startSliding();
    }

    private void next() {
        // The flag stops a turn that was already due when sliding was stopped. With one page or
        // none there is nothing to move to.
        if (!sliding || lastPage <= 0) return;
        // Wraps from the last page back to 0, so with lastPage 2 the order is 0, 1, 2, 0. The next
        // turn is scheduled only after this one, so a manual swipe does not reset the timer.
        pager.setCurrentItem(pager.getCurrentItem() >= lastPage ? 0 : pager.getCurrentItem() + 1, true);
        handler.postDelayed(slide, SLIDE_MS);
    }

    @Override
    public void onPageSelected(int position) {
        // A position beyond the number of dots leaves every dot light gray.
        for (int i = 0; i < container.getChildCount(); i++) {
            ((TextView) container.getChildAt(i)).setTextColor(i == position ? Color.DKGRAY : Color.LTGRAY);
        }
    }
}
