/*
 * Caches the name, date and remove-icon views of one inventory row and fills them from an
 * RFInventoryItem, showing the remove icon only in edit mode.
 */
package it.pelralix.core.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.models.RFInventoryItem;

public class RFItemViewHolder {

    TextView itemName;
    TextView itemDate;
    ImageView imageRemove;

    public RFItemViewHolder(View convertView, Context context){
        itemName = (TextView) convertView.findViewById(R.id.item_name);
        itemDate = (TextView)  convertView.findViewById(R.id.item_date);
        imageRemove = (ImageView)  convertView.findViewById(R.id.remove_icon);
    }

    public void initWith(RFInventoryItem inventoryItem, Context context, boolean isEdit){

        String text = inventoryItem.getName();
        itemName.setText(text);

        // The date string comes from the item itself, which is given the context to build it.
        String date =  inventoryItem.getDate(context);
        itemDate.setText(date);
        // GONE rather than INVISIBLE, so outside edit mode the icon takes no space in the row.
        imageRemove.setVisibility(isEdit ? View.VISIBLE : View.GONE);
    }

}
