/*
 * Runs the balance query service against the local API server the tests start, and checks what it
 * stores, which events it posts, how it handles an expired access token and when it shows the data
 * notification. Each test starts the server with an access-token lifetime, then logs in through
 * the login screen, so the settings hold that account's tokens.
 */
package ph.com.talribex.homefi.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.text.SimpleDateFormat;

import org.junit.Test;
import org.robolectric.Robolectric;

import ph.com.talribex.homefi.AppTestCase;
import ph.com.talribex.homefi.R;
import ph.com.talribex.homefi.bus.ErrorEvent;
import ph.com.talribex.homefi.bus.LogoutEvent;
import ph.com.talribex.homefi.bus.SubscriptionSavedEvent;
import ph.com.talribex.homefi.http.response.event.TokenRefreshEvent;
import ph.com.talribex.homefi.ui.activity.LauncherActivity;
import ph.com.talribex.homefi.ui.activity.MainActivity;

public class QueryDataIntentServiceTest extends AppTestCase {

    /**
     * Handles one intent on the test thread, so the query has finished when this returns.
     */
    private static void query() {
        Robolectric.buildIntentService(QueryDataIntentService.class, new Intent()).create().handleIntent();
    }

    @Test
    public void savesTheAccountsBalanceDataAndPlanExpiry() throws Exception {
        // A one-minute token lifetime keeps the token valid for the whole test.
        startServer(60000);
        logIn("09170000001");
        Events events = new Events();

        query();

        assertTrue(events.has(SubscriptionSavedEvent.class));
        assertEquals("P125.50", settings().getBalance());
        assertTrue(settings().isSubscribed());
        // This account leaves 536870912 bytes, which the notification test below shows as 512 MB.
        assertEquals(536870912, settings().getTotalAllocation() - settings().getConsumption());
        assertTrue(settings().getTimestamp() > System.currentTimeMillis() - 60000);
        // The expiry is compared as local midnight of that date, since SimpleDateFormat parses in
        // the default time zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").parse("2030-01-31").getTime(), settings().getPlanExpiry());
    }

    @Test
    public void aReplyWithoutCurrentBalanceIsNotSaved() throws Exception {
        startServer(60000);
        // This account's reply lacks the current balance: nothing is saved, a LogoutEvent is
        // posted and the balance stays n/a.
        logIn("09170000003");
        Events events = new Events();

        query();

        assertFalse(events.has(SubscriptionSavedEvent.class));
        assertTrue(events.has(LogoutEvent.class));
        assertEquals("n/a", settings().getBalance());
    }

    @Test
    public void anExpiredAccessTokenIsRefreshedOnceAndTheQueryRetried() throws Exception {
        // A one-second lifetime and an 1100 ms sleep leave the stored access token expired before
        // the query.
        startServer(1000);
        logIn("09170000001");
        String expired = settings().getAccessToken();
        Thread.sleep(1100);
        Events events = new Events();

        query();

        assertNotEquals(expired, settings().getAccessToken());
        assertTrue(events.has(TokenRefreshEvent.class));
        assertEquals("P125.50", settings().getBalance());
    }

    @Test
    public void aRefusedRefreshEndsTheQueryAndAFailedOnePostsCodeOne() throws Exception {
        startServer(1000);
        logIn("09170000001");
        Thread.sleep(1100);
        // The server refuses this refresh token, so the query ends with an ErrorEvent and posts no
        // TokenRefreshEvent.
        settings().setRefreshToken("unknown-refresh-token");
        Events events = new Events();
        query();
        assertTrue(events.has(ErrorEvent.class));
        assertFalse(events.has(TokenRefreshEvent.class));

        settings().setRefreshToken(null);
        query();
        TokenRefreshEvent failed = null;
        // Keeps the last TokenRefreshEvent posted, the one from the query run with no refresh
        // token.
        for (Object event : events.posted) {
            failed = event instanceof TokenRefreshEvent ? (TokenRefreshEvent) event : failed;
        }
        assertEquals(1, failed.getStatusCode());
        assertNull(failed.getMessage());
        assertEquals("n/a", settings().getBalance());
    }

    @Test
    public void aQueryPastTheAlarmTimeShowsTheDataNotificationWhichOpensTheLauncher() throws Exception {
        startServer(60000);
        logIn("09170000001");
        // An alarm time already passed makes the query show the data notification.
        settings().setNextAlarmTime(System.currentTimeMillis() - 1000);
        query();
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(101011);
        assertEquals(app().getString(R.string.notification_consumption, "512 MB"),
                shadowOf(notification).getContentText());
        assertEquals(LauncherActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // A second account replaces the first; its notification shows the balance instead of the
        // data left.
        logIn("09170000002");
        settings().setNextAlarmTime(System.currentTimeMillis() - 1000);
        query();
        assertEquals(app().getString(R.string.notification_balance, "P8.00"),
                shadowOf(shadowOf(manager).getNotification(101011)).getContentText());

        launch(MainActivity.class);
        // Resuming any screen cancels the data notification.
        assertNull(shadowOf(manager).getNotification(101011));
    }
}
