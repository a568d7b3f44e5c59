/*
 * Screen for changing the stored PIN. Typing six characters in the old or new PIN field moves
 * focus to the next field, and six in the confirm field hides the keyboard. submit shows an error
 * for the first failed check: all fields filled and new entries six long, old PIN equal to the
 * stored one, new entries equal to each other. On success it saves the PIN and closes once the
 * user dismisses the dialog.
 */
package ph.com.talribex.homefi.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import ph.com.talribex.homefi.R;

public class ChangePinActivity extends BaseActionBarActivity {

    @BindView(R.id.oldPinEditText)
    EditText oldPinEditText;
    @BindView(R.id.newPinEditText)
    EditText newPinEditText;
    @BindView(R.id.confirmPinEditText)
    EditText confirmPinEditText;

    public static void start(Context context) {
        launch(context, ChangePinActivity.class);
    }

    @OnTextChanged
    void confirmPinTextChanged(CharSequence charSequence) {
        // The check uses >= rather than ==, so text longer than six characters, such as a paste,
        // still hides the keyboard.
        if (charSequence.length() >= 6) {
            hideKeyboard();
        }
    }

    @Override
    String getScreenTitle() {
        return "Change PIN";
    }

    @OnTextChanged
    void newPinTextChanged(CharSequence charSequence) {
        if (charSequence.length() >= 6) {
            confirmPinEditText.requestFocus();
        }
    }

    @OnTextChanged
    void oldPinTextChanged(CharSequence charSequence) {
        if (charSequence.length() >= 6) {
            newPinEditText.requestFocus();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the helpers below, because they use the bound toolbar
        // views and the action bar.
        setContentView(R.layout.activity_change_pin);
        enableHomeAsUp();
        setToolbarIconVisible(true);
        setTitle(R.string.change_pin_title);
    }

    @OnClick
    void submit() {
        CharSequence oldPin = oldPinEditText.getText();
        CharSequence newPin = newPinEditText.getText();
        CharSequence confirm = confirmPinEditText.getText();
        // The old PIN only needs to be non-empty here; its length is not checked, but it must
        // equal the stored PIN below. Example: new 123456 with confirm 12345 fails here with the
        // required error, not the mismatch error.
        if (TextUtils.isEmpty(oldPin) || TextUtils.isEmpty(newPin) || TextUtils.isEmpty(confirm)
                || newPin.length() != 6 || confirm.length() != 6) {
            showError(R.string.change_pin_error_required);
        } else {
            String validPin = settings.getPin();
            // The comparison is on strings, so leading zeros count: 012345 does not match 12345.
            if (!validPin.equals(oldPin.toString())) {
                showError(R.string.change_pin_error_old_pin_wrong);
            } else {
                // TextUtils.equals compares character content, so two Editables holding the same
                // digits match.
                if (!TextUtils.equals(newPin, confirm)) {
                    showError(R.string.change_pin_error_mismatch);
                } else {
                    settings.setPin(newPin.toString());
                    // finish waits for the dialog button, so the success message stays visible
                    // until the user dismisses it.
                    showMessageDialog(R.string.change_pin_success, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            ChangePinActivity.this.finish();
                        }
                    });
                }
            }
        }
    }
}
