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
import ph.com.talribex.homefi.data.DataPlan;
import ph.com.talribex.homefi.util.PhoneNumbers;

public class TopUpConfirmationDialogFragment extends BaseDialogFragment {
    /**
     * Argument key for the serialized plan passed to newInstance.
     */
    private static final String KEY_PROMO = "Extra.PROMO";

    @BindView
    TextView titleTextView;
    @BindView
    TextView denominationTextView;
    @BindView
    TextView recipientTextView;

    /**
     * Read from the arguments in a(Bundle); stays null when no plan was given.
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
        args.putSerializable(KEY_PROMO, promo);
        fragment.g(args);
        return fragment;
    }

    @Override
    View createDialogView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dialog_topup_confirmation, container, false);
    }

    @Override
    public void a(Context context) {
        super.a(context);
        try {
            // Hosts that do not implement TopUpConfirmationCallback fail at attach with a
            // ClassCastException.
            callback = (TopUpConfirmationCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Context must implement Callback.");
        }
    }

    @Override
    public void c() {
        super.c();
        callback = null;
    }

    @Override
    public void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);
        Bundle args = h();
        if(args != null) {
            promo = (DataPlan) args.getSerializable(KEY_PROMO);
            // Without a plan, neither text view is filled in, including the recipient line.
            if(promo != null) {
                denominationTextView.setText(promo.getName());
                // account is set by BaseDialogFragment in a(Bundle), which runs before this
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
        // Dismisses in both outcomes, after notifying the host if attached.
        a();
    }

    @OnClick
    void submit() {
        if (callback != null) {
            callback.onSubmit(this);
        }
        a();
    }

    public interface TopUpConfirmationCallback {
        void onSubmit(TopUpConfirmationDialogFragment dialog);
        void onCancel(TopUpConfirmationDialogFragment dialog);
    }
}
