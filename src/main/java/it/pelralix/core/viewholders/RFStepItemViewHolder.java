/*
 * Caches the label and selection-image views of one step cell and writes the step item's label
 * into the label view.
 */
package it.pelralix.core.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.models.RFInventoryStepItem;

public class RFStepItemViewHolder  {

    private final TextView text;
    private final ImageView imageView;

    public RFStepItemViewHolder(View convertView, Context context) {

        text = (TextView) convertView.findViewById(R.id.cell_text);
        imageView = (ImageView)  convertView.findViewById(R.id.cell_selected_image);

        // Without a unit, setTextSize takes scaled pixels, so this means 18sp for every cell.
        text.setTextSize(18);

    }

    public void initWith(RFInventoryStepItem item, boolean selected, Context context){

        this.text.setText(item.getLabel());

    }

     /**
      * Only items whose extra is 1 or 2 get their label written; for any other value the view
      * keeps whatever text it already shows.
      */
     public void initWith(RFInventoryStepItem item, Context context){
        if(item.getExtra() == 1 )
            this.text.setText(item.getLabel());
        if(item.getExtra() == 2 )
            this.text.setText(item.getLabel());
    }
}
