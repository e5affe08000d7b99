/*
 * Adapter listing foods for the OVEN_01_ALaCarteOvenPhone screen, each given as a string map with
 * "id", "img" and "string" keys. Each cell shows a localized label and a "_w" icon. The food whose
 * id equals selectedFood is fully opaque, and the rest are dimmed to about half. Taps on the icon
 * or label go through the cell's ViewHolder to the delegate's onClickedFood. setSelectedFood
 * stores a new id and redraws the list.
 */
package it.pelralix.core.classes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;

import it.pelralix.core.R;
import it.pelralix.core.activities.appliances.oven.OVEN_01_ALaCarteOvenPhone;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;

import java.util.ArrayList;
import java.util.HashMap;

public class OvenSupportedFoodAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context ctx;
    ArrayList<HashMap<String, String>> model;
    public OVEN_01_ALaCarteOvenPhone delegate;
    public String selectedFood = null;
    /**
     * 127/255, about 0.498, the label alpha that pairs with the icon alpha 127 used for unselected
     * rows.
     */
    float alf = 127.0f/255.0f;


    public OvenSupportedFoodAdapter(Context context, ArrayList<HashMap<String, String>> ovenPrograms) {
        inflater = LayoutInflater.from(context);
        model = ovenPrograms;
        ctx = context;
        // The context is cast to the activity, so this adapter can only be built from an
        // OVEN_01_ALaCarteOvenPhone; any other context throws ClassCastException.
        delegate = (OVEN_01_ALaCarteOvenPhone) context;
    }

    @Override
    public int getCount() {
        return model!=null ? model.size() : 0;
    }

    @Override
    public HashMap<String,String> getItem(int position) {
        return model!= null? model.get(position) : null;

    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.oven_supported_food_cell, parent, false);
            ViewHolder vh = new ViewHolder();
            vh.icon = (ImageButton) convertView.findViewById(R.id.selection_icon);
            vh.lblTitle = (Button) convertView.findViewById(R.id.selection_text);
            CandyUIUtility.setFont(vh.lblTitle, ctx);

            convertView.setTag(vh);

        }

        HashMap<String, String> element = getItem(position);
        // The "string" entry is the key passed to the localization lookup; the "id" and "img"
        // entries are read below.
        String locale = CandyStringUtility.localizedPrograName(element.get("string"), ctx);

        ViewHolder vh = (ViewHolder) convertView.getTag();
        vh.foodId = element.get("id");
        vh.foodIcon =element.get("img");
        // Food id "first_course", in any case, always uses the oven_icon_appetizer icon in place
        // of its "img" entry.
        if (vh.foodId!= null && vh.foodId.equalsIgnoreCase("first_course"))
        {
            vh.foodIcon = "oven_icon_appetizer";
        }
        // The holder is the click listener, and foodId and foodIcon are reset on every bind, so a
        // recycled cell reports the food it currently shows.
        vh.icon.setOnClickListener(vh);
        vh.icon.setImageDrawable(CandyUIUtility.getDrawableWithString(vh.foodIcon, ctx, "_w"));
        vh.lblTitle.setOnClickListener(vh);
        vh.lblTitle.setText(locale);

        // The selected food gets icon alpha 255 and label alpha 1.0. Others get 127 and alf, and a
        // null selectedFood dims every row.
        if (selectedFood != null && selectedFood.equals(vh.foodId))
        {
            CandyUIUtility.setAlpha(vh.icon, 255);
            vh.lblTitle.setAlpha(1.0f);
        }
        else {
            CandyUIUtility.setAlpha(vh.icon, 127);
            vh.lblTitle.setAlpha(alf);
        }

        return convertView;

    }

    /**
     * notifyDataSetChanged rebinds the visible rows, so the new opacity shows at once.
     */
    public void setSelectedFood(String __foodId)
    {
        this.selectedFood = __foodId;
        notifyDataSetChanged();

    }

    private class ViewHolder implements View.OnClickListener
    {
         String foodId = "";
         String foodIcon = "";
         public ImageButton icon;
         public Button lblTitle;

        @Override
        public void onClick(View v) {
            delegate.onClickedFood(foodId, foodIcon);
        }
    }
}
