/*
 * Gives the social-event form typed access to its widgets. These are a recurring switch with its
 * time row; from and to date and time texts; location; an attachments row, text and list; title,
 * description, address and user-limit inputs; category; a banner image with add and remove texts;
 * private and public choices; invite; and save. Unlike the other bindings here, the lookup happens
 * in bind, which finds all 25 ids and passes them by position to a constructor that only stores
 * them. inflate also goes through bind, so every path uses the same lookup.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.marathi.freecalender.R;

/** Binding of content_create_social_event, the form that activity_create_social_event includes. */
public class ContentCreateSocialEventBinding extends ViewDataBinding {
    /**
     * Each field holds whatever bind passed in and none is checked, so a field is null when its id
     * is missing from the tree.
     */
    public final SwitchCompat switchRecurring;
    public final TextView tvRecurringTime;
    public final LinearLayout lyRecurringTime;
    public final TextView tvFromDate;
    public final TextView tvToDate;
    public final TextView tvFromTime;
    public final TextView tvToTime;
    public final TextView tvLocation;
    public final LinearLayout lyAttachments;
    public final TextView tvAttachments;
    public final LinearLayout lyCreateOnly;
    public final Button btSave;
    public final EditText etTitle;
    public final EditText etDescription;
    public final EditText etAddressLine;
    public final EditText etUserLimit;
    public final TextView tvEventCategory;
    public final ImageView ivBanner;
    /**
     * ivBannerAdd and ivBannerRemove are TextViews, unlike ivBanner, so bind must pass TextViews
     * for them.
     */
    public final TextView ivBannerAdd;
    public final TextView ivBannerRemove;
    public final LinearLayout lyUserLimit;
    public final TextView tvPrivate;
    public final TextView tvPublic;
    public final TextView tvInvitePeople;
    public final RecyclerView rvAttachments;

    /**
     * The constructor takes views that were already found, so a caller can build the binding from
     * views it got another way. Arguments must come in exactly the declared order: many share a
     * type, and a swap still compiles.
     */
    public ContentCreateSocialEventBinding(View root, SwitchCompat switchRecurring,
            TextView tvRecurringTime,
            LinearLayout lyRecurringTime,
            TextView tvFromDate,
            TextView tvToDate,
            TextView tvFromTime,
            TextView tvToTime,
            TextView tvLocation,
            LinearLayout lyAttachments,
            TextView tvAttachments,
            LinearLayout lyCreateOnly,
            Button btSave,
            EditText etTitle,
            EditText etDescription,
            EditText etAddressLine,
            EditText etUserLimit,
            TextView tvEventCategory,
            ImageView ivBanner,
            TextView ivBannerAdd,
            TextView ivBannerRemove,
            LinearLayout lyUserLimit,
            TextView tvPrivate,
            TextView tvPublic,
            TextView tvInvitePeople,
            RecyclerView rvAttachments) {
        super(root);
        this.switchRecurring = switchRecurring;
        this.tvRecurringTime = tvRecurringTime;
        this.lyRecurringTime = lyRecurringTime;
        this.tvFromDate = tvFromDate;
        this.tvToDate = tvToDate;
        this.tvFromTime = tvFromTime;
        this.tvToTime = tvToTime;
        this.tvLocation = tvLocation;
        this.lyAttachments = lyAttachments;
        this.tvAttachments = tvAttachments;
        this.lyCreateOnly = lyCreateOnly;
        this.btSave = btSave;
        this.etTitle = etTitle;
        this.etDescription = etDescription;
        this.etAddressLine = etAddressLine;
        this.etUserLimit = etUserLimit;
        this.tvEventCategory = tvEventCategory;
        this.ivBanner = ivBanner;
        this.ivBannerAdd = ivBannerAdd;
        this.ivBannerRemove = ivBannerRemove;
        this.lyUserLimit = lyUserLimit;
        this.tvPrivate = tvPrivate;
        this.tvPublic = tvPublic;
        this.tvInvitePeople = tvInvitePeople;
        this.rvAttachments = rvAttachments;
    }

    public static ContentCreateSocialEventBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. The root is attached below when attachToParent is
        // true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.content_create_social_event, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ContentCreateSocialEventBinding bind(View root) {
        // Each findViewById result takes its type from the matching parameter, so an id whose
        // widget is of another class throws ClassCastException here, before the constructor runs.
        // Order matters: swapping R.id.tv_from_date and R.id.tv_to_date would compile and bind the
        // two fields crosswise.
        return new ContentCreateSocialEventBinding(root,
                root.findViewById(R.id.switch_recurring),
                root.findViewById(R.id.tv_recurring_time),
                root.findViewById(R.id.ly_recurring_time),
                root.findViewById(R.id.tv_from_date),
                root.findViewById(R.id.tv_to_date),
                root.findViewById(R.id.tv_from_time),
                root.findViewById(R.id.tv_to_time),
                root.findViewById(R.id.tv_location),
                root.findViewById(R.id.ly_attachments),
                root.findViewById(R.id.tv_attachments),
                root.findViewById(R.id.ly_create_only),
                root.findViewById(R.id.bt_save),
                root.findViewById(R.id.et_title),
                root.findViewById(R.id.et_description),
                root.findViewById(R.id.et_address_line),
                root.findViewById(R.id.et_user_limit),
                root.findViewById(R.id.tv_event_category),
                root.findViewById(R.id.iv_banner),
                root.findViewById(R.id.iv_banner_add),
                root.findViewById(R.id.iv_banner_remove),
                root.findViewById(R.id.ly_user_limit),
                root.findViewById(R.id.tv_private),
                root.findViewById(R.id.tv_public),
                root.findViewById(R.id.tv_invite_people),
                root.findViewById(R.id.rv_attachments));
    }
}
