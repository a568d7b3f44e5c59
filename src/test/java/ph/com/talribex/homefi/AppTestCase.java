package ph.com.talribex.homefi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import apiserver.StubApiServer;

import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import ph.com.talribex.homefi.service.QueryDataIntentService;
import ph.com.talribex.homefi.settings.AppSettings;
import ph.com.talribex.homefi.ui.activity.LoginActivity;

/**
 * Runs the app under Robolectric through App. The app keeps singletons in static fields, which
 * outlive one test's Application: they are cleared after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    private StubApiServer server;

    @After
    public void clearSingletons() throws Exception {
        stopServer();
        setStatic(AppSettings.class, "instance", null);
        setStatic(EventBus.class, "defaultInstance", null);
        setStatic(QueryDataIntentService.class, "running", false);
        setStatic(DebouncingOnClickListener.class, "enabled", true);
    }

    protected static void setStatic(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    protected static App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    protected static AppSettings settings() {
        return AppSettings.getInstance(app());
    }

    /** The class of the next activity started, or null. */
    protected static String nextStarted() {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    protected static <T extends Activity> T launch(Class<T> activity) {
        return Robolectric.buildActivity(activity).setup().get();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of the dialog fragment of that type that the activity shows, or null. */
    protected static View dialogView(FragmentActivity activity, Class<?> type) {
        activity.getSupportFragmentManager().executePendingTransactions();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded()) {
                return fragment.getView();
            }
        }
        return null;
    }

    /** Clicks a view as a user does: the app's click listeners take one click at a time. */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /** Every event posted on the app's bus from its registration on. */
    public static class Events {
        public final List<Object> posted = new ArrayList<Object>();

        public Events() {
            EventBus.getDefault().register(this);
        }

        @Subscribe
        public void onEvent(Object event) {
            posted.add(event);
        }

        public boolean has(Class<?> type) {
            for (Object event : posted) {
                if (type.isInstance(event)) {
                    return true;
                }
            }
            return false;
        }
    }

    /** Starts the stub API server where the app's settings point. */
    protected void startServer(String clientId, long accessTokenLifetimeMillis) throws Exception {
        URL address = new URL(app().getString(R.string.api_base_url));
        server = new StubApiServer(address.getPort(), Paths.get("stubs/server/accounts.csv"), clientId,
                accessTokenLifetimeMillis);
        server.start();
    }

    protected void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    protected void startServer(long accessTokenLifetimeMillis) throws Exception {
        startServer(app().getString(R.string.api_client_id), accessTokenLifetimeMillis);
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        idle();
    }

    /** The message of the dialog shown last. */
    protected static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : String.valueOf(((TextView) dialog.findViewById(android.R.id.message)).getText());
    }

    /** Logs in through the login screen, as a user does; returns the login screen, gone if it closed. */
    protected static LoginActivity logIn(String number) throws InterruptedException {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        final LoginActivity activity = controller.get();
        ((TextView) activity.findViewById(R.id.mobileEditText)).setText(number);
        click(activity.findViewById(R.id.submitButton));
        await(() -> activity.isFinishing() || !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        if (activity.isFinishing()) {
            controller.pause().stop().destroy();
        }
        return activity;
    }
}
