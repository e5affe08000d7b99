/*
 * Grid adapter for à la carte step items. Each cell is built from one of two layouts, chosen by
 * whether the item has an icon. A selected item gets a selector drawable, loaded with Picasso,
 * over the cell, and every cell shows the item's label.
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
import it.pelralix.core.activities.appliances.dualtech.washer.presenter.ALaCarteWasherDTPresenter;
import it.pelralix.core.classes.utilities.CandyUIUtility;

import java.util.ArrayList;

public class ALaCarteGridAdapter extends BaseAdapter {
	private final Context context;

	public final ArrayList<ALaCarteWasherDTPresenter.ALaCarteStepItem> items;
	private LayoutInflater layoutInflater;

	public ALaCarteGridAdapter(ArrayList<ALaCarteWasherDTPresenter.ALaCarteStepItem> result, Context ctx) {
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


	/**
	 * Holds the views of one cell. init must run before hold.
	 */
	private class ALaCarteItemViewHolder {
		private ImageView imageSelected;
		private ImageView icon;
		private TextView label;

		public void init(View convertView){
			imageSelected = (ImageView) convertView.findViewById(R.id.cell_selected_image);
			icon = (ImageView) convertView.findViewById(R.id.cell_icon);
			label = (TextView) convertView.findViewById(R.id.cell_text);
			CandyUIUtility.setFont(label,context);
		}

		public void hold(ALaCarteWasherDTPresenter.ALaCarteStepItem item){

			// fit() makes Picasso scale the selector to the bounds of the overlay view.
			if(item.selected) {
				Picasso.with(context)
					.load(R.drawable.detail_selector).noFade().fit().into(imageSelected);
			} else {
				imageSelected.setImageDrawable(null);
			}

			// findViewById returns null when the inflated layout has no cell_icon view, so the
			// icon load is skipped in that case.
			if (icon!=null) {
				Picasso.with(context).load(item.icon).noFade().into(icon);
			}
			label.setText(item.label);

		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ALaCarteWasherDTPresenter.ALaCarteStepItem program = (ALaCarteWasherDTPresenter.ALaCarteStepItem) getItem(position);

		// Starts with the layout without an icon and switches to the icon layout only when the
		// item has one.
		int layout = R.layout.cell_washerdt_alacarte_stepitem_noicon;

		if (program.hasIcon()){
			layout = R.layout.cell_washerdt_alacarte_stepitem;
		}

		// convertView is not reused: a fresh view is inflated every time, so the layout always
		// matches whether this item has an icon.
		convertView = layoutInflater.inflate(layout, parent, false);
		ALaCarteItemViewHolder holder = new ALaCarteItemViewHolder();
        holder.init(convertView);
        convertView.setTag(holder);
		((ALaCarteItemViewHolder) convertView.getTag()).hold(program);
		return convertView;
	}
}
