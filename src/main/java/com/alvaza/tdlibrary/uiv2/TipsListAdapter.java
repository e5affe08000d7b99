/*
 * Fills each list row from one TipItem using the shared v2_programs_view row layout. The level
 * chosen at construction decides, for every row, whether the description line shows the tip
 * content or is hidden.
 */
package com.alvaza.tdlibrary.uiv2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.alvaza.tdlibrary.R;
import com.alvaza.tdlibrary.models.TipItem;

import java.util.List;

/**
 * Rows of the tips screen. The first level lists the sections by title; the second level lists
 * the tips of one section with their text.
 */
public class TipsListAdapter extends ArrayAdapter<TipItem> {

    public enum TipsLevel {
        FIRST,
        SECOND
    }

    private final TipsLevel tipsLevel;

    public TipsListAdapter(Context context, List<TipItem> items, TipsLevel tipsLevel) {
        // The resource id is 0 because getView inflates the row layout itself.
        super(context, 0, items);
        this.tipsLevel = tipsLevel;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View result = convertView;
        if (result == null) {
            // Rows are recycled and convertView is reused when given. Each call must therefore set
            // everything it changes, visibility included, or a reused row would keep its old
            // state.
            result = LayoutInflater.from(getContext()).inflate(R.layout.v2_programs_view, parent, false);
        }

        TipItem item = getItem(position);
        ((TextView) result.findViewById(R.id.tvTitle)).setText(item.title);
        TextView description = result.findViewById(R.id.tvDescription);
        if (tipsLevel == TipsLevel.SECOND) {
            description.setText(item.content);
            description.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so first-level rows leave no space for the missing text.
            description.setVisibility(View.GONE);
        }
        return result;
    }
}
