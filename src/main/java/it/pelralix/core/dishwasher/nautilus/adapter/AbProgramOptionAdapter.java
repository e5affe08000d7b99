/*
 * A BaseAdapter that shows VisualProgramOption rows with a name label and a pressed or normal
 * background that follows each option's selected state. resetItems replaces the list and addItems
 * appends to it, and both notify the list so it redraws.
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
import it.pelralix.core.dishwasher.nautilus.model.ProgramOption;
import it.pelralix.core.dishwasher.nautilus.model.VisualProgramOption;

import java.util.List;

public class AbProgramOptionAdapter extends BaseAdapter {

    private Context mContext;
    private List<VisualProgramOption> mItems;
    private OnOptionSelectListener mListener;

    public AbProgramOptionAdapter(Context context, List<VisualProgramOption> items, OnOptionSelectListener listener) {
        mContext = context;
        mItems = items;
        mListener = listener;
    }

    @Override
    public int getCount() {
        return mItems != null ? mItems.size() : 0;
    }

    @Override
    public VisualProgramOption getItem(int position) {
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

        // Rows are requested only for positions below getCount, which is 0 while the list is null,
        // so item is taken from a non-null list here.
        final VisualProgramOption item = getItem(position);

        LinearLayout container = (LinearLayout) view.findViewById(R.id.inner_container);
        // Selected options use the pressed drawable and all others the plain background.
        int backgroundResId = item.isSelected() ? R.drawable.bianca_programe_item_background_pressed : R.drawable.bianca_programe_item_background;
        container.setBackgroundResource(backgroundResId);

        TextView labelView = (TextView) view.findViewById(R.id.primary_label);

        labelView.setText(item.getName());

        return view;
    }

    public void resetItems(List<VisualProgramOption> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    public void addItems(List<VisualProgramOption> items) {
        // With no list yet, the passed list itself is adopted by reference, so later addItems
        // calls append into that same caller-owned list.
        if (mItems == null)
            mItems = items;
        else
            mItems.addAll(items);
        // Notifies in both branches, so the appended or adopted rows show up immediately.
        notifyDataSetChanged();
    }

    public interface OnOptionSelectListener {
        void onOptionSelected(boolean isSelected, int itemPosition, ProgramOption option);
    }
}
