/*
 * Lists recipes as selectable text cells, one per String[] row, showing each row's name translated
 * through string resources when a matching resource exists. A caller sets the highlighted row with
 * setSelectedIndex, which triggers a redraw, and getView then paints that row with swapped
 * colours. localizedRecipeName is static, so it can be used without an adapter instance.
 */
package it.pelralix.core.classes;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;

import java.util.ArrayList;

public class RecipesAdapter extends ArrayAdapter<String[]> {
	LayoutInflater mInflater;
	/**
	 * Position of the highlighted row, or -1 when no row is selected; the constructor starts it at
	 * -1.
	 */
	private int selectedIndex;
	int normalColor;
	int blueColor;
	private final Context ctx;

	public RecipesAdapter(Context context, int textViewResourceId,
			ArrayList<String[]> settings) 
	{
		super(context, textViewResourceId,settings);
		mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ctx = context;
		selectedIndex=-1;

		normalColor = context.getResources().getColor(R.color.pelralix_normalcolor);
		blueColor = context.getResources().getColor(R.color.candy_blue);
	}
	public void setSelectedIndex(int ind)
	{
		selectedIndex = ind;
		// Makes the list rebind its visible cells so the highlight moves at once.
		notifyDataSetChanged();
	}

	private class ViewHolder {
		public TextView text;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// Cells are recycled: a new cell is inflated and its TextView cached in a holder only when
		// there is no view to reuse.
		if (view == null) {
			view = mInflater.inflate(R.layout.cell_oven_recipes, parent,false);
			ViewHolder holder = new ViewHolder();
            holder.text = (TextView) view.findViewById(R.id.recipe_txt);
            CandyUIUtility.setFont(holder.text,ctx);
			view.setTag(holder);
		}

		String[] setting = getItem(position);

		ViewHolder holder = (ViewHolder) view.getTag();
		// Index 1 of each row holds the recipe name; index 0 is not read here.
		String procName  = localizedRecipeName(setting[1], ctx);

		holder.text.setText(procName);

		// Both branches set the background and text colour, because a recycled cell may still
		// carry the highlight from another position; colour 0 is fully transparent.
		if(selectedIndex!=-1&& position == selectedIndex)
		{
         holder.text.setBackgroundColor(normalColor);
         holder.text.setTextColor(blueColor);
		}else
		{
	     	holder.text.setBackgroundColor(0);
         	holder.text.setTextColor(normalColor);
		}

		return view;
	}

	/**
	 * Returns the translated name when a string resource matches, otherwise the given name; a
	 * lookup that throws also falls back to the given name.
	 */
	public static String localizedRecipeName(String defaultRecipeName,Context ctx)
	{
		int valId= -1;
		String localizedName ="";
		try {
			valId = Utility.getResourceWithString(defaultRecipeName, ctx);
			// A value of -1 from the lookup means no resource was found.
			if(valId!=-1)
			{
				localizedName = CandyStringUtility.internationalize(ctx, valId, new String[]{""});
			}else{localizedName = defaultRecipeName;}
		} catch (Exception e) {
			Log.e("", "not found " +defaultRecipeName);
			localizedName = defaultRecipeName;
			e.printStackTrace();
		}
		// retry with accented capitals replaced by plain letters
		if(TextUtils.isEmpty(localizedName))
		{
			// Reached only when the first pass gave an empty string, for example when the name
			// itself is empty or the resource text is empty; "CRÈME" would be retried as "CREME",
			// and if this lookup also fails the result stays empty.
			String normalized = defaultRecipeName.replace("É","E").replace("È","E").replace("Ç","C").replace("Û","U");
			valId = Utility.getResourceWithString(normalized, ctx);
			if(valId!=-1)
			{
				localizedName = CandyStringUtility.internationalize(ctx, valId, new String[]{""});
			}
		}
	return localizedName;
	}
}
