/*
 * ArrayAdapter of strings that shows the selected value with widget_spinner and the drop-down rows
 * with item_spinner. Both view methods are overridden, so rows come from these layouts rather than
 * from the resource id given to super. The root of each layout must be a TextView or the cast
 * fails. A recycled convertView is reused and only gets new text.
 */
package ph.com.talribex.homefi.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import ph.com.talribex.homefi.R;

public class StringSpinnerAdapter extends ArrayAdapter<String> {
	private LayoutInflater inflater;

	public StringSpinnerAdapter(Context context, String[] objects) {
		super(context, -1, objects);
		inflater = LayoutInflater.from(context);
	}

	@Override
	public View getDropDownView(int position,
								View convertView, ViewGroup parent) {
		TextView view = convertView == null ? (TextView) inflater.inflate(R.layout.item_spinner, null) : (TextView) convertView;
		view.setText(getItem(position));
		return view;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = convertView == null ? (TextView) inflater.inflate(R.layout.widget_spinner, null) : (TextView) convertView;
		view.setText(getItem(position));
		return view;
	}
}
