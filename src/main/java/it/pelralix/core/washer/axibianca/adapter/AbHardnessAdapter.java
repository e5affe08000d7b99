/*
 * Lists water-hardness levels as ListView rows with radio buttons. Each row shows the level's
 * evaluation, French and German degree ranges, and a cycle count read from one of two integer
 * resource arrays chosen at construction. Checking a row tells the listener and stores the row's
 * position as the hardness preference. Every call inflates a new row, and the radio state comes
 * from each item's isSelected flag.
 */
package it.pelralix.core.washer.axibianca.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.washer.axibianca.manager.Preferences;
import it.pelralix.core.washer.axibianca.model.HardnessItem;

import java.util.List;

public class AbHardnessAdapter extends BaseAdapter {

    private Context                  mContext;
    private List<HardnessItem>       mItems;
    /**
     * Indexed by row position, so the chosen array must hold at least as many entries as there are
     * items.
     */
    private int []                   mCyclesPerHardness;
    private OnItemCheckListener      mListener;

    public AbHardnessAdapter(Context context, List<HardnessItem> items, OnItemCheckListener listener, boolean showAutoWash) {
        mContext  = context;
        mItems    = items;
        mListener = listener;


        // showAutoWash selects the autodose array, and the choice stays fixed for the adapter's
        // life.
        if (showAutoWash){

            mCyclesPerHardness = context.getResources().getIntArray(R.array.hardness_values_autodose);
        } else {

            mCyclesPerHardness = context.getResources().getIntArray(R.array.hardness_values);
        }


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

        LayoutInflater inflater = LayoutInflater.from(mContext);

        View hardnessItemView = inflater.inflate(R.layout.bianca_hardness_item, null);

        final HardnessItem hardnessItem = getItem(position);

        TextView mEvaluationTxtView     = (TextView)hardnessItemView.findViewById(R.id.evaluation);
        TextView mFrenchDegreesTxtView  = (TextView)hardnessItemView.findViewById(R.id.french_degrees_range);
        TextView mDeutchDegreesTxtView  = (TextView)hardnessItemView.findViewById(R.id.deutch_degrees_range);
        TextView mCyclesPerHardnessLabelTxtView  = (TextView)hardnessItemView.findViewById(R.id.autocleaning);
        // Joining with an empty string turns the int into text, because setText given a bare int
        // would read it as a resource id.
        mCyclesPerHardnessLabelTxtView.setText("" + mCyclesPerHardness[position]);
        final RadioButton checkButton   = (RadioButton) hardnessItemView.findViewById(R.id.hardness_radio_button);

        mFrenchDegreesTxtView.setText(hardnessItem.getFrenchDegrees());
        mDeutchDegreesTxtView.setText(hardnessItem.getDeutchDegrees());
        mEvaluationTxtView.setText(hardnessItem.getEvaluation());
        // The selected row's button cannot be clicked, so tapping it again does not fire the
        // listener.
        checkButton.setClickable(!hardnessItem.isSelected());
        checkButton.setChecked(hardnessItem.isSelected());
        // The listener is attached after setChecked, so applying the bound state does not count as
        // a user check.
        checkButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean checked) {
                if(mListener != null) {
                    mListener.onItemChecked(position, hardnessItem);
                    // The row position is stored as the preference, and only when a listener is
                    // present.
                    Preferences.getInstance(mContext).setHardness(position);
                }
            }
        });

        return hardnessItemView;
    }

    public List<HardnessItem> getItems() {
        return mItems;
    }

    /**
     * Replaces the list and notifies the adapter, so the rows redraw with the new selection.
     */
    public void setItems(List<HardnessItem> item) {
        mItems = item;
        this.notifyDataSetChanged();
    }

    public interface OnItemCheckListener {

        void onItemChecked(int position, HardnessItem hardnessItem);
    }

}
