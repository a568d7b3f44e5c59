/*
 * Binds an activity's toolbar views into its fields and later clears them. bind looks up each view
 * by id through the Finder, casts it and stores it on the target. The returned InnerUnbinder holds
 * the target until unbind nulls those fields. Subclasses extend both bind and InnerUnbinder, so
 * one unbind call clears the base and subclass bindings together.
 */
package ph.com.talribex.homefi.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ph.com.talribex.homefi.R;

public class BaseActionBarActivity$$ViewBinder<T extends BaseActionBarActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The toolbar is required, so a layout without it fails here. The title text view and the
        // icon are looked up as optional and may be absent.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findOptionalView(source, R.id.toolbarTitleTextView, null);
        target.toolbarTitleTextView = finder.castView(view, R.id.toolbarTitleTextView, "field 'toolbarTitleTextView'");
        view = finder.findOptionalView(source, R.id.toolbarIcon, null);
        target.toolbarIcon = finder.castView(view, R.id.toolbarIcon, "field 'toolbarIcon'");
        return unbinder;
    }

    /**
     * This factory can be overridden so a subclass binder returns its own unbinder type, which the
     * subclass bind then casts super.bind's result to.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends BaseActionBarActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks an unbinder that has already been used, so a second unbind
            // throws rather than doing nothing.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindViews(this.target);
            this.target = null;
        }

        protected void unbindViews(T target) {
            target.toolbar = null;
            target.toolbarTitleTextView = null;
            target.toolbarIcon = null;
        }
    }
}
