/*
 * Shows one calendar day in a popup dialog: the panchang details, special-day and holiday labels,
 * the day's holidays, notes, checklists and events, a grid for marking the day with an emoji, and
 * an ad banner. newInstance packs the day as Gson JSON together with month, year and position into
 * the arguments. onCreate turns these back into calendarBean and a Calendar set to that day.
 * onCreateView loads the emoji drawables and the month's saved emojis, and onViewCreated marks any
 * existing emoji before bindDayData fills the views, wires the clicks, observes holidays and
 * builds the event list. Emoji taps arrive in onEmojiSelected, which deletes or saves through the
 * view model, notifies the listener and pops the back stack. Three click handlers share
 * isClickLocked as a one-second debounce.
 */
package com.bravalia.hindicalender.calendar;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.bravalia.hindicalender.Utilis.Analytics;
import com.bravalia.hindicalender.Utilis.Constants;
import com.bravalia.hindicalender.Utilis.LocaleHelper;
import com.bravalia.hindicalender.Utilis.LogUtil;
import com.bravalia.hindicalender.Utilis.PreferenceUtills;
import com.bravalia.hindicalender.Utilis.UiUtils;
import com.bravalia.hindicalender.Utilis.Utils;
import com.bravalia.hindicalender.account.login.LoginActivity;
import com.bravalia.hindicalender.database.entities.EntityCheckList;
import com.bravalia.hindicalender.database.entities.EntityEvent;
import com.bravalia.hindicalender.database.entities.EntityHoliday;
import com.bravalia.hindicalender.database.entities.EntityNotes;
import com.bravalia.hindicalender.emoji.EmojiBean;
import com.bravalia.hindicalender.home.HomeActivity;
import com.bravalia.hindicalender.network.model.CommonEntity;
import com.bravalia.hindicalender.panchang.PanchangFragment;
import com.bravalia.hindicalender.ui.checklist.CheckListFragment;
import com.bravalia.hindicalender.ui.events.EventsFragment;
import com.bravalia.hindicalender.ui.holiday.HolidayFragment;
import com.bravalia.hindicalender.ui.notes.CreateNotesActivity;
import com.bravalia.hindicalender.ui.notes.NotesFragment;
import com.marathi.freecalender.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import ads.AdBannerHelper;
import calendarmodel.CalendarDayBean;
import entity.CalendarEventInfo;
import entity.DayDetail;
import entity.GovHolidayInfo;
import entity.SpecialDayInfo;

import databinding.FragmentDateZoomBinding;
import databinding.ItemCalendarEventBinding;

import helper.DataCallback;
import helper.ConnectivityHelper;

public class CalendarDayZoomFragment extends DialogFragment implements View.OnClickListener, EmojiClickListener, EmojiAdapter.EmojiSelectListener {

    /**
     * Bundle keys that newInstance writes and readArguments reads, so the two must use the same
     * constants.
     */
    private static final String CALENDAR_BEAN = "calendar_bean";
    private static final String START_BOUND = "start_bound";
    private static final String FINAL_BOUND = "final_bound";
    private static final String GLOBAL_OFFSET = "global_offset";
    private static final String MONTH = "month";
    private static final String YEAR = "year";
    private static final String POSITION = "positions";
    /**
     * Tag passed to LogUtil.error when binding the day or the holiday labels throws.
     */
    private final String logTag = "calendardayzoom";
    private Rect startBound;
    private Rect finalBound;
    private Point globalOffset;
    /**
     * month and year are -1 when the arguments lack them, which makes initCalendar keep the
     * current date; emojiPosition defaults to 0.
     */
    private int year, month, emojiPosition;
    private Context context;
    private CalendarDayBean calendarBean;
    /**
     * Set by initCalendar to the day shown, and used as the date for emoji save and delete, the
     * holiday fetch, and the extras passed to the note and login screens.
     */
    private Calendar calendar;
    private FragmentDateZoomBinding binding;
    private CalendarViewModel viewModel;
    private AdBannerHelper adHelper = null;
    /**
     * Shared by onBackClick, onPanchangClick and onPanchangTitleClick, so a tap on any one of them
     * blocks all three for one second, not just itself.
     */
    private boolean isClickLocked = false;
    private DayEventAdapter eventAdapter;
    /**
     * Holds the saved emojis for the whole month (getEmojis is asked by month and year), so
     * onViewCreated still has to match each entry to this day.
     */
    private ArrayList<EmojiBean> emojis = new ArrayList<>();
    EmojiAdapter emojiAdapter;
    /**
     * The list index is the emoji id: 0 circle, 1 wrong, 2 square, 3 star, 4 tick. The analytics
     * names in addEmoji and removeEmoji follow the same order, and showSelectedEmoji uses a saved
     * emoji value as the index into this list.
     */
    ArrayList<Integer> emojiDrawableIds = new ArrayList<>();

    /**
     * Stays null when the no-argument constructor creates the dialog, so every call to it is
     * guarded.
     */
    private EmojiChangeListener listener;

    /**
     * Used by newInstance. The listener lives only in this field and not in the arguments, so it
     * is lost if the system re-creates the dialog.
     */
    CalendarDayZoomFragment(EmojiChangeListener emojiListener) {
        this.listener = emojiListener;
    }

    /**
     * The system re-creates the popup with this one on restore, with no listener.
     */
    public CalendarDayZoomFragment() {
    }
    /**
     * Registering this listener makes the emoji label clickable, so taps on it are consumed by the
     * label and do nothing.
     */
    private static void noOpClick(View view) {
        // Intentionally does nothing
    }

    /**
     * Called after an emoji is saved or deleted, so the owner can refresh its own view of the
     * month.
     */
    public interface EmojiChangeListener {
        void onEmojiChanged();
    }

    /**
     * Posted by onBackClick to release the shared click lock after 1000 ms.
     */
    private void unlockEmojiClick() {
        isClickLocked = false;
    }

    /**
     * Handles a tap outside the day card. It is debounced through isClickLocked and is forwarded
     * to onBackPressed only when the host is HomeActivity; with any other host the tap does
     * nothing.
     */
    private void onBackClick(View view) {
        if (isClickLocked) return;

        isClickLocked = true;
        // The unlock runs through the view's message queue, so the lock clears one second later
        // even though the back press happens at once.
        view.postDelayed(this::unlockEmojiClick, 1000); // delay

        if (getActivity() != null && getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).onBackPressed();
        }
    }

    /**
     * Fills the day card and wires all its listeners. The card background is set several times in
     * a row and the last matching rule wins: default, then fasting, then government holiday, then
     * the tithi type. For example, a government holiday that is also Amavasya ends up with the
     * Amavasya background and icon, but its date text stays red. After that it adds the emoji
     * grid, the special-day labels, the holiday observer and fetch, and the event list.
     */
    private void bindDayData() {
        // Hidden first so the icon appears only when the tithi is Amavasya or Pournami further
        // down.
        binding.layoutDayDetail.ivTithiIcon.setVisibility(View.GONE);
        String dayOfWeek = Utils.getCurrentDateString(calendar, "EEEE",
                LocaleHelper.getPersistedData(context));
        DayDetail dayDetail = calendarBean.getDayDetail();
        binding.layoutDayDetail.tvLunarMonth.setText(dayDetail.getLunarMonth());
        binding.layoutDayDetail.tvDate.setText(UiUtils.changeLocalToEnglishNumber(
                String.valueOf(calendarBean.getDay())));
        binding.layoutDayDetail.tvWeekday.setText(dayOfWeek);
        binding.layoutDayDetail.tvPaksha.setText(dayDetail.getPaksha());
        binding.layoutDayDetail.tvTithi.setText(dayDetail.getTithi());
        //setting default background
        binding.layoutDayDetail.layoutDateCard.setBackground(ContextCompat.getDrawable(context,
                R.drawable.corner_radious));
        // Only the first special day is checked; a symbol of -1 means it has no symbol and leaves
        // the default background.
        if (calendarBean.getSpecialDays() != null && !(calendarBean.getSpecialDays().isEmpty()) && (calendarBean.getSpecialDays().get(0).getSymbol() != -1)) {
            binding.layoutDayDetail.layoutDateCard.setBackground(ContextCompat.getDrawable(context,
                    R.drawable.grid_state_fasting));
        }
        // Boolean.TRUE.equals treats a null flag as false, so a holiday without the flag does not
        // turn the date red.
        if (calendarBean.getGovHolidays() != null && !(calendarBean.getGovHolidays().isEmpty()) && Boolean.TRUE.equals(calendarBean.getGovHolidays().get(0).isGovernmentHoliday())) {
            binding.layoutDayDetail.tvDate.setTextColor(Color.parseColor("#ff0000"));
            binding.layoutDayDetail.layoutDateCard.setBackground(ContextCompat.getDrawable(context,
                    R.drawable.grid_state_gov_holiday));
        }
        // Set background based on special tithi
        if (calendarBean.getDayDetail() != null && calendarBean.getDayDetail().getTithi() != null) {
            // These tithi checks run after the holiday checks, so they override the card
            // background but leave the date text colour unchanged.
            if (UiUtils.getTithyType(calendarBean.getDayDetail().getTithi()) == Constants.AMAVASYA) {
                binding.layoutDayDetail.layoutDateCard.setBackground(ContextCompat.getDrawable(context, R.drawable.grid_amavasya));
                binding.layoutDayDetail.ivTithiIcon.setVisibility(View.VISIBLE);
                binding.layoutDayDetail.ivTithiIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_amavasya_100));
            } else if (UiUtils.getTithyType(calendarBean.getDayDetail().getTithi()) == Constants.POURNAMI) {
                binding.layoutDayDetail.layoutDateCard.setBackground(ContextCompat.getDrawable(context, R.drawable.grid_poirnima));
                binding.layoutDayDetail.ivTithiIcon.setVisibility(View.VISIBLE);
                binding.layoutDayDetail.ivTithiIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_pournima_100));
            } else if (UiUtils.getTithyType(calendarBean.getDayDetail().getTithi()) == Constants.Ekadashi) {
                binding.layoutDayDetail.layoutDateCard.setBackground(ContextCompat.getDrawable(context, R.drawable.grid_ekadashi));
            }
        }
        // A weekday value of 0 colours the date red, the same as a government holiday.
        if (calendarBean.getWeekday() == 0) {
            binding.layoutDayDetail.tvDate.setTextColor(Color.RED);
        }
        binding.layoutDayDetail.tvSunrise.setText(dayDetail.getSunrise());
        binding.layoutDayDetail.tvSunset.setText(dayDetail.getSunset());
        binding.layoutDayDetail.tvMoonrise.setText(dayDetail.getMoonrise());
        binding.layoutDayDetail.tvMoonset.setText(dayDetail.getMoonset());
        binding.layoutDayDetail.btnAddNote.setOnClickListener(this::onCreateNoteClick);
        binding.layoutDayDetail.btnClose.setOnClickListener(this::onCloseClick);
        binding.layoutDayDetail.layoutDateCard.setOnClickListener(this::onPanchangClick);
        binding.layoutDayDetail.tvPanchangTitle.setOnClickListener(this::onPanchangTitleClick);
        binding.layoutDayDetail.tvEmojiLabel.setOnClickListener(CalendarDayZoomFragment::noOpClick);
        // Five columns fit the five emoji drawables in one row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5);
        binding.layoutDayDetail.rvEmojis.setLayoutManager(layoutManager);
        binding.layoutDayDetail.rvEmojis.setAdapter(emojiAdapter);
        // viewOutside is the area around the card; tapping it acts as a debounced back press.
        binding.viewOutside.setOnClickListener(this::onBackClick);

        //Special details
        showSpecialDayLabels(calendarBean.getSpecialDays());

        //Governmental holiday details
        viewModel.holidaysLiveData.observe(getViewLifecycleOwner(), this::onHolidaysChanged);
        // Both callback bodies are empty, because the result reaches the screen through the
        // holidaysLiveData observer registered just above.
        viewModel.fetchHolidays(calendar, new DataCallback() {
            @Override
            public void onSuccess(List<List<HolidaysDaysBean>> list) {
            }

            @Override
            public void onFail(Throwable throwable) {
            }
        });
        setupEventList();

    }

    /**
     * Runs after addEmoji's save has gone through the view model, and closes the dialog by popping
     * the activity's back stack.
     */
    private void closeFragmentAfterEmojiSave() {
        requireActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * Any exception while building the holiday labels is logged and swallowed, so labels added
     * before the failure stay on screen.
     */
    private void onHolidaysChanged(List holidayList) {
        try {
            showHolidayLabels(holidayList);
        } catch (Exception e) {
            LogUtil.error(logTag, "exception occur..");
        }
    }

    /**
     * Request code 1 is passed on to the login screen as the "class" extra when the user is logged
     * out. The dialog pops itself right after starting the activity.
     */
    private void onCreateNoteClick(View view) {
        startNoteActivity(CreateNotesActivity.class, "notes", 1);
        getActivity().getSupportFragmentManager().popBackStack();

    }

    private void closeFragmentOnUi() {
        requireActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * The pop is posted through runOnUiThread rather than called directly.
     */
    private void onCloseClick(View view) {
        requireActivity().runOnUiThread(this::closeFragmentOnUi);
    }

    private void unlockAddEntry() {
        isClickLocked = false;
    }

    /**
     * A tap on the date card opens the panchang screen, debounced through the shared lock.
     */
    private void onPanchangClick(View view) {
        if (isClickLocked) return;

        isClickLocked = true;
        view.postDelayed(this::unlockAddEntry, 1000); // delay

        openPanchangDetails();
    }

    private void unlockPanchangTitleClick() {
        isClickLocked = false;
    }

    /**
     * The title tap goes through the same shared lock, so tapping it right after the card does not
     * open a second panchang screen.
     */
    private void onPanchangTitleClick(View view) {
        if (isClickLocked) return;

        isClickLocked = true;
        view.postDelayed(this::unlockPanchangTitleClick, 1000);

        openPanchangDetails();
    }

    /**
     * Applies the fade animation style to the dialog window.
     */
    @Override
    public int getTheme() {
        return R.style.dialog_animation_fade;
    }

    private void closeFragmentAfterRemove() {
        requireActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * Keeps the attach context; the label builders return without doing anything while it is null.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * The shortcut buttons wired in setupEventList land here. Each replaces the current screen
     * with its list fragment, and the host must be HomeActivity or the cast throws
     * ClassCastException.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnNotes:
                ((HomeActivity) requireActivity()).loadFragment(new NotesFragment(), "REPLACE_MODE");
                break;

            case R.id.btnEvents:
                ((HomeActivity) requireActivity()).loadFragment(new EventsFragment(), "REPLACE_MODE");
                break;
            case R.id.btnCheckList:
                ((HomeActivity) requireActivity()).loadFragment(new CheckListFragment(), "REPLACE_MODE");
                break;
            case R.id.btnHoliday:
                ((HomeActivity) requireActivity()).loadFragment(new HolidayFragment(), "REPLACE_MODE");
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception while reading the arguments or building the Calendar is ignored, leaving
        // the fields it did not reach unset.
        try {
            readArguments();
            initCalendar();
        } catch (Exception ignored) {

        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_date_zoom, container, false);
        adHelper = new AdBannerHelper(requireContext());
        if (getActivity() != null) {
            // Calling create() on the factory directly builds a new CalendarViewModel each time,
            // rather than one kept in a ViewModelStore and shared with the activity.
            viewModel = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication())
                    .create(CalendarViewModel.class);
        }
        // This insertion order defines the emoji ids that are saved, logged and later used as
        // indexes into the list.
        emojiDrawableIds.add(R.drawable.circle_);
        emojiDrawableIds.add(R.drawable.wrong);
        emojiDrawableIds.add(R.drawable.square);
        emojiDrawableIds.add(R.drawable.star);
        emojiDrawableIds.add(R.drawable.tick);
        // Calendar.MONTH is zero-based; getEmojis receives the same month and year that
        // removeEmoji uses when it reloads the list.
        emojis.addAll(viewModel.getEmojis(requireContext() , calendar.get(Calendar.MONTH) , calendar.get(Calendar.YEAR)));

        binding.executePendingBindings();
        return binding.getRoot();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The 10 here is the same value onEmojiSelected checks prevPos against before removing a
        // previous emoji.
        emojiAdapter = new EmojiAdapter(emojiDrawableIds, this, 10, this);
        //checking if any emoji already present for that date
        int cnt = 0;
        // Matching on the day alone is enough because emojis already holds only this month and
        // year. cnt makes the label change and showSelectedEmoji run once, even if several saved
        // entries share the day.
        for (int i = 0; i < emojis.size(); i++) {
            if (emojis.get(i).getDay() == calendarBean.getDay()) {
                cnt++;
                if (cnt == 1) {
                    binding.layoutDayDetail.tvEmojiLabel.setText(getString(R.string.remove_emoji));
                    showSelectedEmoji();
                }
            }
        }
        // If binding fails, the failure is logged and the ad banner is still set up below.
        try {
            bindDayData();
        } catch (Exception e) {
            LogUtil.error(logTag, "exception occur..");
        }
        updateAdBanner();


    }

    /**
     * The banner loads only when the device is online and the user is neither ad-free nor premium;
     * otherwise its container is hidden.
     */
    private void updateAdBanner() {
        if (Utils.isOnline(requireContext()) && !ConnectivityHelper.getInstance(
                requireContext()).isAdFree() && !ConnectivityHelper.getInstance(
                requireContext()).isPremium()) {
            adHelper.loadBanner(binding.layoutDayDetail.layoutAd,
                    requireActivity(), "");
            binding.layoutDayDetail.layoutAd.setVisibility(View.VISIBLE);
        } else {
            binding.layoutDayDetail.layoutAd.setVisibility(View.GONE);
        }
    }

    /**
     * Hands the panchang screen this dialog's day, plus month and year exactly as received in the
     * arguments, then logs the click.
     */
    private void openPanchangDetails() {
        Fragment panchang = new PanchangFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("day", calendarBean.getDay());
        bundle.putInt("month", month);
        bundle.putInt("year", year);
        panchang.setArguments(bundle);
        ((HomeActivity) this.requireActivity()).loadFragment(panchang, "REPLACE_MODE");
        Analytics.getInstance().logClick(
                0, "fa_grid_popup_click", "calendar_zoom_fragment");
    }


    /**
     * The day bean is stored as a Gson JSON string so it fits in the Bundle. The listener goes
     * only into the constructor, not into the arguments.
     */
    public static CalendarDayZoomFragment newInstance(Rect startBounds,
                                                      Rect endBounds,
                                                      Point startOffset,
                                                      EmojiChangeListener listener,
                                                      CalendarDayBean calendarDayBean,
                                                      int month, int year, int position) {
        CalendarDayZoomFragment fragment = new CalendarDayZoomFragment(listener);
        Bundle args = new Bundle();
        args.putParcelable(START_BOUND, startBounds);
        args.putParcelable(FINAL_BOUND, endBounds);
        args.putParcelable(GLOBAL_OFFSET, startOffset);
        args.putString(CALENDAR_BEAN, new Gson().toJson(calendarDayBean));
        args.putInt(MONTH, month);
        args.putInt(YEAR, year);
        args.putInt(POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The analytics name depends on the index, and 3 and 4 both log as star. The list is reloaded
     * from storage after the delete, the listener (if any) is told about the change, and the
     * dialog is closed on the UI thread.
     */
    private void removeEmoji(int emoji) {
        if (emoji == 0) {
            Analytics.getInstance().logClick(6, "fa_emoji_circle_remove", "calendar_zoom_fragment");
        } else if (emoji == 1) {
            Analytics.getInstance().logClick(6, "fa_emoji_cross_remove", "calendar_zoom_fragment");
        } else if (emoji == 2) {
            Analytics.getInstance().logClick(6, "fa_emoji_square_remove", "calendar_zoom_fragment");
        } else if (emoji == 3 || emoji == 4) {
            Analytics.getInstance().logClick(6, "fa_emoji_star_remove", "calendar_zoom_fragment");
        }
        // The delete is keyed by date, month, year and emoji index, and the month's list is then
        // reloaded so emojis matches storage.
        viewModel.deleteEmoji(requireContext(), calendar.get(Calendar.DATE), calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR), emoji);
        emojis.clear();
        emojis.addAll(viewModel.getEmojis(requireContext(), calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR)));
        if (listener != null) listener.onEmojiChanged();
        requireActivity().runOnUiThread(this::closeFragmentAfterRemove);
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // Gson.fromJson returns null for a null string, so a missing CALENDAR_BEAN leaves
            // calendarBean null.
            calendarBean = new Gson().fromJson(args.getString(CALENDAR_BEAN), CalendarDayBean.class);
            startBound = args.getParcelable(START_BOUND);
            finalBound = args.getParcelable(FINAL_BOUND);
            globalOffset = args.getParcelable(GLOBAL_OFFSET);
            month = args.getInt(MONTH, -1);
            year = args.getInt(YEAR, -1);
            emojiPosition=args.getInt(POSITION,0);
        }
    }

    /**
     * The month must be zero-based because it goes straight into Calendar.set, so 0 means January.
     * When month or year is -1, the calendar keeps the current date and the bean's day is not
     * applied.
     */
    private void initCalendar() {
        calendar = Calendar.getInstance();
        if (month != -1 && year != -1) {
            calendar.set(year, month, calendarBean.getDay());
        }
    }

    /**
     * Adds at most two special-day labels, skipping entries with an empty title, and gives each
     * label the id i + 1. With five entries whose first two have titles, it adds ids 1 and 2,
     * stops with i = 1, and then adds "...." as id 3. With three or fewer entries no "...." is
     * added.
     */
    private void showSpecialDayLabels(List<SpecialDayInfo> specialDayInfo) {
        if (context == null) {
            return;
        }
        int counter = 0;
        if (specialDayInfo != null) {
            if (specialDayInfo.size() > 0) {
                int i = 0;
                for (; i < specialDayInfo.size(); i++) {
                    // getTitle must not be null, since equalsIgnoreCase is called on it.
                    if (!specialDayInfo.get(i).getTitle().equalsIgnoreCase("")) {
                        counter++;
                        // getSymbol() is used as an index into SymbolDrawables.specialDaySymbols;
                        // a symbol of -1 gives the label no drawable.
                        addSpecialDayLabel(i + 1, specialDayInfo.get(i).getTitle(),
                                specialDayInfo.get(i).getSymbol() == -1 ? null : getResources().getDrawable(SymbolDrawables.specialDaySymbols[
                                        specialDayInfo.get(i).getSymbol()]));
                    }
                    if (counter == 2) {
                        break;
                    }
                }
                if (specialDayInfo.size() > 3) {
                    addSpecialDayLabel(i + 1, "....", null);
                }
            }
        }
    }

    /**
     * Puts the first government holiday at label id 0, red when it is a government holiday and
     * otherwise the default dark colour. It then flattens the fetched holidays, skips any with the
     * same title, and adds up to two more labels plus "...." when there are more than three
     * fetched entries.
     */
    private void showHolidayLabels(List<List<HolidaysDaysBean>> holidays) {
        if (context == null) {
            return;
        }
        int counter = 0;
        int i = 0;
        int textColor = Color.parseColor("#29327e");
        String governmental = "";
        List<GovHolidayInfo> govHolidaysInfo = calendarBean.getGovHolidays();
        if (govHolidaysInfo != null && !(govHolidaysInfo.isEmpty())) {
            governmental = govHolidaysInfo.get(0).getTitle();

            GovHolidayInfo govHolidayInfo = govHolidaysInfo.get(0);
            // INVISIBLE keeps the layout's space; the labels added further down still go into this
            // hidden layout.
            if (govHolidayInfo.getSymbol() == -1) {
                binding.layoutDayDetail.layoutHolidays.setVisibility(View.INVISIBLE);
            } else {
                binding.layoutDayDetail.layoutHolidays.setVisibility(View.VISIBLE);
                if (govHolidayInfo.isGovernmentHoliday()) {
                    addLabel(0, govHolidayInfo.getTitle(),
                            getResources().getDrawable(SymbolDrawables.holidaySymbols[
                                    govHolidayInfo.getSymbol()]), (Color.parseColor("#ff0000")));
                } else {
                    addLabel(0, govHolidayInfo.getTitle(),
                            getResources().getDrawable(SymbolDrawables.holidaySymbols[
                                    govHolidayInfo.getSymbol()]), textColor);
                }
            }
        }

        // The observed data arrives as a list of lists and is flattened into one list, keeping its
        // order.
        List<HolidaysDaysBean> tempArrayList = new ArrayList<>();
        for (List<HolidaysDaysBean> item : holidays) {
            tempArrayList.addAll(item);
        }

        if (tempArrayList.size() > 0) {
            for (; i < tempArrayList.size(); i++) {
                // governmental is "" when the day has no government holiday. The case-insensitive
                // match keeps the holiday shown at id 0 from appearing a second time.
                if (!(tempArrayList.get(i).title.equalsIgnoreCase(governmental))) {
                    counter++;
                    addLabel(i + 1, tempArrayList.get(i).getTitle(),
                            getResources().getDrawable(
                                    SymbolDrawables.holidaySymbols[tempArrayList.get(i).getSymbol()]),
                            textColor);
                }
                if (counter == 2) {
                    break;
                }
            }
        }
        // The size counts every fetched entry, including skipped duplicates, so the "...." can
        // appear even when fewer than three labels are shown.
        if (tempArrayList.size() > 3) {
            addLabel(i + 1, "....",
                    null, textColor);
        }
    }

    /**
     * Merges holidays, notes, checklists, the user's events and calendar events, in that order,
     * into one CommonEntity list; only the two event kinds get a timing string. Each list from
     * calendarBean must be non-null for the for-each loops to run, while null items inside a list
     * are skipped.
     */
    private void setupEventList() {
        List<EntityHoliday> list = calendarBean.getHolidays();
        List<CommonEntity> itemList = new ArrayList<>();

        for (EntityHoliday item : list) {
            if (item != null) {
                itemList.add(new CommonEntity(item.getTitle(),
                        R.drawable.ic_holidays_grey, null));
            }
        }
        List<EntityNotes> notesList = calendarBean.getNotes();
        for (EntityNotes item : notesList) {
            if (item != null) {
                itemList.add(new CommonEntity(item.getTitle(),
                        R.drawable.ic_notes_grey, null));
            }
        }
        List<EntityCheckList> checkLists = calendarBean.getCheckLists();
        for (EntityCheckList item : checkLists) {
            if (item != null) {
                itemList.add(new CommonEntity(item.getTitle(),
                        R.drawable.ic_check_list_grey, null));
            }
        }
        List<EntityEvent> eventList = calendarBean.getEvents();
        for (EntityEvent item : eventList) {
            if (item != null) {
                String timings;
                // The all-day text for the user's events comes from a string resource, whereas the
                // calendar events below use the literal "All day".
                if (item.isAllDay()) {
                    timings = getString(R.string.all_day);
                } else {
                    // The "hh:mm a" pattern gives 12-hour times, so a range reads like "09:30 AM -
                    // 11:00 AM".
                    String start = Utils.getStringeByDate(item.getFromTimeDB(),
                            "hh:mm a")
                            + " - ";
                    String end = Utils.getStringeByDate(item.getToTimeDB(), "hh:mm a");
                    timings = start + end;
                }
                itemList.add(new CommonEntity(item.getTitle(), R.drawable.ic_event, timings));
            }
        }
        List<CalendarEventInfo> eventGovList = calendarBean.getCalendarEvents();
        for (CalendarEventInfo item : eventGovList) {
            if (item != null) {
                String timings;
                if (item.isAllDay()) {
                    timings = "All day";
                } else {
                    String start = Utils.getStringeByDate(item.getStartTime(), "hh:mm a")
                            + " - ";
                    String end = Utils.getStringeByDate(item.getEndTime(), "hh:mm a");
                    timings = start + end;
                }
                itemList.add(new CommonEntity(item.getTitle(), R.drawable.ic_event, timings));
            }
        }
        // When the day has no items at all, both the list and its header are hidden.
        if (!itemList.isEmpty()) {
            eventAdapter = new DayEventAdapter(itemList);
            binding.layoutDayDetail.rvEvents.setAdapter(eventAdapter);
        } else {
            binding.layoutDayDetail.rvEvents.setVisibility(View.GONE);
            binding.layoutDayDetail.tvEventsHeader.setVisibility(View.GONE);
        }

        // These buttons route through onClick, which opens the matching list screen.
        binding.layoutDayDetail.btnHoliday.setOnClickListener(this);
        binding.layoutDayDetail.btnNotes.setOnClickListener(this);
        binding.layoutDayDetail.btnEvents.setOnClickListener(this);
        binding.layoutDayDetail.btnCheckList.setOnClickListener(this);

    }

    /**
     * Shows the merged day items; each row binds a CommonEntity through data binding.
     */
    class DayEventAdapter extends RecyclerView.Adapter<
            CalendarDayZoomFragment.DayEventAdapter.DayEventViewHolder> {
        private final List<CommonEntity> items;

        public DayEventAdapter(List<CommonEntity> list) {
            this.items = list;
        }

        @Override
        public CalendarDayZoomFragment.DayEventAdapter.
                DayEventViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup,
                                                      int i) {
            return new CalendarDayZoomFragment.DayEventAdapter
                    .DayEventViewHolder(ItemCalendarEventBinding.
                    inflate(LayoutInflater.from(getContext()), viewGroup, false));
        }

        @Override
        public void onBindViewHolder(
                @NonNull CalendarDayZoomFragment.DayEventAdapter.DayEventViewHolder holder,
                int position) {
            holder.bind(items.get(position));
        }

        @Override
        public int getItemCount() {
            // Returns 0 for a null list instead of throwing.
            return items == null ? 0 : items.size();
        }

        class DayEventViewHolder extends RecyclerView.ViewHolder {
            private final ItemCalendarEventBinding binding;

            public DayEventViewHolder(ItemCalendarEventBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            public void bind(CommonEntity item) {
                binding.setItem(item);
                // Binds right away so a recycled row does not briefly show the previous item.
                binding.executePendingBindings();
            }

        }
    }

    /**
     * The counter becomes the view id. The symbol gets 20×20 pixel bounds because
     * setCompoundDrawables draws a drawable only after its bounds are set; text is black and wraps
     * to at most two lines.
     */
    private void addSpecialDayLabel(int counter, String special, Drawable symbol) {
        if (context == null) {
            return;
        }
        RelativeLayout.LayoutParams labelTVParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        labelTVParam.setMargins(2, 0, 0, 0);
        TextView label = new TextView(context);
        label.setLayoutParams(labelTVParam);
        label.setText(special);
        label.setId(counter);
        label.setTypeface(null, Typeface.NORMAL);
        label.setTextColor(ContextCompat.getColor(context, R.color.black));
        label.setMaxLines(2);
        if (symbol != null) {
            symbol.setBounds(0, 0, 20, 20);
            label.setCompoundDrawables(symbol, null, null, null);
            label.setCompoundDrawablePadding(5);
        }
        binding.layoutDayDetail.layoutSpecialDays.addView(label);
    }

    /**
     * Same construction as addSpecialDayLabel, but the text is trimmed, the colour is chosen by
     * the caller, and the label goes into the holiday layout.
     */
    private void addLabel(int counter, String label, Drawable symbol, int textColor) {
        if (context == null) {
            return;
        }
        RelativeLayout.LayoutParams labelTVParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        labelTVParam.setMargins(2, 0, 0, 0);

        TextView labelView = new TextView(context);
        labelView.setLayoutParams(labelTVParam);
        labelView.setText(label.trim());
        labelView.setId(counter);
        labelView.setTypeface(null, Typeface.NORMAL);
        labelView.setTextColor(textColor);
        labelView.setMaxLines(2);
        if (symbol != null) {
            symbol.setBounds(0, 0, 20, 20);
            labelView.setCompoundDrawables(symbol, null, null, null);
            labelView.setCompoundDrawablePadding(5);
        }
        binding.layoutDayDetail.layoutHolidays.addView(labelView);
    }



    /**
     * Picks the first saved entry whose day, month and year all match the calendar, marks it in
     * the adapter and shows its drawable. bean.get(0) needs at least one match; onViewCreated
     * calls this only after finding an entry for this day.
     */
    private void showSelectedEmoji() {
        ArrayList<EmojiBean> bean=new ArrayList();
        if (emojis.size()>0){
            for (int i=0;i<emojis.size();i++){
                if(calendar.get(calendar.DATE) == emojis.get(i).getDay()&&calendar.get(calendar.MONTH) == emojis.get(i).getMonth()&&calendar.get(calendar.YEAR) == emojis.get(i).getYear()){
                    bean.add(emojis.get(i));
                }
            }
            emojiAdapter.setSelectedEmoji(bean.get(0).getEmoji());
            binding.layoutDayDetail.ivSelectedEmoji.setVisibility(View.VISIBLE);
            binding.layoutDayDetail.ivSelectedEmoji.setImageDrawable(ContextCompat.getDrawable(requireContext(),emojiDrawableIds.get(bean.get(0).getEmoji())));
        }
    }


    /**
     * The EmojiBean uses this dialog's date plus emojiPosition from the arguments (0 when absent).
     * Saving notifies the listener (if any) and closes the dialog.
     */
    private void addEmoji(int emoji) {
        if (emoji == 0) {
            Analytics.getInstance().logClick(6, "fa_emoji_circle_add", "calendar_zoom_fragment");
        } else if (emoji == 1) {
            Analytics.getInstance().logClick(6, "fa_emoji_cross_add", "calendar_zoom_fragment");
        } else if (emoji == 2) {
            Analytics.getInstance().logClick(6, "fa_emoji_square_add", "calendar_zoom_fragment");
        } else if (emoji == 3 || emoji == 4) {
            Analytics.getInstance().logClick(6, "fa_emoji_star_add", "calendar_zoom_fragment");
        }
        // Every field of the bean except the emoji index comes from this dialog's calendar and
        // arguments.
        EmojiBean emojiBean = new EmojiBean(calendar.get(calendar.DATE), emoji, emojiPosition, calendar.get(calendar.MONTH), calendar.get(calendar.YEAR), calendar.get(calendar.DATE));
        viewModel.saveEmoji(requireContext(),emojiBean);
        if (listener != null) listener.onEmojiChanged();
        requireActivity().runOnUiThread(this::closeFragmentAfterEmojiSave);
    }


    /**
     * Tapping the emoji that is already selected removes it. Tapping a different one first removes
     * the previous emoji unless prevPos is 10, then adds the new one; for example, prevPos 2 and
     * emoji 3 delete the square and save the star. In that case the listener is notified and a
     * close is posted by both steps.
     */
    @Override
    public void onEmojiSelected(int emoji, int prevPos) {
        Analytics.getInstance().setUserProperty("emojiClicked", "true");
        if (emoji == prevPos) {
            removeEmoji(prevPos);
        } else {
            if (prevPos != 10) {
                removeEmoji(prevPos);
            }
            addEmoji(emoji);
        }
    }
    /**
     * Opens the given activity for the current date, or the login screen when the user is not logged in.
     */
    public void startNoteActivity(Class<?> cls, String extra, int requestCode) {
        // Both branches pass the Calendar as a Serializable extra with "nav" set to true; the
        // login screen also gets the request code under "class".
        boolean isLoggedIn = PreferenceUtills.getInstance(requireActivity()).isLogin();
        if (isLoggedIn) {
            if (cls != null) {
                Analytics.getInstance().logClick(1,
                        "fa_cal_notes_create_click", "calendar_zoom_fragment");
                Intent intent = new Intent(requireActivity(), cls);
                intent.putExtra("calendar", calendar);
                intent.putExtra("nav", true);
                requireActivity().startActivity(intent);
            }
        } else {
            Intent loginIntent = new Intent(requireActivity(), LoginActivity.class);
            loginIntent.putExtra("class", requestCode);
            loginIntent.putExtra("calendar", calendar);
            loginIntent.putExtra("nav", true);
            requireActivity().startActivity(loginIntent);
            // The create-note click is logged here too, so the event counts taps from users who
            // are not logged in as well.
            Analytics.getInstance().logClick(1, "fa_cal_notes_create_click", "calendar_zoom_fragment");
        }
    }

}
