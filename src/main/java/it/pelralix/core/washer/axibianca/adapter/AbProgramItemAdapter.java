/*
 * Lists program items by name and draws each selected item with the pressed background. A tap
 * reports the item's current selection state, its position and the item itself to the listener.
 * The adapter never changes a selection itself, so the caller updates the items and passes them
 * back through setItems to redraw.
 */
package it.pelralix.core.washer.axibianca.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.washer.axibianca.model.ProgramItem;

import java.util.List;

public class AbProgramItemAdapter extends BaseAdapter {

	/**
	 * The application context
	 */
	private Context mContext;

	/**
	 * The list of items shown by this adapter
	 */
	private List<ProgramItem> mItems;

	/**
	 * Reference to the communication component
	 */
	private OnItemSelectListener mListener;

	/**
	 * The Listener to the onCLick event.
	 */
	public interface OnItemSelectListener {
		public void onItemSelected(final boolean selected, final int position, final ProgramItem option);
	}

	/**
	 * Create a new Item Adapter
	 *
	 * @param context The context.
	 * @param items   The Items to be paresd.
	 */
	public AbProgramItemAdapter(Context context, List<ProgramItem> items, final OnItemSelectListener listener) {
		this.mContext = context;
		this.mItems = items;
		this.mListener = listener;
	}

	@Override
	public int getCount() {
		// A null list, which setItems(null) can also produce, counts as zero rows.
		return (mItems != null) ? mItems.size() : 0;
	}

	@Override
	public ProgramItem getItem(int position) {
		return (mItems != null) ? mItems.get(position) : null;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(final int position, View view, final ViewGroup viewGroup) {
		// A new row is inflated on every call.
		final View itemView = LayoutInflater.from(mContext).inflate(R.layout.bianca_program_option_item, null);
		final ProgramItem item = getItem(position);

		LinearLayout layout = (LinearLayout) itemView.findViewById(R.id.inner_container);
		// Selection is read when the row is built, so a changed selection only shows once the list
		// is redrawn, for example through setItems.
		layout.setBackgroundResource(item.isSelected() == true? R.drawable.bianca_programe_item_background_pressed :
				R.drawable.bianca_programe_item_background);

		((TextView) itemView.findViewById(R.id.primary_label)).setText(item.getName());
		itemView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mListener != null) {
					// Passes the selection state as it is at tap time, before any change the
					// listener makes.
					mListener.onItemSelected(item.isSelected(), position, item);
				}
			}
		});
		return itemView;
	}

	public void setItems(final List<ProgramItem> items) {
		// Replaces the list by reference and notifies, so the list view rebuilds every row.
		this.mItems = items;
		notifyDataSetChanged();
	}
}
