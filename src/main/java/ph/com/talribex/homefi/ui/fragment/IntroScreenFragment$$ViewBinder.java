/*
 * Connects IntroScreenFragment's three view fields to the views of an inflated layout and releases
 * them again. bind looks up each id in the source view, casts it to the field's type and assigns
 * it, then returns an InnerUnbinder tied to the same target. Calling unbind on that object nulls
 * the three fields, and it may be called only once per bind.
 */
package ph.com.talribex.homefi.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ph.com.talribex.homefi.R;

public class IntroScreenFragment$$ViewBinder<T extends IntroScreenFragment>
    implements ViewBinder<T> {
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  @Override public Unbinder bind(final Finder finder, final T target,
      Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted text names the
    // field in that error. castView then checks that the view fits the declared field type.
    view = finder.findRequiredView(source, R.id.introLabel1TextView, "field 'introLabel1TextView'");
    target.introLabel1TextView = finder.castView(view, R.id.introLabel1TextView, "field 'introLabel1TextView'");
    view = finder.findRequiredView(source, R.id.introLabel2TextView, "field 'introLabel2TextView'");
    target.introLabel2TextView = finder.castView(view, R.id.introLabel2TextView, "field 'introLabel2TextView'");
    view = finder.findRequiredView(source, R.id.introImageViewIcon, "field 'introImageViewIcon'");
    target.introImageViewIcon = finder.castView(view, R.id.introImageViewIcon, "field 'introImageViewIcon'");
    return unbinder;
  }

  /** Simple unbinding */
  protected static class InnerUnbinder<T extends IntroScreenFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first unbind, so a second call throws rather than passing
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      target.introLabel1TextView = null;
      target.introLabel2TextView = null;
      target.introImageViewIcon = null;
    }
  }
}
