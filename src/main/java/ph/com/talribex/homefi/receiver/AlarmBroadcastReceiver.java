/*
 * Starts a balance query through QueryDataIntentService on each broadcast it receives, unless a
 * query is still in progress.
 */
package ph.com.talribex.homefi.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ph.com.talribex.homefi.service.QueryDataIntentService;

public class AlarmBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        QueryDataIntentService.startIfIdle(context);
    }
}
