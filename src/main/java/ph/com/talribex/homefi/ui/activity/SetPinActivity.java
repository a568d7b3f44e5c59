/*
 * Lets the user choose a six-digit PIN by typing it twice. Text-change handlers move focus to the
 * confirm field once the first field reaches six characters and hide the keyboard once the second
 * does. submit requires both entries to be exactly six characters and equal, then saves the PIN,
 * marks the session active, opens MainActivity and closes this screen.
 */
package ph.com.talribex.homefi.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import ph.com.talribex.homefi.R;

/**
 * "Set PIN" screen.
 */
public class SetPinActivity extends BaseActivity
{
    @BindView(R.id.pinEditText)
    EditText pinEditText;
    @BindView(R.id.confirmPinEditText)
    EditText confirmPinEditText;

    /**
     * Opens this screen through the shared launch helper.
     */
    public static void start(Context context)
    {
        launch(context, SetPinActivity.class);
    }

    /**
     * Receives every change to the confirm field; ">= 6" also covers pasting longer text, which
     * submit still rejects.
     */
    @OnTextChanged
    void confirmPinTextChanged(CharSequence input)
    {
        // hide the keyboard as soon as user finishes 6-digit PIN
        if (input.length() >= 6)
        {
            hideKeyboard();
        }
    }

    @Override
    String getScreenTitle()
    {
        return "Set PIN";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_set_pin);
    }

    /**
     * Moving focus does not check the value, so a seven-character entry also moves focus but later
     * fails submit's length check.
     */
    @OnTextChanged
    void pinTextChanged(CharSequence input)
    {
        // forward focus as soon as user finishes 6-digit PIN
        if (input.length() >= 6)
        {
            confirmPinEditText.requestFocus();
        }
    }

    @OnClick
    void submit()
    {
        CharSequence pin = pinEditText.getText();
        CharSequence confirmedPin = confirmPinEditText.getText();

        // For example, "12345" and "12345" fail the length check and show the required error,
        // while "123456" and "123457" pass this test and fall through to the mismatch error.
        boolean valid = !TextUtils.isEmpty(pin) &&
                !TextUtils.isEmpty(confirmedPin) &&
                pin.length() == 6 &&
                confirmedPin.length() == 6;

        // show error if any of the inputs are invalid
        if (!valid)
        {
            showError(R.string.set_pin_error_required);
        }
        // show error if inputs are not the same
        else if (!TextUtils.equals(pin, confirmedPin))
        {
            showError(R.string.set_pin_error_mismatch);
        }
        else
        {
            // The PIN is saved and the session marked active before MainActivity starts; finish
            // then removes this screen so Back does not return to it.
            settings.setPin(pin.toString());
            settings.markActive();

            MainActivity.start(this);

            finish();
        }
    }
}
