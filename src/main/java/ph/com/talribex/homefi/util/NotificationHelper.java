/*
 * Builds and shows the single data-status notification from values in AppSettings, and cancels it.
 * The message shows the data left when subscribed and the stored balance otherwise, and tapping it
 * opens LauncherActivity in a fresh task. Both methods use the same notification id, so a new
 * notification replaces the previous one and cancel removes it; a NotificationShownEvent is posted
 * after showing.
 */
package ph.com.talribex.homefi.util;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import org.greenrobot.eventbus.EventBus;

import ph.com.talribex.homefi.R;
import ph.com.talribex.homefi.bus.NotificationShownEvent;
import ph.com.talribex.homefi.settings.AppSettings;
import ph.com.talribex.homefi.ui.activity.LauncherActivity;

public class NotificationHelper {

  public static void showDataNotification(Context context) {
      AppSettings settings = AppSettings.getInstance(context);
      String message;

      // When subscribed, the data left is the total allocation minus the consumption in bytes;
      // otherwise the stored balance is shown.
      if (settings.isSubscribed()) {
          // For example, an allocation of 1,048,576 and a consumption of 524,288 leave 524,288
          // bytes, shown as "512 KB"; a zero or negative amount left shows "0 KB".
          message = context.getString(R.string.notification_consumption,
                  ByteFormatter.formatBytes(
                          settings.getTotalAllocation() - settings.getConsumption()));
      } else {
          message = context.getString(R.string.notification_balance, settings.getBalance());
      }

      Intent intent = new Intent(context, LauncherActivity.class);
      // NEW_TASK is required to start an activity from a non-activity context, and CLEAR_TASK with
      // it drops any existing task stack.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);

      NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
        .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
        .setSmallIcon(R.drawable.ic_stat_sillhouette)
        .setLargeIcon(largeIcon)
        .setContentTitle(context.getString(R.string.app_name))
        .setContentText(message)
        .setAutoCancel(true)
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setDefaults(NotificationCompat.DEFAULT_ALL)
        .setContentIntent(PendingIntent
          .getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));

      NotificationManager notificationManager = (NotificationManager) context
        .getSystemService(Context.NOTIFICATION_SERVICE);
      // This id matches the one cancelDataNotification removes.
      notificationManager.notify(101011,
        builder.build());

      EventBus.getDefault().post(new NotificationShownEvent());
  }

  public static void cancelDataNotification(Context context) {
      NotificationManager nm = (NotificationManager)
              context.getSystemService(Context.NOTIFICATION_SERVICE);
      nm.cancel(101011);
  }
}
