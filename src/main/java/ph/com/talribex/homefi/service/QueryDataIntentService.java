/*
 * Background worker that fetches the account balance with the stored access token and saves it to
 * AppSettings. It reports each stage of the run on EventBus. startIfIdle sets a static flag before
 * it starts the service, so repeated triggers do not start a new query while one is pending. Each
 * run posts UpdateEvent first and LoginEvent last. ErrorEvent, LogoutEvent or BackgroundEvent may
 * come in between, depending on the reply.
 */
package ph.com.talribex.homefi.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.google.gson.GsonBuilder;

import java.util.Date;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import ph.com.talribex.homefi.bus.BackgroundEvent;
import ph.com.talribex.homefi.bus.ErrorEvent;
import ph.com.talribex.homefi.bus.LoginEvent;
import ph.com.talribex.homefi.bus.LogoutEvent;
import ph.com.talribex.homefi.bus.UpdateEvent;
import ph.com.talribex.homefi.settings.AppSettings;
import ph.com.talribex.homefi.util.AppInfo;
import ph.com.talribex.homefi.util.NotificationHelper;
import ph.com.talribex.homefi.http.ApiClient;
import ph.com.talribex.homefi.http.response.CheckBalanceResponse;

public class QueryDataIntentService extends IntentService {

    /**
     * A static flag, not synchronized, that stops queries piling up. It is cleared only at the end
     * of onHandleIntent with a non-null intent, on the worker thread, so it is volatile for the main
     * thread to see the clear.
     */
    private static volatile boolean running = false;
    private AppSettings appData;

    public QueryDataIntentService() {
        super("QueryDataIntentService");
    }

    /**
     * Checks and then sets the flag without a lock; because the flag is set before startService, a
     * second call made before the worker finishes returns at once.
     */
    public static void startIfIdle(Context context) {
        if(!running) {
            running = true;
            context.startService(new Intent(context, QueryDataIntentService.class));
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // AppSettings is fetched in onCreate, which runs before any onHandleIntent, so every query
        // finds the field set.
        appData = AppSettings.getInstance(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            EventBus.getDefault().post(new UpdateEvent());
            int returnCode = 0;
            try {
                Response response = ApiClient.getBalanceClient()
                        .newCall(ApiClient.buildBalanceRequest(appData.getAccessToken()))
                        .execute();
                returnCode = response.code();
                AppInfo.logMessage("code: "+returnCode);
                // A 401 posts ErrorEvent and any other failing code posts LogoutEvent, and the
                // body is still parsed; a body lacking the required keys then throws into the
                // catch below.
                if (!response.isSuccessful()){
                    if (returnCode == 401) EventBus.getDefault().post(new ErrorEvent());
                    else EventBus.getDefault().post(new LogoutEvent());
                }
                String returnedResponse = response.body().string();

                CheckBalanceResponse balanceResponse = new GsonBuilder().registerTypeAdapter(CheckBalanceResponse.class,
                        new CheckBalanceResponse.Deserializer()).create().fromJson(returnedResponse, CheckBalanceResponse.class);

                appData.saveSubscription(balanceResponse.getBalance(), balanceResponse.hasPromo(),
                        balanceResponse.getConsumption(),
                        balanceResponse.getTotalAllocation(),
                        balanceResponse.getTimestamp());

                // When killdate is present, BackgroundEvent is marked backgrounded once the
                // current time in milliseconds has reached it, so killdate 1000 with a current
                // time of 1500 gives true; the expiry is stored either way, with -1 meaning none.
                long killDate = balanceResponse.getKilldate();
                if(killDate>-1){
                    BackgroundEvent bgEvent = new BackgroundEvent();
                    bgEvent.setBackgrounded(new Date().getTime()>=killDate);
                    appData.setPlanExpiry(killDate);
                    EventBus.getDefault().post(bgEvent);
                }
                else appData.setPlanExpiry(-1);

                // When a next alarm time is set (not -1) and already past, a data notification is
                // shown and the sync interval is written back through its setter with its current
                // value.
                long nextAlarm = appData.getNextAlarmTime();
                if(nextAlarm>-1&&nextAlarm<System.currentTimeMillis()){
                    NotificationHelper.showDataNotification(getApplicationContext());
                    appData.setSyncInterval(appData.getSyncInterval());
                }

                response.close();
            } catch (Exception e) {
                e.printStackTrace();
                // A failing code has already posted ErrorEvent or LogoutEvent above, so only a
                // failure with no reply or with a successful one posts the logout here.
                if(returnCode==0||(returnCode>=200&&returnCode<300)) EventBus.getDefault().post(new LogoutEvent());
            }
            // The catch does not return, so LoginEvent is posted and the flag cleared after a
            // failure as well as a success.
            EventBus.getDefault().post(new LoginEvent());
            running = false;
        }
    }
}
