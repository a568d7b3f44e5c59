/*
 * Shows the balance, data left, reading time and plan expiry stored in the settings, and redraws
 * them whenever a SubscriptionSavedEvent arrives. Its buttons start a balance query or open the
 * top-up, PIN change and alert-frequency screens. The picked frequency comes back through
 * onFrequencySelected. A ReloadEvent opens the frequency dialog, or defers it to onPostResume when
 * the fragment state is already saved.
 */
package ph.com.talribex.homefi.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ph.com.talribex.homefi.R;
import ph.com.talribex.homefi.bus.ReloadEvent;
import ph.com.talribex.homefi.bus.SubscriptionSavedEvent;
import ph.com.talribex.homefi.bus.SyncEvent;
import ph.com.talribex.homefi.service.QueryDataIntentService;
import ph.com.talribex.homefi.settings.SyncInterval;
import ph.com.talribex.homefi.ui.fragment.SetAlertFrequencyDialogFragment;
import ph.com.talribex.homefi.util.ByteFormatter;
import ph.com.talribex.homefi.util.DateFormatter;

/**
 * Main screen: what the last balance query saved, and the way to top-up, PIN change and alerts.
 */
public class MainActivity extends BaseActionBarActivity
        implements SetAlertFrequencyDialogFragment.SetAlertFrequencyCallback {

    @BindView(R.id.balanceTextView)
    TextView balanceTextView;
    @BindView(R.id.dataTextView)
    TextView dataTextView;
    @BindView(R.id.updatedTextView)
    TextView updatedTextView;
    @BindView(R.id.expiryTextView)
    TextView expiryTextView;

    // A ReloadEvent that arrives while this screen is stopped opens the dialog once it resumes.
    private boolean alertFrequencyPending = false;

    public static void start(Context context) {
        launch(context, MainActivity.class);
    }

    /**
     * Runs on the check-balance button and on each SyncEvent; the screen changes only when the
     * result arrives as a SubscriptionSavedEvent.
     */
    @OnClick
    void checkBalance() {
        QueryDataIntentService.startIfIdle(this);
    }

    @OnClick
    void topUp() {
        TopUpActivity.start(this);
    }

    @OnClick
    void changePin() {
        ChangePinActivity.start(this);
    }

    @OnClick
    void setAlertFrequency() {
        // The dialog opens on the stored interval, and the choice comes back here because this
        // activity implements the dialog's callback.
        SetAlertFrequencyDialogFragment.newInstance(settings.getSyncInterval())
                .show(getSupportFragmentManager(), null);
    }

    @Override
    String getScreenTitle() {
        // BaseActivity sends this as the tracked screen name on each resume.
        return "Main";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView binds the fields in BaseActivity, so showSubscription must come after it
        // or the text views are still null.
        setContentView(R.layout.activity_main);
        setTitle(R.string.app_name);
        showSubscription();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Fragment transactions are allowed again here; the flag is cleared first so the deferred
        // dialog opens only once.
        if (alertFrequencyPending) {
            alertFrequencyPending = false;
            setAlertFrequency();
        }
    }

    /**
     * What the last balance query saved: the balance, the data used and the total, and the time of
     * the reading.
     */
    private void showSubscription() {
        balanceTextView.setText(settings.getBalance());
        if (settings.isSubscribed()) {
            // Data left is the total allocation minus the consumption, in bytes; the line is
            // hidden for an account without a subscription.
            dataTextView.setText(getString(R.string.main_data_left,
                    ByteFormatter.formatBytes(settings.getTotalAllocation() - settings.getConsumption())));
            dataTextView.setVisibility(View.VISIBLE);
        } else {
            dataTextView.setVisibility(View.GONE);
        }
        long readingTime = settings.getTimestamp();
        // -1 marks a value never stored: the update line is then blanked and the expiry line
        // hidden.
        updatedTextView.setText(readingTime > -1
                ? getString(R.string.main_updated, DateFormatter.formatDateTime(readingTime)) : "");
        long planExpiry = settings.getPlanExpiry();
        if (planExpiry > -1) {
            expiryTextView.setText(getString(R.string.main_expiry, DateFormatter.formatDate(planExpiry)));
            expiryTextView.setVisibility(View.VISIBLE);
        } else {
            expiryTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Delivered on the main thread because it touches views, while the query may post it from a
     * worker thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceived(SubscriptionSavedEvent event) {
        showSubscription();
    }

    /**
     * Without a thread mode, the handler runs on the poster's thread.
     */
    @Subscribe
    public void onEventReceived(SyncEvent event) {
        checkBalance();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceived(ReloadEvent event) {
        // The top-up screen posts it as it closes, before this screen has started again.
        if (getSupportFragmentManager().isStateSaved()) {
            // Showing a dialog fragment after onSaveInstanceState would throw
            // IllegalStateException, so the request waits for onPostResume.
            alertFrequencyPending = true;
        } else {
            setAlertFrequency();
        }
    }

    @Override
    public void onFrequencySelected(SetAlertFrequencyDialogFragment dialog, SyncInterval frequency) {
        // Only stored; this screen does not show the interval.
        settings.setSyncInterval(frequency);
    }

    /**
     * Cancelling keeps the stored interval.
     */
    @Override
    public void onCancelled(SetAlertFrequencyDialogFragment dialog) {
    }
}
