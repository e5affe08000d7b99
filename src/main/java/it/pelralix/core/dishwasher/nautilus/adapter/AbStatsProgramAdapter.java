/*
 * A BaseAdapter for statistics rows, each showing a StatisticsProgram's cycle count and localized
 * program name. It also offers two helpers that are independent of the rows: getColor picks one of
 * three colors by threshold, and setKeyIndicator paints an indicator view's background in a given
 * color.
 */
package it.pelralix.core.dishwasher.nautilus.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.dishwasher.nautilus.model.statistics.StatisticsProgram;

import java.util.List;

public class AbStatsProgramAdapter extends BaseAdapter {

    private Context mContext;
    private List<StatisticsProgram> mItems;

    public AbStatsProgramAdapter(Context context, List<StatisticsProgram> items) {
        mContext = context;
        mItems = items;
    }

    @Override
    public int getCount() {
        return mItems != null ? mItems.size() : 0;
    }

    @Override
    public StatisticsProgram getItem(int position) {
        // Returns null for a null or empty list, so a position past the end of a non-empty list
        // still throws.
        return (mItems != null && !mItems.isEmpty()) ? mItems.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.nautilus_stats_program_item, null);

        StatisticsProgram item = getItem(position);

        // For a null item the freshly inflated row is returned with the layout's default texts.
        if (item != null) {
            TextView countTextView = (TextView) view.findViewById(R.id.cycle);
            TextView cycleNameTextView = (TextView) view.findViewById(R.id.cycle_name);

            if (item != null) {
                // The count is turned into a string first, because setText with an int would be
                // read as a resource id.
                countTextView.setText(String.valueOf(item.getCount()));
                cycleNameTextView.setText(CandyStringUtility.localizedPrograName(item.getName(), mContext));
            } else {
                countTextView.setText("Test");
                cycleNameTextView.setText("Test");
            }
        }


        return view;
    }

    public void setItems(List<StatisticsProgram> items) {
        mItems = items;
        // Replacing the list notifies the view, so the counts shown are always redrawn from the
        // new list.
        notifyDataSetChanged();
    }

    public int getColor(int emptyIndicatorValue) {
        // The thresholds are inclusive: values up to 30 give color9, 31 to 60 give color7 and
        // anything above 60 gives color8. For example, 45 gives color7 and 61 gives color8.
        if (emptyIndicatorValue <= 30) {
            return ContextCompat.getColor(mContext, R.color.candy_color9);
        } else if (emptyIndicatorValue <= 60) {
            return ContextCompat.getColor(mContext, R.color.candy_color7);
        } else {
            return ContextCompat.getColor(mContext, R.color.candy_color8);
        }
    }

    public void setKeyIndicator(View indicator, int color) {
        if (indicator != null) {
            Drawable background = indicator.getBackground();
            // ShapeDrawable is colored through its Paint, while GradientDrawable and ColorDrawable
            // have a setColor of their own. Any other background type, and a null indicator, is
            // left unchanged.
            if (background instanceof ShapeDrawable) {
                ((ShapeDrawable) background).getPaint().setColor(color);
            } else if (background instanceof GradientDrawable) {
                ((GradientDrawable) background).setColor(color);
            } else if (background instanceof ColorDrawable) {
                ((ColorDrawable) background).setColor(color);
            }
        }
    }
}
