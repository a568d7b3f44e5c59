/*
 * Application class that keeps a static reference to itself, lazily builds one analytics tracker,
 * starts crash reporting and keeps the sync alarm scheduled. In onCreate it registers itself on
 * the default event bus, so each AlarmUpdatedEvent reschedules the alarm, such as the one
 * AppSettings posts when the next alarm time changes. It also installs the lifecycle tracker that
 * drives the unlock check.
 */
package ph.com.talribex.homefi;

import android.app.Application;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import io.fabric.sdk.android.Fabric;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ph.com.talribex.homefi.bus.AlarmUpdatedEvent;
import ph.com.talribex.homefi.util.ActivityLifecycleTracker;
import ph.com.talribex.homefi.util.AlarmScheduler;

public class App extends Application {

  private static App instance = null;

  public static App getInstance() {
    return instance;
  }

  private Tracker tracker;

  /**
   * Synchronized so that two concurrent first calls build only one tracker.
   */
  public synchronized Tracker getTracker() {
    if (tracker == null) {
      tracker = GoogleAnalytics.getInstance(this)
        .newTracker(R.xml.global_tracker);
    }
    return tracker;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Set first so that code reached from the calls below can already use getInstance.
    instance = this;
    Fabric.with(this, new Crashlytics());
    EventBus.getDefault().register(this);
    AlarmScheduler.scheduleAlarm(this);
    registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(this));
  }

  @Subscribe
  public void onEventReceived(AlarmUpdatedEvent alarmUpdatedEvent) {
    AlarmScheduler.scheduleAlarm(this);
  }
}
