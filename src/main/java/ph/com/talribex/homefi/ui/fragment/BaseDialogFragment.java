package ph.com.talribex.homefi.ui.fragment;

import android.os.Bundle;
import android.support.v7.app.m;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.analytics.g;

import ph.com.talribex.homefi.App;
import ph.com.talribex.homefi.R;
import ph.com.talribex.homefi.data.AppSettings;

/**
 * Shared base for dialogs that inflate a layout, bind views and unbind them once the view goes
 * away.
 */
public abstract class BaseDialogFragment extends m {
    protected AppSettings account;

    private g tracker;
    private Unbinder unbinder;

    abstract View createDialogView(LayoutInflater inflater, ViewGroup container);

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createDialogView(inflater, container);
        // Kept so f() can release the bindings.
        unbinder = ButterKnife.a(this, view);
        return view;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        // Tracker and settings are fetched on create, so account is ready before subclasses use it
        // in d(Bundle).
        tracker = App.getInstance().getTracker();
        account = AppSettings.getInstance(App.getInstance());
        // style 1: dialog without title
        a(1, R.style.AppTheme_Dialog);
    }

    @Override
    public void f() {
        super.f();
        // Assumes a() already ran and set unbinder; if no view was ever created, this throws.
        unbinder.a();
    }
}
