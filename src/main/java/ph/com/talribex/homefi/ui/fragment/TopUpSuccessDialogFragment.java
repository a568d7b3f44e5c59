/*
 * Shows the result of a completed top-up: the plan name and a message built with the account's
 * local phone number, with buttons to check the balance or set an alert. newInstance stores the
 * DataPlan in the arguments, and onAttach requires the host to implement TopUpSuccessCallback.
 * onActivityCreated fills the views once both the view and the base class's account are ready.
 * Each button reports to the callback, if still attached, and then dismisses.
 */
package ph.com.talribex.homefi.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ph.com.talribex.homefi.R;
import ph.com.talribex.homefi.settings.DataPlan;
import ph.com.talribex.homefi.util.PhoneNumbers;

public class TopUpSuccessDialogFragment extends BaseDialogFragment {
    private static final String KEY_PROMO = "Extra.PROMO";

    @BindView(R.id.denominationTextView)
    TextView denominationTextView;
    @BindView(R.id.userTextView)
    TextView userTextView;
    @BindView(R.id.numberTextView)
    TextView numberTextView;

    private DataPlan promo = null;
    private TopUpSuccessCallback callback = null;

    /**
     * Creates a new instance of fragment TopUpSuccessDialogFragment.
     *
     * @return A new instance of fragment TopUpSuccessDialogFragment.
     */
    public static TopUpSuccessDialogFragment newInstance(DataPlan promo) {
        TopUpSuccessDialogFragment  fragment = new TopUpSuccessDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_PROMO, promo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    View createDialogView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dialog_topup_success, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            callback = (TopUpSuccessCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Context must implement Callback.");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        if(args != null) {
            promo = (DataPlan) args.getSerializable(KEY_PROMO);
            // userTextView is not set in this class and keeps its layout text. The other two views
            // are filled only when a plan was passed.
            if(promo != null) {
                denominationTextView.setText(promo.getName());
                // The local number is substituted into the top_up_success_body1 string resource.
                // account is set in BaseDialogFragment.onCreate, which runs before this method.
                numberTextView.setText(getString(R.string.top_up_success_body1, PhoneNumbers.toLocalNumber(account.getAccountId())));
            }
        }
    }

    @OnClick
    void setAlert() {
        if (callback != null) {
            callback.onSetAlert(this);
        }
        // Dismisses even after detach, when callback is null.
        dismiss();
    }

    @OnClick
    void checkBalance() {
        if (callback != null) {
            callback.onCheckBalance(this);
        }
        dismiss();
    }

    public interface TopUpSuccessCallback {
        void onSetAlert(TopUpSuccessDialogFragment dialog);
        void onCheckBalance(TopUpSuccessDialogFragment dialog);
    }
}
