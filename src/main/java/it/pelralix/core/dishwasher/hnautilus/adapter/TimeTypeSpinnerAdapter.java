/*
 * Supplies a spinner with plain text rows, one per string in a list, with one style for the closed
 * spinner and another for its drop-down. Both view methods build a new TextView on every call and
 * color it from app resources, and item ids are simply the row positions.
 */
package it.pelralix.core.dishwasher.hnautilus.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import it.pelralix.core.R;

import java.util.List;

public class TimeTypeSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

    private Context mContext;
    /**
     * The caller's list itself is kept, not a copy, so getCount and getItem read whatever it holds
     * at the time of each call.
     */
    private List<String> mTypes;

    private TimeTypeSpinnerAdapter(Context context, List<String> types){
        mContext = context;
        mTypes = types;
    }

    public static TimeTypeSpinnerAdapter build(Context context, List<String> types){
        return new TimeTypeSpinnerAdapter(context, types);
    }

    @Override
    public int getCount() {
        return mTypes.size();
    }

    @Override
    public Object getItem(int i) {
        return mTypes.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids equal positions, so an item's id changes if the list is reordered.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        TextView textView = new TextView(mContext);
        // setPadding takes pixels, so the 100 left inset does not scale with screen density, while
        // setTextSize(float) below is measured in sp.
        textView.setPadding(100, 6, 6, 6);
        textView.setTextSize(16.0F);
        textView.setText(mTypes.get(i));
        textView.setTextColor(ContextCompat.getColor(mContext,R.color.candy_color5));
        return textView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The passed convertView is not reused, so a new view is created for every drop-down row
        // each time one is requested.
        TextView textView = new TextView(mContext);
        textView.setPadding(16, 16, 16, 16);
        textView.setTextSize(18.0F);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setText(mTypes.get(position));
        textView.setTextColor(ContextCompat.getColor(mContext,R.color.candy_color5));
        textView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.candy_color2));
        return textView;
    }
}
