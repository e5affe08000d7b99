/*
 * Binds a list of favourite dishwasher programs to recycled row views for an adapter-backed list.
 * For each row, getView inflates the layout once, caches its child views in a ViewHolder stored as
 * the view tag, then fills code, icon, name and description from the favourite's program. Taps on
 * the delete, favourite and select buttons are forwarded to the delegate with the row position.
 * The edit flag decides whether the delete button is shown, and changing it through setEdit
 * rebinds the visible rows.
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
import it.pelralix.core.models.common.CandyFavourite;
import it.pelralix.core.models.programs.CandyDishWasherProgram;

import java.util.ArrayList;

public class CandyDishFavCellAdapter extends BaseAdapter {
    /**
     * Delagate
     */
    public CandyFavCellInterface delegate;
    /**
     * Is edit mode?
     */
    private boolean editMode = false;
    /**
     * Model of the adapter.
     */
    private ArrayList<CandyFavourite> mModel;
    public boolean isFav;
    /**
     * View context.
     */
    private final Context mContext;

    /**
     * Constructor
     * @param pContext Context of use.
     * @param pModel   List of the favourites.
     */
    public CandyDishFavCellAdapter(Context pContext, ArrayList<CandyFavourite> pModel) {
        mContext = pContext;
        mModel = pModel;
    }

    @Override
    public int getCount() {
        // A null model is treated as an empty list, so the list shows no rows instead of failing.
        if (mModel != null) {
            return mModel.size();
        }
        return 0;
    }

    @Override
    public CandyFavourite getItem(int position) {
        return mModel.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids follow list order and are not tied to a
        // particular favourite.
        return position;
    }

    @Override
    public View getView(final int position, View pView, ViewGroup parent) {

        ViewHolder holder = null;

        // Rows are inflated only when there is no view to recycle; a recycled view reuses the
        // holder in its tag, which saves repeated findViewById lookups and font setup.
        if (pView == null) {
            final LayoutInflater layoutInflater = LayoutInflater.from(mContext);
            pView = layoutInflater.inflate(R.layout.cell_dishwasher_program, parent, false);

            holder = new ViewHolder();

            // delete
            holder.imageButtonDelete = (ImageButton) pView.findViewById(R.id.cell_program_dishwasher_delete_imagebutton);

            // info
            holder.imgProgramIcon = (ImageView) pView.findViewById(R.id.cell_program_dishwasher_image_programicon);

            holder.lblprogramCode = (TextView) pView.findViewById(R.id.cell_program_dishwasher_image_programcode);
            CandyUIUtility.setFont(holder.lblprogramCode, mContext);

            holder.lblProgramName = (TextView) pView.findViewById(R.id.cell_program_dishwasher_label_programname);
            CandyUIUtility.setFont(holder.lblProgramName, mContext);

            holder.lblDescription = (TextView) pView.findViewById(R.id.cell_program_dishwasher_lbl_description);
            CandyUIUtility.setFont(holder.lblDescription, mContext);

            // selection
            holder.selectContianer = pView.findViewById(R.id.cell_program_dishwasher_select_container);
            holder.imagebuttonSelect = (ImageButton) pView.findViewById(R.id.cell_program_dishwasher_select_imagebutton);
            holder.textSelect = (TextView) pView.findViewById(R.id.cell_program_dishwasher_select_text);
            CandyUIUtility.setFont(holder.textSelect, mContext);

            // make fav
            holder.makeFavContainer = pView.findViewById(R.id.cell_program_dishwasher_makefav_container);
            holder.imagebuttonFav = (ImageButton) pView.findViewById(R.id.cell_program_dishwasher_makefav_imagebutton);
            holder.starIcon = (ImageView) pView.findViewById(R.id.cell_program_dishwasher_makefav_icon);

            pView.setTag(holder);

        } else {
            holder = (ViewHolder) pView.getTag();
        }

        // Every favourite's program is expected to be a CandyDishWasherProgram; another program
        // type would make this cast throw.
        CandyDishWasherProgram currentProgram = (CandyDishWasherProgram) this.getItem(position).getProgram();
        //code
        String code = currentProgram.code();
        holder.lblprogramCode.setText(code);
        //icon
        String iconName = currentProgram.getIconName("b");
        // If the icon cannot be resolved, only a log line is written and the image view keeps
        // whatever drawable it already had.
        try {
            Drawable icon = CandyUIUtility.getDrawableWithString(iconName, mContext, "");
            holder.imgProgramIcon.setImageDrawable(icon);
        }catch (Exception ex){
            Log.e("","not found icon "+ iconName);
        }
        //name
        String name = CandyStringUtility.localizedPrograName(currentProgram.name, mContext);
        holder.lblProgramName.setText(name);
        //desc
        String desc = CandyStringUtility.localizedPrograName(currentProgram.description, mContext);
        holder.lblDescription.setText(desc);

        holder.selectContianer.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the favourite container's space in the row layout while
        // hiding it.
        holder.makeFavContainer.setVisibility(View.INVISIBLE);

        // GONE outside edit mode removes the delete button from the layout entirely.
        holder.imageButtonDelete.setVisibility(isEdit() ? View.VISIBLE : View.GONE);

        // Listeners are set on every bind, not only at inflation, so a recycled row reports its
        // current position rather than the one it was first created for.
        holder.imageButtonDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delegate != null) {
                    delegate.onDeleteFav(position);
                }
            }
        });
        holder.imagebuttonFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delegate != null) {
                    delegate.onMakeFav(position);
                }
            }
        });
        holder.imagebuttonSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delegate != null) {
                    delegate.onSelectFav(position);
                }
            }
        });
        return pView;
    }

    public boolean isEdit() {
        return editMode;
    }

    public void setEdit(boolean pEditMode) {
        // notifyDataSetChanged makes the list call getView again, which is what applies the new
        // delete button visibility to rows already on screen.
        editMode = pEditMode;
        notifyDataSetChanged();
    }

    /**
     * View holder inner class.
     */
    class ViewHolder {
        // info
        public ImageView imgProgramIcon;
        public TextView lblprogramCode;
        public TextView lblProgramName;
        public TextView lblDescription;

        // selection
        public View selectContianer;
        public TextView textSelect;
        public ImageButton imagebuttonSelect;

        // make fav
        public View makeFavContainer;
        public ImageButton imagebuttonFav;
        public ImageView starIcon;

        //delete
        public ImageButton imageButtonDelete;
    }
}
