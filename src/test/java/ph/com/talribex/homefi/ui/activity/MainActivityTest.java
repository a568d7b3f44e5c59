/*
 * Checks the main screen. It shows the balance, data left, reading time and plan expiry saved in
 * settings, and updates them when a new reading is saved while it is open. The alert dialog stores
 * the chosen sync interval and schedules an alarm one interval ahead, while cancelling the dialog
 * leaves both unchanged.
 */
package ph.com.talribex.homefi.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.view.View;
import android.widget.Spinner;

import org.junit.Test;

import ph.com.talribex.homefi.AppTestCase;
import ph.com.talribex.homefi.R;
import ph.com.talribex.homefi.settings.SyncInterval;
import ph.com.talribex.homefi.ui.fragment.SetAlertFrequencyDialogFragment;
import ph.com.talribex.homefi.util.DateFormatter;

public class MainActivityTest extends AppTestCase {

    @Test
    public void showsTheSavedBalanceAndDataLeftAndRefreshesOnANewReading() {
        long readAt = System.currentTimeMillis();
        // 536870912 bytes is exactly 512 × 1024 × 1024, the amount the data line is expected to
        // show as "512 MB"; the expiry is set one day (86400000 ms) after the reading.
        settings().saveSubscription("P125.50", true, 536870912, 1073741824, readAt);
        settings().setPlanExpiry(readAt + 86400000L);

        MainActivity activity = launch(MainActivity.class);

        assertEquals("P125.50", activity.balanceTextView.getText().toString());
        assertEquals(activity.getString(R.string.main_data_left, "512 MB"), activity.dataTextView.getText().toString());
        assertEquals(activity.getString(R.string.main_updated, DateFormatter.formatDateTime(readAt)),
                activity.updatedTextView.getText().toString());
        assertEquals(activity.getString(R.string.main_expiry, DateFormatter.formatDate(readAt + 86400000L)),
                activity.expiryTextView.getText().toString());

        // This reading is saved after launch with no relaunch, so the open screen must pick it up;
        // with false and zero byte counts the data line is hidden.
        settings().saveSubscription("P8.00", false, 0, 0, readAt);
        assertEquals("P8.00", activity.balanceTextView.getText().toString());
        assertEquals(View.GONE, activity.dataTextView.getVisibility());
    }

    @Test
    public void theAlertDialogStoresTheChosenIntervalAndSetsTheAlarmOneIntervalAhead() {
        MainActivity activity = launch(MainActivity.class);
        View dialog = openAlertDialog(activity);
        ((Spinner) dialog.findViewById(R.id.spinner)).setSelection(SyncInterval.Every12Hours.getCode() + 1);
        // Read just before the click, so the expected trigger time lies within a few seconds of
        // the one the app computes.
        long chosenAt = System.currentTimeMillis();
        click(dialog.findViewById(R.id.submitButton));

        assertEquals(SyncInterval.Every12Hours, settings().getSyncInterval());
        AlarmManager alarms = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
        long alarmAt = shadowOf(alarms).getNextScheduledAlarm().getTriggerAtMs();
        // Allows 5000 ms of slack, because the test and the app each read the current time
        // separately.
        assertTrue(Math.abs(alarmAt - chosenAt - SyncInterval.Every12Hours.getMillis()) < 5000);

        dialog = openAlertDialog(activity);
        Spinner spinner = dialog.findViewById(R.id.spinner);
        assertEquals(SyncInterval.Every12Hours.getCode() + 1, spinner.getSelectedItemPosition());
        // Picking position 1 and then cancelling must keep both the stored interval and the
        // recorded next alarm time.
        spinner.setSelection(1);
        click(dialog.findViewById(R.id.cancelButton));
        assertEquals(SyncInterval.Every12Hours, settings().getSyncInterval());
        assertEquals(alarmAt, settings().getNextAlarmTime());
    }

    /** Opens the alert frequency dialog from its button; returns the dialog's view. */
    private static View openAlertDialog(MainActivity activity) {
        click(activity.findViewById(R.id.alertButton));
        return dialogView(activity, SetAlertFrequencyDialogFragment.class);
    }
}
