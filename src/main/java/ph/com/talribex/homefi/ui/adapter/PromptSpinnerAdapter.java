/*
 * Wraps another SpinnerAdapter and puts a prompt row at position 0, shifting each wrapped item
 * down by one. The prompt row has its own layout, a null item and an id of -1, and it is disabled.
 * Observers are registered on the wrapped adapter, so its data changes reach the spinner directly.
 */
package ph.com.talribex.homefi.ui.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;

public class PromptSpinnerAdapter implements ListAdapter, SpinnerAdapter {

	protected SpinnerAdapter adapter;
	protected Context context;
	protected int promptLayoutId;
	protected int dropDownPromptLayoutId;
	protected LayoutInflater inflater;

	public PromptSpinnerAdapter(SpinnerAdapter adapter, int promptLayoutId,
								Context context) {
		this(adapter, promptLayoutId, -1, context);
	}

	public PromptSpinnerAdapter(SpinnerAdapter adapter, int promptLayoutId,
								int dropDownPromptLayoutId, Context context) {
		this.adapter = adapter;
		this.context = context;
		this.promptLayoutId = promptLayoutId;
		this.dropDownPromptLayoutId = dropDownPromptLayoutId;
		inflater = LayoutInflater.from(context);

	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	protected View createDropDownPromptView(ViewGroup parent) {
		return inflater.inflate(dropDownPromptLayoutId, parent, false);
	}

	protected View createPromptView(ViewGroup parent) {
		return inflater.inflate(promptLayoutId, parent, false);
	}

	@Override
	public int getCount() {
		// An empty wrapped adapter gives 0 rather than 1, so no lone prompt row appears; 3 wrapped
		// items give a count of 4.
		int count = adapter.getCount();
		return (count == 0) ? 0 : count + 1;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		// Without a drop-down prompt layout (-1 from the shorter constructor), position 0 gets an
		// empty plain View; wrapped rows are always built with a null convertView, so they are
		// never recycled.
		return position == 0 ? dropDownPromptLayoutId == -1 ? new View(context)
				: createDropDownPromptView(parent) : adapter.getDropDownView(
				position - 1, null, parent);
	}

	@Override
	public Object getItem(int position) {
		return position == 0 ? null : adapter.getItem(position - 1);
	}

	@Override
	public long getItemId(int position) {
		// Position 0 maps to -1, while position 3 returns the id of wrapped item 2.
		return position >= 1 ? adapter.getItemId(position - 1) : position - 1;
	}

	@Override
	public int getItemViewType(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		return position == 0 ? createPromptView(parent) : adapter.getView(
				position - 1, null, parent);
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public boolean hasStableIds() {
		return adapter.hasStableIds();
	}

	@Override
	public boolean isEmpty() {
		// Reports the wrapped adapter's emptiness, which matches getCount returning 0 in that
		// case.
		return adapter.isEmpty();
	}

	@Override
	public boolean isEnabled(int position) {
		return position != 0;
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		adapter.registerDataSetObserver(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		adapter.unregisterDataSetObserver(observer);
	}
}
