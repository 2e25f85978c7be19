package base;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.marathi.freecalender.R;

/**
 * The app's screens' base: the Google account client (authManager) and the check of a
 * permission request's result.
 */
public class BaseActivity extends AppCompatActivity {

    protected GoogleSignInClient authManager;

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
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) granted &= result == PackageManager.PERMISSION_GRANTED;
        if (!granted && !isFinishing()) {
            new AlertDialog.Builder(this).setMessage(R.string.permission_needed)
                    .setPositiveButton(android.R.string.ok, listener).show();
        }
        return granted;
    }

    public boolean arePermissionsGranted(String[] permissions, int[] grantResults, DialogInterface.OnClickListener listener) {
        return verifyPermissions(permissions, grantResults, listener);
    }
}
