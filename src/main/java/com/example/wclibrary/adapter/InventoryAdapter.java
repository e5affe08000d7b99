/*
 * Shows WCBottle items as inventory_view_item rows in a RecyclerView and reports taps to an
 * InventoryAdapterListner. The caller assigns the public bottleList, which every bind and
 * getItemCount read by position. Each bind sets the binding variable, swaps icons when isCandy()
 * is false, loads the bottle image with Glide or shows a placeholder, and wires the settings icon.
 * A row tap goes through the holder, which keeps the bottle from its last bind.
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

public class InventoryAdapter extends RecyclerView.Adapter<InventoryAdapter.InventoryViewHolder> {

    private InventoryAdapterListner mListener;
    private LayoutInflater layoutInflater;
    private Context context;
    /**
     * The constructor does not set this list, so it must be assigned before the RecyclerView asks
     * for items, since getItemCount calls size() on it.
     */
    public List<WCBottle> bottleList;


    public InventoryAdapter(InventoryAdapterListner listner, Context context) {
        this.mListener = listner;
        this.context = context;
    }

    @Override
    public InventoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Created once from the first parent's context and reused for every later row.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }

        // attachToParent is false because RecyclerView adds the row view itself.
        InventoryViewItemBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.inventory_view_item,
                parent, false);

        return new InventoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final InventoryViewHolder inventoryViewHolder, int position) {
        inventoryViewHolder.binding.setWcbottle(bottleList.get(position));

        /**
         * modifica stile per hoover (icone accanto ai testi wineType e numberOfWines e icona impostazioni)
         */
        if (!WineCoolerManager.getInstance().isCandy()) {
            inventoryViewHolder.binding.wineType.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.ico_info_tipo_hoover), null, null, null);
            inventoryViewHolder.binding.numberOfWines.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.ico_info_bottiglie_hoover), null, null, null);
            inventoryViewHolder.binding.settingsIcon.setImageResource(R.drawable.wc_settings_icon_inventory_hoover);
        }

        // The holder keeps this bottle so its row click can report it without reading the
        // position.
        inventoryViewHolder.onBind(bottleList.get(position));

        String wineImage = bottleList.get(position).image;

        // isEmpty is true for null as well as an empty string, so both go to the placeholder
        // branch.
        if (!TextUtils.isEmpty(wineImage)) {
            Uri uri = Uri.parse(wineImage);
            Glide.with(context)
                    .load(uri)
                    .into(inventoryViewHolder.binding.wineImage);
        } else {
            // Setting a placeholder here also replaces any image a recycled row still shows from
            // its previous bottle; isCandy() decides which placeholder is used.
            inventoryViewHolder.binding.wineImage
                    .setImageResource(!WineCoolerManager.getInstance().isCandy() ? R.mipmap.ico_bottle_ph_hoover : R.mipmap.img_placeholder_bottle);
        }

        //setting button click Listener
        inventoryViewHolder.binding.settingsIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it matches the row's current place even
                // if items moved after binding.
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
     * Inner (non-static) so onClick can reach the adapter's mListener.
     */
    class InventoryViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        private final InventoryViewItemBinding binding;
        private WCBottle bottle;


        /**
         * The row click listener is attached once per holder; onClick uses whatever bottle the
         * latest onBind stored.
         */
        private InventoryViewHolder(InventoryViewItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.itemView.setOnClickListener(this);
        }

        void onBind(WCBottle bottle) {
            this.bottle = bottle;

        }

        @Override
        public void onClick(View v) {
            if (mListener != null)
                mListener.onInventoryClicked(bottle);
        }
    }

}
