/*
 * Process-wide singleton over the default shared preferences that stores account, token,
 * subscription, sync and PIN values under one-letter keys, plus in-memory flags for the unlock
 * check. Some setters post bus events after writing: a new access token posts AccessTokenEvent,
 * any next-alarm change posts AlarmUpdatedEvent so App reschedules, and saveSubscription posts
 * SubscriptionSavedEvent after its five writes. The lifecycle tracker calls markActive,
 * markInactive and needsUnlock; markChangingConfig has to come before the stop it is meant to
 * cover.
 */
package ph.com.talribex.homefi.settings;

import android.content.Context;
import android.text.TextUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.UUID;

import ph.com.talribex.homefi.App;
import ph.com.talribex.homefi.R;
import ph.com.talribex.homefi.bus.AccessTokenEvent;
import ph.com.talribex.homefi.bus.AlarmUpdatedEvent;
import ph.com.talribex.homefi.bus.SubscriptionSavedEvent;

public class AppSettings extends BasePrefs {

  /**
   * Static copy of the stored device id, set by initDeviceId.
   */
  private static String deviceId;
  private static AppSettings instance;
  /**
   * These three fields live in memory only and reset with the process; lastStopTime -1 means no
   * stop has been recorded.
   */
  private boolean changingConfig = false;
  private boolean active = false;
  private long lastStopTime = -1L;

  private AppSettings(Context context) {
    super(context);
    initDeviceId();
  }

  /**
   * Not synchronized; it keeps the application context, so the singleton never holds on to an
   * activity.
   */
  public static AppSettings getInstance(Context context) {
    if (instance == null) {
      instance = new AppSettings(context.getApplicationContext());
    }
    return instance;
  }

  public void setAccountId(String accountId) {
    putString("a", accountId);
  }

  public String getAccountId() {
    return getString("a", null);
  }

  /**
   * Posted after the write so subscribers read the new token.
   */
  public void setAccessToken(String accessToken) {
    putString("b", accessToken);
    EventBus.getDefault().post(new AccessTokenEvent());
  }

  public boolean isLoggedIn() {
    return !TextUtils.isEmpty(getAccessToken());
  }

  public String getAccessToken() {
    return getString("b", null);
  }

  public void setBalance(String balance) {
    putString("c", balance);
  }

  public String getBalance() {
    // Falls back to "n/a" when no balance is stored.
    return getString("c", "n/a");
  }

  public void setSubscribed(boolean subscribed) {
    putBoolean("d", subscribed);
  }

  public boolean isSubscribed() {
    return getBoolean("d", false);
  }

  public void setConsumption(long consumption) {
    putLong("e", consumption);
  }

  public long getConsumption() {
    return getLong("e", 0L);
  }

  public void setTotalAllocation(long totalAllocation) {
    putLong("f", totalAllocation);
  }

  public long getTotalAllocation() {
    return getLong("f", 0L);
  }

  public void setTimestamp(long timestamp) {
    putLong("g", timestamp);
  }

  public long getTimestamp() {
    // -1 means no reading has been stored; the same holds for plan expiry.
    return getLong("g", -1L);
  }

  public void setPlanExpiry(long planExpiry) {
    putLong("o", planExpiry);
  }

  public long getPlanExpiry() {
    return getLong("o", -1L);
  }

  /**
   * A null interval stores code -1 and a next alarm of -1, which AlarmScheduler treats as no
   * alarm. Otherwise the next alarm is now plus the interval: EveryHour set at time T gives T +
   * 3,600,000.
   */
  public void setSyncInterval(SyncInterval syncInterval) {
    if (syncInterval != null) {
      putInt("h", syncInterval.getCode());
      setNextAlarmTime(System.currentTimeMillis() + syncInterval.getMillis());
    } else {
      putInt("h", -1);
      setNextAlarmTime(-1L);
    }

  }

  public SyncInterval getSyncInterval() {
    // A missing or unknown code, including the stored -1, makes fromCode return null.
    return SyncInterval.fromCode(getInt("h", -1));
  }

  public void setNextAlarmTime(long alarmTime) {
    putLong("i", alarmTime);
    EventBus.getDefault().post(new AlarmUpdatedEvent());
  }

  public long getNextAlarmTime() {
    return getLong("i", -1L);
  }

  public void setPin(String pin) {
    putString("k", pin);
  }

  public String getPin() {
    return getString("k", null);
  }

  // Unlock is required once the app has been in the background for more than five minutes
  public boolean needsUnlock() {
    boolean loggedIn = isLoggedIn();
    boolean hasPin = !TextUtils.isEmpty(getPin());
    boolean notActive = !isActive();
    // With lastStopTime -1, as in a fresh process, -1 + 300,000 is below the current time, so a
    // cold start of a logged-in user with a PIN needs an unlock.
    boolean hasTimedOut = lastStopTime + (1000 * 60 * 5) < System
      .currentTimeMillis();

    return loggedIn && hasPin && notActive && hasTimedOut;
  }

  public void markActive() {
    active = true;
  }

  public void markInactive() {
    // A stop caused by a configuration change leaves the app active, so the restart that follows
    // asks for no unlock, and stores -1 instead of the current time; the flag only covers that one
    // stop.
    active = changingConfig;
    lastStopTime = changingConfig ? -1L : System.currentTimeMillis();
    changingConfig = false;
  }

  public void markChangingConfig() {
    changingConfig = true;
  }

  public boolean isActive() {
    return active;
  }

  public void setRefreshToken(String refreshToken) {
    putString("m", refreshToken);
  }

  public String getRefreshToken() {
    return getString("m", null);
  }

  /**
   * A random UUID is generated and saved only when none is stored, so the id stays the same across
   * launches while the preferences last.
   */
  public void initDeviceId() {
    deviceId = readDeviceId();
    if (TextUtils.isEmpty(deviceId)) {
      deviceId = UUID.randomUUID().toString();
      putString("l", deviceId);
    }
  }

  public String readDeviceId() {
    return getString("l", null);
  }

  /**
   * Forgets the token pair and the PIN. The values are written directly, so no AccessTokenEvent is
   * posted.
   */
  public void clearSession() {
    putString("b", null);
    putString("m", null);
    putString("k", null);
  }

  public boolean isFirstLaunch() {
    // True only when the resource-named install flag is missing or false and key "n" is missing or
    // true; either flag set ends the first launch.
    return !getBoolean(
      App.getInstance().getResources().getString(R.string.sharedPref_new_install), false)
      && getBoolean("n", true);
  }

  public void clearFirstLaunch() {
    putBoolean("n", false);
  }

  public void saveSubscription(String balance, boolean subscribed, long consumption,
                               long totalAllocation, long timestamp) {
      // Each setter commits on its own; the event is posted only after all five writes.
      setBalance(balance);
      setSubscribed(subscribed);
      setConsumption(consumption);
      setTotalAllocation(totalAllocation);
      setTimestamp(timestamp);
      EventBus.getDefault().post(new SubscriptionSavedEvent());
  }

}
