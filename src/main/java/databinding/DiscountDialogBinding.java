/*
 * Holds the offer dialog's views: close and subscribe controls, an offer image, and title,
 * description, start and end date texts. The constructor resolves each id once on the root.
 * inflate builds the tree with no parent and wraps it through bind, so the caller places the root
 * and wires the two controls. Those controls are plain View fields, so any widget class fits.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.marathi.freecalender.R;

public class DiscountDialogBinding extends ViewDataBinding {

    public final View closeButton;
    public final View subscribeButton;
    public final ImageView offerImage;
    public final TextView title;
    public final TextView description;
    public final TextView startDate;
    public final TextView endDate;

    public DiscountDialogBinding(View root) {
        super(root);
        closeButton = root.findViewById(R.id.close_button);
        subscribeButton = root.findViewById(R.id.subscribe_button);
        offerImage = root.findViewById(R.id.offer_image);
        // The ids title and description are looked up only within this tree, so views with the
        // same id elsewhere do not collide.
        title = root.findViewById(R.id.title);
        description = root.findViewById(R.id.description);
        startDate = root.findViewById(R.id.start_date);
        endDate = root.findViewById(R.id.end_date);
    }

    public static DiscountDialogBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.discount_dialog, null, false));
    }

    public static DiscountDialogBinding bind(View root) {
        return new DiscountDialogBinding(root);
    }
}
