/*
 * Every query method reads the one Pro flag from PreferenceUtills, and hasRewardAccess also
 * accepts a still-valid reward date. setPro and setProAccess both write that same flag.
 */
package helper;

import android.content.Context;

import com.bravalia.hindicalender.Utilis.PreferenceUtills;

/**
 * The user's Pro state, which removes ads and opens the paid features. It is the Pro account
 * setting of PreferenceUtills, so both names read and write the same value.
 */
public class ConnectivityHelper {

    private static ConnectivityHelper instance;
    private final PreferenceUtills preferences;

    private ConnectivityHelper(Context context) {
        preferences = PreferenceUtills.getInstance(context);
    }

    public static ConnectivityHelper getInstance(Context context) {
        // The comparison is by identity, which ties the cached helper to whatever
        // PreferenceUtills.getInstance returns now. When that object changes, a new helper
        // replaces the old one.
        if (instance == null || instance.preferences != PreferenceUtills.getInstance(context)) {
            instance = new ConnectivityHelper(context);
        }
        return instance;
    }

    public boolean isAdFree() {
        return preferences.IsProAccount();
    }

    public boolean isPremium() {
        return preferences.IsProAccount();
    }

    public boolean hasProAccess() {
        return preferences.IsProAccount();
    }

    public boolean hasSubscription() {
        return preferences.IsProAccount();
    }

    /** Pro, or a reward (a watched video) that is still valid. */
    public boolean hasRewardAccess() {
        return preferences.IsProAccount() || preferences.IsValidDate();
    }

    public void setPro(boolean pro) {
        preferences.setIsProAccount(pro);
    }

    public void setProAccess(boolean pro) {
        preferences.setIsProAccount(pro);
    }
}
