/*
 * Keeps the tutorial step and the per-tag shown flags in PreferenceUtills, and explains each
 * target in an AlertDialog. The listener is held weakly, so a screen that is gone is not kept
 * alive; it simply misses the step-closed call.
 */
package helpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.bravalia.hindicalender.Utilis.PreferenceUtills;

import java.lang.ref.WeakReference;

import tutorial.TutorialStepListener;

/**
 * The first-run tutorial: its step (kept in the preferences, from 1) and the steps shown. Each
 * target is explained in a dialog; closing it tells the listener the step's tag.
 */
public class TutorialHelper {

    private final PreferenceUtills preferences;
    private final WeakReference<TutorialStepListener> listener;

    public TutorialHelper(Activity activity, WeakReference<TutorialStepListener> listener) {
        this.preferences = PreferenceUtills.getInstance(activity);
        this.listener = listener;
    }

    public int getStep() {
        return preferences.getIntData("tutorialStep", 1);
    }

    public void setStep(int step) {
        preferences.setIntData("tutorialStep", step);
        // tutorial2Done follows the step: setStep(3) stores true, while setStep(2) or a step back
        // to 1 stores false.
        preferences.setBooleanData("tutorial2Done", step > 2);
    }

    public boolean isShown(String tag) {
        return preferences.getBooleanData("tutorialShown_" + tag);
    }

    public void showTarget(Activity activity, View target, int descRes, int titleRes, String tag, int yOffset) {
        // A finishing activity gets no dialog, and the tag is then not marked as shown.
        if (activity.isFinishing()) return;
        // The tag is marked before the dialog appears, so it counts as shown even if the app
        // closes while the dialog is still up.
        preferences.setBooleanData("tutorialShown_" + tag, true);
        // The target stays pressed while its dialog is open and is released by the dismiss
        // listener, which runs for OK, back and outside taps alike.
        if (target != null) target.setPressed(true);
        new AlertDialog.Builder(activity).setTitle(titleRes).setMessage(descRes)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(dialog -> {
                    if (target != null) target.setPressed(false);
                    TutorialStepListener stepListener = listener.get();
                    if (stepListener != null) stepListener.onStepClosed(tag);
                }).show();
    }
}
