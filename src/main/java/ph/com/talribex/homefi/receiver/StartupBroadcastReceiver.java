/*
 * Schedules the alarm through AlarmScheduler on each broadcast it receives, passing along only the
 * context.
 */
package ph.com.talribex.homefi.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ph.com.talribex.homefi.util.AlarmScheduler;

public class StartupBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        AlarmScheduler.scheduleAlarm(context);
    }
}
