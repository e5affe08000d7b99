/*
 * Grid adapter for favourite programs. Each cell shows an optional icon, the program name and,
 * when the program is selected, a selector drawable, with images loaded through Picasso. Cells are
 * recycled through a view holder kept in the view's tag.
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
import it.pelralix.core.activities.appliances.dualtech.washer.presenter.FavouritesWasherDTPresenter;
import it.pelralix.core.classes.utilities.CandyUIUtility;

import java.util.ArrayList;

public class FavouritesGridProgramAdapter extends BaseAdapter {
	private final Context context;

	public final ArrayList<FavouritesWasherDTPresenter.GridProgramWrapper> items;
	private LayoutInflater layoutInflater;
    public boolean editingCustomProgram;

	public FavouritesGridProgramAdapter(ArrayList<FavouritesWasherDTPresenter.GridProgramWrapper> result, Context ctx) {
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
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}


	private class FavProgGridItemViewHolder {
		private TextView label;
		private ImageView imageSelected;
		private ImageView icon;

		public void init(View convertView){
			icon = (ImageView) convertView.findViewById(R.id.icon);
			label = (TextView) convertView.findViewById(R.id.text);
			CandyUIUtility.setFont(label,context);
			imageSelected = (ImageView) convertView.findViewById(R.id.selected);
		}

		public void hold(FavouritesWasherDTPresenter.GridProgramWrapper item){

			// Selected programs show the selector drawable in the overlay view.
			if(item.selected) {
				Picasso.with(context)
					.load(R.drawable.detail_selector).noFade().into(imageSelected);
			} else {
				// Cleared because a recycled cell might still show a previous selection.
				imageSelected.setImageDrawable(null);
			}

			// The icon is used as a resource id only when it is positive. For example, 0 clears
			// the image rather than loading anything.
			if (item.icon>0) {
				Picasso.with(context).load(item.icon).noFade().into(icon);
			} else {
				// Clearing stops a recycled cell from keeping the icon of its previous program.
				icon.setImageDrawable(null);
			}
			label.setText(item.name);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A new cell and holder are made only when there is no recycled view. Otherwise the holder
		// in the tag is reused.
		if(convertView==null) {
			convertView = layoutInflater.inflate(R.layout.cell_washerdt_favourites_gridprogramitem, parent, false);
			FavProgGridItemViewHolder holder = new FavProgGridItemViewHolder();
            holder.init(convertView);
            convertView.setTag(holder);
		}

		FavouritesWasherDTPresenter.GridProgramWrapper program = (FavouritesWasherDTPresenter.GridProgramWrapper) getItem(position);
		((FavProgGridItemViewHolder) convertView.getTag()).hold(program);
		return convertView;
	}
}
