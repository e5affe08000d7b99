/*
 * Builds a vertical help list from HelperItem objects and gives each item type its own row layout:
 * titles, text with an optional bullet, a tappable underlined button, and a horizontal image
 * slider. getItemViewType turns the item type into an int, onCreateViewHolder uses that int to
 * pick the layout and holder, and onBindViewHolder casts both the holder and the item back to
 * concrete types. Slider rows share one view pool for their inner lists. They save the index of
 * their first fully visible image in a map keyed by adapter position, so that index comes back
 * when the row is rebound. Button taps go to the delegate passed to the constructor.
 */
package it.pelralix.clickwash.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.pelralix.clickwash.core.Constants;
import it.pelralix.clickwash.dto.ButtonHelperItem;
import it.pelralix.clickwash.dto.HelperItem;
import it.pelralix.clickwash.dto.SliderHelperItem;
import it.pelralix.clickwash.dto.TextHelperItem;
import it.pelralix.clickwash.dto.TitleHelperItem;
import it.pelralix.clickwash.ui.view.UnderlineButtonView;
import it.pelralix.core.R;

import java.util.HashMap;
import java.util.List;

public class HelperAdapter extends RecyclerView.Adapter<HelperAdapter.HelperItemViewHolder>{
    private Context mContext;
    private List<HelperItem> mHelperItems;
    /**
     * Every button row receives this same delegate when it is bound, and it may be null, in which
     * case taps do nothing.
     */
    private IHelperItemButtonDelegate mHelperItemButtonDelegate;
    /**
     * One pool is shared by the inner RecyclerView of every slider holder, so image rows recycled
     * in one slider can be reused by another.
     */
    private RecyclerView.RecycledViewPool mViewPool;
    /**
     * Maps an outer adapter position to the index of the first completely visible image in that
     * slider. The scroll listener writes it and onBindViewHolder reads it; positions with no entry
     * start at image 0.
     */
    private HashMap<Integer, Integer> mSlidersPosition;

    public HelperAdapter(Context context, List<HelperItem> items, IHelperItemButtonDelegate helperItemButtonDelegate){
        mContext = context;
        mHelperItems = items;
        mHelperItemButtonDelegate = helperItemButtonDelegate;
        mViewPool = new RecyclerView.RecycledViewPool();
        mSlidersPosition = new HashMap<Integer, Integer>();
    }

    // view types: 1 title, 2 text, 3 button, 4 slider
    @Override
    public int getItemViewType(int position) {
        Constants.Helper.HelperItemTypeEnum itemTypeEnum = mHelperItems.get(position).getItemType();
        // Title maps to 1, Button to 3 and Slider to 4, and every other type, including Text, maps
        // to 2. These ints must match the cases in onCreateViewHolder.
        switch (itemTypeEnum){
            case Title:
                return 1;
            case Button:
                return 3;
            case Slider:
                return 4;
            default:
                return 2;
        }
    }

    @NonNull
    @Override
    public HelperItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        switch (viewType){
            case 1:
                itemView = LayoutInflater.from(mContext).inflate(R.layout.view_clickwash_helper_title_item, parent, false);
                return new TitleHelperItemViewHolder(itemView);
            case 2:
                itemView = LayoutInflater.from(mContext).inflate(R.layout.view_clickwash_helper_text_item, parent, false);
                return new TextHelperItemViewHolder(itemView);
            case 3:
                itemView = LayoutInflater.from(mContext).inflate(R.layout.view_clickwash_helper_button_item, parent, false);
                return new ButtonHelperItemViewHolder(itemView);
            case 4:
                itemView = LayoutInflater.from(mContext).inflate(R.layout.view_clickwash_helper_slider_item, parent, false);
                return new SliderHelperItemViewHolder(itemView);
        }
        // Any view type outside 1 to 4 falls back to a title row.
        itemView = LayoutInflater.from(mContext).inflate(R.layout.view_clickwash_helper_title_item, parent, false);

        return new TitleHelperItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull HelperItemViewHolder holder, int position) {
        HelperItem helperItem = mHelperItems.get(position);
        // The casts below hold only while each item's concrete class matches its getItemType value
        // and the holder came from the matching view type.
        switch (helperItem.getItemType()) {
            case Title:
                TitleHelperItemViewHolder titleHelperItemViewHolder = (TitleHelperItemViewHolder) holder;
                TitleHelperItem titleHelperItem = (TitleHelperItem) helperItem;
                titleHelperItemViewHolder.loadText(titleHelperItem.getText());
                break;
            case Text:
                TextHelperItemViewHolder textHelperItemViewHolder = (TextHelperItemViewHolder) holder;
                TextHelperItem textHelperItem = (TextHelperItem) helperItem;
                textHelperItemViewHolder.loadText(textHelperItem.getText(), textHelperItem.hasBullet());
                break;
            case Button:
                ButtonHelperItemViewHolder buttonHelperItemViewHolder = (ButtonHelperItemViewHolder) holder;
                ButtonHelperItem buttonHelperItem = (ButtonHelperItem) helperItem;
                buttonHelperItemViewHolder.load(buttonHelperItem.getText(), mHelperItemButtonDelegate);
                break;
            case Slider:
                SliderHelperItemViewHolder sliderHelperItemViewHolder = (SliderHelperItemViewHolder) holder;
                SliderHelperItem sliderHelperItem = (SliderHelperItem) helperItem;
                // Example: if the slider at adapter position 5 was last left with image 2 fully in
                // view, the map holds 5 to 2, and the rebound slider scrolls back to image 2. An
                // unseen position starts at 0.
                int currentPosition = 0;
                if(mSlidersPosition.containsKey(position)){
                    currentPosition = mSlidersPosition.get(position);
                }
                sliderHelperItemViewHolder.loadImages(sliderHelperItem.getImages(), position, currentPosition);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mHelperItems.size();
    }

    /**
     * Inner classes, not static ones, so the holders can reach mContext, mViewPool and
     * mSlidersPosition of the enclosing adapter.
     */
    abstract class HelperItemViewHolder extends RecyclerView.ViewHolder {
        HelperItemViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    class TitleHelperItemViewHolder extends HelperItemViewHolder{
        private TextView mTextView;

        TitleHelperItemViewHolder(@NonNull View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.helper_item_text_view);
        }

        void loadText(String text){
            mTextView.setText(text);
        }
    }

    class TextHelperItemViewHolder extends HelperItemViewHolder{
        private ImageView mBulletImageView;
        private TextView mTextView;

        TextHelperItemViewHolder(@NonNull View itemView) {
            super(itemView);
            mBulletImageView = itemView.findViewById(R.id.helper_item_bullet_image_view);
            mTextView = itemView.findViewById(R.id.helper_item_text_view);
        }

        void loadText(String text, boolean hasBullet){
            mTextView.setText(text);
            mBulletImageView.setVisibility(hasBullet ? View.VISIBLE : View.GONE);
            // Padding is set in both branches because holders are recycled, and a row that once
            // had a bullet must not keep its left offset.
            if(hasBullet){
                int bulletPadding = mContext.getResources().getDimensionPixelOffset(R.dimen.click_wash_helper_list_item_padding);
                mTextView.setPadding(bulletPadding, 0,0,0);
            }else{
                mTextView.setPadding(0, 0, 0, 0);
            }
        }
    }

    class ButtonHelperItemViewHolder extends HelperItemViewHolder{
        private UnderlineButtonView mButton;
        private IHelperItemButtonDelegate mDelegate;
        ButtonHelperItemViewHolder(@NonNull View itemView) {
            super(itemView);
            mButton = itemView.findViewById(R.id.helper_item_button);
        }

        /**
         * Each bind sets the delegate again and replaces the click listener, and the null check
         * runs at tap time, not at bind time.
         */
        void load(String text, IHelperItemButtonDelegate delegate){
            mDelegate = delegate;
            mButton.setUnderlinedText(text);
            mButton.setOnClickListener((view)->{
                if(mDelegate != null){
                    mDelegate.onButtonClicked();
                }
            });
        }


    }

    class SliderHelperItemViewHolder extends HelperItemViewHolder{
        private RecyclerView mImagesRecyclerView;
        private HelperSliderAdapter mAdapter;
        /**
         * The outer adapter position of the item this holder last bound. It is the key the scroll
         * listener writes under, so a recycled holder saves its index for its current item, not
         * for an older one.
         */
        private int mPosition = 0;
        SliderHelperItemViewHolder(@NonNull View itemView) {
            super(itemView);
            mImagesRecyclerView = itemView.findViewById(R.id.helper_image_slider_recycler_view);
            mImagesRecyclerView.setRecycledViewPool(mViewPool);
            mImagesRecyclerView.setClipToPadding(false);
            // Horizontal and not reversed, so index 0 is the leftmost image.
            mImagesRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false) {
                // Runs as a check on each child's layout params and overwrites the width each
                // time. Example: a list 1000 px wide with a 40 px padding dimension gives
                // round(900) − 40 = 860 px per image. Returning true accepts the changed params.
                @Override
                public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
                    // limit each item width to 90% of available recycler view width, minus horizontal padding
                    lp.width = (int)Math.round((getWidth() * 0.9))
                            - mContext.getResources().getDimensionPixelOffset(R.dimen.click_wash_helper_horizontal_padding);
                    return true;
                }
            });

            // The adapter starts with a null list, which counts as zero images until loadImages
            // supplies the real list.
            mAdapter = new HelperSliderAdapter(mContext, null);
            mImagesRecyclerView.setAdapter(mAdapter);
            mImagesRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // This is the first image lying fully in view, or NO_POSITION (−1) when none
                    // does, for example while two images are both partly shown.
                    int firstCompletelyVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                    mSlidersPosition.put(mPosition, firstCompletelyVisiblePosition);

                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }
            });
        }

        /**
         * The images are set before the scroll, so the target index exists in the inner adapter
         * when scrollToPosition runs.
         */
        void loadImages(List<String> images,int positionInAdapter, int sliderPosition){
            mAdapter.updateImages(images);
            mImagesRecyclerView.scrollToPosition(sliderPosition);
            mPosition = positionInAdapter;
        }
    }
}
