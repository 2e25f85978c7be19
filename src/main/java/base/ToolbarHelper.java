/*
 * Keeps the home screen's binding so that a tap on its overlay, or a call to close, hides the
 * overlay.
 */
package base;

import android.app.Activity;
import android.view.View;

import databinding.HomeActivityBinding;

/** Keeps the home screen's overlay (shown over the pages) and closes it. */
public class ToolbarHelper {

    private HomeActivityBinding binding;

    public void setup(Activity activity, HomeActivityBinding binding) {
        this.binding = binding;
        binding.overlayLayout.setOnClickListener(view -> close());
    }

    public void close() {
        // Throws if setup has not run, because binding is still null.
        binding.overlayLayout.setVisibility(View.GONE);
    }
}
