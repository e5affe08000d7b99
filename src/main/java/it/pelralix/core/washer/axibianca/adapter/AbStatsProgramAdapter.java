package it.pelralix.core.washer.axibianca.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.washer.axibianca.model.statistics.StatisticsProgram;

import java.util.List;

/**
 * Adapter for program statistics. Each row shows the run count and the localized program name,
 * with an indicator colored by temperature band.
 */
public class AbStatsProgramAdapter extends BaseAdapter {

	/**
	 * The application context
	 */
	private Context mContext;

	/**
	 * The list of program statistics shown by this adapter
	 */
	private List<StatisticsProgram> mItems;

	/**
	 * Create a new statistics program adapter
	 * @param context
	 * @param items
	 */
	public AbStatsProgramAdapter(Context context, List<StatisticsProgram> items) {
		this.mContext = context;
		this.mItems   = items;
	}

	@Override
	public int getCount()	{
		return (mItems != null) ? mItems.size() : 0;
	}

	@Override
	public StatisticsProgram getItem(int position) {
		// A null or empty list yields null instead of an out-of-range access. getView then returns
		// the inflated row unfilled.
		return (mItems != null && !mItems.isEmpty()) ? mItems.get(position) : null;
	}

	@Override
	public long getItemId(int index) {
		return 0;
	}

	/**
	 * Creates the view for the statistics programs
	 *
	 * @param index
	 * @param v
	 * @param parent
	 * @return
	 */
	@Override
	public View getView(final int index, View v, final ViewGroup parent) {


		// Create a view out of of the context and inflate to a view
		View itemView 		= LayoutInflater.from(mContext).inflate(R.layout.stats_program_item, null);

		// Get program statistics at position
		StatisticsProgram stats = getItem(index);
		if(stats != null) {
			// A temperature of 255 is treated as 0, so it falls in the lowest color band.
			int temp = stats.getTemperature() == 255 ? 0: stats.getTemperature();

			TextView tempView  	  = itemView.findViewById(R.id.cycle);
			TextView percentageTextView = itemView.findViewById(R.id.cycle_name);

			setKeyIndicator(itemView.findViewById(R.id.temperature_indicator), getColor(temp));
			if(stats != null) {
				tempView.setText(String.valueOf(stats.getCount()));
				percentageTextView.setText(CandyStringUtility.localizedPrograName(stats.getName(), mContext));
			}
			else {
				tempView.setText("Test");
				percentageTextView.setText("Test");
			}
		}
		return itemView;
	}

	/**
	 * Replace the list of program statistics
	 * @param	items
	 */
	public void setItems(final List<StatisticsProgram> items) {
		this.mItems = items;
		notifyDataSetChanged();
	}

	/**
	 * Map an int to a specific color.
	 * @param val The input value.
	 * @return The output color -> val ToColor.
	 */
	public int getColor(final int val){

		// Bands: up to 30 gives candy_color9, 31 to 60 gives candy_color7, and above 60 gives
		// candy_color8. For example, 40 gives candy_color7 and 90 gives candy_color8. Negative
		// values fall in the first band.
		if(val <= 30) {
			return ContextCompat.getColor(mContext, R.color.candy_color9);
		}
		else if(val <= 60) {
			return ContextCompat.getColor(mContext, R.color.candy_color7);
		}
		return ContextCompat.getColor(mContext, R.color.candy_color8);
	}

	/**
	 * Set the color for the indicator view.
	 *
	 * @param view  The indicator to be tinted.
	 * @param color The color into which to tint.
	 */
	public void setKeyIndicator(final View view, final int color) {
		// Only ShapeDrawable, GradientDrawable and ColorDrawable backgrounds are tinted. A null
		// view or any other background is left unchanged.
		if (view != null) {
			final Drawable drawable = view.getBackground();
			if (drawable instanceof ShapeDrawable) ((ShapeDrawable) drawable).getPaint().setColor(color);
			else if (drawable instanceof GradientDrawable) ((GradientDrawable) drawable).setColor(color);
			else if (drawable instanceof ColorDrawable) ((ColorDrawable) drawable).setColor(color);
		}
	}
}
