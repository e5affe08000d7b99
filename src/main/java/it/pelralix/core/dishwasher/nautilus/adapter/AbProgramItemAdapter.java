/*
 * A BaseAdapter that shows each ProgramItem as a labelled row. A selected item gets the pressed
 * background and other items the normal one, and row clicks go to an OnItemSelectListener.
 * setItems replaces the list and redraws it. The adapter never changes an item's selection state
 * itself, so a caller that changes selection updates the items and calls setItems again.
 */
package it.pelralix.core.dishwasher.nautilus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.dishwasher.nautilus.model.ProgramItem;

import java.util.List;

public class AbProgramItemAdapter extends BaseAdapter {

    private Context mContext;
    private List<ProgramItem> mItems;
    private OnItemSelectListener mListener;

    public AbProgramItemAdapter(Context context, List<ProgramItem> items, OnItemSelectListener listener) {
        mContext = context;
        mItems = items;
        mListener = listener;
    }

    @Override
    public int getCount() {
        return mItems != null ? mItems.size() : 0;
    }

    @Override
    public ProgramItem getItem(int position) {
        return mItems != null ? mItems.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.bianca_program_option_item, null);

        final ProgramItem item = getItem(position);

        LinearLayout container = (LinearLayout) view.findViewById(R.id.inner_container);
        // The background is chosen at bind time, so a change in selection shows only after the row
        // is redrawn.
        int backgroundResId = item.isSelected() ? R.drawable.bianca_programe_item_background_pressed : R.drawable.bianca_programe_item_background;
        container.setBackgroundResource(backgroundResId);

        TextView labelView = (TextView) view.findViewById(R.id.primary_label);

        labelView.setText(item.getName());

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    // Passes the item's selection state as it is when the click happens, together
                    // with the captured position and the item. A null listener makes the click do
                    // nothing.
                    mListener.onItemSelected(item.isSelected(), position, item);
                }
            }
        });

        return view;
    }

    public void setItems(List<ProgramItem> items) {
        mItems = items;
        // Notifying makes the list call getView again for every visible row with the new data.
        notifyDataSetChanged();
    }

    public interface OnItemSelectListener {
        void onItemSelected(boolean isSelected, int itemPosition, ProgramItem item);
    }
}
