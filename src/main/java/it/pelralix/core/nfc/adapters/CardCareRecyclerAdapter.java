/*
 * Shows a list of care items in a RecyclerView as tappable cards, each with a label and an icon.
 * Taps are not handled here: each card forwards its item's type number to the delegate given to
 * the constructor, which decides what follows.
 */
package it.pelralix.core.nfc.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.nfc.classes.CareObject;

import java.util.ArrayList;

public class CardCareRecyclerAdapter extends RecyclerView.Adapter<CardCareRecyclerAdapter.ViewHolder> {
        private CardCareDelegate delegate;

        /**
         * Held as passed, not copied, so changes the caller makes to this list affect what
         * getItemCount and onBindViewHolder see.
         */
        private ArrayList<CareObject> items;
        private int itemLayout;

        private final Context ctx;

        public CardCareRecyclerAdapter(ArrayList<CareObject> items, int itemLayout, CardCareDelegate __delegate,Context ctx) {
            this.items = items;
            this.itemLayout = itemLayout;
            this.delegate = __delegate;
            this.ctx = ctx;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows are inflated with attachToRoot false, because RecyclerView attaches the view
            // itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_care_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final CareObject obj = items.get(position);
            // A new listener is set on every bind so a recycled row reports the item it now shows;
            // obj is final so the anonymous class can capture it.
            holder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null delegate would throw here on tap, not at construction.
                    delegate.onCardTapped(obj.type);
                }
            });
            holder.label.setText(obj.getLabel());
            // The bold font is reapplied on every bind, using the stored context.
            CandyUIUtility.setFontBoldNFC(holder.label, ctx);
            // Any exception from getIcon or setImageResource is caught and ignored, leaving the
            // label set and the icon unchanged.
            try {
                holder.icon.setImageResource(obj.getIcon());
            } catch (Exception e){

            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public static class ViewHolder extends RecyclerView.ViewHolder {
            public View button;
            public TextView label;

            public ImageView icon;

            public ViewHolder(View itemView) {
                super(itemView);
                // Views are looked up once per inflated row and reused across later binds.
                button = itemView.findViewById(R.id.card_view);
                label = itemView.findViewById(R.id.care_card_label);
                icon = itemView.findViewById(R.id.care_card_icon);
            }
        }

    /**
     * Receives the type field of the tapped item; what the number means is left to the
     * implementer.
     */
    public interface CardCareDelegate{
        public void onCardTapped(int type);
    }
}
