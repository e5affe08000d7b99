/*
 * Supplies a Spinner with a list of strings, building a plain TextView styled with app colours for
 * the closed spinner and another for each drop-down row. Instances come only from the static build
 * factory, because the constructor is private.
 */
package it.pelralix.core.washer.axi.adapter;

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
     * Read on every call: its size is the item count, and an index outside it makes get throw.
     */
    private List<String> mTypes;

    private TimeTypeSpinnerAdapter(Context context, List<String> countries) {
        mContext = context;
        mTypes = countries;
    }

    public static TimeTypeSpinnerAdapter build(Context window, List<String> countries) {
        return new TimeTypeSpinnerAdapter(window, countries);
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
        // The position itself is the id, so an id stays tied to an entry only while the list order
        // is unchanged.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh TextView is built on every call instead of reusing the passed view; setPadding
        // takes pixels and setTextSize scale-independent pixels.
        TextView txt = new TextView(mContext);
        txt.setPadding(100, 6, 6, 6);
        txt.setTextSize(16);
        txt.setText(mTypes.get(i));
        txt.setTextColor(ContextCompat.getColor(mContext, R.color.candy_color5));
        return txt;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView txt = new TextView(mContext);
        txt.setPadding(16, 16, 16, 16);
        txt.setTextSize(18);
        txt.setGravity(Gravity.CENTER_VERTICAL);
        txt.setText(mTypes.get(position));
        txt.setTextColor(ContextCompat.getColor(mContext, R.color.candy_color5));
        txt.setBackgroundColor(ContextCompat.getColor(mContext, R.color.candy_color2));
        return txt;
    }

}
