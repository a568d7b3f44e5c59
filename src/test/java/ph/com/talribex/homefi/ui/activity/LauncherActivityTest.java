/*
 * Checks where the launcher sends the user. The first launch wipes any stored access token and PIN
 * and opens the intro. Later launches go to login with no access token, to set-PIN with a token
 * but no PIN, and to the main screen with both.
 */
package ph.com.talribex.homefi.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import ph.com.talribex.homefi.AppTestCase;

public class LauncherActivityTest extends AppTestCase {

    @Test
    public void firstLaunchClearsTheSessionAndOpensTheIntroOnce() {
        settings().setAccessToken("access");
        settings().setPin("123456");

        launch(LauncherActivity.class);

        assertEquals(IntroScreenActivity.class.getName(), nextStarted());
        assertFalse(settings().isLoggedIn());
        assertNull(settings().getPin());
        // A second launch, with nothing reset in between, opens login, so the first launch uses up
        // the first-launch state.
        launch(LauncherActivity.class);
        assertEquals(LoginActivity.class.getName(), nextStarted());
    }

    @Test
    public void laterLaunchesGoToLoginSetPinOrTheMainScreen() {
        settings().clearFirstLaunch();
        launch(LauncherActivity.class);
        assertEquals(LoginActivity.class.getName(), nextStarted());

        settings().setAccessToken("access");
        launch(LauncherActivity.class);
        assertEquals(SetPinActivity.class.getName(), nextStarted());

        settings().setPin("123456");
        launch(LauncherActivity.class);
        assertEquals(MainActivity.class.getName(), nextStarted());
    }
}
