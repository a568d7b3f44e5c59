/*
 * Lets the user pick a data plan and buy it by SMS. onCreate registers a receiver for the
 * "Action.SMS_SENT" broadcast and adds one TopUpButton per DataPlan. Tapping a button selects it;
 * submit copies that button's promo into selectedPromo and shows a confirmation dialog. Confirming
 * sends the promo's product code by text message, asking for SMS permission first when it is
 * missing. The send-result broadcast dismisses the progress display and shows either a success
 * dialog or an error. The success dialog's callbacks post a SyncEvent or ReloadEvent to EventBus
 * and close the screen.
 */
package ph.com.talribex.homefi.ui.activity;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

import ph.com.talribex.homefi.R;
import ph.com.talribex.homefi.bus.ReloadEvent;
import ph.com.talribex.homefi.bus.SyncEvent;
import ph.com.talribex.homefi.settings.DataPlan;
import ph.com.talribex.homefi.util.PermissionHelper;
import ph.com.talribex.homefi.ui.fragment.TopUpConfirmationDialogFragment;
import ph.com.talribex.homefi.ui.fragment.TopUpSuccessDialogFragment;
import ph.com.talribex.homefi.ui.widget.TopUpButton;

/**
 * Top Up LOAD screen.
 */
public class TopUpActivity extends BaseActionBarActivity implements TopUpConfirmationDialogFragment.TopUpConfirmationCallback, TopUpSuccessDialogFragment.TopUpSuccessCallback
{
    @BindView(R.id.buttonContainer)
    LinearLayout buttonContainer;

    /**
     * Set by submit or setPromo, then read both when the SMS is sent and when its result arrives.
     */
    private DataPlan selectedPromo = null;
    /**
     * Holds the one button currently shown as selected, or null before any tap.
     */
    private TopUpButton selectedButton = null;
    private BroadcastReceiver smsReceiver = null;

    /**
     * A single listener is shared by every promo button, which keeps the selection to one: the
     * previous button is deselected before the tapped one is selected.
     */
    private View.OnClickListener buttonClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            if (v instanceof TopUpButton)
            {
                if (selectedButton != null)
                {
                    selectedButton.setSelected(false);
                }
                selectedButton = (TopUpButton) v;
                selectedButton.setSelected(true);
            }
        }
    };

    public static void start(Context context)
    {
        launch(context, TopUpActivity.class);
    }

    private void addPromoButtons()
    {
        // Buttons are added in the DataPlan enum's declaration order.
        for (DataPlan plan : DataPlan.values())
        {
            TopUpButton topUpButton = new TopUpButton(this, plan);
            topUpButton.setOnClickListener(buttonClickListener);
            buttonContainer.addView(topUpButton);
        }
    }

    /**
     * Registers system-generated SMS send callback.
     */
    private void registerSmsReceiver()
    {
        // The receiver lives for the whole activity, from onCreate until onDestroy unregisters it.
        smsReceiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                dismissProgress();

                // The result code is the one SmsManager sets on the sent PendingIntent; RESULT_OK
                // means the message left the device, and any other code counts as failure.
                switch (getResultCode())
                {
                    case RESULT_OK:
                        TopUpSuccessDialogFragment
                                .newInstance(selectedPromo)
                                .show(getSupportFragmentManager(), null);
                        break;
                    default:
                        showErrorMessage(null);
                }
            }
        };
        registerReceiver(smsReceiver, new IntentFilter("Action.SMS_SENT"));
    }

    /**
     * Sends the top-up SMS code.
     */
    private void sendTopUpSms()
    {
        showProgressResource(R.string.topup_progress);

        // The recipient is "2" followed by the account id, so an account id of "12345" gives
        // "212345".
        String to = "2" + settings.getAccountId();
        // The intent's action matches the filter registered in registerSmsReceiver, so the send
        // result reaches smsReceiver.
        PendingIntent callback = PendingIntent.getBroadcast(this, 0, new Intent("Action.SMS_SENT"), 0);

        SmsManager sms = SmsManager.getDefault();
        // The body is only the promo's product code. No delivery intent is passed, so only the
        // send result is reported. selectedPromo must already be set.
        sms.sendTextMessage(to, null, selectedPromo.getProductCode(), callback, null);
    }

    /**
     * Sets the selected top-up promo.
     */
    public void setPromo(DataPlan promo)
    {
        selectedPromo = promo;
    }

    @Override
    public void onSubmit(TopUpConfirmationDialogFragment dialog)
    {
        if (PermissionHelper.hasSmsPermission(this))
        {
            sendTopUpSms();
        }
        else
        {
            // The answer comes back through onRequestPermissionsResult, which sends the SMS only
            // for request code 123.
            PermissionHelper.requestSmsPermissions(this);
        }
    }

    @Override
    public void onCheckBalance(TopUpSuccessDialogFragment dialog)
    {
        EventBus.getDefault().post(new SyncEvent());
        finish();
    }

    /**
     * Cancelling leaves the selected button and selectedPromo unchanged.
     */
    @Override
    public void onCancel(TopUpConfirmationDialogFragment dialog)
    {

    }

    @Override
    public void onSetAlert(TopUpSuccessDialogFragment dialog)
    {
        EventBus.getDefault().post(new ReloadEvent());
        finish();
    }

    @Override
    String getScreenTitle()
    {
        return "Top Up";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_topup);

        setTitle(getString(R.string.nav_share_load));

        enableHomeAsUp();
        // The receiver is registered before any send is possible, so no send result can arrive
        // unheard.
        registerSmsReceiver();
        addPromoButtons();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // smsReceiver is never null here because onCreate always registers it.
        unregisterReceiver(smsReceiver);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        if (123 == requestCode)
        {
            // An interrupted request returns empty arrays, which grant nothing.
            boolean success = grantResults.length > 0;
            int i, length = permissions.length;

            // Any single denial fails the whole request; for example, grants of {GRANTED, DENIED}
            // show the permissions error.
            for (i = 0; i < length; i++)
            {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED)
                {
                    success = false;
                }
            }

            if (!success)
            {
                showError(R.string.topup_error_permissions);
            }
            else
            {
                // The send resumes with the promo chosen in submit, which is still held in
                // selectedPromo.
                sendTopUpSms();
            }
        }
    }

    @OnClick
    void submit()
    {
        // Submitting before any promo button is tapped shows the required error.
        if (selectedButton == null)
        {
            showError(R.string.topup_error_required);
        }
        else
        {
            selectedPromo = selectedButton.getPromo();
            // If the button has no promo, nothing happens and no message is shown.
            if (selectedPromo != null)
            {
                TopUpConfirmationDialogFragment
                        .newInstance(selectedPromo)
                        .show(getSupportFragmentManager(), null);
            }
        }
    }
}
