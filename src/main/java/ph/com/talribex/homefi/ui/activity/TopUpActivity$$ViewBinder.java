/*
 * Adds TopUpActivity's bindings to those of BaseActionBarActivity's binder. bind calls super.bind
 * first, then binds buttonContainer and routes debounced submit-button clicks to submit.
 * createUnbinder is overridden so the base bind builds this subclass's unbinder. That unbinder
 * clears the base bindings and then this screen's own.
 */
package ph.com.talribex.homefi.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import ph.com.talribex.homefi.R;

public class TopUpActivity$$ViewBinder<T extends TopUpActivity> extends BaseActionBarActivity$$ViewBinder<T>
{
    @Override
    public Unbinder bind(Finder finder, T target, Object source)
    {
        // The cast relies on super.bind returning the unbinder made by the createUnbinder override
        // below; any other type would throw ClassCastException.
        InnerUnbinder innerUnbinder = (InnerUnbinder) super.bind(finder, target, source);
        target.buttonContainer = finder.castView(finder.findRequiredView(source, R.id.buttonContainer,
                "field 'buttonContainer'"), R.id.buttonContainer, "field 'buttonContainer'");
        // The submit button has no field on the activity, so only the unbinder keeps it, for
        // removing its listener.
        innerUnbinder.submitView = finder.findRequiredView(source, R.id.submitButton, "method 'submit'");
        innerUnbinder.submitView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.submit();
            }
        });
        return innerUnbinder;
    }

    @Override
    protected TopUpActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target)
    {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends TopUpActivity> extends BaseActionBarActivity$$ViewBinder.InnerUnbinder<T>
    {
        View submitView;

        protected InnerUnbinder(T target)
        {
            super(target);
        }

        @Override
        protected void unbindViews(T target)
        {
            // Base bindings are cleared first, and then the fields and listener this subclass
            // added.
            super.unbindViews(target);
            target.buttonContainer = null;
            submitView.setOnClickListener(null);
        }
    }
}
