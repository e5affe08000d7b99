/*
 * Shows support entries as tappable cards, with one view type fixed at construction for the whole
 * list. Types 1 and 4 inflate layouts that carry an icon and use SupportImageViewHolder; any other
 * type uses a text-only layout. Binding switches on that same type, so the image-holder cast
 * always matches the holder that was created. A tap on a card hands its model to the listener.
 */
package it.pelralix.core.vacuumcleaner.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.vacuumcleaner.models.VacuumSupportModel;

import java.util.List;

public class VacuumSupportDetailRecyclerAdapter extends RecyclerView.Adapter<VacuumSupportDetailRecyclerAdapter.SupportViewHolder> {

    private Context ctx;
    private List<VacuumSupportModel> items;
    private VacuumSupportInterface listener;
    /**
     * View type reported for every row; it also selects the bind branch.
     */
    private int type ;

    public VacuumSupportInterface getListener() {
        return listener;
    }

    public void setListener(VacuumSupportInterface listener) {
        this.listener = listener;
    }

    public VacuumSupportDetailRecyclerAdapter(Context ctx, List<VacuumSupportModel> items, int type) {
        this.ctx = ctx;
        this.items = items;
        this.type = type;
    }

    public interface VacuumSupportInterface{
        void onElementSelected (VacuumSupportModel element);
    }

    /**
     * Base holder: the card view takes clicks and the label shows the title.
     */
    public static class SupportViewHolder extends RecyclerView.ViewHolder {

        public View button;
        public TextView label;

        public SupportViewHolder(View v) {
            super(v);

            button = v.findViewById(R.id.card_view);
            label = (TextView) v.findViewById(R.id.support_label);

        }

    }

    /**
     * Adds the icon for types 1 and 4; extending SupportViewHolder lets the adapter keep a single
     * holder type parameter.
     */
    public static class SupportImageViewHolder extends SupportViewHolder {
        public ImageView icon;

        public SupportImageViewHolder(View v){
            super(v);
            icon = (ImageView) v.findViewById(R.id.support_icon);
        }
    }

    // view types: 1 = detail items, 4 = entry points, anything else = plain items
    @Override
    public SupportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType){
            case 1:
                View detailView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.card_vacuum_support_detail, parent, false);
                return new SupportImageViewHolder(detailView);
            case 4:
                View entryPointView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.card_vacuum_support, parent, false);
                return new SupportImageViewHolder(entryPointView);
            default:
                View othersView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.card_vacuum_item_support, parent, false);
                return new SupportViewHolder(othersView);
        }

    }

    @Override
    public void onBindViewHolder(final SupportViewHolder holder, final int position) {

        // Switching on the field instead of the holder's view type gives the same result, since
        // getItemViewType returns this value for every row.
        switch (type){
            case 1:
            case 4:
                final VacuumSupportModel imgModel = items.get(position);
                SupportImageViewHolder imgHolder = (SupportImageViewHolder) holder;

                // The listener is called without a null check, so setListener must run before any
                // card can be tapped.
                imgHolder.button.setOnClickListener(v -> listener.onElementSelected(imgModel));
                // The model's title goes through the shared internationalize helper, with one
                // empty argument, before it is displayed.
                String title = CandyStringUtility.internationalize(ctx, imgModel.title, new String[]{""});
                imgHolder.label.setText(title);
                imgHolder.icon.setImageResource(imgModel.resourceIcon);
                break;

            default:
                final VacuumSupportModel standardModel = items.get(position);
                holder.button.setOnClickListener(v -> listener.onElementSelected(standardModel));
                String stdTitle = CandyStringUtility.internationalize(ctx, standardModel.title, new String[]{""});
                holder.label.setText(stdTitle);
                break;
        }
    }

    @Override
    public int getItemCount() {
        if (items != null)
            return items.size();
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type, so one adapter never mixes layouts.
        return type;
    }
}
