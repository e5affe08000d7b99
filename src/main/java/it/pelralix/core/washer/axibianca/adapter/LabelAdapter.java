/*
 * Lists washing labels, each row showing a title, a description and a horizontal strip of that
 * label's symbols. Labels are added one at a time through addVisualLabel, which refreshes the
 * list. Each row builds its own SymbolAdapter, and taps on its symbols do nothing.
 */
package it.pelralix.core.washer.axibianca.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.pelralix.core.R;
import it.pelralix.core.washer.axibianca.model.VisualLabel;

import java.util.ArrayList;
import java.util.List;

public class LabelAdapter extends BaseAdapter {

	/**
	 * Context
	 */
	private Context mContext;


	/**
	 * Visual label list adapter.
	 */
	private List<VisualLabel> mVisualLabels = new ArrayList<>();

	/**
	 * Contructor of the Label Adapter
	 * @param context
	 */
	public LabelAdapter(final Context context) {
		mContext = context;
	}
	@Override
	public int getCount() {
		// The list starts empty and is only appended to, so it is never null here.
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

	/**
	 * Appends and notifies, so the new label appears as the last row; duplicate labels are kept.
	 */
	public void addVisualLabel(VisualLabel visualLabel) {
		this.mVisualLabels.add(visualLabel);
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		// A new row, SymbolAdapter and layout manager are created on every call.
		View itemView = LayoutInflater.from(mContext).inflate(R.layout.washing_labels_adapter, null);
		VisualLabel visualLabel = getItem(position);

		TextView titleLabel 	  = itemView.findViewById(R.id.title);
		TextView descriptionLabel = itemView.findViewById(R.id.description);

		titleLabel.setText(visualLabel.getTitle());
		descriptionLabel.setText(visualLabel.getDescription());

		// Get symbol list; symbol clicks are ignored here
		SymbolAdapter adapter = new SymbolAdapter((new SymbolAdapter.SymbolSelectedListener() {

			@Override
			public void onSymbolSelected(int position) {

			}
		}));

		adapter.setData(visualLabel.getSymbolList());

		// Init the recycleView with symol list
		LinearLayoutManager lManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);

		RecyclerView recyclerView = (RecyclerView) itemView.findViewById(R.id.wash_symbol_recycleview);
		int size = adapter.getItemCount();
		// A label with no symbols hides the strip entirely; otherwise the horizontal layout
		// manager and this row's adapter are attached and the strip is shown.
		if (size > 0) {
			recyclerView.setLayoutManager(lManager);
			recyclerView.setAdapter(adapter);
			recyclerView.setVisibility(View.VISIBLE);
		}
		else {
			recyclerView.setVisibility(View.GONE);
		}

		return itemView;
	}
}
