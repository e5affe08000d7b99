/*
 * Shows visual tips as cells with a title and a thumbnail loaded from a file, and passes the
 * tapped tip to a listener. The isCategory flag is fixed at construction and picks either the
 * category layout or the plain cell layout for every cell. Tips are added one at a time or cleared
 * all at once. Neither call notifies RecyclerView, so the caller refreshes afterwards.
 */
package it.pelralix.core.dishwasher.nautilus.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import it.pelralix.core.R;
import it.pelralix.core.dishwasher.nautilus.model.VisualTip;

import java.util.ArrayList;
import java.util.List;

public class VisualTipsAdapter extends RecyclerView.Adapter<VisualTipsAdapter.ViewHolder> {

    /**
     * Read only in onCreateViewHolder; both layouts must contain the three view ids that
     * ViewHolder looks up.
     */
    private boolean isCategory;
    private List<VisualTip> mData = new ArrayList<>();

    private TipSelectedListener mTipSelectedListener;

    public VisualTipsAdapter(final TipSelectedListener listener, boolean isCategory) {
        this.isCategory = isCategory;
        mTipSelectedListener = listener;
    }

    @NonNull
    @Override
    public VisualTipsAdapter.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        View visualTipsCellView = LayoutInflater.from(parent.getContext()).inflate(isCategory ? R.layout.visual_tips_category : R.layout.visual_tips_cell, parent, false);
        return new ViewHolder(visualTipsCellView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        final VisualTip tip = mData.get(position);
        // The tip is captured when the cell is bound, so a recycled cell reports the tip it
        // currently shows.
        holder.listenerAnchor.setOnClickListener(v -> {
            mTipSelectedListener.onTipSelected(tip);
        });
        holder.visaulTipsDescription.setText(tip.getTitle());
        // Reads the thumbnail from its file at each bind. BitmapFactory.decodeFile returns null
        // when the path cannot be decoded, and setImageBitmap then leaves the image view empty.
        Bitmap bm = BitmapFactory.decodeFile(tip.getThumbFileName());
        holder.visualTipsImageView.setImageBitmap(bm);

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void addVisualTip(VisualTip tip) {
        mData.add(tip);
    }

    /**
     * Empties the list without a refresh, so RecyclerView keeps the old cells until it is
     * notified.
     */
    public void clearVisualtips() { mData.clear(); }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private View listenerAnchor;
        private ImageView visualTipsImageView;
        private TextView visaulTipsDescription;

        public ViewHolder(View itemView) {
            super(itemView);
            listenerAnchor = itemView.findViewById(R.id.tip_root_layout);
            visualTipsImageView = itemView.findViewById(R.id.visual_tips_cell_imageview);
            visaulTipsDescription = itemView.findViewById(R.id.visual_tips_cell_description);
        }

    }

    public interface TipSelectedListener {

        public void onTipSelected(VisualTip tip);

    }

}
