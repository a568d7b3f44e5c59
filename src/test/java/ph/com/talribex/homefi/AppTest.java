/*
 * Checks what App sets up at start: crash reporting, its own registration on the event bus, and
 * screen tracking. It also checks that the stored alarm is scheduled on start, on a stored change
 * and on boot, and that a passed alarm or a connectivity change starts the query service.
 */
package ph.com.talribex.homefi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import io.fabric.sdk.android.Fabric;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;

import ph.com.talribex.homefi.service.QueryDataIntentService;
import ph.com.talribex.homefi.ui.activity.MainActivity;

public class AppTest extends AppTestCase {

    @Test
    public void appStartSetsUpCrashReportingTheBusAndTheLifecycleTrackerAndScreensReportTheirName() {
        assertTrue(Fabric.isInitialized());
        assertTrue(EventBus.getDefault().isRegistered(app()));

        launch(MainActivity.class);

        assertTrue(settings().isActive());
        // &cd and &t are the screen-name and hit-type parameters of the last hit sent, which
        // Main's resume produced.
        List<Map<String, String>> hits = app().getTracker().getHits();
        assertEquals("Main", hits.get(hits.size() - 1).get("&cd"));
        assertEquals("screenview", hits.get(hits.size() - 1).get("&t"));
    }

    @Test
    public void theStoredAlarmIsSetOnAppStartBootAndUpdateAndAPassedOneQueriesAtOnce() throws Exception {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
        long hourAhead = System.currentTimeMillis() + 3600000L;
        // With the app off the bus, storing the time schedules nothing, so the alarm seen after
        // onCreate must come from onCreate itself.
        EventBus.getDefault().unregister(app());
        settings().setNextAlarmTime(hourAhead);
        assertNull(alarms.getNextScheduledAlarm());
        app().onCreate();
        assertEquals(hourAhead, alarms.getNextScheduledAlarm().getTriggerAtMs());

        // onCreate put the app back on the bus, so a stored change now reschedules at once; each
        // time differs by a second so every check sees the newest value.
        settings().setNextAlarmTime(hourAhead + 1000);
        assertEquals(hourAhead + 1000, alarms.getNextScheduledAlarm().getTriggerAtMs());

        EventBus.getDefault().unregister(app());
        settings().setNextAlarmTime(hourAhead + 2000);
        // The app is off the bus again, so only the boot broadcast can set this alarm; idle runs
        // it.
        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        assertEquals(hourAhead + 2000, alarms.getNextScheduledAlarm().getTriggerAtMs());

        EventBus.getDefault().register(app());
        // A time already passed starts the query service instead of scheduling an alarm.
        settings().setNextAlarmTime(System.currentTimeMillis() - 1000);
        idle();
        assertEquals(QueryDataIntentService.class.getName(),
                shadowOf(app()).getNextStartedService().getComponent().getClassName());

        // Clearing the flag makes the service count as idle, so the connectivity broadcast can
        // start it again.
        setStatic(QueryDataIntentService.class, "running", false);
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals(QueryDataIntentService.class.getName(),
                shadowOf(app()).getNextStartedService().getComponent().getClassName());
    }
}
