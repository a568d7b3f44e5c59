/*
 * Wires SetAlertFrequencyDialogFragment to its layout. bind fills the spinner field and puts click
 * listeners on the cancel and submit buttons that call the fragment's cancel() and submit(). The
 * returned InnerUnbinder keeps the two button views, so unbind can detach their listeners as well
 * as null the spinner field. It works once per bind.
 */
package ph.com.talribex.homefi.ui.fragment;

import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ph.com.talribex.homefi.R;

public class SetAlertFrequencyDialogFragment$$ViewBinder<T extends SetAlertFrequencyDialogFragment>
    implements ViewBinder<T> {
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  @Override public Unbinder bind(final Finder finder, final T target,
      Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.spinner, "field 'spinner'");
    target.spinner = finder.castView(view, R.id.spinner, "field 'spinner'");
    view = finder.findRequiredView(source, R.id.cancelButton, "method 'cancel'");
    // The button is kept in the unbinder, not the fragment, because the fragment has no field for
    // it and unbindFields still needs it to remove the listener.
    unbinder.cancelButton = view;
    // The debouncing listener drops a click that arrives before the first one has been handled, so
    // a quick double tap runs cancel() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancel();
      }
    });
    view = finder.findRequiredView(source, R.id.submitButton, "method 'submit'");
    unbinder.submitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submit();
      }
    });
    return unbinder;
  }

  /** Simple unbinding */
  protected static class InnerUnbinder<T extends SetAlertFrequencyDialogFragment> implements Unbinder {
    private T target;

    View cancelButton;

    View submitButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      target.spinner = null;
      cancelButton.setOnClickListener(null);
      submitButton.setOnClickListener(null);
    }
  }
}
