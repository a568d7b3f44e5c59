/*
 * Binds TopUpConfirmationDialogFragment's title, denomination and recipient text fields to the
 * inflated layout, and makes the cancel and submit buttons call the fragment's cancel() and
 * submit(). Each lookup goes through findRequiredView and castView, so a missing id or a wrong
 * view type stops binding with an error naming the field or method. The returned InnerUnbinder
 * holds the button views so that unbind can clear both listeners and null the three fields. target
 * is cleared afterwards, so a second unbind throws.
 */
package ph.com.talribex.homefi.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ph.com.talribex.homefi.R;

public class TopUpConfirmationDialogFragment$$ViewBinder<T extends TopUpConfirmationDialogFragment>
    implements ViewBinder<T> {
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  @Override public Unbinder bind(final Finder finder, final T target,
      Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.titleTextView, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.titleTextView, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.denominationTextView, "field 'denominationTextView'");
    target.denominationTextView = finder.castView(view, R.id.denominationTextView, "field 'denominationTextView'");
    view = finder.findRequiredView(source, R.id.recipientTextView, "field 'recipientTextView'");
    target.recipientTextView = finder.castView(view, R.id.recipientTextView, "field 'recipientTextView'");
    view = finder.findRequiredView(source, R.id.cancelButton, "method 'cancel'");
    // Kept in the unbinder because the fragment has no field for the button, yet unbindFields must
    // reach it to remove the listener.
    unbinder.cancelButton = view;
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
  protected static class InnerUnbinder<T extends TopUpConfirmationDialogFragment> implements Unbinder {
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

    /**
     * Listeners are removed as well as fields nulled, so a late click after the view is destroyed
     * cannot call into the fragment.
     */
    protected void unbindFields(T target) {
      target.titleTextView = null;
      target.denominationTextView = null;
      target.recipientTextView = null;
      cancelButton.setOnClickListener(null);
      submitButton.setOnClickListener(null);
    }
  }
}
