/*
 * Builds a clickable card for one data plan. The constructor inflates the layout into the view
 * itself, binds the child views, and then fills the labels from the plan. A tap hands the plan to
 * the hosting TopUpActivity when the context is one, then shows a confirmation dialog through the
 * activity's fragment manager. Bindings are released on detach.
 */
package ph.com.talribex.homefi.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import ph.com.talribex.homefi.R;
import ph.com.talribex.homefi.settings.DataPlan;
import ph.com.talribex.homefi.util.AppInfo;
import ph.com.talribex.homefi.ui.activity.TopUpActivity;
import ph.com.talribex.homefi.ui.fragment.TopUpConfirmationDialogFragment;

public class TopUpButton extends RelativeLayout {

    @BindView(R.id.denominationTextView)
    TextView denominationTextView;

    @BindView(R.id.detailsTextView)
    TextView detailsTextView;

    private Unbinder unbinder;
    private DataPlan promo;

    public TopUpButton(Context context, DataPlan promo) {
        super(context);
        // This must run before setPromo, which only fills the labels while the unbinder is set and
        // the views are bound.
        inflateAndBind();
        setPromo(promo);
    }

    private void inflateAndBind() {
        // Inflating with this as the root adds the layout as children, so bind(this) can find
        // their ids.
        View.inflate(getContext(), R.layout.widget_topup_button, this);
        unbinder = ButterKnife.bind(this);
    }

    public DataPlan getPromo() {
        return promo;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unbinding twice throws, so the unbinder is dropped after its one use; a later setPromo
        // then leaves the cleared views alone.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @OnClick
    void request() {
        try {
            // With no plan set, a tap does nothing.
            if (promo != null) {
                if (getContext() instanceof TopUpActivity) {
                    ((TopUpActivity) getContext()).setPromo(promo);
                }
                // This cast needs a FragmentActivity context; any exception on this path is caught
                // below and only printed.
                FragmentManager fragmentManager = ((FragmentActivity) getContext()).getSupportFragmentManager();
                TopUpConfirmationDialogFragment.newInstance(promo).show(fragmentManager, null);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setPromo(DataPlan promo) {
        this.promo = promo;

        if (promo != null) {
            AppInfo.logMessage(promo.getName());
        }

        // A null unbinder means the views were never bound or were cleared on detach, so only the
        // field is updated.
        if (unbinder != null && promo != null) {
            Resources resources = getResources();

            denominationTextView.setText(resources.getString(R.string.top_up_go_surf));
            // The price is appended directly after the string resource; the code adds no separator
            // between them.
            denominationTextView.append(this.promo.getPrice());

            // The data allowance and validity fill the format arguments of the details string, in
            // that order.
            detailsTextView.setText(resources.getString(R.string.top_up_button_details,
                    this.promo.getDataAllowance(),
                    this.promo.getValidity()));
        }
    }
}
