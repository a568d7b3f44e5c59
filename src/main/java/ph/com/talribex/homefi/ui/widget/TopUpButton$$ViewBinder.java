/*
 * Wires a TopUpButton to its inflated layout. Two required text views are looked up by id and cast
 * into the target's fields, and the request button gets a debounced click listener that calls the
 * target's request method. The returned unbinder undoes these bindings once.
 */
package ph.com.talribex.homefi.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ph.com.talribex.homefi.R;

public class TopUpButton$$ViewBinder<T extends TopUpButton> implements ViewBinder<T> {
  public Unbinder bind(final Finder finder, final T target, Object source) {
    TopUpButton$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.denominationTextView, "field 'denominationTextView'");
    target.denominationTextView = finder.castView(view, R.id.denominationTextView, "field 'denominationTextView'");
    view = finder.findRequiredView(source, R.id.detailsTextView, "field 'detailsTextView'");
    target.detailsTextView = finder.castView(view, R.id.detailsTextView, "field 'detailsTextView'");
    // The button view is kept in the unbinder because clearFields needs it later to remove this
    // listener.
    view = finder.findRequiredView(source, R.id.requestButton, "method 'request'");
    unbinder.targetView = view;
    // Repeat clicks that arrive in quick succession are dropped before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View view) {
        target.request();
      }
    });
    return unbinder;
  }

  protected TopUpButton$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new TopUpButton$$ViewBinder.InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends TopUpButton>
      implements Unbinder {
    private T target;

    View targetView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A null target marks the binding as spent, so a second call throws instead of clearing again.
     */
    public final void unbind() {
      if(this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      } else {
        this.clearFields(this.target);
        this.target = null;
      }
    }

    /**
     * Nulls both view fields and detaches the click listener, so the button no longer calls back
     * into the target.
     */
    protected void clearFields(T target) {
      target.denominationTextView = null;
      target.detailsTextView = null;
      this.targetView.setOnClickListener(null);
    }
  }
}
