/*
 * Feeds the horizontal image list inside a helper slider row. Each string is either a URL, which
 * Glide loads, or the name of a drawable resource, which is looked up by name. The list starts as
 * whatever the constructor receives, may be null, and is swapped whole through updateImages.
 */
package it.pelralix.clickwash.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import it.pelralix.clickwash.helpers.UtilityHelper;
import it.pelralix.core.R;
import it.pelralix.core.vacuumcleaner.utils.Utils;

import java.util.List;

public class HelperSliderAdapter extends RecyclerView.Adapter<HelperSliderAdapter.HelperSliderViewHolder>{
    private Context mContext;
    private List<String> mImages;
    /**
     * Package-private, so it is built from within this package, and images may be null.
     */
    HelperSliderAdapter(Context context, List<String> images){
        mContext = context;
        mImages = images;
    }

    @NonNull
    @Override
    public HelperSliderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_clickwash_helper_slider_item_image, parent, false);
        return new HelperSliderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HelperSliderViewHolder holder, int position) {
        holder.loadImage(mImages.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the slider shows no images until updateImages is called.
        int imagesSize = 0;
        if(mImages != null){
            imagesSize = mImages.size();
        }
        return imagesSize;
    }

    public void updateImages(List<String> images){
        mImages = images;
        // Tells RecyclerView the whole data set changed, so every visible image is bound again.
        notifyDataSetChanged();
    }

    class HelperSliderViewHolder extends RecyclerView.ViewHolder{
        private ImageView mHelperSliderItemImageView;
        HelperSliderViewHolder(@NonNull View itemView) {
            super(itemView);
            mHelperSliderItemImageView = itemView.findViewById(R.id.helper_slider_item_image_view);
        }
        void loadImage(String image){
            // A string that UtilityHelper.isUrl does not treat as a URL is taken to be a drawable
            // name and is looked up among the app's drawables.
            if(UtilityHelper.isUrl(image)){
                Glide.with(mContext).load(image).into(mHelperSliderItemImageView);
            }else{
                int drawableId = Utils.getResourceId(mContext, image, "drawable");
                // Only a positive id is applied. Otherwise the ImageView is left unchanged and, on
                // a recycled holder, may still show an earlier image.
                if(drawableId > 0){
                    mHelperSliderItemImageView.setImageResource(drawableId);
                }
            }
        }
    }
}
