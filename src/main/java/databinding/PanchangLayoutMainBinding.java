/*
 * Binds the home screen's panchang card. Its root view is the card itself, and its children show
 * the date, the panchang text, the fasting and holiday lines, the 'more' rows for festivals and
 * holidays, and the details and share controls. MainContentLayoutBinding builds it from
 * panchang_card, and the constructor looks each child up once below that root.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.marathi.freecalender.R;

public class PanchangLayoutMainBinding extends ViewDataBinding {

    public final CardView panchangCardView;
    public final ImageView panchangIcon;
    public final View panchangProLabel;
    public final TextView panchangTitle;
    public final TextView panchangDate;
    public final TextView panchangText;
    public final TextView fastingText;
    public final TextView holidayText;
    public final View festivalsMoreLayout;
    public final TextView festivalsMoreText;
    public final View holidaysMoreLayout;
    public final TextView holidaysMoreText;
    public final View panchangDetails;
    public final View panchangShare;

    public PanchangLayoutMainBinding(View root) {
        super(root);
        // The root is cast rather than looked up, so binding a view that is not a CardView throws
        // ClassCastException, and a null root throws on the lookups below.
        panchangCardView = (CardView) root;
        panchangIcon = root.findViewById(R.id.panchang_icon);
        panchangProLabel = root.findViewById(R.id.panchang_pro_label);
        panchangTitle = root.findViewById(R.id.panchang_title);
        panchangDate = root.findViewById(R.id.panchang_date);
        panchangText = root.findViewById(R.id.panchang_text);
        fastingText = root.findViewById(R.id.fasting_text);
        holidayText = root.findViewById(R.id.holiday_text);
        // Each 'more' row is a layout paired with its own text, found separately, so either one
        // can be null on its own when its id is absent.
        festivalsMoreLayout = root.findViewById(R.id.festivals_more_layout);
        festivalsMoreText = root.findViewById(R.id.festivals_more_text);
        holidaysMoreLayout = root.findViewById(R.id.holidays_more_layout);
        holidaysMoreText = root.findViewById(R.id.holidays_more_text);
        panchangDetails = root.findViewById(R.id.panchang_details);
        panchangShare = root.findViewById(R.id.panchang_share);
    }

    public static PanchangLayoutMainBinding bind(View root) {
        return new PanchangLayoutMainBinding(root);
    }
}
