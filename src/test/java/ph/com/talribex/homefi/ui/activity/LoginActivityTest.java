/*
 * Drives the login screen against the test server. A number with an account stores the account id
 * and both tokens and opens set-PIN. An empty number, an unknown number, a wrong client id and an
 * unreachable server each show their own error dialog.
 */
package ph.com.talribex.homefi.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import ph.com.talribex.homefi.AppTestCase;
import ph.com.talribex.homefi.R;

public class LoginActivityTest extends AppTestCase {

    @Test
    public void numberWithAnAccountStoresTheSessionAndOpensSetPin() throws Exception {
        startServer(60000);

        LoginActivity activity = logIn("+63 917 000 0001");

        assertTrue(activity.isFinishing());
        assertEquals(SetPinActivity.class.getName(), nextStarted());
        // The international form "+63 917 000 0001" must be stored as its ten digits from the 9.
        assertEquals("9170000001", settings().getAccountId());
        assertNotNull(settings().getAccessToken());
        assertNotNull(settings().getRefreshToken());
    }

    @Test
    public void errorsOfTheLoginScreen() throws Exception {
        LoginActivity activity = logIn("");
        assertEquals(activity.getString(R.string.login_error_required), dialogMessage());

        startServer(60000);
        activity = logIn("09999999999");
        assertEquals(activity.getString(R.string.error_invalid_user), dialogMessage());
        stopServer();

        startServer("another-client", 60000);
        activity = logIn("09170000001");
        assertEquals("unknown client", dialogMessage());
        stopServer();

        // The server was stopped just above, so this login shows the no-network message and opens
        // no screen.
        activity = logIn("09170000001");
        assertEquals(activity.getString(R.string.error_no_net), dialogMessage());
        assertEquals(null, nextStarted());
    }
}
