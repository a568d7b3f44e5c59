/*
 * Schedules one broadcast alarm at the next alarm time stored in AppSettings, and does nothing
 * when that time is -1. A time already in the past sends the broadcast at once instead. The
 * pending intent uses a fixed request code with FLAG_UPDATE_CURRENT, so each call replaces the
 * earlier alarm rather than adding a second one.
 */
package ph.com.talribex.homefi.util;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import ph.com.talribex.homefi.settings.AppSettings;

public class AlarmScheduler {

  public static void scheduleAlarm(Context context) {
    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

    long nextAlarmTime = AppSettings.getInstance(context).getNextAlarmTime();
    if (nextAlarmTime > -1L) {
      Intent intentAlarm = new Intent();
      intentAlarm.setAction("Action.Alarm");
      PendingIntent pendingIntent = PendingIntent
        .getBroadcast(context, 101011, intentAlarm, PendingIntent.FLAG_UPDATE_CURRENT);

      // Alarm time already passed: fire the broadcast right away
      if (nextAlarmTime < System.currentTimeMillis()) {
        context.sendBroadcast(intentAlarm, Manifest.permission.RECEIVE_BOOT_COMPLETED);
        return;
      }

      // From KitKat on, plain set may be deferred by the system, so setExact is used to keep the
      // alarm on time.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, nextAlarmTime, pendingIntent);
      } else {
        alarmManager.set(AlarmManager.RTC_WAKEUP, nextAlarmTime, pendingIntent);
      }
    }
  }
}
