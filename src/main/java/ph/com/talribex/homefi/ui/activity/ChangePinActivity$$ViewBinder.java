/*
 * Extends the toolbar binder for the PIN-change screen. After the base bindings, it binds the
 * three PIN fields and attaches a text watcher to each that forwards every change to the matching
 * handler on the activity. Debounced clicks on the submit button go to submit. Each view and
 * watcher is kept on the unbinder, so unbind removes exactly the listeners it added after the base
 * unbinder has cleared the toolbar fields.
 */
package ph.com.talribex.homefi.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import ph.com.talribex.homefi.R;

public class ChangePinActivity$$ViewBinder<T extends ChangePinActivity> extends BaseActionBarActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The cast is valid because createUnbinder is overridden below to return this class's
        // InnerUnbinder, which super.bind creates and returns.
        InnerUnbinder<T> unbinder = (InnerUnbinder) super.bind(finder, target, source);
        View view = finder.findRequiredView(source, R.id.oldPinEditText, "field 'oldPinEditText' and method 'oldPinTextChanged'");
        target.oldPinEditText = finder.castView(view, R.id.oldPinEditText, "field 'oldPinEditText'");
        // The view and its watcher are stored so unbindViews can remove this same watcher instance
        // later; removeTextChangedListener needs the object that was added.
        unbinder.oldPinView = view;
        ((TextView) view).addTextChangedListener(unbinder.oldPinWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Only onTextChanged forwards anything, and it passes the whole current text while
            // dropping start, before and count, so the handler sees only the full content.
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.oldPinTextChanged(p0);
            }

            public void afterTextChanged(Editable p0) {
            }
        });
        view = finder.findRequiredView(source, R.id.newPinEditText, "field 'newPinEditText' and method 'newPinTextChanged'");
        target.newPinEditText = finder.castView(view, R.id.newPinEditText, "field 'newPinEditText'");
        unbinder.newPinView = view;
        ((TextView) view).addTextChangedListener(unbinder.newPinWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.newPinTextChanged(p0);
            }

            public void afterTextChanged(Editable p0) {
            }
        });
        view = finder.findRequiredView(source, R.id.confirmPinEditText, "field 'confirmPinEditText' and method 'confirmPinTextChanged'");
        target.confirmPinEditText = finder.castView(view, R.id.confirmPinEditText, "field 'confirmPinEditText'");
        unbinder.confirmPinView = view;
        ((TextView) view).addTextChangedListener(unbinder.confirmPinWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.confirmPinTextChanged(p0);
            }

            public void afterTextChanged(Editable p0) {
            }
        });
        view = finder.findRequiredView(source, R.id.submitButton, "method 'submit'");
        unbinder.submitButton = view;
        // DebouncingOnClickListener drops repeat clicks in quick succession, so a double tap calls
        // submit once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
        return unbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Holds the views whose listeners must be detached on unbind, including submitButton, which
     * has no field on the activity.
     */
    protected static class InnerUnbinder<T extends ChangePinActivity> extends BaseActionBarActivity$$ViewBinder.InnerUnbinder<T> {
        View confirmPinView;
        TextWatcher confirmPinWatcher;
        View newPinView;
        TextWatcher newPinWatcher;
        View oldPinView;
        TextWatcher oldPinWatcher;
        View submitButton;

        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbindViews(T target) {
            // The base toolbar fields are cleared first. Then each watcher is removed from its
            // stored view before the activity's field is nulled, and the submit listener is
            // cleared last.
            super.unbindViews(target);
            ((TextView) this.oldPinView).removeTextChangedListener(this.oldPinWatcher);
            target.oldPinEditText = null;
            ((TextView) this.newPinView).removeTextChangedListener(this.newPinWatcher);
            target.newPinEditText = null;
            ((TextView) this.confirmPinView).removeTextChangedListener(this.confirmPinWatcher);
            target.confirmPinEditText = null;
            this.submitButton.setOnClickListener(null);
        }
    }
}
