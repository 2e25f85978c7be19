/*
 * Screen for creating or editing a social event. It gathers title, description, category, dates,
 * times, location, banner, attachments and invitees into one SocialEventsPayload and sends it
 * through EventViewModel. onCreate reads the launch flags, wires the views and starts observing
 * users selected elsewhere. It then either fills the form from the view model's selected event
 * (edit) or prefills the location from the stored profile (create). Pickers and child screens
 * report back through onActivityResult and onRequestPermissionsResult, which update shared fields
 * such as attachments, bannerFiles, mobiles, latitude and longitude. Saving runs a fixed chain:
 * validateInput, banner upload, attachment upload, saveEventPayload, then create or update.
 */
package com.bravalia.hindicalender.socialEvent;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.dana.socialevent.beens.Attachment;
import com.dana.socialevent.beens.Location;
import com.dana.socialevent.beens.SocialCategory;
import com.dana.socialevent.beens.SocialEventsPayload;
import com.dana.socialevent.beens.socialEventResponse.SocialEventResponeBeen;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.bravalia.hindicalender.Utilis.Analytics;
import com.bravalia.hindicalender.Utilis.DialogEventReccuring;
import com.bravalia.hindicalender.Utilis.LocaleHelper;
import com.bravalia.hindicalender.Utilis.LogUtil;
import com.bravalia.hindicalender.Utilis.PreferenceUtills;
import com.bravalia.hindicalender.Utilis.Utils;
import com.bravalia.hindicalender.cityselection.CitySelectionFragment;
import com.bravalia.hindicalender.cityselection.data.GeoData;
import com.bravalia.hindicalender.dailyshare.network.NetworkModule;
import com.bravalia.hindicalender.dailyshare.network.rest.NetworkManager;
import com.bravalia.hindicalender.dailyshare.network.rest.ResponseListner;
import com.bravalia.hindicalender.home.HelpDialog;
import com.bravalia.hindicalender.kundali.data.network.models.response.Candidate;
import com.bravalia.hindicalender.network.response.events.FilesItem;
import com.bravalia.hindicalender.network.response.events.UploadFileResponse;
import com.bravalia.hindicalender.questionaire.data.PersonalDataClass;
import com.bravalia.hindicalender.socialEvent.connections.FriendsActivity;
import com.bravalia.hindicalender.ui.events.AttachmentAdapter;
import com.bravalia.hindicalender.ui.events.AttachmentItem;
import com.marathi.freecalender.R;
import com.wafflecopter.multicontactpicker.ContactResult;
import com.wafflecopter.multicontactpicker.LimitColumn;
import com.wafflecopter.multicontactpicker.MultiContactPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

import databinding.ActivityCreateSocialEventBinding;

import handlers.ClickHandler;

import maps.MapsConfig;

import okhttp3.MultipartBody;

import socialeventapi.SocialEventRepository;

import viewmodels.EventViewModel;

import static java.util.Calendar.DAY_OF_MONTH;
import static java.util.Calendar.HOUR_OF_DAY;
import static java.util.Calendar.MINUTE;
import static java.util.Calendar.MONTH;
import static java.util.Calendar.YEAR;

/**
 * Implements ClickHandler so the layout's clickable views reach onClick below. All form state
 * lives in fields shared by the picker callbacks and the save chain, so those callbacks and the
 * save steps read and write the same values.
 */
public class CreateSocialEventActivity extends AppCompatActivity implements ClickHandler {
    /**
     * Shown at the start of uploadBannerAndSaveIfNeeded and dismissed only in the create and
     * update callbacks, so it stays up across both uploads and the network call.
     */
    ProgressDialog progressDialog;
    /**
     * Activity-result codes, each matched in onActivityResult. Permission requests use the
     * separate literals 1012, 1013 and 1030, which are handled in onRequestPermissionsResult.
     */
    private final int placeRequestCode = 1022;
    ActivityCreateSocialEventBinding binding;

    private final int imageRequestCode = 1025;
    /**
     * Same value as the banner permission request literal 1030, but the two arrive through
     * different callbacks (activity result versus permission result), so they do not clash.
     */
    private final int bannerRequestCode = 1030;
    private final int audioRequestCode = 1026;
    /**
     * Set from launch extras in readIntentFlags; these only choose which analytics events are
     * logged.
     */
    private boolean fromHome = false;
    private boolean fromNav = false;
    /**
     * Event coordinates in degrees. They are filled by the profile prefill, edit population, city
     * selection or place result, and saveEventPayload writes them as [longitude, latitude].
     */
    double latitude;
    double longitude;

    /**
     * Scratch calendar recreated with the current time each time a date or time picker opens. It
     * supplies the picker's initial values and, in the time callbacks, is used to format the
     * picked time.
     */
    Calendar eventCalendar;

    EventViewModel viewModel;
    /**
     * One payload object lives for the whole screen and is filled piece by piece. Privacy,
     * district, taluk, city, image URL and attachments are set before saveEventPayload runs.
     * Values that saveEventPayload sets only conditionally (recurringTime, userLimit) keep any
     * earlier value otherwise.
     */
    SocialEventsPayload payload = new SocialEventsPayload();
    /**
     * Contacts last returned by the picker, passed back to it so earlier choices show as already
     * selected.
     */
    private final ArrayList<ContactResult> selectedContacts = new ArrayList<>();
    /**
     * Invitee lists sent with the payload: mobiles is rebuilt from the contact picker result and
     * users from the view model's selected users.
     */
    List<String> mobiles = new ArrayList<>();
    List<String> emails = new ArrayList<>();
    List<String> users = new ArrayList<>();
    /**
     * Event being edited, taken from the view model in loadEventData. It is null in create mode,
     * so code that reads it must run only when isEdit is true.
     */
    SocialEventResponeBeen existingEvent;
    /**
     * Form attachments. Items loaded from the existing event are flagged uploaded; newly picked
     * ones are not, and only those are uploaded on save.
     */
    ArrayList<AttachmentItem> attachments = new ArrayList<>();
    boolean isEdit;
    /**
     * Holds at most one banner image: each banner pick clears it first, and the remove button
     * empties it.
     */
    ArrayList<AttachmentItem> bannerFiles = new ArrayList<>();

    // Date/time data models
    Calendar fromCalendar = Calendar.getInstance();
    Calendar toCalendar = Calendar.getInstance();
    /**
     * An empty string means not yet chosen, which validateInput checks. Dates are held as
     * yyyy-MM-dd and times as HH:mm, and these strings go into the payload as they are.
     */
    String fromDate = "";
    String toDate = "";
    String fromTime = "";
    String toTime = "";

    SocialCategory category;
    DialogEventReccuring recurringDialog;

    /**
     * Comma-joined display names of picked contacts and of selected users, rebuilt from scratch on
     * each result.
     */
    StringBuilder inviteesSummary;
    StringBuilder usersSummary;
    AttachmentAdapter attachmentAdapter;
    /**
     * Both entries must be granted before the file or banner picker opens, on the API levels where
     * the checks below run.
     */
    private final String[] storagePermissions =
            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private final String[] contactPermissions = new String[]{Manifest.permission.READ_CONTACTS};
    private final int fileRequestCode = 1024;

    private final int contactRequestCode = 991;
    /**
     * Created lazily by uploadFiles on first use.
     */
    NetworkManager networkManager;

    /**
     * Must run after the binding exists and before loadEventData, which reads isEdit. The public
     * default set here is later overridden by populateEventForm for private events.
     */
    private void setupViews() {
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        MapsConfig.apiKey = getResources().getString(R.string.map_api_key);
        progressDialog = new ProgressDialog(this);
        payload.setPrivate(false);

        // The recurring dialog reports the chosen recurrence text back through showRecurringText,
        // which puts it in the recurrence row.
        recurringDialog = new DialogEventReccuring(this, this::showRecurringText);

        // Checking the switch only shows or hides the recurrence row. While it is checked,
        // validateInput also requires a recurrence to be chosen.
        binding.content.switchRecurring.setOnCheckedChangeListener(this::toggleRecurringVisibility);
    }

    private void showRecurringText(String s) {
        binding.content.tvRecurringTime.setText(s);
    }

    private void toggleRecurringVisibility(CompoundButton compoundButton, boolean isChecked) {
        binding.content.lyRecurringTime.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * month is zero-based as DatePicker gives it, matching Calendar.MONTH. Picking 5 March 2024
     * arrives as (2024, 2, 5) and is stored as "2024-03-05". Only the date string is used
     * afterwards, so toCalendar's time fields do not matter.
     */
    private void onToDateSet(DatePicker view, int year, int month, int day) {
        toCalendar.set(YEAR, year);
        toCalendar.set(DAY_OF_MONTH, day);
        toCalendar.set(MONTH, month);
        toDate = Utils.getStringByCalendar(toCalendar, "yyyy-MM-dd");

        binding.content.tvToDate.setText(toDate);
        binding.content.tvToDate.setTextColor(ContextCompat.getColor(this, R.color.black));
    }

    /**
     * Formats in 24-hour HH:mm even though the dialog shows a 12-hour clock: 2:30 PM arrives as
     * hour 14 and becomes "14:30". It writes to the shared eventCalendar, which showToTimePicker
     * has just recreated.
     */
    private void onToTimeSet(TimePicker view, int hour, int minute) {
        eventCalendar.set(HOUR_OF_DAY, hour);
        eventCalendar.set(MINUTE, minute);
        toTime = Utils.getStringByCalendar(eventCalendar, "HH:mm");

        binding.content.tvToTime.setText(toTime);
        binding.content.tvToTime.setTextColor(ContextCompat.getColor(this, R.color.black));
    }

    /**
     * Start-date counterpart of onToDateSet: (2024, 0, 9) is stored as "2024-01-09".
     */
    private void onFromDateSet(DatePicker view, int y, int m, int d) {
        fromCalendar.set(YEAR, y);
        fromCalendar.set(DAY_OF_MONTH, d);
        fromCalendar.set(MONTH, m);
        fromDate = Utils.getStringByCalendar(fromCalendar, "yyyy-MM-dd");
        binding.content.tvFromDate.setText(fromDate);
        binding.content.tvFromDate.setTextColor(ContextCompat.getColor(this, R.color.black));
    }

    /**
     * Any item other than image or file falls through to the audio picker. Returning true marks
     * the click as handled.
     */
    private boolean onPickMenuClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_image) {
            pickImage(imageRequestCode);
        } else if (menuItem.getItemId() == R.id.action_file) {
            pickDocument();
        } else {
            pickAudio();
        }
        return true;
    }

    /**
     * Start-time counterpart of onToTimeSet, with the same 24-hour output: 9:05 AM becomes
     * "09:05".
     */
    private void onFromTimeSet(TimePicker view, int h, int m) {
        eventCalendar.set(HOUR_OF_DAY, h);
        eventCalendar.set(MINUTE, m);

        fromTime = Utils.getStringByCalendar(eventCalendar, "HH:mm");
        binding.content.tvFromTime.setText(fromTime);
        binding.content.tvFromTime.setTextColor(ContextCompat.getColor(this, R.color.black));
    }

    /**
     * Finishes the activity, then closes the sheet it was shown in.
     */
    private void onExitConfirmClick(BottomSheetDialog dialog, View v) {
        finish();
        dialog.dismiss();
    }

    private static void onExitCancelClick(BottomSheetDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * The followers choice opens FriendsActivity with plain startActivity, so no result comes back
     * through onActivityResult. Any other item goes through the contacts permission check.
     */
    private boolean onInviteMenuClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.acrton_followers) {
            startActivity(new Intent(this, FriendsActivity.class));
        } else {
            checkContactsPermissionAndPick();
        }
        return true;
    }

    private static void onAttachmentItemClick(AttachmentItem item) {
    }

    /**
     * Handles items that came from the existing event by deleting the matching entry from
     * existingEvent.attachments. It compares each fileurl with the item's Uri string, which
     * populateEventForm built with Uri.parse(fileurl). uploadAttachmentsAndSave copies that list
     * into the payload, so this removal is what drops the file on the next update. Items not yet
     * uploaded need no work here.
     */
    private void removeAttachment(AttachmentItem item, int position) {
        if (item.isUploaded()) {
            for (Attachment attachment : existingEvent.attachments) {
                if (attachment.fileurl.equals(item.getUri().toString())) {
                    existingEvent.attachments.remove(attachment);
                    Log.e("responsebeensize", existingEvent.attachments.size() + " ");
                    // Stops after the first match: continuing the for-each loop after a remove
                    // would throw ConcurrentModificationException.
                    break;
                }
            }
        }
    }

    /**
     * Opens the city picker. A selection sets the coordinates and the shown city. The payload's
     * district, taluk and city are filled separately, skipping null or empty parts so that earlier
     * values survive.
     */
    private void showCitySelection() {
        DialogFragment dialog = CitySelectionFragment.Companion.newInstance(new CitySelectionFragment.CitySelectionListener() {
            @Override
            public void onCitySelected(GeoData data) {
                if (data != null) {
                    // The coordinates arrive as strings; a non-numeric value makes parseDouble
                    // throw NumberFormatException.
                    latitude = Double.parseDouble(data.getLatitude());
                    longitude = Double.parseDouble(data.getLongitude());
                    binding.content.tvLocation.setText(data.getCity());
                    binding.content.tvLocation.setTextColor(ContextCompat.getColor(CreateSocialEventActivity.this, R.color.black));
                }
            }

            @Override
            public void onLocationDetails(String district, String taluk, String city) {
                if (district != null && !district.isEmpty()) payload.districtName = district;
                if (taluk != null && !taluk.isEmpty()) payload.talukName = taluk;
                if (city != null && !city.isEmpty()) payload.city = city;
            }
        });
        if (dialog != null) {
            dialog.show(getSupportFragmentManager(), "citySelectionFragment");
        }
    }

    /**
     * Anchors the popup to the attachments row; the chosen item is handled by onPickMenuClick.
     */
    private void showFilePicker() {
        PopupMenu popupMenu = new PopupMenu(this, binding.content.lyAttachments);
        popupMenu.setOnMenuItemClickListener(this::onPickMenuClick);
        popupMenu.inflate(R.menu.menu_pick_file);
        popupMenu.show();

        binding.content.tvAttachments.setTextColor(ContextCompat.getColor(this, R.color.black));
    }

    /**
     * Opens at the current time in 12-hour mode (the final false turns off the 24-hour view); the
     * result goes to onFromTimeSet.
     */
    private void showFromTimePicker() {
        useEnglishLocale();

        eventCalendar = Calendar.getInstance();

        TimePickerDialog fromTimePicker = new TimePickerDialog(this, this::onFromTimeSet,
                eventCalendar.get(HOUR_OF_DAY), eventCalendar.get(MINUTE), false);
        fromTimePicker.setTitle(getString(R.string.from_time));
        fromTimePicker.show();
    }

    /**
     * Create path. Both callbacks dismiss the progress dialog shown in
     * uploadBannerAndSaveIfNeeded, but only success closes the screen. After a failure the form
     * stays filled and save can be tapped again; payload.attachments is rebuilt at the start of
     * each attachment step.
     */
    private void submitNewEvent() {
        viewModel.createEvent(new SocialEventRepository.CreateEventCallback() {
            @Override
            public void onFailure() {
                if (fromHome)
                    Analytics.getInstance().logClick(1, "fa_so_event_home_create_failure", "create_socail_event");
                if (fromNav)
                    Analytics.getInstance().logClick(1, "fa_so_event_nav_create_failure", "create_socail_event");

                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Fail", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess() {
                // The user property is set on every successful create, while the click events are
                // logged only for the launch source flagged in the intent.
                Analytics.getInstance().setUserProperty("socialeventcreate", "true");
                if (fromHome)
                    Analytics.getInstance().logClick(1, "fa_so_event_home_create_success", "create_socail_event");
                if (fromNav)
                    Analytics.getInstance().logClick(1, "fa_so_event_nav_create_success", "create_socail_event");

                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Succeess", Toast.LENGTH_SHORT).show();
                finish();
            }
        }, payload);
    }

    /**
     * Edit mode only, run after loadEventData has set existingEvent. Hides the create-only
     * controls and relabels the toolbar and button. It also copies the event into the views and
     * into the string fields that validateInput and saveEventPayload read.
     */
    private void populateEventForm() {
        binding.content.lyCreateOnly.setVisibility(View.GONE);
        binding.tvToolbarTitle.setText(getString(R.string.editevent));
        binding.content.btSave.setText(getString(R.string.update));

        // Stored coordinates are in [longitude, latitude] order, the same order saveEventPayload
        // writes.
        latitude = existingEvent.getLocation().coordinates.get(1);
        longitude = existingEvent.getLocation().coordinates.get(0);

        binding.content.etTitle.setText(existingEvent.getTitle());
        binding.content.etTitle.setTextColor(ContextCompat.getColor(this, R.color.black));

        binding.content.etDescription.setText(existingEvent.getDescription());
        binding.content.etDescription.setTextColor(ContextCompat.getColor(this, R.color.black));

        binding.content.tvEventCategory.setText(existingEvent.getCategoryId().getCategoryName());
        binding.content.tvEventCategory.setTextColor(ContextCompat.getColor(this, R.color.black));
        // The category id is kept as the view's tag, and saveEventPayload reads it from there.
        binding.content.tvEventCategory.setTag(existingEvent.getCategoryId().get_id());

        binding.content.tvLocation.setText(existingEvent.getAddress());
        binding.content.tvLocation.setTextColor(ContextCompat.getColor(this, R.color.black));

        binding.content.etAddressLine.setText(existingEvent.getAddress2());
        binding.content.etAddressLine.setTextColor(ContextCompat.getColor(this, R.color.black));

        if (existingEvent.imageURL != null)
            Glide.with(this).load(existingEvent.imageURL).into(binding.content.ivBanner);

        // A limit of zero or less leaves the limit row hidden and the field empty, so saving sends
        // no new limit from the form.
        if (existingEvent.getUserLimit() > 0) {
            binding.content.lyUserLimit.setVisibility(View.VISIBLE);
            binding.content.etUserLimit.setText(existingEvent.getUserLimit() + "");
        }
        StringBuilder stringBuilder = new StringBuilder();
        // The 'Z' is quoted, so it matches as a literal character rather than a zone offset.
        // Parsing is set to UTC, which that 'Z' stands for. Example input: "2024-01-05T18:30:00.000Z".
        SimpleDateFormat pattern = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
        pattern.setTimeZone(TimeZone.getTimeZone("UTC"));
        // If either date fails to parse, the catch leaves fromDate and toDate at their previous
        // values (empty on first load), and validateInput will ask for them. fromTime and toTime
        // are assigned only after both parses succeed.
        Date fd, ed;
        try {
            fd = pattern.parse(existingEvent.startDate);
            ed = pattern.parse(existingEvent.endDate);
            fromDate = Utils.getStringeByDateIst(fd, "yyyy-MM-dd");
            fromTime = existingEvent.startTime;

            toDate = Utils.getStringeByDateIst(ed, "yyyy-MM-dd");
            Log.e("todateafter", toDate);
            toTime = existingEvent.endTime;
            // The long-form date range built here is only written to the log.
            stringBuilder.append(Utils.getStringeByDate(fd, "dd-MMMM-yyyy"))
                    .append(" - ")
                    .append(Utils.getStringeByDate(ed, "dd-MMMM-yyyy"));
            Log.e("todateafter", stringBuilder.toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        binding.content.tvFromDate.setText(fromDate);
        binding.content.tvFromDate.setTextColor(ContextCompat.getColor(this, R.color.black));

        binding.content.tvToDate.setText(toDate);
        binding.content.tvToDate.setTextColor(ContextCompat.getColor(this, R.color.black));

        // The time views show the server's startTime and endTime strings directly, even when date
        // parsing failed above.
        binding.content.tvFromTime.setText(existingEvent.startTime);
        binding.content.tvFromTime.setTextColor(ContextCompat.getColor(this, R.color.black));

        binding.content.tvToTime.setText(existingEvent.endTime);
        binding.content.tvToTime.setTextColor(ContextCompat.getColor(this, R.color.black));

        // Payload privacy follows the stored event; a public event keeps the false set in
        // setupViews.
        if (existingEvent.isPrivate()) {
            payload.setPrivate(true);
            binding.content.tvPrivate.setBackground(ContextCompat.getDrawable(this, R.drawable.background_create_event_public_private_selected));
            binding.content.tvPublic.setBackground(ContextCompat.getDrawable(this, R.drawable.background_create_event_public_private));
        } else {
            binding.content.tvPublic.setBackground(ContextCompat.getDrawable(this, R.drawable.background_create_event_public_private_selected));
            binding.content.tvPrivate.setBackground(ContextCompat.getDrawable(this, R.drawable.background_create_event_public_private));
        }
        // Checking the switch also fires toggleRecurringVisibility, and the explicit visibility
        // call gives the same result.
        if (existingEvent.isRecurring()) {
            binding.content.switchRecurring.setChecked(true);
            binding.content.lyRecurringTime.setVisibility(View.VISIBLE);
            binding.content.tvRecurringTime.setText(existingEvent.getRecurringTime());
        } else {
            binding.content.switchRecurring.setChecked(false);
            binding.content.lyRecurringTime.setVisibility(View.GONE);
        }

        // Rebuilds attachments from the server list. Each item is marked uploaded so
        // uploadAttachmentsAndSave skips it, and its type code comes from getFileTypeCode applied
        // to the stored file type.
        attachments = new ArrayList<>();
        for (Attachment attachment : existingEvent.attachments) {
            AttachmentItem item = new AttachmentItem();
            Log.e("filetypeee", attachment.filetype);
            item.setType(getFileTypeCode(attachment.filetype));
            item.setUri(Uri.parse(attachment.fileurl));
            // The item's name is set to the server attachment id.
            item.setName(attachment._id);
            item.setUploaded(true);
            attachments.add(item);
        }
        // The adapter is created here only when there is something to show; otherwise the first
        // later pick creates it through showAttachments.
        if (attachments.size() > 0) {
            showAttachments(attachments);
        }
    }

    /**
     * Sets the process-wide default locale to English before each picker opens. Code that formats
     * with the default locale after that point, such as the date and time strings built in the
     * picker callbacks, then produces English digits and month names.
     */
    private void useEnglishLocale() {
        Locale locale = new Locale("en");
        Locale.setDefault(locale);
        Configuration config = getBaseContext().getResources().getConfiguration();
        config.setLocale(locale);
        createConfigurationContext(config);
    }

    private void refreshInviteeSummary() {
    }

    /**
     * Back is routed here instead of to super.onBackPressed, so leaving the screen needs the
     * confirm button in this sheet. The null checks cover a layout without those view ids.
     */
    private void showExitDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(R.layout.item_create_social_event_bottomsheet_alert);
        TextView confirm = dialog.findViewById(R.id.tv_continue);
        TextView cancel = dialog.findViewById(R.id.tv_cancle);
        if (confirm != null)
            confirm.setOnClickListener(v -> onExitConfirmClick(dialog, v));
        if (cancel != null)
            cancel.setOnClickListener(v -> onExitCancelClick(dialog, v));
        dialog.show();
    }

    private void showHelpDialog() {
        new HelpDialog(this);
    }

    /**
     * Offers followers or phone contacts, handled in onInviteMenuClick.
     */
    private void showInviteMenu() {
        PopupMenu popupMenu = new PopupMenu(CreateSocialEventActivity.this, binding.content.tvInvitePeople);
        popupMenu.setOnMenuItemClickListener(this::onInviteMenuClick);

        popupMenu.inflate(R.menu.menu_pick_invite);

        popupMenu.show();

    }

    /**
     * The first call creates the adapter with this list and wires removal to removeAttachment.
     * Later calls hand the list to updateList. Image, audio and document results and
     * populateEventForm all come through here.
     */
    private void showAttachments(ArrayList<AttachmentItem> attachments) {
        if (attachmentAdapter == null) {
            Log.e("updateAdapter", "in");
            Log.e("updateAdapter", attachments.size() + "");
            attachmentAdapter = new AttachmentAdapter(CreateSocialEventActivity.this, attachments,
                    CreateSocialEventActivity::onAttachmentItemClick, "");

            attachmentAdapter.setOnRemoveListener(this::removeAttachment);

            binding.content.rvAttachments.setAdapter(attachmentAdapter);
        } else {
            attachmentAdapter.updateList(attachments);
        }
    }

    /**
     * Edit path: sends the payload for existingEvent's id. On success the returned event replaces
     * the view model's selected event before the screen closes, so anything reading it afterwards
     * sees the new values. On failure the dialog closes and the form stays.
     */
    private void updateExistingEvent() {
        viewModel.updateEvent(existingEvent._id, new SocialEventRepository.UpdateEventCallback() {

            @Override
            public void onFailure() {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Something wrong", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(SocialEventResponeBeen responseBeen) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Succeess", Toast.LENGTH_SHORT).show();
                Log.e("afteruypdatefilesize", responseBeen.attachments.size() + " " + existingEvent._id + " " + responseBeen.toString());
                viewModel.setSelectedEvent(responseBeen);
                finish();
            }
        }, payload);
    }

    /**
     * Chooses the form's starting state from isEdit, which setupViews reads from the intent. In
     * edit mode the view model must already hold the selected event.
     */
    private void loadEventData() {
        if (isEdit) {
            existingEvent = viewModel.getSelectedEvent();
            Log.e("resbonsebeenvalue", existingEvent.toString());
            populateEventForm();
        } else {
            prefillFromProfile();
        }
    }

    /**
     * Second step of saving. Rebuilds payload.attachments, uploads only items without a server
     * copy, appends the returned files, then calls saveEventPayload. In edit mode, for example,
     * two stored files plus one new pick give a payload that starts with the two stored entries,
     * one file is uploaded, and the payload holds three entries after success.
     */
    private void uploadAttachmentsAndSave() {
        ArrayList<AttachmentItem> fileToUpload = new ArrayList<>();
        if (isEdit) {
            // In edit mode payload.attachments starts on each save as a copy of
            // existingEvent.attachments, so removals made through removeAttachment reach the
            // payload, and a second save after a failed update does not append its files again.
            payload.attachments = existingEvent.attachments != null && existingEvent.attachments.size() > 0 ? new ArrayList<>(existingEvent.attachments) : new ArrayList<>();

            for (AttachmentItem attachment : attachments) {
                if (!attachment.isUploaded()) {
                    fileToUpload.add(attachment);
                }
            }
        } else {
            // Create mode uploads every picked item; fileToUpload refers to the attachments field
            // itself.
            fileToUpload = attachments;
            payload.attachments = new ArrayList<>();
        }

        // With nothing to upload, saving goes straight to saveEventPayload.
        if (fileToUpload.size() > 0) {
            uploadFiles(fileToUpload, new ResponseListner<UploadFileResponse>() {
                @Override
                public void onSuccess(UploadFileResponse response) {
                    Log.e("uploadfiles", "ins");
                    // Saving continues from here only when the response carries a file list; each
                    // returned file becomes one payload attachment with its type and URL.
                    if (response != null && response.getFiles() != null) {
                        for (FilesItem file : response.getFiles()) {
                            Attachment attachment = new Attachment();
                            attachment.filetype = file.getFileType();
                            attachment.fileurl = file.getUrl();
                            payload.attachments.add(attachment);
                        }
                        saveEventPayload();
                    }
                }

                @Override
                public void onFailure(Throwable error) {
                    Log.e("uploadfiles", "inf");
                    saveEventPayload();
                }
            });
        } else {
            saveEventPayload();
        }
    }

    /**
     * Checks run in order and the first failure wins, shown as a single toast. The method returns
     * true only when every check passes. A banned account fails before any field is examined. The
     * category and location rows count as empty while they still show their placeholder strings.
     */
    private boolean validateInput() {
        String message;
        if (Utils.getUserBeen().getIsBanned()) {
            message = "Your Account is banned";
        } else if (binding.content.etTitle.getText().length() <= 0) {
            message = "Title Required";
        } else if (binding.content.etDescription.getText().length() <= 0) {
            message = "Description Required";
        } else if (binding.content.etDescription.getText().length() <= 0) {
            message = "Description Required";
        } else if (binding.content.tvEventCategory.getText().equals(getString(R.string.event_category))) {
            message = "Please Select Category";
        } else if (fromDate.length() <= 0) {
            message = "From Date Required";
        } else if (toDate.length() <= 0) {
            message = "To Date Required";
        } else if (fromTime.length() <= 0) {
            message = "From Time Required";
        } else if (toTime.length() <= 0) {
            message = "To Time Required";
        } else if (binding.content.tvLocation.getText().equals(getString(R.string.event_location)) || binding.content.tvLocation.getText().length() <= 0) {
            message = "Location Required";
        } else if (binding.content.etAddressLine.getText().length() <= 0) {
            message = "AddressLine Required";
        } else if (binding.content.switchRecurring.isChecked()
                && binding.content.tvRecurringTime.getText().toString().equalsIgnoreCase(getString(R.string.select_reccuring_time))) {
            message = "Reccuring Time Required";
        } else {
            return true;
        }
        showToast(message);
        return false;
    }

    private void pickAudio() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        boolean safe = intent.resolveActivityInfo(getPackageManager(), 0) != null;

        if (safe) {
            try {
                Log.e("callAudio", "if");
                startActivityForResult(intent, audioRequestCode);
                return;
            } catch (Exception ignored) {

            }
        }
        chooseAudio();
    }

    private void pickDocument() {
        String[] mimeTypes = {
                "application/msword", // .doc
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document", // .docx
                "application/vnd.ms-powerpoint", //.ppt
                "application/vnd.openxmlformats-officedocument.presentationml.presentation", // .pptx
                "application/vnd.ms-excel", // .xls
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", // .xlsx
                "text/plain", // .txt
                "application/pdf", // .pdf
                "application/vnd.android.package-archive" // .apk

        };

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        boolean safe = intent.resolveActivityInfo(getPackageManager(), 0) != null;
        if (safe) {
            try {
                startActivityForResult(intent, fileRequestCode);
            } catch (Exception ignored) {
                Toast.makeText(this, "App is not available", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void pickImage(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        boolean safe = intent.resolveActivityInfo(getPackageManager(), 0) != null;
        if (safe) {
            try {
                startActivityForResult(intent, requestCode);
                return;
            } catch (Exception ignored) {

            }
        }
        chooseImage(requestCode);
    }

    /**
     * Create mode. Reads the stored profile JSON and, only when it has a non-empty city and a
     * location, uses them as the event location. District and taluk are copied into the payload
     * when present. Without that data the location row keeps its placeholder, and validateInput
     * will ask for a location.
     */
    private void prefillFromProfile() {
        Gson gson = new Gson();
        String personalData = PreferenceUtills.getInstance(this).getPersonalData();
        if (personalData != null) {
            PersonalDataClass pdc = gson.fromJson(personalData, PersonalDataClass.class);
            if (pdc != null && pdc.getCity() != null && !pdc.getCity().equals("") && pdc.getLocation() != null) {
                binding.content.tvLocation.setText(pdc.getCity());
                latitude = pdc.getLocation().getCoordinates().get(0);
                longitude = pdc.getLocation().getCoordinates().get(1);
                binding.content.tvLocation.setText(pdc.getCity());
                binding.content.tvLocation.setTextColor(ContextCompat.getColor(this, R.color.black));

                if (pdc.getGeoData() != null && pdc.getGeoData().getDistrict() != null && !pdc.getGeoData().getDistrict().isEmpty()) {
                    payload.districtName = pdc.getGeoData().getDistrict();
                }
                if (pdc.getGeoData() != null && pdc.getGeoData().getTaluk() != null && !pdc.getGeoData().getTaluk().isEmpty()) {
                    payload.talukName = pdc.getGeoData().getTaluk();
                }
                if (pdc.getGeoData() != null && pdc.getGeoData().getTaluk() != null && !pdc.getGeoData().getTaluk().isEmpty()) {
                    payload.talukName = pdc.getGeoData().getTaluk();
                }
                payload.city = pdc.getCity();
            }
        }
    }

    /**
     * On API 30 and above, and below API 23, the popup opens without a runtime check. Between
     * those levels both storage permissions must be granted; otherwise they are requested with
     * code 1012, and a grant reopens the popup in onRequestPermissionsResult.
     */
    private void checkStoragePermissionAndPick() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            showFilePicker();
        } else {
            if (ContextCompat.checkSelfPermission(this, storagePermissions[0]) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, storagePermissions[1]) == PackageManager.PERMISSION_GRANTED) {
                showFilePicker();
            } else {
                requestPermissions(storagePermissions, 1012);
            }
        }
    }

    /**
     * Runtime contact permission exists from API 23 on. If it is missing it is requested with code
     * 1013, and a grant opens the picker in onRequestPermissionsResult.
     */
    private void checkContactsPermissionAndPick() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, contactPermissions[0]) == PackageManager.PERMISSION_GRANTED) {
                showContactPicker();
            } else {
                requestPermissions(contactPermissions, 1013);
            }
        } else {
            showContactPicker();
        }
    }

    /**
     * Same pattern as the storage check, except the check is skipped from API 33 up. Request code
     * 1030 brings a grant back to pickImage(bannerRequestCode).
     */
    private void checkBannerPermissionAndPick() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            pickImage(bannerRequestCode);
        } else {
            if (ContextCompat.checkSelfPermission(this, storagePermissions[0]) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, storagePermissions[1]) == PackageManager.PERMISSION_GRANTED) {
                pickImage(bannerRequestCode);
            } else {
                requestPermissions(storagePermissions, 1030);
            }
        }
    }

    /**
     * Fallback for pickAudio, which wraps a generic audio request in a system chooser under the
     * same request code.
     */
    private void chooseAudio() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("audio/*");
        Intent chooser = Intent.createChooser(intent, "Choose an audio");
        startActivityForResult(chooser, audioRequestCode);
    }

    /**
     * Fallback for pickImage. It keeps the caller's request code, so the result still reaches the
     * attachment branch or the banner branch.
     */
    private void chooseImage(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        Intent chooser = Intent.createChooser(intent, "Choose an image");
        startActivityForResult(chooser, requestCode);
    }

    /**
     * Third step of saving: copies every form value into the payload and sends it, as an update
     * when isEdit and otherwise as a new event. In the shown code the category text changes only
     * together with its tag, and validateInput rejects the placeholder text, so the tag is set by
     * the time this runs.
     */
    private void saveEventPayload() {
        payload.language = Utils.getLanguageForServer(0);
        payload.setUsersId(Utils.getUserBeen().getUserId());
        payload.setTitle(binding.content.etTitle.getText().toString());
        payload.setDescription(binding.content.etDescription.getText().toString());
        payload.setCategoryId(binding.content.tvEventCategory.getTag().toString());
        payload.setStartDate(fromDate);
        payload.setEndDate(toDate);
        payload.setStartTime(fromTime);
        payload.setEndTime(toTime);

        payload.isRecurring = binding.content.switchRecurring.isChecked();
        if (payload.isRecurring) {
            // Stored in lower case: a display text of "Weekly" is sent as "weekly".
            payload.recurringTime = binding.content.tvRecurringTime.getText().toString().toLowerCase(Locale.ROOT);
        }

        // The limit is sent only for a non-empty numeric entry; otherwise the payload keeps any
        // earlier value.
        if (binding.content.etUserLimit.getText().length() > 0 && Utils.isNumeric(binding.content.etUserLimit.getText().toString())) {
            payload.setUserLimit(Integer.parseInt(binding.content.etUserLimit.getText().toString()));
        }

        payload.setEmails(emails);
        payload.setMobiles(mobiles);
        payload.setUsers(users);

        // Coordinates go in [longitude, latitude] order: latitude 19.07 and longitude 72.87 become
        // [72.87, 19.07].
        Location loc = new Location();
        List<Double> coordinates = new ArrayList<>();
        coordinates.add(longitude);
        coordinates.add(latitude);
        loc.coordinates = coordinates;
        payload.setLocation(loc);
        Log.e("locationnn", loc.toString());
        payload.setAddress(binding.content.tvLocation.getText().toString());
        payload.setAddress2(binding.content.etAddressLine.getText().toString());
        // Every save marks the event active and copies the current user's verified flag.
        payload.setStatus(true);
        payload.setVerifiedEvent(Utils.getUserBeen().getIsVerified());
        Log.e("beeenn", new Gson().toJson(payload));

        if (isEdit) {
            updateExistingEvent();
        } else {
            submitNewEvent();
        }
    }

    /**
     * Maps a stored file type string to the adapter's type code by substring, checked in order:
     * "video/mp4" gives 3, "audio/mpeg" gives 2, "image/jpeg" gives 1, and anything else, such as
     * "application/pdf", gives 0. These are the same codes onActivityResult assigns to new picks.
     * fileType must not be null, because trim is called on it.
     */
    private int getFileTypeCode(String fileType) {
        // 0 : doc, 1 : image, 2: audio, 3:video
        if (fileType.trim().contains("mp4")) {
            return 3;
        } else if (fileType.trim().contains("mp3") || fileType.trim().contains("mpeg")) {
            return 2;
        } else if (fileType.trim().contains("jpg") || fileType.trim().contains("png") || fileType.trim().contains("jpeg")) {
            return 1;
        }
        return 0; // Default case if no match is found
    }


    /**
     * These flags only steer which analytics event names are logged.
     */
    private void readIntentFlags() {
        fromHome = getIntent().getBooleanExtra("home", false);
        fromNav = getIntent().getBooleanExtra("nav", false);
    }

    /**
     * Rebuilds users and usersSummary from scratch on each change, so the latest map fully
     * replaces earlier selections. Keys become the user ids sent in the payload and values are
     * joined for display: {u1: A, u2: B} gives users [u1, u2] and "A, B", in the map's iteration
     * order.
     */
    private void observeSelectedUsers() {
        viewModel.getSelectedUsers().observe(this, new Observer<HashMap<String, String>>() {
            @Override
            public void onChanged(HashMap<String, String> stringStringHashMap) {
                users.clear();
                usersSummary = new StringBuilder();
                for (Map.Entry<String, String> entry : stringStringHashMap.entrySet()) {
                    users.add(entry.getKey().toString());
                    if (usersSummary.length() > 0) usersSummary.append(", ");
                    usersSummary.append(entry.getValue());
                }
                Log.e("userslist", users.size() + "");

                refreshInviteeSummary();
            }
        });
    }





    /**
     * Opens on today's date rather than on any date already picked, because eventCalendar is
     * recreated each time.
     */
    public void showToDatePicker() {
        useEnglishLocale();
        eventCalendar = Calendar.getInstance();

        DatePickerDialog datePicker = new DatePickerDialog(this, this::onToDateSet,
                eventCalendar.get(YEAR),
                eventCalendar.get(MONTH),
                eventCalendar.get(DAY_OF_MONTH));
        datePicker.setTitle("To Date");
        datePicker.show();
    }

    /**
     * Opens at the current time in 12-hour mode; the result goes to onToTimeSet.
     */
    public void showToTimePicker() {
        useEnglishLocale();

        eventCalendar = Calendar.getInstance();

        TimePickerDialog toTimePicker = new TimePickerDialog(this, this::onToTimeSet,
                eventCalendar.get(HOUR_OF_DAY), eventCalendar.get(MINUTE), false);
        toTimePicker.setTitle(getString(R.string.to_time));
        toTimePicker.show();
    }

    /**
     * Multi-select contact picker limited by LimitColumn.PHONE, with selectedContacts preselected.
     * The picked contacts come back in onActivityResult under contactRequestCode.
     */
    void showContactPicker() {
        new MultiContactPicker.Builder(CreateSocialEventActivity.this)
                .theme(R.style.MyCustomPickerTheme)
                .hideScrollbar(false)
                .showTrack(true)
                .searchIconColor(Color.WHITE)
                .setChoiceMode(MultiContactPicker.CHOICE_MODE_MULTIPLE)
                .handleColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .bubbleColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .bubbleTextColor(Color.WHITE)
                .setTitleText("Add People")
                .setSelectedContacts(selectedContacts)
                .setLoadingType(0)
                .limitToColumn(LimitColumn.PHONE)
                .setActivityAnimations(android.R.anim.fade_in,
                        android.R.anim.fade_out,
                        android.R.anim.fade_in,
                        android.R.anim.fade_out)
                .showPickerForResult(contactRequestCode);
    }

    /**
     * Opens on today's date; the result goes to onFromDateSet.
     */
    void showFromDatePicker() {
        useEnglishLocale();

        eventCalendar = Calendar.getInstance();
        DatePickerDialog datePicker = new DatePickerDialog(this, this::onFromDateSet,
                eventCalendar.get(YEAR),
                eventCalendar.get(MONTH),
                eventCalendar.get(DAY_OF_MONTH));
        datePicker.setTitle(getString(R.string.from_date));
        datePicker.show();

    }

    void onAttachmentsClick() {
        if (PreferenceUtills.getInstance(this).IsProAccount()) {
            checkStoragePermissionAndPick();
        } else {
            checkStoragePermissionAndPick();
        }
    }

    /**
     * Passes the base context through LocaleHelper before the activity attaches, so the activity's
     * resources follow the locale LocaleHelper applies.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    void showToast(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }



    /**
     * First step of saving after validation. Shows a non-cancelable progress dialog and uploads
     * the banner if one was picked. It then continues to the attachments whether or not that
     * upload worked; a failed banner upload leaves payload.imageURL as it was.
     */
    void uploadBannerAndSaveIfNeeded() {
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        if (bannerFiles.size() > 0) {
            uploadFiles(bannerFiles, new ResponseListner<UploadFileResponse>() {
                @Override
                public void onSuccess(UploadFileResponse response) {
                    if (response != null && response.getFiles() != null) {
                        // bannerFiles holds only the last pick, so the first returned URL is
                        // the banner shown.
                        payload.imageURL = response.getFiles().get(0).getUrl();
                    }
                    uploadAttachmentsAndSave();
                }

                @Override
                public void onFailure(Throwable error) {
                    uploadAttachmentsAndSave();
                }
            });
        } else {
            uploadAttachmentsAndSave();
        }
    }

    /**
     * Turns each item into a multipart part through NetworkManager, skipping items it returns null
     * for, and sends the remaining parts in one request. The listener decides what happens next.
     * The request is still sent if no parts remain.
     */
    void uploadFiles(ArrayList<AttachmentItem> fileItems, ResponseListner<UploadFileResponse> responseListner) {
        if (networkManager == null) {
            networkManager = new NetworkManager(NetworkModule.Companion.providesNetworkService());
        }
        ArrayList<MultipartBody.Part> files = new ArrayList<>();

        for (AttachmentItem item : fileItems) {
            Log.e("urlll", item.getUri().toString());
            MultipartBody.Part part = networkManager.prepareFileMultiPartBody(this, item);
            if (part != null) {
                files.add(part);
            }
        }

        Log.e("partsize", files.size() + " in");
        networkManager.uploadFile(responseListner, files);
    }

    /**
     * Dispatches on request code, and every branch except the category one also needs RESULT_OK.
     * Image, audio and document results are read through a content resolver query for the display
     * name. They are then added to attachments with type 1, 2 or 0, the same codes getFileTypeCode
     * gives stored files.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A place result carries a Candidate: its formatted address becomes the location text and
        // its geometry supplies the coordinates. requireNonNull throws if the geometry or location
        // is missing.
        if (requestCode == placeRequestCode && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            Candidate place = (Candidate) data.getExtras().get("place");
            data.getBundleExtra("fullAddress");
            String address = place.getFormatted_address().toString();

            latitude = Objects.requireNonNull(Objects.requireNonNull(place.getGeometry()).getLocation()).getLat();
            longitude = Objects.requireNonNull(place.getGeometry().getLocation()).getLng();
            binding.content.tvLocation.setText(address);
            binding.content.tvLocation.setTextColor(ContextCompat.getColor(this, R.color.black));
        }


        if (requestCode == imageRequestCode && resultCode == RESULT_OK) {
            LogUtil.debug("filePickGallery", data.toString());
            // The image MIME type comes from the query's MIME_TYPE column, while the audio and
            // document branches below ask the resolver's getType instead.
            Cursor cursor = getContentResolver().query(data.getData(), null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                AttachmentItem attach = new AttachmentItem();

                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                String name = cursor.getString(nameIndex);
                attach.setName(name);
                LogUtil.debug("filePickGallery", name);

                nameIndex = cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE);
                name = cursor.getString(nameIndex);
                attach.setMimeType(name);
                LogUtil.debug("filePickGallery", name);

                cursor.close();
                attach.setUri(data.getData());
                attach.setType(1);

                attachments.add(attach);

                showAttachments(attachments);

            }
            if (requestCode == 1012 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    showFilePicker();
                } else {
                    Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
                }
            } //If your api version is 30 or above
        } else if (requestCode == audioRequestCode && resultCode == RESULT_OK) {
            // Returns early when no Uri or no cursor comes back, leaving attachments unchanged.
            if (data == null || data.getData() == null) {
                return;
            }
            LogUtil.debug("filePickGallery", data.toString());
            Cursor cursor = getContentResolver().query(data.getData(), null, null, null, null);
            if (cursor == null) {
                return;
            }
            cursor.moveToFirst();

            AttachmentItem attach = new AttachmentItem();

            int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            String name = cursor.getString(nameIndex);
            attach.setName(name);

            String type = getContentResolver().getType(data.getData());
            attach.setMimeType(type);

            LogUtil.debug("filePickGallery", name);
            LogUtil.debug("filePickGallery", type);

            cursor.close();

            attach.setUri(data.getData());
            attach.setType(2);

            attachments.add(attach);
            showAttachments(attachments);

        } else if (requestCode == bannerRequestCode && resultCode == RESULT_OK) {
            // Banner picks go to bannerFiles rather than attachments and are previewed in the
            // banner view. Swapping the add icon for the remove icon lets the user clear the
            // banner.
            LogUtil.debug("filePickGallery", data.toString());
            Cursor cursor = getContentResolver().query(data.getData(), null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                AttachmentItem attach = new AttachmentItem();

                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                String name = cursor.getString(nameIndex);
                attach.setName(name);
                LogUtil.debug("filePickGallery", name);

                nameIndex = cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE);
                name = cursor.getString(nameIndex);
                attach.setMimeType(name);
                LogUtil.debug("filePickGallery", name);

                cursor.close();
                attach.setUri(data.getData());
                attach.setType(1);

                // Each banner pick replaces the one in bannerFiles. Tapping remove empties it.
                bannerFiles.clear();
                bannerFiles.add(attach);
                Glide.with(this).load(data.getData()).into(binding.content.ivBanner);
                if (bannerFiles.size() > 0) {
                    binding.content.ivBannerAdd.setVisibility(View.GONE);
                    binding.content.ivBannerRemove.setVisibility(View.VISIBLE);
                }
            }


        } else if (requestCode == fileRequestCode && resultCode == RESULT_OK) {
            // Documents picked through pickDocument are stored with type code 0.
            LogUtil.debug("filePickGallery", data.toString());
            Cursor cursor = getContentResolver().query(data.getData(), null, null, null, null);
            if (cursor == null) {
                return;
            }
            cursor.moveToFirst();
            AttachmentItem attachmentItem = new AttachmentItem();

            int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            String name = cursor.getString(nameIndex);
            attachmentItem.setName(name);

            String type = getContentResolver().getType(data.getData());
            attachmentItem.setMimeType(type);

            LogUtil.debug("filePickGallery", type + " : " + name);

            cursor.close();

            attachmentItem.setUri(data.getData());
            attachmentItem.setType(0);

            attachments.add(attachmentItem);
            showAttachments(attachments);

        } else if (requestCode == contactRequestCode && resultCode == RESULT_OK) {
            // Earlier picks are dropped first. When data is present the new list replaces them and
            // mobiles is rebuilt to match, so a contact removed in the picker loses its number
            // too.
            selectedContacts.removeAll(selectedContacts);

            if (data != null) {
                List<ContactResult> contacts = MultiContactPicker.obtainResult(data);
                selectedContacts.addAll(contacts);
                mobiles.clear();
                Log.e("getInvitieMobiles", selectedContacts.size() + "");
                inviteesSummary = new StringBuilder();
                for (ContactResult contact : selectedContacts) {
                    // Only the first phone number is taken for each contact.
                    mobiles.add(contact.getPhoneNumbers().get(0).getNumber());
                    // Names are joined with ", ": picking A and B gives "A, B", while mobiles
                    // receives each contact's first number. get(0) needs at least one number per
                    // contact.
                    if (inviteesSummary.length() > 0) inviteesSummary.append(", ");
                    inviteesSummary.append(contact.getDisplayName().toString());
                }
                Log.e("mobile", mobiles.size() + "");
                refreshInviteeSummary();
            }

        } else if (requestCode == 1019) {
            // The chosen category is read from the eventCategoryBeen preference rather than from
            // the result intent, whatever the result code. If nothing is stored, the row keeps its
            // current text and tag.
            String stringPreference = PreferenceUtills.getInstance(this).getStringPreference("eventCategoryBeen");
            if (stringPreference != null) {
                category = new Gson().fromJson(stringPreference, SocialCategory.class);
                binding.content.tvEventCategory.setText(category.getCategoryName());
                binding.content.tvEventCategory.setTextColor(ContextCompat.getColor(this, R.color.black));
                binding.content.tvEventCategory.setTag(category.get_id());
            }
        }
    }

    /**
     * Does not call super. It logs the back event for the launch source and asks for confirmation;
     * only the sheet's confirm button finishes the screen.
     */
    @Override
    public void onBackPressed() {

        if (fromHome)
            Analytics.getInstance().logClick(1, "fa_so_event_home_create_back", "create_socail_event");
        if (fromNav)
            Analytics.getInstance().logClick(1, "fa_so_event_nav_create_back", "create_socail_event");
        showExitDialog();
    }

    /**
     * Routes every click from the layout by view id. Save needs a connection and a passing
     * validation before the save chain starts. The public and private rows set the payload's
     * privacy directly and swap their backgrounds.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_save) {
            if (Utils.isOnline(this)) {
                if (validateInput())
                    uploadBannerAndSaveIfNeeded();
            } else {
                showToast(getString(R.string.no_net_des));
            }
        } else if (v.getId() == R.id.tv_public) {
            payload.setPrivate(false);
            binding.content.tvPublic.setBackground(ContextCompat.getDrawable(this, R.drawable.background_create_event_public_private_selected));
            binding.content.tvPrivate.setBackground(ContextCompat.getDrawable(this, R.drawable.background_create_event_public_private));

        } else if (v.getId() == R.id.tv_private) {
            binding.content.tvPrivate.setBackground(ContextCompat.getDrawable(this, R.drawable.background_create_event_public_private_selected));
            binding.content.tvPublic.setBackground(ContextCompat.getDrawable(this, R.drawable.background_create_event_public_private));
            payload.setPrivate(true);
        } else if (v.getId() == R.id.ly_fromdate_todate) {
            showFromDatePicker();
        } else if (v.getId() == R.id.ly_todate) {
            showToDatePicker();
        } else if (v.getId() == R.id.ly_fromtime_totime) {
            showFromTimePicker();

        } else if (v.getId() == R.id.ly_totime) {
            showToTimePicker();
        } else if (v.getId() == R.id.ly_reccuringTime) {
            recurringDialog.show();
        } else if (v.getId() == R.id.ly_eventCategory) {
            // The category screen's result arrives in onActivityResult under code 1019.
            startActivityForResult(new Intent(this, SocialCategoryListingActivity.class), 1019);
        } else if (v.getId() == R.id.tv_invite_people) {
            showInviteMenu();
        } else if (v.getId() == R.id.ly_new_event_location) {
            // City selection needs a connection; when offline, only a toast is shown.
            if (Utils.isOnline(this)) {
                showCitySelection();
            }else {
                Toast.makeText(this, getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
            }

        } else if (v.getId() == R.id.iv_banner || v.getId() == R.id.iv_banner_add) {
            checkBannerPermissionAndPick();
        } else if (v.getId() == R.id.iv_banner_remove) {
            // Removing the banner restores the placeholder image and empties bannerFiles, so no
            // banner is uploaded on the next save.
            Glide.with(this).load(R.drawable.social_event_dummy).into(binding.content.ivBanner);
            bannerFiles.removeAll(bannerFiles);
            binding.content.ivBannerRemove.setVisibility(View.GONE);
            binding.content.ivBannerAdd.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.ly_attachments) {

            onAttachmentsClick();
        } else if (v.getId() == R.id.iv_back) {
            onBackPressed();
        } else if (v.getId() == R.id.ly_help) {
            showHelpDialog();
        }


    }

    /**
     * Order matters here: the binding must exist before setupViews touches views, the view model
     * before the observer and loadEventData, and setupViews sets isEdit before loadEventData reads
     * it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_social_event);
        binding.setLifecycleOwner(this);
        viewModel = new ViewModelProvider(this).get(EventViewModel.class);
        readIntentFlags();
        setupViews();
        observeSelectedUsers();
        loadEventData();
    }

    /**
     * Only the first grant result is checked; for the two-permission storage requests that is the
     * read permission. Codes 1012, 1013 and 1030 reopen the file popup, the contact picker and the
     * banner image picker. A denial does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults != null && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (requestCode == 1013) {
                    showContactPicker();
                }
                if (requestCode == 1012) {
                    showFilePicker();
                }

                if (requestCode == 1030) {
                    pickImage(bannerRequestCode);
                }
            }
        }
    }
}
