/*
 * Grid adapter for the drying options of a washer-dryer program. Each cell shows the option's name
 * and, when the option is selected, a selector drawable loaded with Picasso. Cells are recycled
 * through a view holder kept in the view's tag.
 */
package it.pelralix.core.activities.appliances.dualtech.washer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import it.pelralix.core.R;
import it.pelralix.core.activities.appliances.dualtech.washer.presenter.FavouritesWasherDryerDTPresenter;
import it.pelralix.core.classes.utilities.CandyUIUtility;

import java.util.ArrayList;

public class DryGridProgramAdapter extends BaseAdapter {
	private final Context context;

	public final ArrayList<FavouritesWasherDryerDTPresenter.GridDryWrapper> items;
	private LayoutInflater layoutInflater;

	public DryGridProgramAdapter(ArrayList<FavouritesWasherDryerDTPresenter.GridDryWrapper> result, Context ctx) {
		items = result;
		context = ctx;
        layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return items==null?0:items.size();
	}

	@Override
	public FavouritesWasherDryerDTPresenter.GridDryWrapper getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}


	/**
	 * Holds the label and selection overlay of one recycled cell.
	 */
	private class DryItemViewHolder {
		private TextView label;
		private ImageView imageSelected;

		public void init(View convertView){
			label = (TextView) convertView.findViewById(R.id.text);
			CandyUIUtility.setFont(label,context);
			imageSelected = (ImageView) convertView.findViewById(R.id.selected);
		}

		public void hold(FavouritesWasherDryerDTPresenter.GridDryWrapper item){

			// Selected options show the selector drawable in the overlay view.
			if(item.selected) {
				Picasso.with(context)
					.load(R.drawable.detail_selector).noFade().into(imageSelected);
			} else {
				// Cleared explicitly because a recycled cell could still show the overlay of the
				// option it displayed before.
				imageSelected.setImageDrawable(null);
			}
			label.setText(item.name);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A new cell and holder are made only when there is no recycled view. Otherwise the holder
		// in the tag is reused.
		if(convertView==null) {
			convertView = layoutInflater.inflate(R.layout.cell_washerdrydt_dry_griditem, parent, false);
			DryItemViewHolder holder = new DryItemViewHolder();
            holder.init(convertView);
            convertView.setTag(holder);
		}

		FavouritesWasherDryerDTPresenter.GridDryWrapper program = getItem(position);
		((DryItemViewHolder) convertView.getTag()).hold(program);
		return convertView;
	}
}
