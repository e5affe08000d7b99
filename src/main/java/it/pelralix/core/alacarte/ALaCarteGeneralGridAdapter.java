/*
 * Grid adapter that shows step items as cells, with an icon and label when the item has an icon
 * and a label-only cell otherwise, dimming every cell except the selected one. For each position,
 * getView inflates the layout that fits the item, and an inner holder finds the icon and label
 * views, applies the font and fills them from the item. The public selectedIntex field is read
 * only while a cell is bound, so a new value shows only once the grid rebuilds its views.
 */
package it.pelralix.core.alacarte;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyUIUtility;

import java.util.ArrayList;

public class ALaCarteGeneralGridAdapter extends BaseAdapter{

	public final ArrayList<ALaCarteStepItem> items;
	/**
	 * -1 means no selection, in which case every cell is drawn fully opaque.
	 */
	public int selectedIntex = -1;
	
	private LayoutInflater layoutInflater;
    private final Context context;
	
	public ALaCarteGeneralGridAdapter(ArrayList<ALaCarteStepItem> items, Context ctx) {
		this.items = items;
		this.context = ctx;
    	this.layoutInflater = LayoutInflater.from(ctx);
	}

	@Override
	public int getCount() {
		// A null list counts as zero cells, so getView is never asked for a position.
		return items == null ? 0 : items.size() ;  
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ALaCarteStepItem item = (ALaCarteStepItem)this.getItem(position);
		
  	  	// layout selection logic
  	  	int resImage = item.hasIcon() ? R.layout.cell_washerdt_alacarte_stepitem : R.layout.cell_washerdt_alacarte_stepitem_noicon;
		
  	  	// create view
  	  	convertView = layoutInflater.inflate(resImage, parent, false);
        
        // create holder
		ALaCarteItemViewHolder holder = new ALaCarteItemViewHolder();
        holder.init(convertView);
        convertView.setTag(holder);

        // add content
        ALaCarteItemViewHolder h =  (ALaCarteItemViewHolder)convertView.getTag();
        h.hold(item, position);
		
		return convertView;
	}
	
	
	
	
	
    
    private class ALaCarteItemViewHolder {
        private ImageView icon;
        private TextView label;

        public void init(View convertView) {
            icon = (ImageView) convertView.findViewById(R.id.cell_icon);
            label = (TextView) convertView.findViewById(R.id.cell_text);
            CandyUIUtility.setFont(label, context);
        }

        public void hold(ALaCarteStepItem item, int position) {

        	if (item.hasIcon()) {
        		Picasso.with(context).load(item.getIcon()).into(icon);
        	} else {
        		// Without an icon the image view is emptied rather than left holding a drawable.
        		icon.setImageDrawable(null);
        	}
        	label.setText(item.getLabel());
        		
        	// selection        	
        	final int alpha = position == selectedIntex || selectedIntex == -1 ? 255 : 127;
        	CandyUIUtility.setAlpha(icon, alpha);
        	CandyUIUtility.setAlphaText(label, alpha);        	        	
        }
    }
	
	
	
}
