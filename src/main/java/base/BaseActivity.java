/*
 * Serves as the base of the app's activities. It builds a Google sign-in client in onCreate and
 * routes the sign-in screen's result back to one stored callback. signInWithGoogle stores the
 * callback and starts the account picker. onActivityResult matches the request code and turns the
 * returned task into either an account or a failure message. verifyPermissions checks the grant
 * results of a permission request and shows a dialog when any permission was denied.
 */
package base;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.marathi.freecalender.R;

/**
 * The app's screens' base: the Google account client (authManager) with its sign-in, and the
 * check of a permission request's result.
 */
public class BaseActivity extends AppCompatActivity {

    /** The result of a Google sign-in. */
    public interface SignInCallback {
        void onSuccess(GoogleSignInAccount account);

        void onFailure(String message);
    }

    /**
     * Tags the sign-in request so that onActivityResult can pick out its result.
     */
    private static final int RC_GOOGLE_SIGN_IN = 9001;

    /**
     * Null until onCreate runs, so sign-in only works after onCreate.
     */
    protected GoogleSignInClient authManager;
    /**
     * Only the latest callback is kept. A second sign-in started before the first returns replaces
     * it.
     */
    private SignInCallback signInCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        authManager = GoogleSignIn.getClient(this, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail().build());
    }

    /**
     * True when every permission asked was granted. Otherwise a dialog says the feature needs
     * them, and its button runs the caller's listener.
     */
    public boolean verifyPermissions(String[] permissions, int[] grantResults, DialogInterface.OnClickListener listener) {
        // An empty result array, as after a cancelled request, counts as not granted.
        boolean granted = grantResults.length > 0;
        // For example, one granted result followed by one denied result gives true, then false,
        // and the value stays false.
        for (int result : grantResults) granted &= result == PackageManager.PERMISSION_GRANTED;
        // No dialog is shown once the activity is finishing.
        if (!granted && !isFinishing()) {
            new AlertDialog.Builder(this).setMessage(R.string.permission_needed)
                    .setPositiveButton(android.R.string.ok, listener).show();
        }
        return granted;
    }

    public boolean arePermissionsGranted(String[] permissions, int[] grantResults, DialogInterface.OnClickListener listener) {
        // Gives the same result and the same dialog as verifyPermissions.
        return verifyPermissions(permissions, grantResults, listener);
    }

    /** Opens Google's account picker; the account, or why there is none, goes to the callback. */
    public void signInWithGoogle(SignInCallback callback, String source) {
        signInCallback = callback;
        startActivityForResult(authManager.getSignInIntent(), RC_GOOGLE_SIGN_IN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of other requests are left alone. With no stored callback, as in a recreated
        // activity, the result is dropped.
        if (requestCode != RC_GOOGLE_SIGN_IN || signInCallback == null) return;
        try {
            signInCallback.onSuccess(GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class));
        } catch (ApiException e) {
            // The failure message carries the ApiException status code.
            signInCallback.onFailure("Google sign-in failed: " + e.getStatusCode());
        }
    }
}
