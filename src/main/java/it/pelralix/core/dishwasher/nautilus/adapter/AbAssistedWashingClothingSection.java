/*
 * Shows one titled section of a sectioned RecyclerView, listing assisted-washing options as cards
 * under a header. The item count comes from the list given to setItemsList. Each card's selected
 * state, enabled state, text and image are bound from its option. A click on an enabled card goes
 * to the OptionSelectionListener with the adapter position and this section. The setters only
 * store values and notify nothing, so the caller refreshes the adapter after changing the title,
 * the list or the listener.
 */
package it.pelralix.core.dishwasher.nautilus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import it.pelralix.core.R;
import it.pelralix.core.dishwasher.nautilus.model.AssistedWashingOption;

import java.util.ArrayList;
import java.util.List;

public class AbAssistedWashingClothingSection extends StatelessSection {

    private String mSectionTitle = "";
    private List<AssistedWashingOption> mOptions = new ArrayList<>();
    private OptionSelectionListener mSelectionListener;

    public AbAssistedWashingClothingSection() {
        // The library inflates these two layouts and passes the views to getItemViewHolder and
        // getHeaderViewHolder.
        super(SectionParameters.builder()
                .itemResourceId(R.layout.card_ab_assisted_option)
                .headerResourceId(R.layout.section_header_assisted_washing)
                .build());
    }

    @Override
    public int getContentItemsTotal() {
        // Starts at 0 because the default list is empty until setItemsList replaces it.
        return mOptions.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ItemViewHolder itemHolder = (ItemViewHolder) holder;
        final AssistedWashingOption option = mOptions.get(position);
        // Each bind replaces any earlier click listener on the recycled card, so a click always
        // refers to the option bound last.
        itemHolder.mListenerAnchor.setOnClickListener(view -> {
            // The disabled flag and the listener are checked when the click happens, not at bind
            // time, so both can change in between.
            if (mSelectionListener != null && !option.isDisabled()) {
                // getAdapterPosition gives the position across the whole adapter, not within this
                // section, and inside the lambda this is the section instance.
                mSelectionListener.onOptionSelected(option, itemHolder.getAdapterPosition(), this);
            }
        });
        itemHolder.mOptionCardLinearLayout.setSelected(option.isSelected());
        itemHolder.mOptionCardLinearLayout.setEnabled(!option.isDisabled());
        itemHolder.mOptionCardTextView.setText(option.getName());
        itemHolder.mOptionCardImageView.setImageResource(option.getImageResId());
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        ((HeaderViewHolder) holder).mSectionTitleTextView.setText(mSectionTitle);
    }

    public void setTitle(String title) {
        mSectionTitle = title;
    }

    public void setSelectionListener(OptionSelectionListener selectionListener) {
        mSelectionListener = selectionListener;
    }

    public void setItemsList(List<AssistedWashingOption> options) {
        // The list is kept by reference, so changes the caller makes to it show up at the next
        // bind.
        mOptions = options;
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        private TextView mSectionTitleTextView;

        public HeaderViewHolder(View view) {
            super(view);
            mSectionTitleTextView = view.findViewById(R.id.option_card_section_title_textView);
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        private View mListenerAnchor;
        private LinearLayout mOptionCardLinearLayout;
        private ImageView mOptionCardImageView;
        private TextView mOptionCardTextView;

        public ItemViewHolder(View view) {
            super(view);
            mListenerAnchor = view.findViewById(R.id.option_card);
            mOptionCardLinearLayout = view.findViewById(R.id.option_card_linearLayout);
            mOptionCardImageView = view.findViewById(R.id.option_card_imageView);
            mOptionCardTextView = view.findViewById(R.id.option_card_textView);
        }
    }

    public interface OptionSelectionListener {
        /**
         * To be called when a viable option is selected.
         *
         * @param position The Integer position of the selected item. This should be retrieved in order to perform a call to {@link io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter#getRelativePosition(int)}, so that the position can be made relative to the section it is associated with.
         */
        void onOptionSelected(AssistedWashingOption option, int position, Section section);
    }
}
