/*
 * Shows a confirmation dialog for topping up a DataPlan, naming the plan and the account's local
 * phone number, and passes the user's choice to the host. newInstance puts the plan in the
 * arguments, and onAttach requires the context to implement TopUpConfirmationCallback.
 * onActivityCreated fills the text views from the plan and the AppSettings account. cancel() or
 * submit() then report to the callback and dismiss. titleTextView is bound but not set in this
 * class, so it keeps its layout text.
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

public class TopUpConfirmationDialogFragment extends BaseDialogFragment {
    private static final String KEY_PROMO = "Extra.PROMO";

    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.denominationTextView)
    TextView denominationTextView;
    @BindView(R.id.recipientTextView)
    TextView recipientTextView;

    /**
     * Read from the arguments in onActivityCreated(Bundle); stays null when no plan was given.
     */
    private DataPlan promo = null;
    private TopUpConfirmationCallback callback = null;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment TopUpConfirmationDialogFragment.
     */
    public static TopUpConfirmationDialogFragment newInstance(DataPlan promo) {
        TopUpConfirmationDialogFragment  fragment = new TopUpConfirmationDialogFragment();
        Bundle args = new Bundle();
        // The plan travels as a Serializable in the arguments, which the fragment keeps when it is
        // recreated, and it is read back under the same key.
        args.putSerializable(KEY_PROMO, promo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    View createDialogView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dialog_topup_confirmation, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host without the callback fails here at attach time rather than at the first
            // button press.
            callback = (TopUpConfirmationCallback) context;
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
            // Both texts are set only when a plan was passed; without one they keep their layout
            // text.
            if(promo != null) {
                denominationTextView.setText(promo.getName());
                // account is set by BaseDialogFragment in onCreate(Bundle), which runs before this
                // method.
                recipientTextView.setText(PhoneNumbers.toLocalNumber(account.getAccountId()));
            }
        }
    }

    @OnClick
    void cancel() {
        if (callback != null) {
            callback.onCancel(this);
        }
        // The dialog closes whether or not a callback is attached.
        dismiss();
    }

    @OnClick
    void submit() {
        if (callback != null) {
            callback.onSubmit(this);
        }
        dismiss();
    }

    public interface TopUpConfirmationCallback {
        void onSubmit(TopUpConfirmationDialogFragment dialog);
        void onCancel(TopUpConfirmationDialogFragment dialog);
    }
}
