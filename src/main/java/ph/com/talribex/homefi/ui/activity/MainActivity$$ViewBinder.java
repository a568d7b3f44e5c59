/*
 * Connects MainActivity's views to its fields and click methods, after the base binder has bound
 * the views it owns. bind looks up four text views and four buttons by id. It stores the texts in
 * the activity and the buttons in an InnerUnbinder, and gives each button a debouncing listener
 * that calls the matching activity method. unbindViews later clears both sides, so bind must run
 * first, since only bind sets the button fields.
 */
package ph.com.talribex.homefi.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import ph.com.talribex.homefi.R;

/**
 * Binds the main screen's texts and buttons after the toolbar views of the base binder.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> extends BaseActionBarActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The cast expects the base binder to return the unbinder from createUnbinder below, which
        // is why that method is overridden to make this class's InnerUnbinder.
        InnerUnbinder<T> unbinder = (InnerUnbinder) super.bind(finder, target, source);
        // findRequiredView throws if the layout lacks the id, naming the field in its message;
        // castView then checks the view's type against the field.
        View view = finder.findRequiredView(source, R.id.balanceTextView, "field 'balanceTextView'");
        target.balanceTextView = finder.castView(view, R.id.balanceTextView, "field 'balanceTextView'");
        view = finder.findRequiredView(source, R.id.dataTextView, "field 'dataTextView'");
        target.dataTextView = finder.castView(view, R.id.dataTextView, "field 'dataTextView'");
        view = finder.findRequiredView(source, R.id.updatedTextView, "field 'updatedTextView'");
        target.updatedTextView = finder.castView(view, R.id.updatedTextView, "field 'updatedTextView'");
        view = finder.findRequiredView(source, R.id.expiryTextView, "field 'expiryTextView'");
        target.expiryTextView = finder.castView(view, R.id.expiryTextView, "field 'expiryTextView'");
        unbinder.checkBalanceButton = finder.findRequiredView(source, R.id.checkBalanceButton, "method 'checkBalance'");
        // A debouncing listener drops further clicks on any such button until the main looper runs
        // again, so a double tap calls checkBalance once.
        unbinder.checkBalanceButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkBalance();
            }
        });
        unbinder.topUpButton = finder.findRequiredView(source, R.id.topUpButton, "method 'topUp'");
        unbinder.topUpButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.topUp();
            }
        });
        unbinder.changePinButton = finder.findRequiredView(source, R.id.changePinButton, "method 'changePin'");
        unbinder.changePinButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changePin();
            }
        });
        unbinder.alertButton = finder.findRequiredView(source, R.id.alertButton, "method 'setAlertFrequency'");
        unbinder.alertButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setAlertFrequency();
            }
        });
        return unbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Keeps the buttons so their listeners can be removed later; the text views are held by the
     * activity itself.
     */
    protected static class InnerUnbinder<T extends MainActivity> extends BaseActionBarActivity$$ViewBinder.InnerUnbinder<T> {
        View checkBalanceButton;
        View topUpButton;
        View changePinButton;
        View alertButton;

        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbindViews(T target) {
            // Nulling the fields and removing the listeners stops the views from reaching the
            // activity through the anonymous listeners, which capture target.
            super.unbindViews(target);
            target.balanceTextView = null;
            target.dataTextView = null;
            target.updatedTextView = null;
            target.expiryTextView = null;
            checkBalanceButton.setOnClickListener(null);
            topUpButton.setOnClickListener(null);
            changePinButton.setOnClickListener(null);
            alertButton.setOnClickListener(null);
        }
    }
}
