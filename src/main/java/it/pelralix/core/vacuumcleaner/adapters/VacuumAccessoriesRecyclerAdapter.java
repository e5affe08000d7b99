/*
 * Binds a list of VacuumAccessoryUsageModel entries to card rows. Each row shows the name, a
 * localized upper-cased usage prefix followed by the model's usage value, and an icon from a
 * drawable resource. The list is held by reference, so updateData swaps it and redraws every row
 * with notifyDataSetChanged. getItemCount treats a null list as empty. A separator is shown under
 * every row except the last.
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
import it.pelralix.core.vacuumcleaner.models.VacuumAccessoryUsageModel;

import java.util.List;

public class VacuumAccessoriesRecyclerAdapter  extends RecyclerView.Adapter<VacuumAccessoriesRecyclerAdapter.AccessoryViewHolder>{

    // region Member variables

    private Context context;
    /**
     * Held by reference, not copied; a null value is reported as zero rows by getItemCount.
     */
    protected List<VacuumAccessoryUsageModel> items;

    // endregion

    // region Static classes

    public static class AccessoryViewHolder extends RecyclerView.ViewHolder{

        public TextView nameLabel;
        public TextView usageLabel;
        public ImageView icon;
        public View separator;

        /**
         * The child views are looked up once per holder, so binding does not search the view tree
         * again on each scroll.
         */
        public AccessoryViewHolder(View itemView) {
            super(itemView);
            nameLabel = (TextView) itemView.findViewById(R.id.accessory_name);
            usageLabel = (TextView) itemView.findViewById(R.id.accessory_usage);
            icon = (ImageView) itemView.findViewById(R.id.accessory_icon);
            separator = (View)itemView.findViewById(R.id.separator);
        }
    }

    // endregion

    // region Constructor

    public VacuumAccessoriesRecyclerAdapter(Context context, List<VacuumAccessoryUsageModel> items){
        this.context = context;
        this.items = items;
    }

    // endregion

    // region Overrides

    @Override
    public AccessoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_vacuum_accessory_usage, parent, false);
        return new AccessoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(AccessoryViewHolder holder, int position) {
        VacuumAccessoryUsageModel model = items.get(position);
        holder.nameLabel.setText(model.name);

        // Usage Label.
        String usage = CandyStringUtility.internationalize(context, R.string.RHAPSODY_ACCESSORY_USAGE, new String[]{""}).toUpperCase();
        // The usage value is appended after one space, so a prefix X and a usage of 12 display as
        // "X 12".
        usage += " " + model.usage;
        holder.usageLabel.setText(usage);

        holder.icon.setImageResource(model.imageRes);

        // Separator
        if(position < items.size() - 1) {
            // With 3 items, positions 0 and 1 show the separator and position 2 hides it. Both
            // branches set visibility because recycled holders keep the state from their previous
            // row.
            holder.separator.setVisibility(View.VISIBLE);
        }else{
            holder.separator.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return (items != null) ? items.size() : 0;
    }

    // endregion

    // region Public methods

    public void updateData(List<VacuumAccessoryUsageModel> items){
        // Full refresh with no diff, so every visible row is rebound.
        this.items = items;
        notifyDataSetChanged();
    }

    // endregion

}
