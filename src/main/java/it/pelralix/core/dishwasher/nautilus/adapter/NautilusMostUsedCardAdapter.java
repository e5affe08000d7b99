/*
 * Shows the most used programs as cards, each with a translated program name and description, and
 * hands the tapped CandyFavourite to a listener. The constructor stores the context, the list and
 * the listener. Each bind reads the favourite at that position, wires the card's click and fills
 * the two text views through CandyStringUtility.internationalize. resetList swaps in another list
 * but leaves the refresh to the caller.
 */
package it.pelralix.core.dishwasher.nautilus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.models.common.CandyFavourite;

import java.util.ArrayList;
import java.util.List;

public class NautilusMostUsedCardAdapter extends RecyclerView.Adapter<NautilusMostUsedCardAdapter.ViewHolder> {

    /**
     * The constructor overwrites this with the caller's own list object; a null list there makes
     * getItemCount throw.
     */
    private List<CandyFavourite> mFavourites = new ArrayList<>();

    private Context mContext;

    /**
     * Invoked on each card tap without a null check, so a listener must be supplied.
     */
    private SelectionListener mSelectionListener;

    public NautilusMostUsedCardAdapter(Context context, List<CandyFavourite> favourites, SelectionListener selectionListener) {
        mContext = context;
        mFavourites = favourites;
        mSelectionListener = selectionListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_ab_most_used, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final CandyFavourite favourite = mFavourites.get(position);

        // A new click handler is set at every bind and replaces the one from the card's previous
        // item, so a recycled card reports its current favourite.
        holder.getListenerAnchor().setOnClickListener(v -> {
            mSelectionListener.onSelected(favourite);
        });

        TextView titleTextView = holder.getTitleTextView();
        // Uses the program's name field; the empty array passes no extra arguments.
        titleTextView.setText(CandyStringUtility.internationalize(mContext, favourite.getProgram().name, new String[0]));

        TextView descriptionTextView = holder.getDescriptionTextView();
        descriptionTextView.setText(CandyStringUtility.internationalize(mContext, favourite.getProgram().description, new String[0]));

    }

    @Override
    public int getItemCount() {
        return mFavourites.size();
    }

    /**
     * Does not notify RecyclerView; call notifyDataSetChanged after it so the shown cards match
     * the new list.
     */
    public void resetList(List<CandyFavourite> favourites) {
        mFavourites = favourites;
    }

    public interface SelectionListener {
        public void onSelected(CandyFavourite selectedFavourite);
    }

    /**
     * Uses the same view ids as the favourites card holder, with favourite_card as the tap target,
     * and resolves them once per created holder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private View mListenerAnchor;
        private TextView mTitleTextView;
        private TextView mDescriptionTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            mListenerAnchor = itemView.findViewById(R.id.favourite_card);
            mTitleTextView = itemView.findViewById(R.id.title);
            mDescriptionTextView = itemView.findViewById(R.id.description);
        }

        public View getListenerAnchor() {
            return mListenerAnchor;
        }

        public TextView getTitleTextView() {
            return mTitleTextView;
        }

        public TextView getDescriptionTextView() {
            return mDescriptionTextView;
        }

    }

}
