/*
 * Binds the main screen: the root drawer, its navigation view, and the home content, whose
 * panchang and chogadiya cards the setters fill. The setters write straight into the nested cards'
 * TextViews from the beans passed in. setClickHandler gives one listener to twenty views found by
 * id. All calls need a binding built over the full fragment tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bravalia.hindicalender.calendar.FastingDaysBean;
import com.bravalia.hindicalender.calendar.HolidaysDaysBean;
import com.bravalia.hindicalender.panchang.PanchangBeen;
import com.google.android.material.navigation.NavigationView;
import com.marathi.freecalender.R;

import java.util.List;

import chogadiya.ChogadiyaData;

public class FragmentMainBinding extends ViewDataBinding {

    /** The views whose clicks the layouts hand to the clickHandler variable. */
    private static final int[] CLICKS = {R.id.iv_menu, R.id.ly_search, R.id.ly_lang, R.id.ly_share_top, R.id.ly_rate,
            R.id.calendar_layout, R.id.holiday_layout, R.id.festival_layout, R.id.shubhmuhurth_layout, R.id.kundali_layout,
            R.id.kundali_layout_pdf, R.id.ly_events, R.id.ly_notes, R.id.ly_checklist, R.id.ly_holidays, R.id.ly_panchang,
            R.id.ly_rashi_content, R.id.tv_changeRashi, R.id.ly_chogadiya, R.id.ly_rate_us};

    public final DrawerLayout drawerLayout;
    public final NavigationView navigationView;
    public final MainContentLayoutBinding homeContent;

    public FragmentMainBinding(View root) {
        super(root);
        // The root itself must be a DrawerLayout; any other class throws ClassCastException here.
        drawerLayout = (DrawerLayout) root;
        navigationView = root.findViewById(R.id.navigation_view);
        // homeContent wraps only the home_content subtree, so the card setters below reach views
        // inside that section.
        homeContent = new MainContentLayoutBinding(root.findViewById(R.id.home_content));
    }

    public static FragmentMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_main, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentMainBinding bind(View root) {
        return new FragmentMainBinding(root);
    }

    public void setClickHandler(View.OnClickListener clickHandler) {
        // Every id in CLICKS must exist, or the loop stops with a NullPointerException at that id,
        // leaving earlier views already wired. The single listener must tell the views apart by
        // id.
        for (int id : CLICKS) getRoot().findViewById(id).setOnClickListener(clickHandler);
    }

    public void setFastingDays(FastingDaysBean fastingDays) {
        // null clears the text. Otherwise it shows the title then the date in brackets, e.g. title
        // "T" and date "D" give "T (D)".
        homeContent.panchangCard.fastingText.setText(fastingDays == null ? "" : fastingDays.title + " (" + fastingDays.date + ")");
    }

    public void setHolidays(HolidaysDaysBean holidays) {
        // A null bean clears the holiday text instead of throwing.
        homeContent.panchangCard.holidayText.setText(holidays == null ? "" : holidays.title);
    }

    public void setPanchang(PanchangBeen panchang) {
        // panchang must be non-null; unlike the fasting and holiday setters, this one has no null
        // case.
        homeContent.panchangCard.panchangTitle.setText(panchang.date);
        // Example: tithi [A, B] and nakshatra null give "A\n", two lines with the second empty.
        homeContent.panchangCard.panchangText.setText(first(panchang.tithi) + "\n" + first(panchang.nakshatra));
    }

    public void setDayChogadiya(ChogadiyaData chogadiya) {
        // Name and time are joined by two spaces, e.g. "Amrit" and "06:00" give "Amrit  06:00".
        // chogadiya must be non-null, and the night setter follows the same rule.
        homeContent.chogadiyaCard.dayChogadiya.setText(chogadiya.name + "  " + chogadiya.time);
    }

    public void setNightChogadiya(ChogadiyaData chogadiya) {
        homeContent.chogadiyaCard.nightChogadiya.setText(chogadiya.name + "  " + chogadiya.time);
    }

    private static String first(List<String> values) {
        // Null and empty lists both yield an empty string rather than an exception.
        return values == null || values.isEmpty() ? "" : values.get(0);
    }
}
