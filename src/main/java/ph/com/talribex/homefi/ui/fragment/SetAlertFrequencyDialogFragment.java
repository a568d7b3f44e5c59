/*
 * Shows a dialog where the user picks an alert frequency from a spinner and reports the choice to
 * the hosting context. newInstance stores an optional starting SyncInterval in the arguments, and
 * onAttach requires the context to implement SetAlertFrequencyCallback. onActivityCreated fills
 * the spinner and preselects the stored interval. The cancel and submit buttons report through the
 * callback before dismissing. Spinner positions are offset by one from SyncInterval codes because
 * the adapter places a hint item first.
 */
package ph.com.talribex.homefi.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import ph.com.talribex.homefi.R;
import ph.com.talribex.homefi.settings.SyncInterval;
import ph.com.talribex.homefi.ui.adapter.PromptSpinnerAdapter;
import ph.com.talribex.homefi.ui.adapter.StringSpinnerAdapter;

public class SetAlertFrequencyDialogFragment extends BaseDialogFragment {
    private static final String KEY_FREQUENCY = "Extra.Alert";

    @BindView(R.id.spinner)
    Spinner spinner;

    /**
     * Null until onActivityCreated(Bundle) reads the arguments; an interval is optional.
     */
    private SyncInterval frequency = null;
    private SetAlertFrequencyCallback callback = null;

    /**
     * @return A new instance of fragment SetAlertFrequencyDialogFragment.
     */
    public static SetAlertFrequencyDialogFragment newInstance(SyncInterval interval) {
        SetAlertFrequencyDialogFragment fragment = new SetAlertFrequencyDialogFragment();
        Bundle args = new Bundle();
        // interval may be null, in which case onActivityCreated leaves the spinner on its hint.
        args.putSerializable(KEY_FREQUENCY, interval);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    View createDialogView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dialog_select_alert_frequency, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast is the contract check: a host that does not implement the callback fails at
        // attach time, not on the first button press.
        try {
            callback = (SetAlertFrequencyCallback) context;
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

        // The adapter has to be set before setSelection below, since selecting a position needs
        // the items to be present.
        spinner.setAdapter(new PromptSpinnerAdapter(
                new StringSpinnerAdapter(getContext(), getResources().getStringArray(R.array.alert_frequency)),
                R.layout.item_spinner_hint,
                getContext()));

        Bundle args = getArguments();
        if(args != null) {
            frequency = (SyncInterval) args.getSerializable(KEY_FREQUENCY);
            if (frequency != null) {
                // position 0 is the hint item
                spinner.setSelection(frequency.getCode() + 1);
            }
        }
    }

    @OnClick
    void cancel() {
        if (callback != null) {
            callback.onCancelled(this);
        }
        // The dialog closes even when no callback is attached.
        dismiss();
    }

    @OnClick
    void submit() {
        if (callback != null) {
            // This reverses the offset from onActivityCreated. Position 3 becomes code 2, and the
            // hint at position 0 becomes code -1, which is passed to fromCode as is.
            SyncInterval frequency = SyncInterval.fromCode(spinner.getSelectedItemPosition()-1);
            callback.onFrequencySelected(this, frequency);
        }
        dismiss();
    }


    public interface SetAlertFrequencyCallback {
        void onFrequencySelected(SetAlertFrequencyDialogFragment dialog, SyncInterval frequency);
        void onCancelled(SetAlertFrequencyDialogFragment dialog);
    }
}
