/*
 * Drives a maintenance screen that holds two kinds of row in one list: all error cards first, then
 * one card per maintenance entry. Positions below errors.size() map to errors and the rest map to
 * items shifted by that size. getItemViewType, onBindViewHolder, refreshMaintenance and
 * updateModel all rely on this split. Each maintenance card shows labels, the remaining duration,
 * a notification switch, an optional reset button and a triangle marker placed along a gradient
 * bar by percent. User actions go to the VacuumMaintenanceInterface listener; updateAll replaces
 * both lists, while refreshMaintenance and updateModel change one entry matched by type and redraw
 * only its row.
 */
package it.pelralix.core.vacuumcleaner.adapters;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.OneShotPreDrawListener;
import androidx.recyclerview.widget.RecyclerView;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.models.appliances.CandyVacuumCleaner;
import it.pelralix.core.vacuumcleaner.models.VacuumMaintenanceAbstractModel;
import it.pelralix.core.vacuumcleaner.models.VacuumMaintenanceErrorModel;

import java.util.List;

public class VacuumMaintenanceRecyclerAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    // region Member variables

    protected List<VacuumMaintenanceAbstractModel> items;
    /**
     * A null value means there are no error rows; every offset calculation in this class checks
     * for it.
     */
    protected List<VacuumMaintenanceErrorModel> errors;
    /**
     * Optional; each click handler checks it for null at the moment of the click.
     */
    protected VacuumMaintenanceInterface listener;
    protected final Context ctx;

    // endregion

    // region Static

    public static final int ERROR_ITEM  = 0;
    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder.
     */
    public static final int NOTIFICATION_ITEM  = 1;

    // endregion

    // region Static classes

    public static class ViewHolderError extends RecyclerView.ViewHolder{

        public TextView titleError;
        public TextView textError;
        public View moreInfoView;

        public ViewHolderError(View itemView) {
            super(itemView);

            titleError = itemView.findViewById(R.id.title_error);
            textError = itemView.findViewById(R.id.text_error);
            moreInfoView = itemView.findViewById(R.id.more_info_container);
        }
    }

    public static class ViewHolderItem extends RecyclerView.ViewHolder{

        public TextView title;
        public TextView time;
        public TextView minLabel;
        public TextView maxLabel;
        public SwitchCompat notificationSwitch;
        public TextView resetButton;
        public View triangle;
        public View gradientView;
        public View infoButton;

        /**
         * The context is used only to set the localized notifications label once per holder; with
         * null, the label keeps its inflated text.
         */
        public ViewHolderItem(View itemView, Context context) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title_text);
            time = (TextView) itemView.findViewById(R.id.time_text);
            minLabel = (TextView) itemView.findViewById(R.id.min_label_text);
            maxLabel = (TextView) itemView.findViewById(R.id.max_label_text);
            notificationSwitch = (SwitchCompat) itemView.findViewById(R.id.notification_switch);
            resetButton = itemView.findViewById(R.id.reset_button);
            triangle = itemView.findViewById(R.id.triangle);
            gradientView = itemView.findViewById(R.id.gradient_view);
            infoButton = itemView.findViewById(R.id.info_button);

            if(context != null) {
                TextView notificationLabel = (TextView) itemView.findViewById(R.id.notification_label);
                notificationLabel.setText(CandyStringUtility.internationalize(context, R.string.VACUUM_CLEANER_NOTIFICATIONS, new String[]{""}));
            }
        }

        /**
         * Set "position" to triangle view.
         * @param percentualPosition Percentual of viewed width.
         */
        public void setArrowPosition(int percentualPosition){
            // Both widths are zero until layout has run, which is why onBindViewHolder also
            // repeats this call from a pre-draw listener.
            int totalWidth = gradientView.getWidth();


            float mid = triangle.getWidth() / 2f;
            Log.d("MAINTANACE_ADAPTER", "TOTAL : " + triangle.getWidth() + " - MID; " + mid);

            // Example: a 400 px gradient and 25 percent give 100; with a 20 px triangle, mid is
            // 10, so setX(90) puts the triangle's center at 100 in its parent's coordinates.
            float xPercent = (float)totalWidth * percentualPosition / 100f;

            triangle.setX(xPercent - mid);
        }
    }

    // endregion

    public interface VacuumMaintenanceInterface{
        /**
         * Callbacks for the info button, the notification switch, the reset button and an error
         * card's more-info area, in that order.
         */
        void onInfoSelected(VacuumMaintenanceAbstractModel model);
        void onSwitchChanged(VacuumMaintenanceAbstractModel model, boolean newValue);
        void onResetSelected(VacuumMaintenanceAbstractModel model);
        void onErrorInfoSelected(VacuumMaintenanceErrorModel model);
    }

    // region Constructor

    public VacuumMaintenanceRecyclerAdapter(List<VacuumMaintenanceAbstractModel> items, List<VacuumMaintenanceErrorModel> errors, Context ctx){
        this.items = items;
        this.errors = errors;
        this.ctx = ctx;
    }

    // endregion

    // region Getter / Setter

    public VacuumMaintenanceInterface getListener() {
        return listener;
    }

    public void setListener(VacuumMaintenanceInterface listener) {
        this.listener = listener;
    }

    // endregion

    // region Overrides

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        // An unknown view type falls through default into the NOTIFICATION_ITEM case and gets the
        // maintenance card layout.
        switch(viewType){
            case ERROR_ITEM:
                View err = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_maintenance_error, parent, false);
                holder = new ViewHolderError(err);
                break;
            default:
            case NOTIFICATION_ITEM:
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_maintenance, parent, false);
                holder = new ViewHolderItem(v, parent.getContext());
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder.getItemViewType() != ERROR_ITEM) {
            VacuumMaintenanceAbstractModel data = null;
            if(errors != null) {
                // With 2 errors, position 2 maps to items.get(0); the subtraction undoes the error
                // offset used by getItemViewType.
                data = items.get(position - errors.size());
            }else{
                data = items.get(position);
            }

            // A final copy lets the anonymous listeners below capture the entry bound at this
            // moment.
            final VacuumMaintenanceAbstractModel final_data = data;
            final ViewHolderItem holderItem = (ViewHolderItem) holder;
            holderItem.title.setText(data.title);
            holderItem.minLabel.setText(data.minLabel);
            holderItem.maxLabel.setText(data.maxLabel);

            // The old listener is removed before setChecked, so restoring this row's state on a
            // recycled holder does not report a change to the previous row's listener.
            holderItem.notificationSwitch.setOnCheckedChangeListener(null);
            holderItem.notificationSwitch.setChecked(data.notificationIsActive);

            // Set duration
            holderItem.time.setText(data.getDurationString() + CandyStringUtility.internationalize(ctx, R.string.VACUUM_CLEANER_REMAINING, new String[]{""}));

            // This first call uses the current widths, which can be zero on a freshly inflated
            // view. The pre-draw listener repeats the call once after layout and then removes
            // itself, also when the row leaves the window before it is drawn (a listener left
            // behind would cancel every later frame of the screen).
            holderItem.setArrowPosition(data.percent);
            OneShotPreDrawListener.add(holderItem.triangle, () -> holderItem.setArrowPosition(final_data.percent));

            // Info button
            holderItem.infoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null) {
                        listener.onInfoSelected(final_data);
                    }
                }
            });

            // Notification switch
            holderItem.notificationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(listener != null) {
                        listener.onSwitchChanged(final_data, isChecked);
                    }
                }
            });


            // Reset Button
            if(data.showReset) {
                // Visibility is set in both branches because a recycled holder may still show the
                // state of its previous row.
                holderItem.resetButton.setVisibility(View.VISIBLE);
                holderItem.resetButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onResetSelected(final_data);
                        }
                    }
                });
            }else{
                holderItem.resetButton.setVisibility(View.GONE);
            }
        }else{
            // The position is used without a shift because error rows occupy positions 0 to
            // errors.size() - 1.
            final VacuumMaintenanceErrorModel model = errors.get(position);
            ViewHolderError e = (ViewHolderError) holder;
            e.titleError.setText(model.title);
            // Set text with link.
            e.textError.setMovementMethod(LinkMovementMethod.getInstance());
            // Link spans in the HTML text respond to taps through the LinkMovementMethod set just
            // above.
            e.textError.setText(Html.fromHtml(model.text));
            e.textError.setClickable(true);

            // More info
            if(model.showMore){
                e.moreInfoView.setVisibility(View.VISIBLE);
                e.moreInfoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener != null){
                            listener.onErrorInfoSelected(model);
                        }
                    }
                });
            }else{
                e.moreInfoView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        int itemCount = 0;
        // Example: 2 errors and 3 items give 5 rows, with positions 0 and 1 as errors and 2 to 4
        // as maintenance cards.
        if(errors != null) {
            itemCount += errors.size();
        }

        if(items != null) {
            itemCount += items.size();
        }

        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        int itemViewType;

        // With a null error list, every position gets the maintenance card type.
        if(errors != null && position < errors.size()){
            itemViewType = ERROR_ITEM;
        }else{
            itemViewType = NOTIFICATION_ITEM;
        }

        return itemViewType;
    }

    // endregion

    // region Public methods
    public void updateAll(List<VacuumMaintenanceAbstractModel> items, List<VacuumMaintenanceErrorModel> errors){
        // Both lists are held by reference and every row is redrawn.
        this.items = items;
        this.errors = errors;

        notifyDataSetChanged();
     }

     /**
      * Finds the first entry whose type equals the new model's type, replaces it in the held list,
      * and redraws only that row. The list index is shifted by the error count, so index 1 with 2
      * errors is adapter position 3.
      */
     public void refreshMaintenance(VacuumMaintenanceAbstractModel newModel){
        int index = 0;
        for(int i = 0; i < items.size(); i++){
            VacuumMaintenanceAbstractModel model = items.get(i);
            if(newModel.type == model.type){
                index = i;
                break;
            }
        }

        items.set(index, newModel);
        // Calculate start item
        notifyItemChanged(index + getErrorsCount());
     }

     /**
      * Uses the same lookup by type as refreshMaintenance, but changes the found entry's duration
      * in place through setDuration instead of replacing the object.
      */
     public void updateModel(CandyVacuumCleaner.MaintenanceField field, float value){
        int index = 0;
        for(int i = 0; i < items.size(); i++){
            if(field == items.get(i).type){
                index = i;

                items.get(i).setDuration(value);
                break;
            }
        }

        // Calculate start item
        notifyItemChanged(index + getErrorsCount());
     }

     /**
      * Null-tolerant count used to turn an item index into an adapter position.
      */
     private int getErrorsCount(){
         return errors != null ? errors.size() : 0 ;
     }

    /**
     * Intended for a grid span lookup: error cards take 2 spans and maintenance cards 1, so in a
     * two-column grid each error card fills a whole row.
     */
    public int getSpanForType(int position){
        return getItemViewType(position) != ERROR_ITEM ? 1 : 2;
    }

    // endregion
}
