/*
 * Base for screens with a custom toolbar. Once a layout is set, the bound toolbar becomes the
 * support action bar, and titles go to a title text view inside it when the layout has one.
 * Subclasses call setContentView first, then enableHomeAsUp and the title or icon helpers, because
 * those use the bound views and the action bar. The Up button closes the screen.
 */
package ph.com.talribex.homefi.ui.activity;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import ph.com.talribex.homefi.R;

public abstract class BaseActionBarActivity extends BaseActivity {

    @BindView(R.id.toolbarTitleTextView)
    TextView toolbarTitleTextView;
    @BindView(R.id.toolbarIcon)
    ImageView toolbarIcon;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Shows either the icon or the title text, never both. Both bound views must exist when this
     * is called.
     */
    protected void setToolbarIconVisible(boolean visible) {
        if (visible) {
            toolbarTitleTextView.setVisibility(View.GONE);
            toolbarIcon.setVisibility(View.VISIBLE);
        } else {
            toolbarTitleTextView.setVisibility(View.VISIBLE);
            toolbarIcon.setVisibility(View.GONE);
        }
    }

    protected void enableHomeAsUp() {
        // getSupportActionBar returns null until setContentView has installed the toolbar, so
        // calling this earlier does nothing.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        if (item.getItemId() == android.R.id.home) {
            finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;

    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The action bar is set only after the layout is in place, because toolbar is a view from
        // that layout.
        setSupportActionBar(toolbar);
    }

    @Override
    public void setTitle(int titleId) {
        if (toolbarTitleTextView != null) {
            // Clearing the framework title keeps it from being drawn next to the custom title
            // text.
            super.setTitle(null);
            toolbarTitleTextView.setText(titleId);
        } else {
            super.setTitle(titleId);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        if (toolbarTitleTextView != null) {
            super.setTitle(null);
            toolbarTitleTextView.setText(title);
        } else {
            super.setTitle(title);
        }
    }
}
