package it.pelralix.core.washer.axibianca.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import it.pelralix.core.R;
import it.pelralix.core.washer.axibianca.model.VisualTip;

import java.util.ArrayList;
import java.util.List;

/**
 * Feeds a RecyclerView of visual tips. Every cell shows a thumbnail and a title, and a tap passes
 * the whole tip to the listener.
 */
public class VisualTipsAdapter extends RecyclerView.Adapter<VisualTipsAdapter.ViewHolder> {
	/**
	 * Whether the cells use the category layout instead of the tip layout
	 */
	private boolean isCategory;
	/**
	 * The list of tyips data  to be parsed in the view
	 */
	private List<VisualTip> mData = new ArrayList<>();
		/**
		 * mTipSelectedListener
		 */
	private TipSelectedListener mTipSelectedListener;

	/**
	 * The TipSelectedListener Inner
	 */
	public interface TipSelectedListener {
		void onTipSelected(final VisualTip visualTip);
	}

	/**
	 * The class represents a ViewHolder.
	 */
	public static class ViewHolder extends RecyclerView.ViewHolder {

		/**
		 * The Root view of the tip cell
		 */
		private View listenerAnchor;

		/**
		 * The Icon view
		 */
		private ImageView visualTipsImageView;

		/**
		 * The topic title
		 */
		private TextView visaulTipsDescription;

		public ViewHolder(View v) {
			super(v);
			// Both the category and the tip layout must contain these three ids, because the same
			// ViewHolder is used for both.
			listenerAnchor 		   = v.findViewById(R.id.tip_root_layout);
			visualTipsImageView    = (ImageView) v.findViewById(R.id.visual_tips_cell_imageview);
			visaulTipsDescription  = (TextView) v.findViewById(R.id.visual_tips_cell_description);
		}

	}

	/**
	 * Constructor.
	 */
	public VisualTipsAdapter(final TipSelectedListener listener, boolean iscat) {
		// The layout choice is fixed for the adapter's life, and all cells use the same layout.
		this.isCategory = iscat;
		mTipSelectedListener = listener;
	}

	/**
	 * Inflate the view and returns the Viewholder of element of the grid
	 * @param parent
	 * @param viewType
	 * @return
	 */
	@Override
	public VisualTipsAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
		// Inflate the view
		View view = LayoutInflater.from(parent.getContext()).inflate(isCategory? R.layout.visual_tips_category : R.layout.visual_tips_cell, parent, false);
		return new VisualTipsAdapter.ViewHolder(view);
	}

	/**
	 * binds the specific data with the view holder
	 * @param holder
	 * @param position
	 */
	@Override
	public void onBindViewHolder(final VisualTipsAdapter.ViewHolder holder, final int position) {
		final VisualTip visualTip = mData.get(position);

		// The tip is captured at bind time, so a tap reports the tip shown. The listener is called
		// without a null check, so the constructor must get a non-null one.
		holder.listenerAnchor.setOnClickListener(v -> mTipSelectedListener.onTipSelected(visualTip));

		holder.visaulTipsDescription.setText(visualTip.getTitle());
		// Cells show the thumbnail resource, not a full-size image.
		holder.visualTipsImageView.setImageResource(visualTip.getThumbResId());
	}

	/**
	 * Get the total count of tips in the list.
	 * @return
	 */
	@Override
	public int getItemCount() {
		return mData.size();
	}

	/**
	 * Add a new tip to the list of tips
	 * @param visualTip
	 */
	public void addVisualTip(final VisualTip visualTip) {
		// No notify call is made here, so call notifyDataSetChanged once tips are added.
		mData.add(visualTip);
	}

	/**
	 * Delete all the contents of the data
	 */
	public void clearVisualtips() {
		// This also does not redraw the view, so a notify call is needed before the empty list
		// shows.
		mData.clear();
	}
}
