package ph.com.talribex.homefi.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import rx.Subscription;

import butterknife.ButterKnife;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ph.com.talribex.homefi.App;
import ph.com.talribex.homefi.R;
import ph.com.talribex.homefi.bus.NotificationShownEvent;
import ph.com.talribex.homefi.settings.AppSettings;
import ph.com.talribex.homefi.util.NotificationHelper;

/**
 * Base class for activities: message and progress dialogs, screen tracking and event handling.
 */
public abstract class BaseActivity extends AppCompatActivity
{
    protected AppSettings settings;
    protected Subscription subscription;
    private ProgressDialog progressDialog;
    private Tracker tracker;

    // flag for entering/exiting foreground
    private boolean resumed = false;

    private AppCompatDialog alertDialog;

    /**
     * Creates an intent for starting an activity.
     */
    protected static Intent createIntent(Context context, Class activity)
    {
        return new Intent(context, activity);
    }

    /**
     * Convenience method for starting an activity.
     */
    protected static void launch(Context context, Class activity)
    {
        context.startActivity(createIntent(context, activity));
    }

    abstract String getScreenTitle();

    /**
     * Sends screen tracking information to GA.
     */
    private void trackScreen()
    {
        tracker.setScreenName(getScreenTitle());
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * Displays a message to the user.
     *
     * @param messageResId message resource ID
     * @param listener     callback handler
     */
    protected void showMessageDialog(int messageResId, DialogInterface.OnClickListener listener)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppTheme_Dialog);
        builder.setMessage(messageResId);
        builder.setPositiveButton(android.R.string.ok, listener);
        builder.setCancelable(false);
        showDialog(builder);
    }

    /**
     * Displays a message to the user. Will display a generic error message if a null or empty message
     * is provided.
     *
     * @param errorMessage Error message
     */
    protected void showErrorMessage(String errorMessage)
    {
        if (TextUtils.isEmpty(errorMessage))
        {
            showError(R.string.error_generic);
        }
        else
        {
            showMessage(errorMessage);
        }
    }

    /**
     * Displays a message to the user.
     *
     * @param message  message
     * @param listener callback handler
     */
    protected void showMessageDialog(String message, DialogInterface.OnClickListener listener)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppTheme_Dialog);
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok, listener);
        builder.setCancelable(false);
        showDialog(builder);
    }

    /**
     * Displays a message to the user.
     *
     * @param message message text
     */
    protected void showMessage(String message)
    {
        showMessageDialog(message, null);
    }

    /**
     * Displays an error message to the user.
     *
     * @param messageResId message resource ID
     */
    protected void showError(int messageResId)
    {
        showMessageDialog(messageResId, null);
    }

    /**
     * Displays a dialog to the user.
     *
     * @param builder dialog builder
     */
    protected void showDialog(AlertDialog.Builder builder)
    {
        // close existing dialogs
        if (alertDialog != null && alertDialog.isShowing())
        {
            alertDialog.dismiss();
        }

        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Displays a progress indicator with the given message, dismissing any existing one.
     *
     * @param message Message
     */
    protected void showProgress(String message)
    {
        dismissProgress();

        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dialog);
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    /**
     * Displays a progress indicator to the user.
     *
     * @param messageResId message resource ID
     */
    protected void showProgressResource(int messageResId)
    {
        showProgress(getString(messageResId));
    }

    /**
     * Hides the keyboard.
     */
    protected void hideKeyboard()
    {
        InputMethodManager inputManager =
                (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        if (inputManager.isAcceptingText())
        {
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    0);
        }
    }

    /**
     * Convenience method for displaying a no-network error message.
     */
    protected void showNoNetworkError()
    {
        showError(R.string.error_no_net);
    }

    /**
     * Removes the {@link #progressDialog}.
     */
    protected void dismissProgress()
    {
        // close existing dialogs
        if (progressDialog != null)
        {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        tracker = App.getInstance().getTracker();
        settings = AppSettings.getInstance(this);

        // setup EventBus
        EventBus.getDefault().register(this);

        // set screen orientation
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }

    @Override
    protected void onDestroy()
    {
        // dialog windows must not outlive the activity
        dismissProgress();
        if (alertDialog != null && alertDialog.isShowing())
        {
            alertDialog.dismiss();
        }
        if (subscription != null)
        {
            subscription.unsubscribe();
            subscription = null;
        }
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    @Override
    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    /**
     * Removes data notification from notification bar whenever {@link #resumed} is set to <code>true</code>,
     * which happens when the activity is in foreground.
     *
     * @param e Notification displayed event
     */
    @Subscribe
    public void onEventReceived(NotificationShownEvent e)
    {
        if (resumed)
        {
            NotificationHelper.cancelDataNotification(this);
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        trackScreen();

        // remove data notification
        NotificationHelper.cancelDataNotification(this);
        resumed = true;
    }
}
