/*
 * Binds the login screen's mobile number field and submit button to the activity. Editor actions
 * on the field go to mobileEditTextOnEditorAction, whose boolean tells the keyboard whether the
 * action was handled, and debounced button clicks call submit. The unbinder keeps both views so
 * unbind can detach the editor and click listeners and null the field. It throws if used twice.
 */
package ph.com.talribex.homefi.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ph.com.talribex.homefi.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view = finder.findRequiredView(source, R.id.mobileEditText, "field 'mobileEditText' and method 'mobileEditTextOnEditorAction'");
        target.mobileEditText = finder.castView(view, R.id.mobileEditText, "field 'mobileEditText'");
        unbinder.mobileView = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            // Only the action id is forwarded; the view and key event are dropped. Returning true
            // consumes the action, and false lets the framework apply its default handling.
            public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
                return target.mobileEditTextOnEditorAction(p1);
            }
        });
        // The button has no field on the activity; only the unbinder holds it, so its listener can
        // be cleared later.
        view = finder.findRequiredView(source, R.id.submitButton, "method 'submit'");
        unbinder.submitButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
        View mobileView;
        View submitButton;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindViews(this.target);
            this.target = null;
        }

        protected void unbindViews(T target) {
            ((TextView) this.mobileView).setOnEditorActionListener(null);
            target.mobileEditText = null;
            this.submitButton.setOnClickListener(null);
        }
    }
}
