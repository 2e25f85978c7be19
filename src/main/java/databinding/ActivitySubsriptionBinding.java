/*
 * Holds the subscription screen's views: the buy button, the offer banner and label, the three
 * plan cards with their price texts and selection marks, and the reviews list. The constructor
 * looks up each field's id once. inflate builds a parentless tree and bind wraps it.
 * setClickHandler works differently: it searches the root by id again, so it also wires help,
 * restore and back, which have no field. It must run after construction, on a tree that holds all
 * seven ids.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.marathi.freecalender.R;

import handlers.ClickHandler;

public class ActivitySubsriptionBinding extends ViewDataBinding {

    public final View purchaseButton;
    public final View offerBanner;
    public final View offerLabel;
    public final TextView oneMonthPrice;
    public final TextView threeMonthPrice;
    public final TextView sixMonthPrice;
    public final RecyclerView reviewsList;
    public final View oneMonthCard;
    public final View threeMonthCard;
    public final View sixMonthCard;
    public final View oneMonthSelection;
    public final View threeMonthSelection;
    public final View sixMonthSelection;

    public ActivitySubsriptionBinding(View root) {
        super(root);
        purchaseButton = root.findViewById(R.id.ly_purchase);
        offerBanner = root.findViewById(R.id.offer_banner);
        offerLabel = root.findViewById(R.id.offer_label);
        oneMonthPrice = root.findViewById(R.id.one_month_price);
        threeMonthPrice = root.findViewById(R.id.three_month_price);
        sixMonthPrice = root.findViewById(R.id.six_month_price);
        reviewsList = root.findViewById(R.id.reviews_list);
        oneMonthCard = root.findViewById(R.id.cv_sub_one);
        threeMonthCard = root.findViewById(R.id.cv_sub_three);
        sixMonthCard = root.findViewById(R.id.cv_sub_six);
        oneMonthSelection = root.findViewById(R.id.one_month_selection);
        threeMonthSelection = root.findViewById(R.id.three_month_selection);
        sixMonthSelection = root.findViewById(R.id.six_month_selection);
    }

    public static ActivitySubsriptionBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_subsription, null, false));
    }

    public static ActivitySubsriptionBinding bind(View root) {
        return new ActivitySubsriptionBinding(root);
    }

    /** Routes the clicks of buy, help, restore, back and the three plan cards to the handler. */
    public void setClickHandler(ClickHandler clickHandler) {
        // Every id here must exist under the root. Otherwise findViewById returns null and the
        // next line throws, leaving the views before it already wired.
        for (int id : new int[]{R.id.ly_purchase, R.id.ly_help, R.id.tv_sub_restore, R.id.iv_back, R.id.cv_sub_one, R.id.cv_sub_three, R.id.cv_sub_six}) {
            View view = getRoot().findViewById(id);
            // setOnClickListener makes a view clickable, so the earlier flag is read first.
            boolean clickable = view.isClickable();
            view.setOnClickListener(clickHandler);
            // The purchase button gets back the clickable state it had before, so a buy button set
            // unclickable stays unclickable. Every other view ends clickable. Example: purchase
            // false before gives false after; help false before gives true after.
            view.setClickable(clickable || view != purchaseButton);
        }
    }
}
