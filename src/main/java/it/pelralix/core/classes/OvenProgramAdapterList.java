/*
 * List adapter that shows oven programs in cells of one layout holding a left and a right slot.
 * Even positions use the left slot and odd positions the right, with the other slot hidden. Each
 * row localizes the program name, then picks icon variants and an on or off button image depending
 * on whether the program matches currentProgram; isFavs swaps those two looks. Taps on a slot
 * button reach the delegate's setSelected. The owner sets currentProgram, isFavs and delegate, and
 * new values apply on the next getView.
 */
package it.pelralix.core.classes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.interfaces.OvenProgramCellInterface;
import it.pelralix.core.models.programs.CandyOvenProgram;

import java.util.ArrayList;
import java.util.List;

public class OvenProgramAdapterList extends BaseAdapter {

    private LayoutInflater inflater;
    private Context ctx;
    /**
     * The list given to the constructor, held by reference; getCount and getItem treat null as an
     * empty list.
     */
    List<CandyOvenProgram> model;
    /**
     * Must be set before a cell button is tapped, because the click listeners call it without a
     * null check.
     */
    public OvenProgramCellInterface delegate;
    /**
     * Compared with the resource-compatible form of each program name, not the raw name, so it
     * must be stored in that form to match.
     */
    public String currentProgram;
    public boolean isFavs = false;


    public OvenProgramAdapterList(Context context, ArrayList<CandyOvenProgram> ovenPrograms) {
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
            convertView = inflater.inflate(R.layout.cell_oven_programcell, parent, false);
            OvenProgramCellViewHolder vh = new OvenProgramCellViewHolder();

            vh.rightContainer = convertView.findViewById(R.id.cell_oven_prog_right_container);
            vh.rightTextViewItem = (TextView) convertView.findViewById(R.id.cell_oven_prog_right_label);
            CandyUIUtility.setFont(vh.rightTextViewItem, ctx);
            vh.rightIconView = (ImageView) convertView.findViewById(R.id.cell_oven_prog_right_icon);
            vh.rightButton = (ImageButton) convertView.findViewById(R.id.cell_oven_prog_right_button);
            // Click listeners are attached only when a cell is first inflated, not on each bind.
            vh.rightButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    delegate.setSelected(getItem(position));

                }
            });
            vh.leftContainer = convertView.findViewById(R.id.cell_oven_prog_left_container);
            vh.leftTextViewItem = (TextView) convertView.findViewById(R.id.cell_oven_prog_left_label);
            CandyUIUtility.setFont(vh.leftTextViewItem, ctx);
            vh.leftIconView = (ImageView) convertView.findViewById(R.id.cell_oven_prog_left_icon);
            vh.leftButton = (ImageButton) convertView.findViewById(R.id.cell_oven_prog_left_button);
            vh.leftButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    delegate.setSelected(getItem(position));

                }
            });
            convertView.setTag(vh);

        }

        OvenProgramCellViewHolder vh = (OvenProgramCellViewHolder) convertView.getTag();

        CandyOvenProgram newProgram = getItem(position);
        // The program name is converted the same way as the icon name. That converted form is both
        // the key for the localized label and the value compared with currentProgram.
        String pngName = CandyStringUtility.makeAndroidCompatibleResName(newProgram.iconName);
        String programName = CandyStringUtility.makeAndroidCompatibleResName(newProgram.name);
        String programLocale = CandyStringUtility.localizedPrograName(programName, ctx);
        // position % 2 picks the slot: position 4 gives 0, the left slot, and position 5 gives 1,
        // the right slot.
        boolean isLeft = (position % 2) == 0;
        // Container visibility is changed only when vh.isLeft does not already match the slot this
        // position needs.
        if (!isLeft)
        {
            //right
            if (vh.isLeft)
            {
                // if was left forces remap
                vh.leftContainer.setVisibility(View.GONE);
                vh.rightContainer.setVisibility(View.VISIBLE);
            }
            vh.rightTextViewItem.setText(programLocale);
            // With isFavs false, the matching program gets the "_b" icon, oven_square_on and a
            // visible label. Other programs get "_w", oven_square_off and a hidden label. isFavs
            // true swaps the icon and button choices, while the label rule stays the same.
            if (this.currentProgram!=null && this.currentProgram.equals(programName)) {
                vh.rightIconView.setImageDrawable(CandyUIUtility.getDrawableWithString(pngName, ctx, isFavs ? "_w":"_b"));
                vh.rightButton.setImageDrawable(CandyUIUtility.getDrawableWithString(isFavs ? "oven_square_off":"oven_square_on", ctx, ""));
                vh.rightTextViewItem.setVisibility(View.VISIBLE);
            }
            else
            {
                vh.rightIconView.setImageDrawable(CandyUIUtility.getDrawableWithString(pngName, ctx, !isFavs?"_w" :"_b"));
                vh.rightButton.setImageDrawable(CandyUIUtility.getDrawableWithString(!isFavs?"oven_square_off":"oven_square_on", ctx, ""));
                vh.rightTextViewItem.setVisibility(View.GONE);
            }
        }
        else
        {
            // Mirrors the right-slot branch, with the left container shown and the right one
            // hidden.
            if (!vh.isLeft)
            {
                vh.leftContainer.setVisibility(View.VISIBLE);
                vh.rightContainer.setVisibility(View.GONE);
            }

            vh.leftTextViewItem.setText(programLocale);
            if (this.currentProgram!=null && this.currentProgram.equals(programName)) {
                vh.leftIconView.setImageDrawable(CandyUIUtility.getDrawableWithString(pngName, ctx, isFavs?"_w" :"_b"));
                vh.leftButton.setImageDrawable(CandyUIUtility.getDrawableWithString(isFavs?"oven_square_off":"oven_square_on", ctx, ""));
                vh.leftTextViewItem.setVisibility(View.VISIBLE);
            }
            else
            {
                vh.leftIconView.setImageDrawable(CandyUIUtility.getDrawableWithString(pngName, ctx, !isFavs?"_w" :"_b"));
                vh.leftButton.setImageDrawable(CandyUIUtility.getDrawableWithString(!isFavs?"oven_square_off":"oven_square_on", ctx, ""));
                vh.leftTextViewItem.setVisibility(View.GONE);
            }
        }


        // The bound program is kept on the holder so the recycled cell carries the item it
        // currently shows.
        vh.model = newProgram;
        return convertView;

    }


}
