/*
 * Shows a list of washing programs as rows with a localized name, an optional localized
 * description and, when the program has a cycle capacity, a capacity tag in kilograms. Each row
 * forwards its tap to the listener given at construction, passing that row's Program.
 */
package it.pelralix.core.washer.axibianca.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.washer.axibianca.model.Program;

import java.util.List;

public class AbProgramAdapter extends BaseAdapter {

	/**
	 * The application context
	 */
	private Context mContext;

	/**
	 * The size showed in the capacity tag
	 */
	private String  mLoadCapacity;

	/**
	 * Reference to the list of items
	 */
	private List<Program> mItems;

	/**
	 * Reference to the communication component
	 */
	private OnProgramSelectListener mListener;

	/**
	 * Interface listener class
	 *
	 */
	public interface OnProgramSelectListener {
		void onProgramSelected(final Program program);
	}

	/**
	 * The list is held by reference, not copied; loadCapacity is handed to Program.getCapacity
	 * each time a row's capacity tag is built.
	 */
	public AbProgramAdapter(final Context context,
							final List<Program> items,
							final String loadCapacity,
							final OnProgramSelectListener listener) {
		this.mContext = context;
		this.mItems = items;
		this.mListener = listener;
		this.mLoadCapacity = loadCapacity;
	}

	@Override
	public int getCount()	{
		// A null list counts as empty, so the list view shows no rows instead of failing.
		return (mItems != null) ? mItems.size() : 0;
	}

	@Override
	public Program  getItem(int position) {
		return (mItems != null) ? mItems.get(position) : null;
	}

	@Override
	public long 	getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	/**
	 * Builds the view for the program list
	 * @param position
	 * @param convertView
	 * @param parent
	 * @return
	 */
	@Override
	public View 	getView(final int position, View convertView, ViewGroup parent) {
		// A new row is inflated on each call and the passed convertView is not used.
		View itemView = LayoutInflater.from(mContext).inflate(R.layout.bianca_programme_item, null);

		// Get program at position
		final Program program = getItem(position);

		// Graphic components
		TextView nameTextView  	  = itemView.findViewById(R.id.programme_name);
		TextView descriptionTextView = itemView.findViewById(R.id.programme_description);
		// A null or empty description becomes an empty string without going through localization.
		String descriptionString = (program.description != null && !program.description.isEmpty()) ? CandyStringUtility.localizedPrograName(program.description, mContext) : "";

		// A maxCycleCapacity of 0 hides the whole capacity tag; any other value shows the result
		// of Program.getCapacity followed by a space and the kilogram unit string.
		if (program.maxCycleCapacity!=0) {
			((TextView)itemView.findViewById(R.id.load_capacity_value)).setText(program.getCapacity(mLoadCapacity) + " " + mContext.getString(R.string.GEN_KG));

		}
		else {
			itemView.findViewById(R.id.load_capacity).setVisibility(View.GONE);
		}

		// Set program name and description
		nameTextView.setText(CandyStringUtility.localizedPrograName(program.name, mContext));
		descriptionTextView.setText(descriptionString);
		itemView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// With a null listener, taps on the row are ignored.
				if(mListener != null) {
					mListener.onProgramSelected(program);
				}
			}
		});
		return itemView;
	}
}
