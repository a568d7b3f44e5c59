package ph.com.talribex.homefi.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

/**
 * Screen with no UI of its own that routes to the first screen and then finishes.
 */
public class LauncherActivity extends BaseActionBarActivity2 {

    @Override
    String getScreenTitle() {
        return "Launcher";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A first launch wipes any session before the intro is shown.
        if (pinManager.isFirstLaunch()) {
            pinManager.clearSession();
            pinManager.clearFirstLaunch();
            IntroScreenActivity.start(this);
        } else if (!pinManager.isLoggedIn()) {
            LoginActivity.start(this);
        } else {
            // A logged-in user without a PIN must set one before reaching the main screen.
            if (TextUtils.isEmpty(pinManager.getPin())) {
                SetPinActivity.start(this);
            } else {
                MainActivity.start(this);
            }
        }

        finish();
    }
}
