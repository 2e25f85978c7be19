/*
 * LinearLayout built in code: a message followed by two buttons. Callers supply the buttons' click
 * actions as Kotlin lambdas, and the banner hides itself when told.
 */
package views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.marathi.freecalender.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The home page's app-update banner: the message, "later" (left) and "update" (right). */
public class UpdateBannerView extends LinearLayout {

    private final Button left;
    private final Button right;

    public UpdateBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView message = new TextView(context);
        message.setText(R.string.app_update_info);
        // Width 0 with weight 1 makes the message take the row's leftover space, which leaves the
        // buttons at their own width.
        addView(message, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        left = new Button(context);
        left.setText(R.string.later);
        addView(left);
        right = new Button(context);
        right.setText(R.string.update);
        addView(right);
    }

    public void setLeftButtonAction(Function0<Unit> action) {
        // Replaces any earlier action; the lambda's Unit result is ignored.
        left.setOnClickListener(v -> action.invoke());
    }

    public void setRightButtonAction(Function0<Unit> action) {
        right.setOnClickListener(v -> action.invoke());
    }

    public void hideBanner() {
        // GONE also frees the banner's space in the parent layout.
        setVisibility(View.GONE);
    }
}
