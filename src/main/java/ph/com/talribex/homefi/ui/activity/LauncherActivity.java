/*
 * Picks a first screen from stored settings, then finishes itself so it never stays on the back
 * stack. On first launch it clears the session and the first-launch flag and shows the intro.
 * Later launches go to login, to PIN setup when no PIN is stored, or to the main screen.
 */
package ph.com.talribex.homefi.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

public class LauncherActivity extends BaseActivity {

    @Override
    String getScreenTitle() {
        return "Launcher";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (settings.isFirstLaunch()) {
            settings.clearSession();
            settings.clearFirstLaunch();
            IntroScreenActivity.start(this);
        } else if (!settings.isLoggedIn()) {
            LoginActivity.start(this);
        } else {
            if (TextUtils.isEmpty(settings.getPin())) {
                SetPinActivity.start(this);
            } else {
                MainActivity.start(this);
            }
        }

        finish();
    }
}
