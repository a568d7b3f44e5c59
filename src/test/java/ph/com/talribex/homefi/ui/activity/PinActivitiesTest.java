/*
 * Checks the PIN screens. Setting a PIN needs six digits entered twice alike, and changing it
 * needs the right old PIN plus a matching six-digit new one. The unlock screen finishes once the
 * stored PIN is typed. The last test backdates the private lastStopTime in settings to show that
 * returning after more than five minutes in the background opens the unlock screen, while a quick
 * return opens nothing.
 */
package ph.com.talribex.homefi.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import ph.com.talribex.homefi.AppTestCase;
import ph.com.talribex.homefi.R;

public class PinActivitiesTest extends AppTestCase {

    @Test
    public void setPinWantsSixEqualDigitsThenStoresThePinAndOpensTheMainScreen() {
        SetPinActivity activity = launch(SetPinActivity.class);
        // Five digits in both fields fail the required check even though the two entries match.
        activity.pinEditText.setText("12345");
        activity.confirmPinEditText.setText("12345");
        click(activity.findViewById(R.id.submitButton));
        assertEquals(activity.getString(R.string.set_pin_error_required), dialogMessage());

        activity.pinEditText.setText("123456");
        activity.confirmPinEditText.setText("654321");
        click(activity.findViewById(R.id.submitButton));
        assertEquals(activity.getString(R.string.set_pin_error_mismatch), dialogMessage());

        activity.confirmPinEditText.setText("123456");
        click(activity.findViewById(R.id.submitButton));
        assertEquals("123456", settings().getPin());
        assertTrue(settings().isActive());
        assertEquals(MainActivity.class.getName(), nextStarted());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void changePinChecksTheOldPinAndTheNewOneThenUnlocks() {
        settings().setPin("111111");
        ChangePinActivity activity = launch(ChangePinActivity.class);
        enter(activity, "111111", "2222", "2222");
        assertEquals(activity.getString(R.string.change_pin_error_required), dialogMessage());
        enter(activity, "999999", "222222", "222222");
        assertEquals(activity.getString(R.string.change_pin_error_old_pin_wrong), dialogMessage());
        enter(activity, "111111", "222222", "333333");
        assertEquals(activity.getString(R.string.change_pin_error_mismatch), dialogMessage());

        enter(activity, "111111", "222222", "222222");
        assertEquals(activity.getString(R.string.change_pin_success), dialogMessage());
        assertEquals("222222", settings().getPin());
        assertFalse(activity.isFinishing());
        // The success dialog alone does not finish the activity; only its positive button does.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(activity.isFinishing());

        UnlockActivity unlock = launch(UnlockActivity.class);
        // No submit click here: typing the stored PIN by itself must finish the unlock screen.
        unlock.pinEditText.setText("222222");
        assertTrue(unlock.isFinishing());
    }

    @Test
    public void aStartAfterFiveMinutesInTheBackgroundAsksForThePin() throws Exception {
        settings().setAccessToken("access");
        settings().setPin("123456");
        settings().markActive();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.pause().stop();
        // An immediate restart falls inside the five-minute window, so no screen is started.
        main.restart();
        assertEquals(null, nextStarted());

        main.pause().stop();
        // lastStopTime is private, so reflection sets it to 5 × 60 × 1000 + 1000 = 301000 ms
        // before now, one second past the window.
        java.lang.reflect.Field lastStop = settings().getClass().getDeclaredField("lastStopTime");
        lastStop.setAccessible(true);
        lastStop.set(settings(), System.currentTimeMillis() - 5 * 60 * 1000 - 1000);
        main.restart();
        assertEquals(UnlockActivity.class.getName(), nextStarted());

        UnlockActivity unlock = launch(UnlockActivity.class);
        click(unlock.findViewById(R.id.submitButton));
        assertEquals(unlock.getString(R.string.unlock_error_required), dialogMessage());
        unlock.pinEditText.setText("654321");
        // A wrong six-digit PIN shows its error as soon as it is typed, without a submit.
        assertEquals(unlock.getString(R.string.unlock_error_wrong), dialogMessage());
        // Back must not finish the unlock screen, so it can't be left without the PIN.
        unlock.onBackPressed();
        assertFalse(unlock.isFinishing());
        unlock.pinEditText.setText("123456");
        assertTrue(unlock.isFinishing());
        // A correct unlock must mark the session active again.
        assertTrue(settings().isActive());
    }

    /**
     * Fills all three fields on every call, so text from an earlier attempt never carries over,
     * then submits.
     */
    private static void enter(ChangePinActivity activity, String oldPin, String newPin, String confirmPin) {
        activity.oldPinEditText.setText(oldPin);
        activity.newPinEditText.setText(newPin);
        activity.confirmPinEditText.setText(confirmPin);
        click(activity.findViewById(R.id.submitButton));
    }
}
