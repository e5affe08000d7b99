/*
 * Builds a list view of visual labels, each row showing a title, a description and a horizontal
 * strip of that label's symbols. Labels arrive one at a time through addVisualLabel, which appends
 * and refreshes the list. getView then inflates a row for a position and gives it its own
 * SymbolAdapter, fed with that label's symbol list.
 */
package it.pelralix.core.dishwasher.nautilus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.pelralix.core.R;
import it.pelralix.core.dishwasher.nautilus.model.VisualLabel;

import java.util.ArrayList;
import java.util.List;

public class LabelAdapter extends BaseAdapter {

    private Context mContext;

    /**
     * Starts empty, so getCount is 0 until the first label is added.
     */
    private List<VisualLabel> mVisualLabels = new ArrayList<>();

    public LabelAdapter(Context context){
        mContext = context;
    }

    @Override
    public int getCount() {
        return mVisualLabels.size();
    }

    @Override
    public VisualLabel getItem(int position) {
        return mVisualLabels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view =  LayoutInflater.from(mContext).inflate(R.layout.washing_labels_adapter, null);

        VisualLabel visualLabel = getItem(position);

        ((TextView)(view.findViewById(R.id.title))).setText(visualLabel.getTitle());
        ((TextView)(view.findViewById(R.id.description))).setText(visualLabel.getDescription());

        // Taps on a symbol inside a label row are ignored, since this listener does nothing.
        SymbolAdapter adapterSymbol = new SymbolAdapter(new SymbolAdapter.SymbolSelectedListener() {@Override public void onSymbolSelected(int symbolIndex) {}});
        adapterSymbol.setData(visualLabel.getSymbolList());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);

        RecyclerView symbolRecyclerview = view.findViewById(R.id.wash_symbol_recycleview);
        // A label with no symbols hides the strip with GONE, so it takes no space in the row; a
        // label with three symbols gets a three-cell horizontal list.
        if (adapterSymbol.getItemCount() > 0) {
            symbolRecyclerview.setLayoutManager(linearLayoutManager);
            symbolRecyclerview.setAdapter(adapterSymbol);
            symbolRecyclerview.setVisibility(View.VISIBLE);
        } else {
            symbolRecyclerview.setVisibility(View.GONE);
        }

        return view;
    }

    public void addVisualLabel(VisualLabel visualLabel) {
        mVisualLabels.add(visualLabel);
        // Makes the list view ask for getCount again and redraw its rows, so the new label
        // appears.
        this.notifyDataSetChanged();
    }

}
