/*
 * A BaseAdapter for list views that renders each Program as a row with a localized name and
 * description and reports row clicks to an OnProgramSelectListener. getCount treats a null list as
 * empty, so getView is asked for no rows in that case.
 */
package it.pelralix.core.dishwasher.nautilus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.dishwasher.nautilus.model.Program;

import java.util.List;

public class AbProgramAdapter extends BaseAdapter {

    private Context mContext;
    private List<Program> mItems;
    private OnProgramSelectListener mListener;

    public AbProgramAdapter(Context context, List<Program> items, OnProgramSelectListener listener) {
        mContext = context;
        mItems = items;
        mListener = listener;
    }

    @Override
    public int getCount() {
        return mItems != null ? mItems.size() : 0;
    }

    @Override
    public Program getItem(int position) {
        return mItems != null ? mItems.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
            return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call and convertView is not reused. Because the parent is
        // null, the root layout parameters from the row layout are not applied.
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.nautilus_programme_item, null);

        final Program program = getItem(position);

        TextView programName = (TextView) view.findViewById(R.id.programme_name);

        TextView programDescription = (TextView) view.findViewById(R.id.programme_description);

        // A null or empty description gives an empty text, and any other value is localized
        // through CandyStringUtility like the name.
        String itemDescription = "";
        if (program.description != null && !program.description.isEmpty()) {
            itemDescription = CandyStringUtility.localizedPrograName(program.description, mContext);
        }

        programName.setText(CandyStringUtility.localizedPrograName(program.name,mContext));
        programDescription.setText(itemDescription);

        // The listener receives the Program captured for this row, and a click does nothing if no
        // listener was given.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onProgramSelected(program);
                }
            }
        });

        return view;
    }

    public interface OnProgramSelectListener {
        void onProgramSelected(Program program);
    }
}
