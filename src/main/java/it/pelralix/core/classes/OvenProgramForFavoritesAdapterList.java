/*
 * Oven program adapter for the favorites list, inflating cell_oven_programcell_fav with one icon
 * and button per row. The row whose raw name equals currentProgram shows the "_w" icon and
 * oven_program_square_on. Every other row shows "_b" and oven_program_square_off, the reverse icon
 * choice of the phone adapter. Taps on the button reach the delegate's setSelected.
 */
package it.pelralix.core.classes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.interfaces.OvenProgramCellInterface;
import it.pelralix.core.models.programs.CandyOvenProgram;

import java.util.ArrayList;
import java.util.List;

public class OvenProgramForFavoritesAdapterList extends BaseAdapter {

    private LayoutInflater inflater;
    private Context ctx;
    List<CandyOvenProgram> model;
    /**
     * Must be set before any button is tapped, because the listener calls it without a null check.
     */
    public OvenProgramCellInterface delegate;
    /**
     * Compared with the raw program name exactly, including case; null marks no row as selected.
     */
    public String currentProgram;
    public boolean isFavs = false;


    public OvenProgramForFavoritesAdapterList(Context context, ArrayList<CandyOvenProgram> ovenPrograms) {
        inflater = LayoutInflater.from(context);
        model = ovenPrograms;
        ctx = context;
    }

    @Override
    public int getCount() {
        return model!=null ? model.size() : 0;
    }

    @Override
    public CandyOvenProgram getItem(int position) {
        return model!= null? model.get(position) : null;

    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.cell_oven_programcell_fav, parent, false);
            OvenProgramCellFavViewHolder vh = new OvenProgramCellFavViewHolder();
            vh.iconView = (ImageView) convertView.findViewById(R.id.cell_oven_prog_icon);
            vh.button = (ImageButton) convertView.findViewById(R.id.cell_oven_prog_button);
            // The listener is attached only when the cell is first inflated, not on each bind.
            vh.button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    delegate.setSelected(getItem(position));

                }
            });
            convertView.setTag(vh);

        }
        OvenProgramCellFavViewHolder vh = (OvenProgramCellFavViewHolder) convertView.getTag();

        CandyOvenProgram newProgram = getItem(position);
        String pngName = CandyStringUtility.makeAndroidCompatibleResName(newProgram.iconName);
        String programName = newProgram.name;
        // The selected row gets the white "_w" icon on the on square, and all others the black
        // "_b" icon on the off square.
        if (this.currentProgram!=null && this.currentProgram.equals(programName)) {
            vh.iconView.setImageDrawable(CandyUIUtility.getDrawableWithString(pngName, ctx, "_w"));
            vh.button.setImageDrawable(CandyUIUtility.getDrawableWithString("oven_program_square_on", ctx, ""));
        }
        else
        {
            vh.iconView.setImageDrawable(CandyUIUtility.getDrawableWithString(pngName, ctx, "_b"));
            vh.button.setImageDrawable(CandyUIUtility.getDrawableWithString("oven_program_square_off", ctx, ""));
        }

        // Keeps the bound program on the holder for the recycled cell.
        vh.model = newProgram;
        return convertView;

    }

    /**
     * Caches one cell's views in the view tag so recycled cells skip findViewById; model is
     * refreshed on every bind.
     */
    private class OvenProgramCellFavViewHolder
    {
        public CandyOvenProgram model;
        public ImageView iconView;
        public boolean selected = false;
        public ImageButton button;
    }
}
