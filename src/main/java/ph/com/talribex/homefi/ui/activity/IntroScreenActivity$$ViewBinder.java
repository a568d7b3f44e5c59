/*
 * Binds the intro screen's pager and page footer into the activity and routes debounced clicks on
 * the start button to getStarted. The button has no activity field, so only the unbinder keeps it,
 * to remove its click listener on unbind. unbind nulls the two fields, detaches the listener and
 * marks itself as used; a second call throws.
 */
package ph.com.talribex.homefi.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ph.com.talribex.homefi.R;

public class IntroScreenActivity$$ViewBinder<T extends IntroScreenActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Both views are required; a layout missing either one fails at bind, with the quoted
        // field name in the message.
        view = finder.findRequiredView(source, R.id.view_pager, "field 'mPager'");
        target.mPager = finder.castView(view, R.id.view_pager, "field 'mPager'");
        view = finder.findRequiredView(source, R.id.page_footer, "field 'pageFooter'");
        target.pageFooter = finder.castView(view, R.id.page_footer, "field 'pageFooter'");
        view = finder.findRequiredView(source, R.id.introStartButton, "method 'getStarted'");
        unbinder.startButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getStarted();
            }
        });
        return unbinder;
    }

    /**
     * The factory can be overridden so a subclass binder could supply its own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends IntroScreenActivity> implements Unbinder {
        View startButton;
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

        /**
         * startButton is non-null here because findRequiredView succeeded during bind, and unbind
         * keeps this from running twice.
         */
        protected void unbindViews(T target) {
            target.mPager = null;
            target.pageFooter = null;
            this.startButton.setOnClickListener(null);
        }
    }
}
