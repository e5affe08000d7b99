/*
 * Lists water hardness levels as rows with an evaluation, French and German degree ranges, salt
 * advice and a radio button for the chosen level. getView fills a row from the HardnessItem at its
 * position. Checking a row's radio button calls the listener and stores that position as the
 * hardness in Preferences. The adapter never changes an item's selected flag itself, so the check
 * moves only after the items are updated and the list is refreshed, for example through setItems.
 */
package it.pelralix.core.dishwasher.nautilus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.dishwasher.nautilus.manager.Preferences;
import it.pelralix.core.dishwasher.nautilus.model.HardnessItem;

import java.util.List;

public class NautilusHardnessAdapter extends BaseAdapter {

    /**
     * May be null; getCount then returns 0 and getItem returns null.
     */
    private List<HardnessItem> mItems;

    private OnItemCheckListener mListener;

    private Context mContext;

    public NautilusHardnessAdapter(Context context, List<HardnessItem> items,
                                   OnItemCheckListener listener) {
        this.mContext = context;
        this.mItems = items;
        this.mListener = listener;
    }

    @Override
    public int getCount() {
        return mItems != null ? mItems.size() : 0;
    }

    @Override
    public HardnessItem getItem(int position) {
        return mItems != null ? mItems.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.nautilus_hardness_item, null);

        final HardnessItem item = getItem(position);

        TextView evaluation = (TextView) view.findViewById(R.id.evaluation);
        TextView frenchDegreesRange = (TextView) view.findViewById(R.id.french_degrees_range);
        TextView deutchDegreesRange = (TextView) view.findViewById(R.id.deutch_degrees_range);
        TextView useSalt = (TextView) view.findViewById(R.id.use_salt);
        RadioButton hardnessItemRb = (RadioButton) view.findViewById(R.id.hardness_radio_button);
        frenchDegreesRange.setText(item.getFrenchDegrees());
        deutchDegreesRange.setText(item.getDeutchDegrees());
        evaluation.setText(item.getEvaluation());
        useSalt.setText(item.getUseSalt());
        // The row that is already selected cannot be tapped, so only an unselected row can fire
        // the checked-change callback.
        hardnessItemRb.setClickable(!item.isSelected());
        // Set before the listener is attached, so restoring the checked state while binding does
        // not call the listener or write Preferences.
        hardnessItemRb.setChecked(item.isSelected());
        hardnessItemRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Without a listener nothing happens, not even the Preferences write. With one,
                // picking the third row stores hardness 2, the zero-based position.
                if (mListener != null) {
                    mListener.onItemChecked(position, item);
                    Preferences.getInstance(mContext).setHardness(position);
                }
            }
        });

        return view;
    }

    public interface OnItemCheckListener {
        void onItemChecked(int position, HardnessItem item);
    }

    public List<HardnessItem> getItems() {
        return mItems;
    }

    /**
     * Replacing the list and notifying makes the list view rebuild every row, which redraws the
     * radio buttons from the new selected flags.
     */
    public void setItems(List<HardnessItem> items) {
        this.mItems = items;
        this.notifyDataSetChanged();
    }

}
