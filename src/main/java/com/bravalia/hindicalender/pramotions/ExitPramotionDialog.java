/*
 * Everything is decided while the dialog is built. It reads the more-apps link, then either calls
 * the fail callback or sets Install and Exit buttons and shows itself. Install passes the link to
 * onClickInstall, and Exit calls OnExitClick.
 */
package com.bravalia.hindicalender.pramotions;

import android.app.Activity;
import android.app.AlertDialog;

import com.bravalia.hindicalender.Utilis.RemoteConfigUtil;
import com.marathi.freecalender.R;

/**
 * The exit dialog that promotes the makers' other apps (the remote config's more-apps link).
 * With nothing to promote it hands back at once through OnExitPramotionFail.
 */
public class ExitPramotionDialog extends AlertDialog {

    public interface failBack {
        void OnExitClick();

        void OnExitPramotionFail();

        void onClickInstall(String url);
    }

    private failBack callback;

    public ExitPramotionDialog(Activity activity, failBack callback) {
        super(activity);
        this.callback = callback;
        String link = RemoteConfigUtil.getInstance().getMoreAppLink();
        // An empty link calls OnExitPramotionFail before any title or button is set, and the
        // dialog is never shown.
        if (link.isEmpty()) {
            callback.OnExitPramotionFail();
            return;
        }
        setTitle(R.string.promotion_title);
        setMessage(activity.getString(R.string.exit_msg));
        setButton(BUTTON_POSITIVE, activity.getString(R.string.install), (dialog, which) -> {
            // The null check matters because clean sets the callback to null, so a click after it
            // does nothing.
            if (this.callback != null) this.callback.onClickInstall(link);
        });
        setButton(BUTTON_NEGATIVE, activity.getString(R.string.exit), (dialog, which) -> {
            if (this.callback != null) this.callback.OnExitClick();
        });
        // Nothing is shown for a finishing activity, and no callback is called in that case
        // either.
        if (!activity.isFinishing()) show();
    }

    /** Closes the dialog and drops the callback, so nothing answers once its screen is gone. */
    public void clean() {
        callback = null;
        dismiss();
    }
}
