/*
 * Shows assisted washing options as cards, each with a name, an image and a selected state, and
 * reports taps to one listener. Options come in one at a time through addOption or as a whole list
 * through resetOptions. Neither call tells RecyclerView, so the caller must refresh the adapter
 * afterwards. onBindViewHolder reads the option at a position and wires the card's click to the
 * listener set by setSelectionListener.
 */
package it.pelralix.core.dishwasher.nautilus.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import it.pelralix.core.R;
import it.pelralix.core.dishwasher.nautilus.model.AssistedWashingOption;

import java.util.ArrayList;
import java.util.List;

public class NautilusAssistedWashingCardAdapter extends RecyclerView.Adapter<NautilusAssistedWashingCardAdapter.ViewHolder> {

    private List<AssistedWashingOption> mOptions = new ArrayList<>();

    /**
     * Has no default value and must be set before any card is tapped, because the click handler
     * calls it without a null check.
     */
    private OptionSelectionListener mSelectionListener;

    public NautilusAssistedWashingCardAdapter() {}

    @NonNull
    @Override
    public NautilusAssistedWashingCardAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_ab_assisted_option, parent, false);
        return new NautilusAssistedWashingCardAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NautilusAssistedWashingCardAdapter.ViewHolder holder, int position) {

        final AssistedWashingOption option = mOptions.get(position);

        // The option and position are captured at bind time, so the listener gets the values from
        // the card's last binding.
        holder.mListenerAnchor.setOnClickListener(v -> {
            mSelectionListener.onOptionSelected(option, position);
        });

        // The card's selected look comes from the option's own flag, and a change to that flag
        // shows only after the card is bound again.
        holder.mOptionCardLinearLayout.setSelected(option.isSelected());
        holder.mOptionCardTextView.setText(option.getName());
        holder.mOptionCardImageView.setImageResource(option.getImageResId());

    }

    @Override
    public int getItemCount() {
        return mOptions.size();
    }

    public void addOption(AssistedWashingOption option) {
        // Null options are dropped, so getItemCount counts only real options.
        if (option !=  null)
            mOptions.add(option);
    }

    public void resetOptions(List<AssistedWashingOption> optionList) {
        // Stores the caller's own list object, so later changes to that list show in the adapter
        // after a refresh.
        mOptions = optionList;
    }

    public void setSelectionListener(OptionSelectionListener optionSelectionListener) {
        mSelectionListener = optionSelectionListener;
    }

    public interface OptionSelectionListener {
        public void onOptionSelected(AssistedWashingOption option, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private View mListenerAnchor;
        private LinearLayout mOptionCardLinearLayout;
        private ImageView mOptionCardImageView;
        private TextView mOptionCardTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            mListenerAnchor = itemView.findViewById(R.id.option_card);
            mOptionCardLinearLayout = itemView.findViewById(R.id.option_card_linearLayout);
            mOptionCardImageView = itemView.findViewById(R.id.option_card_imageView);
            mOptionCardTextView = itemView.findViewById(R.id.option_card_textView);
        }

    }

}
