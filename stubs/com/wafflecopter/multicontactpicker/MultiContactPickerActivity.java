/*
 * Stand-in for the MultiContactPicker library (com.github.broakenmedia:MultiContactPicker), which
 * no registry here serves: the picker screen. It lists the device's contacts that have a phone
 * number, checks those already selected, and returns the checked ones on Done.
 */
package com.wafflecopter.multicontactpicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MultiContactPickerActivity extends Activity {

    private final List<ContactResult> contacts = new ArrayList<>();
    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent.hasExtra("theme")) setTheme(intent.getIntExtra("theme", 0));
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(intent.getStringExtra("title"));
        title.setTextSize(20);
        title.setPadding(32, 32, 32, 32);
        list = new ListView(this);
        list.setChoiceMode(intent.getIntExtra("choiceMode", MultiContactPicker.CHOICE_MODE_MULTIPLE) == MultiContactPicker.CHOICE_MODE_SINGLE
                ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_MULTIPLE);
        list.setVerticalScrollBarEnabled(!intent.getBooleanExtra("hideScrollbar", false));
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> finishWithSelection());
        layout.addView(title);
        layout.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        layout.addView(done);
        setContentView(layout);
        loadContacts();
    }

    private void loadContacts() {
        Map<String, ContactResult> byId = new LinkedHashMap<>();
        // Querying the phone table lists only contacts that have a number, whatever limitToColumn
        // asked; the real picker can also list all contacts or those with an email.
        try (Cursor cursor = getContentResolver().query(Phone.CONTENT_URI,
                new String[]{Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER}, null, null, Phone.DISPLAY_NAME + " ASC")) {
            while (cursor != null && cursor.moveToNext()) {
                String id = cursor.getString(0);
                ContactResult contact = byId.get(id);
                if (contact == null) byId.put(id, contact = new ContactResult(id, cursor.getString(1)));
                contact.getPhoneNumbers().add(new ContactResult.PhoneNumber(cursor.getString(2)));
            }
        }
        contacts.addAll(byId.values());
        List<String> names = new ArrayList<>();
        for (ContactResult contact : contacts) names.add(contact.getDisplayName() + "\n" + contact.getPhoneNumbers().get(0).getNumber());
        // Rows always show a checkbox, even in single-choice mode, while the real picker draws its
        // own rows with the contact's photo.
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        @SuppressWarnings("unchecked")
        List<ContactResult> selected = (List<ContactResult>) getIntent().getSerializableExtra("selected");
        for (int i = 0; selected != null && i < contacts.size(); i++) {
            for (ContactResult old : selected) {
                if (old.getContactID().equals(contacts.get(i).getContactID())) list.setItemChecked(i, true);
            }
        }
    }

    private void finishWithSelection() {
        ArrayList<ContactResult> picked = new ArrayList<>();
        for (int i = 0; i < contacts.size(); i++) {
            if (list.isItemChecked(i)) picked.add(contacts.get(i));
        }
        setResult(RESULT_OK, new Intent().putExtra(MultiContactPicker.EXTRA_RESULT_SELECTION, picked));
        finish();
        Intent intent = getIntent();
        if (intent.hasExtra("closeEnterAnim")) {
            overridePendingTransition(intent.getIntExtra("closeEnterAnim", 0), intent.getIntExtra("closeExitAnim", 0));
        }
    }
}
