/*
 * Shows maintenance detail entries as image rows or localized text rows, optionally followed by
 * one extra more-info row whose tap calls the listener's showMore. The row kind comes straight
 * from each model's type field and is compared with TYPE_IMAGE_ELEMENT and TYPE_TEXT_ELEMENT. When
 * showMore is set, getItemCount adds one row past the list and getItemViewType reports 2 for it.
 * Both onCreateViewHolder and onBindViewHolder handle that row in their default branches.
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
import it.pelralix.core.vacuumcleaner.models.VacuumMaintenanceDetailItemModel;

import java.util.List;

public class VacuumMaintenanceDetailRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These constants must match the type values stored in the models, because getItemViewType
     * returns model.type unchanged.
     */
    private final static int TYPE_TEXT_ELEMENT = 1;
    private final static int TYPE_IMAGE_ELEMENT = 0;

    private final Context ctx;
    private List<VacuumMaintenanceDetailItemModel> items;
    private VacuumMaintenanceDetailListener listener;
    /**
     * Fixed at construction; when true, one extra more-info row is appended after the items.
     */
    private boolean showMore;

    public VacuumMaintenanceDetailRecyclerAdapter(Context ctx, List<VacuumMaintenanceDetailItemModel> items, boolean showMore){
        this.ctx = ctx;
        this.items = items;

        this.showMore = showMore;
    }

    // ----- Getter / Setter -----
    public VacuumMaintenanceDetailListener getListener() {
        return listener;
    }
    /**
     * Optional; with no listener, a tap on the more-info row does nothing.
     */
    public void setListener(VacuumMaintenanceDetailListener listener) {
        this.listener = listener;
    }

    // ----- Overriding -----
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        // Any view type other than 0 and 1, including the 2 used for the trailing row, inflates
        // the more-info layout.
        switch(viewType){
            case TYPE_IMAGE_ELEMENT:
                holder = new ViewHolderImage(LayoutInflater.from(parent.getContext()).inflate(R.layout.vacuum_maintenance_image, parent, false));
                break;
            case TYPE_TEXT_ELEMENT:
                holder = new ViewHolderText(LayoutInflater.from(parent.getContext()).inflate(R.layout.vacuum_maintenance_text, parent, false));
                break;
            default:
                holder = new ViewHolderMoreInfo(LayoutInflater.from(parent.getContext()).inflate(R.layout.vacuum_maintenance_more_info, parent, false));
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch(holder.getItemViewType()){
            case TYPE_IMAGE_ELEMENT:
                // For image rows the model's res field is a drawable id; for text rows the same
                // field is a string resource id passed to internationalize.
                VacuumMaintenanceDetailItemModel imgModel = items.get(position);
                ((ViewHolderImage)holder).image.setImageResource(imgModel.res);
                break;
            case TYPE_TEXT_ELEMENT:
                VacuumMaintenanceDetailItemModel model = items.get(position);
                ((ViewHolderText)holder).textView.setText(CandyStringUtility.internationalize(ctx, model.res, new String[]{""}));
                break;
            default:
                ((ViewHolderMoreInfo)holder).infoView.setOnClickListener((v)->{
                    if(listener != null)
                        listener.showMore();
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;

        if(items != null) {
            // With 4 items and showMore true there are 5 rows, and index 4 is the more-info row. A
            // null list gives 0 rows even when showMore is set.
            count = showMore ? items.size() + 1 : items.size();
        }

        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // This default is returned only when items is null, and then getItemCount already reports
        // no rows.
        int viewType = TYPE_TEXT_ELEMENT;

        if(items != null) {
            if (showMore) {
                // A position equal to items.size() is the extra row and must not reach items.get,
                // which would throw.
                if (position < items.size()) {
                    VacuumMaintenanceDetailItemModel model = items.get(position);
                    viewType = model.type;
                } else {
                    viewType = 2;
                }
            } else {
                VacuumMaintenanceDetailItemModel model = items.get(position);
                viewType = model.type;
            }
        }

        return viewType;
    }

    // ----- Interface -----
    public interface VacuumMaintenanceDetailListener{
        void showMore();
    }


    // ----- ViewHolder -----
    public static class ViewHolderImage extends RecyclerView.ViewHolder{
        public ImageView image;

        public ViewHolderImage(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.item_image);
        }
    }

    public static class ViewHolderText extends RecyclerView.ViewHolder{
        public TextView textView;

        public ViewHolderText(View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.item_text);
        }
    }

    public static class ViewHolderMoreInfo extends RecyclerView.ViewHolder{
        public TextView infoView;

        public ViewHolderMoreInfo(View itemView) {
            super(itemView);

            infoView = itemView.findViewById(R.id.more_info_text_view);
        }
    }


}
