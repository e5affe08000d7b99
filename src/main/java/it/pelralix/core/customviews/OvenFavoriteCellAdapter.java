/*
 * Binds saved oven favourites to reusable cell_oven_favorite rows, using a ViewHolder stored as
 * the view tag. Each row shows the favourite's name and the summary from its toString(Context).
 * The delete button appears only in edit mode, and setEdit rebinds all rows when that mode
 * changes. The delete and select buttons report the row position to the delegate.
 */
package it.pelralix.core.customviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.models.common.CandyOvenFavourite;

import java.util.ArrayList;

public class OvenFavoriteCellAdapter extends BaseAdapter {

    private final Context mContext;

    private ArrayList<CandyOvenFavourite> mModel;
    private boolean editMode = false;
    public OvenFavoriteCellInterface delegate;

    public OvenFavoriteCellAdapter(Context context, ArrayList<CandyOvenFavourite> model) {
        mContext = context;
        mModel = model;
    }

    @Override
    public int getCount() {
        // A null model yields zero rows, so getItem is never reached.
        if (mModel != null) {
            return mModel.size();
        }
        return 0;
    }

    @Override
    public CandyOvenFavourite getItem(int position) {
        return mModel.get(position);
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // New rows are inflated and their fonts applied once; recycled rows reuse the holder from
        // their tag.
        if(convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_oven_favorite, parent, false);
            holder = new ViewHolder();

            holder.lblFavName = (TextView) convertView.findViewById(R.id.cell_fav_oven_label_programname);
            CandyUIUtility.setFont(holder.lblFavName, this.mContext);

            holder.lblDescription = (TextView) convertView.findViewById(R.id.cell_fav_oven_label_programdescription);
            CandyUIUtility.setFont(holder.lblDescription, this.mContext);

            holder.btnDelete = (ImageButton)convertView.findViewById(R.id.cell_fav_oven_delete);
            holder.btnSelect = (ImageButton)convertView.findViewById(R.id.cell_fav_oven_select_imagebutton);

            holder.txtSelect = (TextView)convertView.findViewById(R.id.cell_fav_oven_select_txt);
            CandyUIUtility.setFont(holder.txtSelect, this.mContext);

            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder)convertView.getTag();
        }

        convertView.setVisibility(View.VISIBLE);

        CandyOvenFavourite oven =  getItem(position);

        //carico il nome
        String prgName = oven.getName();
        // The description comes from the favourite itself, formatted with the adapter's context.
        String prgDesc = oven.toString(mContext);

        holder.lblFavName.setText(prgName);
        holder.lblDescription.setText(prgDesc);

        // INVISIBLE rather than GONE keeps the button's space, so the row layout does not shift
        // when edit mode toggles.
        holder.btnDelete.setVisibility(editMode ? View.VISIBLE : View.INVISIBLE);
        // Listeners are replaced on every bind and capture the final position, so a recycled row
        // reports its current index; the delegate is read when the click happens.
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(delegate != null)
                    delegate.OnDeleteFav(position);
            }
        });

        holder.btnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(delegate != null)
                    delegate.OnSelectedFav(position);
            }
        });

        return convertView;
    }

    public boolean isEdit() {
        return editMode;
    }
    /**
     * Rebinding every row is what shows or hides the delete buttons after the flag changes.
     */
    public void setEdit(boolean edit) {
        editMode = edit;
        this.notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so ids shift after a delete.
        return position;
    }

    class ViewHolder {
        public TextView lblFavName;
        public TextView lblDescription;
        public ImageButton btnSelect;
        public TextView txtSelect;

        public ImageButton btnDelete;
    }
}
