/*
 * Gives the day-detail card typed handles to its views. These cover the tithi icon and lunar
 * month, date and weekday, paksha and tithi, and sun and moon times. They also cover an emoji
 * picker, an ad slot, an event list, four action buttons, and two containers for special days and
 * holidays. The constructor resolves all ids once within the given root. FragmentDateZoomBinding
 * builds this on its layout_day_detail subtree, and bind offers the same for any other tree.
 */
package databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.marathi.freecalender.R;

public class LayoutDateZoomBinding extends ViewDataBinding {

    /**
     * Typed fields throw ClassCastException in the constructor if their id names another class. A
     * missing id leaves the field null, and it fails only when used.
     */
    public final ImageView ivTithiIcon;
    public final TextView tvLunarMonth;
    public final TextView tvDate;
    public final TextView tvWeekday;
    public final TextView tvPaksha;
    public final TextView tvTithi;
    public final TextView tvSunrise;
    public final TextView tvSunset;
    public final TextView tvMoonrise;
    public final TextView tvMoonset;
    public final View layoutDateCard;
    public final View btnAddNote;
    public final View btnClose;
    public final View tvPanchangTitle;
    public final TextView tvEmojiLabel;
    public final RecyclerView rvEmojis;
    public final ImageView ivSelectedEmoji;
    /**
     * layoutAd is a ViewGroup, so a view can be added into it at runtime.
     */
    public final ViewGroup layoutAd;
    public final RecyclerView rvEvents;
    public final View tvEventsHeader;
    public final View btnHoliday;
    public final View btnNotes;
    public final View btnEvents;
    public final View btnCheckList;
    /**
     * layoutSpecialDays and layoutHolidays are ViewGroups, so callers can add and clear child
     * rows. Those children are not fields of this binding.
     */
    public final ViewGroup layoutSpecialDays;
    public final ViewGroup layoutHolidays;

    public LayoutDateZoomBinding(View root) {
        // root must be non-null, since every lookup below calls findViewById on it.
        super(root);
        ivTithiIcon = root.findViewById(R.id.iv_tithi_icon);
        tvLunarMonth = root.findViewById(R.id.tv_lunar_month);
        tvDate = root.findViewById(R.id.tv_date);
        tvWeekday = root.findViewById(R.id.tv_weekday);
        tvPaksha = root.findViewById(R.id.tv_paksha);
        tvTithi = root.findViewById(R.id.tv_tithi);
        tvSunrise = root.findViewById(R.id.tv_sunrise);
        tvSunset = root.findViewById(R.id.tv_sunset);
        tvMoonrise = root.findViewById(R.id.tv_moonrise);
        tvMoonset = root.findViewById(R.id.tv_moonset);
        layoutDateCard = root.findViewById(R.id.layout_date_card);
        btnAddNote = root.findViewById(R.id.btn_add_note);
        btnClose = root.findViewById(R.id.btn_close);
        tvPanchangTitle = root.findViewById(R.id.tv_panchang_title);
        tvEmojiLabel = root.findViewById(R.id.tv_emoji_label);
        rvEmojis = root.findViewById(R.id.rv_emojis);
        ivSelectedEmoji = root.findViewById(R.id.iv_selected_emoji);
        layoutAd = root.findViewById(R.id.layout_ad);
        rvEvents = root.findViewById(R.id.rv_events);
        tvEventsHeader = root.findViewById(R.id.tv_events_header);
        btnHoliday = root.findViewById(R.id.btnHoliday);
        btnNotes = root.findViewById(R.id.btnNotes);
        btnEvents = root.findViewById(R.id.btnEvents);
        btnCheckList = root.findViewById(R.id.btnCheckList);
        layoutSpecialDays = root.findViewById(R.id.layout_special_days);
        layoutHolidays = root.findViewById(R.id.layout_holidays);
    }

    public static LayoutDateZoomBinding bind(View root) {
        return new LayoutDateZoomBinding(root);
    }
}
