/*
 * Phone-number login screen, which clears any stored session when it opens. submit hides the
 * keyboard, checks that the number is non-empty, shows progress, sends the number with the device
 * id through ApiClient, and stores the raw number as the account id. The reply arrives later as a
 * SessionEvent on the event bus, on the main thread. Status 0 stores the tokens, normalises the
 * stored number and opens PIN setup; other codes show an error.
 */
package ph.com.talribex.homefi.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.google.gson.Gson;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ph.com.talribex.homefi.R;
import ph.com.talribex.homefi.bus.AccessTokenEvent;
import ph.com.talribex.homefi.http.ApiClient;
import ph.com.talribex.homefi.http.response.ApiResponse;
import ph.com.talribex.homefi.http.response.event.SessionEvent;
import ph.com.talribex.homefi.util.PhoneNumbers;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.mobileEditText)
    EditText mobileEditText;

    public static void start(Context context) {
        launch(context, LoginActivity.class);
    }

    /**
     * Reads the account id that submit stored, so submit must have saved it before the reply
     * arrives. Normalisation happens only after a successful login, so the raw input stays in
     * settings until then.
     */
    private void handleLoginResponse(String data) {
        ApiResponse result = new Gson().fromJson(data, ApiResponse.class);
        settings.setAccessToken(result.getAccessToken());
        settings.setRefreshToken(result.getRefreshToken());
        String phoneNumber = settings.getAccountId();
        phoneNumber = PhoneNumbers.normalizePhoneNumber(phoneNumber);
        settings.setAccountId(phoneNumber);

        SetPinActivity.start(this);
    }

    @OnEditorAction
    boolean mobileEditTextOnEditorAction(int actionId) {
        // Only the Done action submits; other actions, such as Next, return false and keep their
        // default behaviour.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submit();
            return true;
        }
        return false;
    }

    @Override
    String getScreenTitle() {
        return "Register";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // The session is cleared every time this screen is created, so returning here means
        // starting logged out.
        settings.clearSession();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceived(AccessTokenEvent event) {
        // Storing the access token closes this screen.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHttpResponseReceived(SessionEvent event) {
        dismissProgress();
        // The tracked request has finished, whatever its outcome, so its subscription is dropped.
        subscription = null;
        int statusCode = event.getStatusCode();
        System.out.println("STATUS: " + statusCode);
        // 0 is success, 3 shows the invalid-user error, and -1 shows the no-network error; any
        // other code shows the message carried by the event.
        switch (statusCode) {
            case 0:
                handleLoginResponse(event.getData());
                break;
            case 3:
                showErrorMessage(getString(R.string.error_invalid_user));
                break;
            case -1:
                showNoNetworkError();
                break;
            default:
                showErrorMessage(event.getMessage());
        }
    }

    @OnClick
    void submit() {
        // hide keyboard
        hideKeyboard();

        String phoneNumber = mobileEditText.getText().toString();
        String deviceId = settings.readDeviceId();

        if (TextUtils.isEmpty(phoneNumber)) {
            showError(R.string.login_error_required);
        } else {
            // show progress dialog and store number
            showProgressResource(R.string.login_progress_submit);
            ApiClient.requestLogin(phoneNumber, deviceId);
            // The raw number is saved right after the request is sent; handleLoginResponse later
            // reads it back and normalises it.
            settings.setAccountId(phoneNumber);
        }
    }
}
