/*
 * RecyclerView adapter that binds each VisualProgramOption's name into a baloon_option_item row.
 * The list given to the constructor is held, not copied, so add changes the caller's list in
 * place, while setArrayList swaps in another list. Both redraw every row.
 */
package it.pelralix.core.washer.axibianca.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import it.pelralix.core.R;
import it.pelralix.core.washer.axibianca.model.VisualProgramOption;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the options of the chosen program as a row of small balloons, one label each.
 */
public class AbBaloonOptionAdapter extends RecyclerView.Adapter<AbBaloonOptionAdapter.ViewHolder> {

	private final Context mContext;
	private List<VisualProgramOption> mOptions;

	public static class ViewHolder extends RecyclerView.ViewHolder {

		private final TextView mLabel;

		public ViewHolder(View v) {
			super(v);
			// R.id.nilu is the label view inside baloon_option_item.
			mLabel = v.findViewById(R.id.nilu);
		}
	}

	public AbBaloonOptionAdapter(Context context, List<VisualProgramOption> options) {
		mContext = context;
		mOptions = options;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.baloon_option_item, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		holder.mLabel.setText(mOptions.get(position).getName());
	}

	@Override
	public int getItemCount() {
		return mOptions.size();
	}

	/**
	 * Appends the options to the ones already shown.
	 */
	public void add(List<VisualProgramOption> options) {
		// Writes into the held list, so an unmodifiable list passed to the constructor makes this
		// throw.
		mOptions.addAll(options);
		notifyDataSetChanged();
	}

	/**
	 * Replaces the options shown.
	 */
	public void setArrayList(ArrayList<VisualProgramOption> options) {
		mOptions = options;
		// notifyDataSetChanged rebinds every row, with no item animations.
		notifyDataSetChanged();
	}
}
