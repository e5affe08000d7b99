/*
 * Shows FavoriteProgram entries as rows of v2_programs_view. Each row shows the name and
 * description of the DryerProgram looked up from the favorite's program id. Recycled rows reuse
 * the Holder kept in the view's tag, so views are looked up only when a row is inflated.
 */
package com.alvaza.tdlibrary.uiv2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.alvaza.tdlibrary.R;
import com.alvaza.tdlibrary.realm.DryerProgram;
import com.alvaza.tdlibrary.realm.FavoriteProgram;

import java.util.List;

public class FavoritesCustomAdapter extends ArrayAdapter<FavoriteProgram> {

    private Context context;

    public FavoritesCustomAdapter(Context context, int resource, List<FavoriteProgram> objects) {
        super(context, resource, objects);
        this.context = context;
    }

    /**
     * Caches the two TextViews of a row, so findViewById runs only once per inflated view.
     */
    public class Holder {
        TextView tvTitle;
        TextView tvDescription;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        Holder holder;

        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.v2_programs_view, parent, false);

            holder = new Holder();
            holder.tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            holder.tvDescription = (TextView) view.findViewById(R.id.tvDescription);

            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        FavoriteProgram favoriteProgram = getItem(i);
        // The program is looked up on every bind, and the row expects getProgramFromId to return a
        // program for the stored id.
        DryerProgram dryerProgram = DryerProgram.getProgramFromId(favoriteProgram.getProgramId());
        holder.tvTitle.setText(dryerProgram.getNameForUI());
        holder.tvDescription.setText(dryerProgram.getDescriptionForUI());

        return view;
    }
}
