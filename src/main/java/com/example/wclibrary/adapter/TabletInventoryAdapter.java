/*
 * Uses the same row layout and bottleList contract as InventoryAdapter, and adds a
 * single-selection highlight. Each bind applies the bottle's selected flag to the row background.
 * A row tap toggles the tapped bottle, clears the flag on every other bottle in bottleList,
 * redraws all rows and then informs the InventoryAdapterListner. The settings icon reports the
 * bottle and its current adapter position.
 */
package com.example.wclibrary.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.wclibrary.R;
import com.example.wclibrary.databinding.InventoryViewItemBinding;
import com.example.wclibrary.manager.WineCoolerManager;
import com.example.wclibrary.models.WCBottle;

import java.util.List;

public class TabletInventoryAdapter extends RecyclerView.Adapter<TabletInventoryAdapter.InventoryViewHolder> {

    private InventoryAdapterListner mListener;
    private LayoutInflater layoutInflater;
    private Context context;
    /**
     * The caller assigns this before use; getItemCount and the selection loop in onClick both read
     * it.
     */
    public List<WCBottle> bottleList;


    public TabletInventoryAdapter(InventoryAdapterListner listner, Context context) {
        this.mListener = listner;
        this.context = context;
    }

    @Override
    public InventoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }

        InventoryViewItemBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.inventory_view_item,
                parent, false);

        return new InventoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final InventoryViewHolder inventoryViewHolder, int position) {
        inventoryViewHolder.binding.setWcbottle(bottleList.get(position));

        /**
         * modifica stile per hoover (icone accanto ai testi wineType e numberOfWines, immagine segnaposto e icona impostazioni)
         */
        if (!WineCoolerManager.getInstance().isCandy()) {
            inventoryViewHolder.binding.wineType.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.ico_info_tipo_hoover), null, null, null);
            // This placeholder is set before the Glide load below, so a bottle that has an image
            // replaces it once the image loads.
            inventoryViewHolder.binding.wineImage.setImageResource(R.mipmap.ico_bottle_ph_hoover);
            inventoryViewHolder.binding.numberOfWines.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.ico_info_bottiglie_hoover), null, null, null);
            inventoryViewHolder.binding.settingsIcon.setImageResource(R.drawable.wc_settings_icon_inventory_hoover);
        }

        // onBind also refreshes the background, so a recycled row shows this bottle's selection
        // state and not the previous one's.
        inventoryViewHolder.onBind(bottleList.get(position));

        String wineImage = bottleList.get(position).image;

        if(!TextUtils.isEmpty(wineImage)) {
            Uri uri = Uri.parse(wineImage);
            Glide.with(context)
                    .load(uri)
                    .into(inventoryViewHolder.binding.wineImage);
        }

        //setting button click Listener
        inventoryViewHolder.binding.settingsIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.onSettingIconClicked(bottleList.get(inventoryViewHolder.getAdapterPosition()), inventoryViewHolder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return bottleList.size();
    }


    /**
     * Inner (non-static) so onClick can reach bottleList, mListener and the adapter's
     * notifyDataSetChanged.
     */
    class InventoryViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        private final InventoryViewItemBinding binding;
        private WCBottle bottle;


        private InventoryViewHolder(InventoryViewItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.itemView.setOnClickListener(this);
        }

        void onBind(WCBottle bottle) {
            this.bottle = bottle;
            setBackground();
        }

        @Override
        public void onClick(View v) {
            // Example: with A selected, tapping B sets B to true and the loop clears A, so only B
            // stays highlighted; tapping B again sets it to false and no row stays selected.
            bottle.setSelected(!bottle.selected);
            setBackground();
            for(WCBottle btl : bottleList) {
                // equals decides which entry counts as the tapped one; any other entry equal to it
                // keeps its flag.
                if(!btl.equals(bottle))
                    btl.setSelected(false);
            }
            // A full redraw is needed because any previously highlighted row must rebind to drop
            // its background.
            notifyDataSetChanged();
            // The listener is told of the tapped bottle whether the tap selected or deselected it.
            if (mListener != null)
                mListener.onInventoryClicked(bottle);
        }

        /**
         * Selected rows get a selector drawable chosen by isCandy(); unselected rows have their
         * background removed, so recycled views keep no old highlight.
         */
        private void setBackground() {
            if (!WineCoolerManager.getInstance().isCandy()) {
                if (bottle.isSelected())
                    itemView.setBackgroundResource(R.drawable.box_inventory_bottle_selector_hoover);
                else
                    itemView.setBackground(null);
            } else {
                if (bottle.isSelected())
                    itemView.setBackgroundResource(R.drawable.wc_box_inventory_bottle_selector_candy);
                else
                    itemView.setBackground(null);
            }
        }
    }

}
