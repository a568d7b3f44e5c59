/*
 * Binds TopUpSuccessDialogFragment's denomination, user and number text fields to the inflated
 * layout, and makes the balance and alert buttons call checkBalance() and setAlert(). Each view is
 * looked up with findRequiredView and cast with castView, so a missing id or a wrong type stops
 * binding with an error naming the field or method. The returned InnerUnbinder keeps both button
 * views so unbind can clear their listeners and null the three fields. target is set to null after
 * that, so unbind works once.
 */
package ph.com.talribex.homefi.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ph.com.talribex.homefi.R;

public class TopUpSuccessDialogFragment$$ViewBinder<T extends TopUpSuccessDialogFragment>
    implements ViewBinder<T> {
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  @Override public Unbinder bind(final Finder finder, final T target,
      Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.denominationTextView, "field 'denominationTextView'");
    target.denominationTextView = finder.castView(view, R.id.denominationTextView, "field 'denominationTextView'");
    view = finder.findRequiredView(source, R.id.userTextView, "field 'userTextView'");
    target.userTextView = finder.castView(view, R.id.userTextView, "field 'userTextView'");
    view = finder.findRequiredView(source, R.id.numberTextView, "field 'numberTextView'");
    target.numberTextView = finder.castView(view, R.id.numberTextView, "field 'numberTextView'");
    view = finder.findRequiredView(source, R.id.balanceButton, "method 'checkBalance'");
    // The fragment has no field for this button, so only the unbinder's reference lets
    // unbindFields detach its listener.
    unbinder.balanceButton = view;
    // The debouncing listener drops a tap that arrives before the first has been handled, so a
    // quick double tap runs checkBalance() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.checkBalance();
      }
    });
    view = finder.findRequiredView(source, R.id.alertButton, "method 'setAlert'");
    unbinder.alertButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setAlert();
      }
    });
    return unbinder;
  }

  /** Simple unbinding */
  protected static class InnerUnbinder<T extends TopUpSuccessDialogFragment> implements Unbinder {
    private T target;

    View balanceButton;

    View alertButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      target.denominationTextView = null;
      target.userTextView = null;
      target.numberTextView = null;
      balanceButton.setOnClickListener(null);
      alertButton.setOnClickListener(null);
    }
  }
}
