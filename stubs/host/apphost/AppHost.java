package apphost;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apiserver.StubApiServer;

import java.net.URL;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ph.com.talribex.homefi.App;
import ph.com.talribex.homefi.R;
import ph.com.talribex.homefi.ui.activity.LauncherActivity;

/**
 * The host's part for the README's start command, with Robolectric standing in for the device:
 * starts the stub API server where the app's settings point, starts the app from its launcher
 * activity through App, then follows each screen it opens, printing the screen's class and the
 * texts it shows (a field's hint in brackets).
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void start() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        URL address = new URL(app.getString(R.string.api_base_url));
        StubApiServer server = new StubApiServer(address.getPort(), Paths.get("stubs/server/accounts.csv"),
                app.getString(R.string.api_client_id), 15 * 60 * 1000L);
        server.start();
        try {
            Intent intent = new Intent(app, LauncherActivity.class);
            while (intent != null) {
                Class<? extends Activity> screen =
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
                shadowOf(Looper.getMainLooper()).idle();
                System.out.println("== " + screen.getName());
                print(activity.getWindow().getDecorView());
                intent = shadowOf(app).getNextStartedActivity();
            }
        } finally {
            server.stop();
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            if (textView.getText().length() > 0) {
                System.out.println("   " + textView.getText());
            } else if (textView.getHint() != null) {
                System.out.println("   [" + textView.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
