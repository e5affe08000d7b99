/*
 * Builds one titled section of a sectioned RecyclerView, listing assisted-washing options as cards
 * under a header. The section hands its item and header layouts to the library, reports its item
 * count from the option list, and binds each card's selected and enabled look from its option.
 * Tapping an enabled card passes the option, its current adapter position and this section to the
 * listener, so one listener can serve several sections and tell them apart. Title, listener and
 * list are set through setters and read only when rows are bound or tapped.
 */
package it.pelralix.core.washer.axibianca.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import it.pelralix.core.R;
import it.pelralix.core.washer.axibianca.model.AssistedWashingOption;

import java.util.ArrayList;
import java.util.List;

public class AbAssistedWashingClothingSection extends StatelessSection {

    private List<AssistedWashingOption> mOptions              = new ArrayList<>();
    private OptionSelectionListener     mSelectionListener;
    /**
     * Empty by default, so the header shows no text until setTitle is called.
     */
    private String                      mSectionTitle         = "";

    public AbAssistedWashingClothingSection() {

        // The library inflates these two layouts and passes the resulting views to
        // getItemViewHolder and getHeaderViewHolder.
        super(SectionParameters.builder()
                .itemResourceId(R.layout.card_ab_assisted_option)
                .headerResourceId(R.layout.section_header_assisted_washing)
                .build());
    }

    @Override
    public int getContentItemsTotal() {
        return mOptions.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {

        return new ItemViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {

        final ItemViewHolder itemHolder = ((ItemViewHolder) holder);

        // Here position is the index within this section, which matches mOptions, not the index in
        // the whole adapter.
        final AssistedWashingOption assistedWashingOption = mOptions.get(position);

        // The listener is checked when the tap happens, so a listener set after binding still
        // receives taps, and taps on disabled options are ignored.
        itemHolder.mListenerAnchor.setOnClickListener(view -> {
            if(mSelectionListener != null && assistedWashingOption.isDisabled() == false){
                // getAdapterPosition gives the row's place in the whole adapter, counting headers
                // and other sections, read at tap time instead of captured at bind.
                mSelectionListener.onOptionSelected(assistedWashingOption, itemHolder.getAdapterPosition(), this);
            }
        });
        itemHolder.mOptionCardLinearLayout.setSelected(assistedWashingOption.isSelected());
        // The layout, text and image each get the same enabled flag, so all three can draw their
        // disabled look.
        itemHolder.mOptionCardLinearLayout.setEnabled(!assistedWashingOption.isDisabled());
        itemHolder.mOptionCardTextView.setText(assistedWashingOption.getName());
        itemHolder.mOptionCardImageView.setImageResource(assistedWashingOption.getImageResId());
        itemHolder.mOptionCardTextView.setEnabled(!assistedWashingOption.isDisabled());
        itemHolder.mOptionCardImageView.setEnabled(!assistedWashingOption.isDisabled());
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {

        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {

        final HeaderViewHolder headerHolder = (HeaderViewHolder) holder;

        headerHolder.mSectionTitleTextView.setText(mSectionTitle);
    }

    public void setTitle(String title){

        mSectionTitle = title;
    }

    public void setSelectionListener(OptionSelectionListener selectionListener){

        mSelectionListener = selectionListener;
    }

    /**
     * Stores the caller's list reference; the section does not redraw by itself.
     */
    public void setItemsList(List<AssistedWashingOption> options){

        mOptions = options;
    }

    public interface OptionSelectionListener {

        /**
         * This function is implemented in order to manage the selection of the assisted washing
         * option
         * @param assistedWashingOption assisted washing option selected
         * @param position position of the assistedWashingOption in the list
         * @param section section of the option selected
         */
        void onOptionSelected(AssistedWashingOption assistedWashingOption, int position, Section section);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        private View         mListenerAnchor;
        private LinearLayout mOptionCardLinearLayout;
        private ImageView    mOptionCardImageView;
        private TextView     mOptionCardTextView;

        public ItemViewHolder(View v) {

            super(v);
            mListenerAnchor         = (View) v.findViewById(R.id.option_card);
            mOptionCardLinearLayout = (LinearLayout) v.findViewById(R.id.option_card_linearLayout);
            mOptionCardImageView    = (ImageView) v.findViewById(R.id.option_card_imageView);
            mOptionCardTextView     = (TextView) v.findViewById(R.id.option_card_textView);
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        private TextView mSectionTitleTextView;

        public HeaderViewHolder(View v) {

            super(v);
            mSectionTitleTextView = (TextView) v.findViewById(R.id.option_card_section_title_textView);
        }
    }
}
