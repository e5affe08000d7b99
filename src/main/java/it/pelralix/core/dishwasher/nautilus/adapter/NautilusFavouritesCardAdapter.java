/*
 * Shows favourite programs as cards with a translated title and description, and passes the tapped
 * favourite to a listener. The list, the context and the listener all come from the constructor.
 * resetList can swap the list later but does not notify RecyclerView, so the caller must refresh.
 * Each bind passes the favourite's program name and description through
 * CandyStringUtility.internationalize with the adapter's context.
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

public class NautilusFavouritesCardAdapter extends RecyclerView.Adapter<NautilusFavouritesCardAdapter.ViewHolder> {

    /**
     * The constructor replaces this empty list with its argument, so a null list passed there
     * makes getItemCount throw.
     */
    private List<CandyFavourite> mFavourites = new ArrayList<>();

    private Context mContext;

    /**
     * Called on every card tap with no null check, so callers must pass a listener.
     */
    private SelectionListener mSelectionListener;

    public NautilusFavouritesCardAdapter(Context context, List<CandyFavourite> favourites, SelectionListener selectionListener) {
        mContext = context;
        mFavourites = favourites;
        mSelectionListener = selectionListener;
    }

    @NonNull
    @Override
    public NautilusFavouritesCardAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_nautilus_favourites, parent, false);
        return new NautilusFavouritesCardAdapter.ViewHolder(view);
    }

    public void onBindViewHolder(@NonNull NautilusFavouritesCardAdapter.ViewHolder holder, int position) {

        final CandyFavourite favourite = mFavourites.get(position);

        // The favourite is captured at bind time, so a tap reports the item the card was last
        // bound to.
        holder.getListenerAnchor().setOnClickListener(v -> {
            mSelectionListener.onSelected(favourite);
        });

        TextView titleTextView = holder.getTitleTextView();
        // The empty array supplies no extra arguments alongside the program name.
        titleTextView.setText(CandyStringUtility.internationalize(mContext, favourite.getProgram().name, new String[0]));

        TextView descriptionTextView = holder.getDescriptionTextView();
        descriptionTextView.setText(CandyStringUtility.internationalize(mContext, favourite.getProgram().description, new String[0]));

    }

    @Override
    public int getItemCount() {
        return mFavourites.size();
    }

    /**
     * Only swaps the reference. Call notifyDataSetChanged afterwards, or the cards keep showing
     * the old items while getItemCount already reports the new size.
     */
    public void resetList(List<CandyFavourite> favourites) {
        mFavourites = favourites;
    }

    public interface SelectionListener {

        public void onSelected(CandyFavourite favourite);

    }

    /**
     * Looks up the card's views once per created holder, so rebinding only sets the text and the
     * click handler.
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

        public View getListenerAnchor() {return mListenerAnchor;}

        public TextView getTitleTextView() {return mTitleTextView;}
        public TextView getDescriptionTextView() {return mDescriptionTextView;}

    }

}
