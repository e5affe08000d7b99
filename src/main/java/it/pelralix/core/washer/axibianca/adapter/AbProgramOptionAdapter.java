package it.pelralix.core.washer.axibianca.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.washer.axibianca.model.ProgramOption;
import it.pelralix.core.washer.axibianca.model.VisualProgramOption;

import java.util.List;

/**
 * Adapter for VisualProgramOption rows, where each row shows the option name on the shared option
 * item layout.
 */
public class AbProgramOptionAdapter extends BaseAdapter {

	/**
	 * The application context
	 */
	private Context mContext;

	/**
	 * The list of options shown by this adapter
	 */
	private List<VisualProgramOption> mItems;

	/**
	 * Reference to the communication component
	 */
	private OnOptionSelectListener mListener;

	/**
	 * The Listener to the onCLick event.
	 */
	public interface OnOptionSelectListener {
		void onOptionSelected(final boolean selected, final int position, final ProgramOption option);
	}

	/**
	 * Create a new Item Adapter
	 *
	 * @param context The context.
	 * @param items   The Items to be paresd.
	 */
	public AbProgramOptionAdapter(Context context, List<VisualProgramOption> items, final OnOptionSelectListener listener) {
		this.mContext = context;
		this.mItems = items;
		this.mListener = listener;
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return (mItems != null) ? mItems.size() : 0;
	}

	@Override
	public VisualProgramOption getItem(int position) {
		return (mItems != null) ? mItems.get(position) : null;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(final int position, View view, final ViewGroup viewGroup) {
		final View itemView = LayoutInflater.from(mContext).inflate(R.layout.bianca_program_option_item, null);
		final VisualProgramOption item = getItem(position);

		LinearLayout layout = (LinearLayout) itemView.findViewById(R.id.inner_container);
		layout.setBackgroundResource(item.isSelected() == true? R.drawable.bianca_programe_item_background :
							 					                R.drawable.bianca_programe_item_background);

		((TextView) itemView.findViewById(R.id.primary_label)).setText(item.getName());
		return itemView;
	}

	/**
	 * Reset the list of options
	 * @param items
	 */
	public void resetItems(final List<VisualProgramOption> items) {
		// The given list is kept without copying. A null list shows no rows.
		this.mItems = items;
		notifyDataSetChanged();
	}

	/**
	 * Append the list of options
	 * @param items
	 */
	public void addItems(final List<VisualProgramOption> items) {
		// With no list held yet, the given list itself becomes the backing list, so later addItems
		// calls append into the caller's list.
		if (mItems == null) {
			mItems = items;
		}
		else {
			// Once a list is held, items must not be null, since addAll is called with it.
			mItems.addAll(items);
		}
		notifyDataSetChanged();
	}


}
