/*
 * Counts started and stopped activities to tell when the app goes to the background and comes
 * back, and asks AppSettings whether to unlock. On each start of an activity other than the unlock
 * screen it either launches UnlockActivity or marks the app active. When stops catch up with
 * starts, it marks the app inactive and posts a BackgroundEvent.
 */
package ph.com.talribex.homefi.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;

import ph.com.talribex.homefi.bus.BackgroundEvent;
import ph.com.talribex.homefi.settings.AppSettings;
import ph.com.talribex.homefi.ui.activity.UnlockActivity;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

  private AppSettings settings;
  /**
   * Both counters only grow; their difference is the number of started activities that are not yet
   * stopped.
   */
  private int startedCount;
  private int stoppedCount;

  public ActivityLifecycleTracker(Context context) {
    this.settings = AppSettings.getInstance(context);
  }

  private boolean hasOpenActivities() {
    return startedCount > stoppedCount;
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

  }

  @Override
  public void onActivityStarted(Activity activity) {
    startedCount++;

    // The unlock screen still counts, but its own start must not run the check, or showing it
    // would trigger another unlock.
    if (activity instanceof UnlockActivity) {
      return;
    }

    if (settings.needsUnlock()) {
      UnlockActivity.start(activity);
    } else {
      settings.markActive();
    }
  }

  @Override
  public void onActivityResumed(Activity activity) {

  }

  @Override
  public void onActivityPaused(Activity activity) {

  }

  @Override
  public void onActivityStopped(Activity activity) {
    stoppedCount++;

    if (activity instanceof UnlockActivity) {
      return;
    }

    // Moving from activity A to B starts B before A stops, so when A stops there are 2 starts and
    // 1 stop, and no background is reported.
    if (!hasOpenActivities()) {
      settings.markInactive();
      BackgroundEvent backgroundEvent = new BackgroundEvent();
      backgroundEvent.setBackgrounded(true);
      EventBus.getDefault().post(backgroundEvent);
    }
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

  }

  @Override
  public void onActivityDestroyed(Activity activity) {

  }


}
