/*
 * Shows most-used programs as cards, each filled with the localized name and description of a
 * CandyFavourite's program. A tap anywhere on the card passes that favourite to the single
 * listener given at construction. resetList swaps the list without notifying the adapter, so the
 * caller refreshes the view afterwards.
 */
package it.pelralix.core.washer.axibianca.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.models.common.CandyFavourite;

import java.util.ArrayList;
import java.util.List;

public class AbMostUsedCardAdapter extends RecyclerView.Adapter<AbMostUsedCardAdapter.ViewHolder> {

    private Context                  mContext;
    private List<CandyFavourite> mFavourites;
    private SelectionListener        mSelectionListener;

    public AbMostUsedCardAdapter(Context context, List<CandyFavourite> favourites, SelectionListener listener) {

        mFavourites        = new ArrayList<>();
        mContext           = context;
        mFavourites        = favourites;
        mSelectionListener = listener;
    }

    @Override
    public AbMostUsedCardAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = (View) LayoutInflater.from(parent.getContext()).inflate(R.layout.card_ab_most_used, parent, false);
        AbMostUsedCardAdapter.ViewHolder vh = new AbMostUsedCardAdapter.ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(AbMostUsedCardAdapter.ViewHolder holder, final int position) {

        // The favourite is captured on each bind, so a click reports the item this card currently
        // shows.
        final CandyFavourite favourite = mFavourites.get(position);

        holder.getListenerAnchor().setOnClickListener(view -> {mSelectionListener.onSelected(favourite);});

        // Both texts are read from getProgram(), so each favourite must carry a program, and
        // internationalize resolves them with the adapter's context.
        holder.getTitleTextView().setText(CandyStringUtility.internationalize(mContext, favourite.getProgram().name));
        holder.getDescriptionTextView().setText(CandyStringUtility.internationalize(mContext, favourite.getProgram().description));
    }

    @Override
    public int getItemCount() {

        return mFavourites.size();
    }

    public void resetList(List<CandyFavourite> serverList){
        mFavourites = serverList;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private View mListenerAnchor;
        private TextView mTitleTextView;
        private TextView mDescriptionTextView;

        public ViewHolder(View v) {

            super(v);
            // The whole card is the click target, not just the text.
            mListenerAnchor     = (View) v.findViewById(R.id.favourite_card);
            mTitleTextView      = (TextView) v.findViewById(R.id.title);
            mDescriptionTextView = (TextView) v.findViewById(R.id.description);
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

    public interface SelectionListener {

        void onSelected(CandyFavourite cloudBookmarkModel);
    }
}
