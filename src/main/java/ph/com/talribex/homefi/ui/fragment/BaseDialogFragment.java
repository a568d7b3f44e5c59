package ph.com.talribex.homefi.ui.fragment;

import android.os.Bundle;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.analytics.Tracker;

import ph.com.talribex.homefi.App;
import ph.com.talribex.homefi.R;
import ph.com.talribex.homefi.settings.AppSettings;

/**
 * Shared base for dialogs that inflate a layout, bind views and unbind them once the view goes
 * away.
 */
public abstract class BaseDialogFragment extends AppCompatDialogFragment {
    protected AppSettings account;

    private Tracker tracker;
    private Unbinder unbinder;

    abstract View createDialogView(LayoutInflater inflater, ViewGroup container);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createDialogView(inflater, container);
        // Kept so onDestroyView() can release the bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracker and settings are fetched on create, so account is ready before subclasses use it
        // in onActivityCreated(Bundle).
        tracker = App.getInstance().getTracker();
        account = AppSettings.getInstance(App.getInstance());
        // style 1: dialog without title
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_Dialog);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Assumes onCreateView() already ran and set unbinder; if no view was ever created, this throws.
        unbinder.unbind();
    }
}
