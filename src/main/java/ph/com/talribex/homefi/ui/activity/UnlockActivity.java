/*
 * Locks the app behind the stored PIN. The PIN field submits by itself once it holds six
 * characters, and submit compares the text with settings.getPin(). A match hides the keyboard,
 * marks the session active and closes the screen. Back moves the whole task to the background
 * instead of leaving the screen.
 */
package ph.com.talribex.homefi.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import ph.com.talribex.homefi.R;

/**
 * "Enter PIN to Unlock" screen.
 */
public class UnlockActivity extends BaseActivity
{
    @BindView(R.id.pinEditText)
    EditText pinEditText;

    /**
     * Takes an Activity rather than a Context because overridePendingTransition is only available
     * on an Activity.
     */
    public static void start(Activity activity)
    {
        launch(activity, UnlockActivity.class);

        // disables animation
        activity.overridePendingTransition(0, 0);
    }

    @Override
    String getScreenTitle()
    {
        return "Unlock";
    }

    @Override
    public void onBackPressed()
    {
        // minimizes app
        moveTaskToBack(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_unlock);
    }

    /**
     * Runs on every edit, so after a wrong six-digit PIN each further keystroke at or beyond six
     * characters submits again.
     */
    @OnTextChanged
    void pinTextChanged(CharSequence input)
    {
        // submit as soon as user finishes 6-digit PIN
        if (input.length() >= 6)
        {
            submit();
        }
    }

    @OnClick
    void submit()
    {
        String pin = pinEditText.getText().toString();

        // An empty PIN can only reach this branch through the submit button, because auto-submit
        // needs six characters.
        if (TextUtils.isEmpty(pin))
        {
            showError(R.string.unlock_error_required);
        }
        else if (!TextUtils.equals(pin, settings.getPin()))
        {
            showError(R.string.unlock_error_wrong);
        }
        else
        {
            hideKeyboard();

            // The session is marked active before finish, so the lock is cleared by the time the
            // screen closes.
            settings.markActive();

            finish();
        }
    }
}
