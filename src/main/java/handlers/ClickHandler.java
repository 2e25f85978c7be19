/*
 * Has one abstract method, so a lambda or method reference can implement it.
 */
package handlers;

import android.view.View;

/** Receives the clicks of a screen's views. */
public interface ClickHandler extends View.OnClickListener {
    @Override
    void onClick(View v);
}
