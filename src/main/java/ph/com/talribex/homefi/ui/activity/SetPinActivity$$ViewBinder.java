/*
 * Binds SetPinActivity's PIN field, confirm-PIN field and submit button to the activity. bind
 * finds each view through the Finder, stores the two EditTexts on the target, and forwards text
 * changes to pinTextChanged and confirmPinTextChanged. A debouncing click on the submit button
 * calls submit. The returned InnerUnbinder keeps every view and watcher it attached, so unbind can
 * remove exactly those listeners and clear the fields; each bind can be undone only once.
 */
package ph.com.talribex.homefi.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ph.com.talribex.homefi.R;

public class SetPinActivity$$ViewBinder<T extends SetPinActivity>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, final T target, Object source)
  {
    // The unbinder is created first so each view and watcher can be recorded on it as it is bound;
    // createUnbinder is protected so a subclass can supply its own unbinder type.
    InnerUnbinder<T> localInnerUnbinder = createUnbinder(target);
    // The description string only feeds the error ButterKnife raises when the layout has no view
    // with this id.
    View localView = (View)finder.findRequiredView(source, R.id.pinEditText, "field 'pinEditText' and method 'pinTextChanged'");
    target.pinEditText = ((EditText)finder.castView(localView, R.id.pinEditText, "field 'pinEditText'"));
    // The view is kept so unbindViews can later remove this same watcher instance from it.
    localInnerUnbinder.pinView = localView;
    ((TextView)localView).addTextChangedListener(localInnerUnbinder.pinWatcher = new TextWatcher()
    {
      public void afterTextChanged(Editable p1) {}
      
      public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {}
      
      // Only onTextChanged forwards to the activity; it fires on every edit, deletions included.
      public void onTextChanged(CharSequence p1, int p2, int p3, int p4)
      {
        target.pinTextChanged(p1);
      }
    });
    localView = (View)finder.findRequiredView(source, R.id.confirmPinEditText, "field 'confirmPinEditText' and method 'confirmPinTextChanged'");
    target.confirmPinEditText = ((EditText)finder.castView(localView, R.id.confirmPinEditText, "field 'confirmPinEditText'"));
    localInnerUnbinder.confirmPinView = localView;
    ((TextView)localView).addTextChangedListener(localInnerUnbinder.confirmPinWatcher = new TextWatcher()
    {
      public void afterTextChanged(Editable p1) {}
      
      public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {}
      
      public void onTextChanged(CharSequence p1, int p2, int p3, int p4)
      {
        target.confirmPinTextChanged(p1);
      }
    });
    // The submit button gets no field on the activity; only the unbinder holds it, for clearing
    // its listener.
    localInnerUnbinder.submitView = ((View)finder.findRequiredView(source, R.id.submitButton, "method 'submit'"));
    // ButterKnife's debouncing listener ignores further clicks until the first has been handled,
    // so a double tap runs submit once.
    localInnerUnbinder.submitView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p1)
      {
        target.submit();
      }
    });
    return localInnerUnbinder;
  }
  
  protected InnerUnbinder<T> createUnbinder(T target)
  {
    return new InnerUnbinder(target);
  }
  
  protected static class InnerUnbinder<T extends SetPinActivity>
    implements Unbinder
  {
    View confirmPinView;
    TextWatcher confirmPinWatcher;
    View pinView;
    TextWatcher pinWatcher;
    /**
     * A non-null target means the bindings are live; unbind sets it to null to mark them cleared.
     */
    private T target;
    View submitView;
    
    protected InnerUnbinder(T target)
    {
      this.target = target;
    }
    
    @Override
    public final void unbind()
    {
      // A second unbind fails here instead of touching views that were already released.
      if (this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbindViews(this.target);
      this.target = null;
    }
    
    /**
     * Each listener is removed from the exact view it was added to, and then the matching activity
     * field is nulled.
     */
    protected void unbindViews(T target)
    {
      ((TextView)this.pinView).removeTextChangedListener(this.pinWatcher);
      target.pinEditText = null;
      ((TextView)this.confirmPinView).removeTextChangedListener(this.confirmPinWatcher);
      target.confirmPinEditText = null;
      this.submitView.setOnClickListener(null);
    }
  }
}
