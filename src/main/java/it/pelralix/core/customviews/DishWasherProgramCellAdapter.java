/*
 * Binds a list of programs to reusable cell_dishwasher_program rows, using a ViewHolder stored as
 * the view tag. Views are looked up and fonts applied only once per row. Each bind fills in the
 * program code, icon, localized name and description, and the favourite state from isFaved.
 * Tapping the favourite button sends the row position to the delegate. getView casts every item to
 * CandyDishWasherProgram, so the list may hold only that subtype or a ClassCastException follows.
 */
package it.pelralix.core.customviews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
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
import it.pelralix.core.models.programs.CandyDishWasherProgram;
import it.pelralix.core.models.programs.CandyProgram;

import java.util.ArrayList;

public class DishWasherProgramCellAdapter extends BaseAdapter {
    private final Context mContext;

    /**
     * The constructor stores the caller's list reference, so later changes to that list appear
     * after notifyDataSetChanged.
     */
    private ArrayList<CandyProgram> mModel;
    private boolean editMode = false;
    public CandyFavCellInterface delegate;

    public DishWasherProgramCellAdapter( Context context, ArrayList<CandyProgram> model) {
        this.mContext = context;
        mModel = model;
    }

    @Override
    public int getCount() {
        // A null model yields zero rows, so the list never calls getItem on it.
        if (mModel != null) {
            return mModel.size();
        }
        return 0;
    }

    @Override
    public CandyProgram getItem(int position) {
        return mModel.get(position);
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Inflation, view lookup and font setup happen only for new rows; a recycled convertView
        // brings its holder back through the tag.
        if(convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_dishwasher_program, parent, false);
            holder = new ViewHolder();

            holder.imageButtonDelete = (ImageButton)convertView.findViewById(R.id.cell_program_dishwasher_delete_imagebutton);

            holder.imgProgramIcon = (ImageView) convertView.findViewById(R.id.cell_program_dishwasher_image_programicon);
            holder.lblprogramCode = (TextView) convertView.findViewById(R.id.cell_program_dishwasher_image_programcode);
            CandyUIUtility.setFont(holder.lblprogramCode, DishWasherProgramCellAdapter.this.mContext);

            holder.lblProgramName = (TextView) convertView.findViewById(R.id.cell_program_dishwasher_label_programname);
            CandyUIUtility.setFont(holder.lblProgramName, DishWasherProgramCellAdapter.this.mContext);

            holder.lblDescription = (TextView) convertView.findViewById(R.id.cell_program_dishwasher_lbl_description);
            CandyUIUtility.setFont(holder.lblDescription, DishWasherProgramCellAdapter.this.mContext);

            holder.selectContianer = convertView.findViewById(R.id.cell_program_dishwasher_select_container);
            holder.imagebuttonSelect = (ImageButton) convertView.findViewById(R.id.cell_program_dishwasher_select_imagebutton);
            holder.textSelect = (TextView) convertView.findViewById(R.id.cell_program_dishwasher_select_text);
            CandyUIUtility.setFont(holder.textSelect, DishWasherProgramCellAdapter.this.mContext);

            holder.makeFavContainer = convertView.findViewById(R.id.cell_program_dishwasher_makefav_container);
            holder.imagebuttonFav = (ImageButton) convertView.findViewById(R.id.cell_program_dishwasher_makefav_imagebutton);
            holder.starIcon = (ImageView) convertView.findViewById(R.id.cell_program_dishwasher_makefav_icon);

            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder)convertView.getTag();
        }

        // A recycled view keeps whatever visibility it last had, so it is reset on every bind.
        convertView.setVisibility(View.VISIBLE);

        // The cast throws if the list holds any other CandyProgram subtype.
        CandyDishWasherProgram program =  (CandyDishWasherProgram) getItem(position);

        //carico il codice
        String prgName = program.code();
        holder.lblprogramCode.setText(prgName);

        //carico il programIcon
        String icon = program.getIconName("b");
        // If the icon cannot be resolved, the error is only logged and the image view keeps the
        // drawable it had from its previous row.
        try {
            Drawable drawableIcon = CandyUIUtility.getDrawableWithString(icon, mContext, "");
            holder.imgProgramIcon.setImageDrawable(drawableIcon);
        }
        catch (Exception ex) {
            Log.e("", "not found icon " + icon);
        }

        String preName = CandyStringUtility.localizedPrograName(program.name, mContext);
        holder.lblProgramName.setText(preName);

        String description = CandyStringUtility.localizedPrograName( program.description, mContext);
        holder.lblDescription.setText(description);

        holder.makeFavContainer.setVisibility(View.VISIBLE);
        // A new listener is attached on each bind and captures the final position, so a recycled
        // row reports its current position and not the one it was created for; the delegate is
        // checked at click time.
        holder.imagebuttonFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delegate != null)
                    delegate.onMakeFav(position);
            }
        });

        // Both branches set both the button background and the star, so a recycled row never shows
        // the previous program's favourite state.
        if (program.isFaved) {
            holder.imagebuttonFav.setImageDrawable(mContext.getResources().getDrawable(R.drawable.detail_button_standard_on));
            holder.starIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_star_b));
        } else {
            holder.imagebuttonFav.setImageDrawable(mContext.getResources().getDrawable(R.drawable.detail_button_standard_off));
            holder.starIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_star_w));
        }

        return convertView;
    }

    public boolean isEdit() {
        return editMode;
    }
    /**
     * notifyDataSetChanged makes the list rebind every visible row after the flag changes.
     */
    public void setEdit(boolean edit) {
        editMode = edit;
        this.notifyDataSetChanged();
    }

    /**
     * The id is just the position, so ids shift when items are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holds the views found once when a row is inflated, so rebinding avoids repeated findViewById
     * calls.
     */
    class ViewHolder {
        public ImageButton imageButtonDelete;

        public TextView lblprogramCode;
        public ImageView imgProgramIcon;
        public TextView lblProgramName;
        public TextView lblDescription;
        public View selectContianer;
        public ImageButton imagebuttonSelect;
        public TextView textSelect;
        public View makeFavContainer;
        public ImageButton imagebuttonFav;
        public ImageView starIcon;
    }
}
