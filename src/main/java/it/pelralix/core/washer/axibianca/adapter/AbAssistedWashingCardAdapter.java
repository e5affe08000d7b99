/*
 * Shows assisted-washing options as selectable cards in a RecyclerView. Each row is inflated from
 * one card layout and filled from the option at that position. A tap on the card reports the
 * option and its position to the single registered listener. Options can be added one at a time or
 * replaced as a whole list. The adapter holds no selection state of its own: the highlighted card
 * follows each option's isSelected flag when the row is bound, so a change of selection shows only
 * after the rows are bound again.
 */
package it.pelralix.core.washer.axibianca.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import it.pelralix.core.R;
import it.pelralix.core.washer.axibianca.model.AssistedWashingOption;

import java.util.ArrayList;
import java.util.List;

public class AbAssistedWashingCardAdapter extends RecyclerView.Adapter<AbAssistedWashingCardAdapter.ViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 until options are added or the list is replaced.
     */
    private List<AssistedWashingOption> mOptions              = new ArrayList<>();
    private OptionSelectionListener     mSelectionListener;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private View         mListenerAnchor;
        private LinearLayout mOptionCardLinearLayout;
        private ImageView    mOptionCardImageView;
        private TextView     mOptionCardTextView;

        public ViewHolder(View v) {
            super(v);
            // Clicks are attached to this outer card view, while the inner layout carries the
            // selected look.
            mListenerAnchor         = (View) v.findViewById(R.id.option_card);
            mOptionCardLinearLayout = (LinearLayout) v.findViewById(R.id.option_card_linearLayout);
            mOptionCardImageView    = (ImageView) v.findViewById(R.id.option_card_imageView);
            mOptionCardTextView     = (TextView) v.findViewById(R.id.option_card_textView);
        }
    }

    @Override
    public AbAssistedWashingCardAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = (View) LayoutInflater.from(parent.getContext()).inflate(R.layout.card_ab_assisted_option, parent, false);
        AbAssistedWashingCardAdapter.ViewHolder vh = new AbAssistedWashingCardAdapter.ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(AbAssistedWashingCardAdapter.ViewHolder holder, final int position) {
        final AssistedWashingOption assistedWashingOption = mOptions.get(position);

        // The position is the one captured when the row was bound, and the listener must already
        // be set by the time a card is tapped.
        holder.mListenerAnchor.setOnClickListener(view -> {mSelectionListener.onOptionSelected(assistedWashingOption, position);});
        holder.mOptionCardLinearLayout.setSelected(assistedWashingOption.isSelected());
        holder.mOptionCardTextView.setText(assistedWashingOption.getName());
        holder.mOptionCardImageView.setImageResource(assistedWashingOption.getImageResId());
    }

    @Override
    public int getItemCount() {
        return mOptions.size();
    }

    public void addOption(AssistedWashingOption option){
        // Null options are dropped, so every stored entry can be bound.
        if(option != null){
            mOptions.add(option);
        }
    }

    /**
     * Replaces the list reference and sends no notification, so the new list appears only after
     * the caller tells the adapter to refresh.
     */
    public void resetOptions(List<AssistedWashingOption> options){
        mOptions = options;
    }

    public void setSelectionListener(OptionSelectionListener listener){
        mSelectionListener = listener;
    }

    public interface OptionSelectionListener {

        void onOptionSelected(AssistedWashingOption assistedWashingOption, int position);
    }
}
