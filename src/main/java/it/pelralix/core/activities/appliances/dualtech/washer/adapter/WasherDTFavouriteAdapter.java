/*
 * RecyclerView adapter for the list of saved favourite programs. Each row shows a title and a
 * description. Downloadable washer-dryer programs also get a Wash or Dry subtitle, and a delete
 * button appears only while the list is in deleting mode. Taps on a row and on its delete button
 * are passed to the delegate together with the row's model.
 */
package it.pelralix.core.activities.appliances.dualtech.washer.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.appliances.dualtech.washer.models.WasherDTDownloadableProgram;
import it.pelralix.core.activities.appliances.dualtech.washer.presenter.FavouritesWasherDTPresenter;
import it.pelralix.core.classes.utilities.CandyUIUtility;

import java.util.ArrayList;

public class WasherDTFavouriteAdapter extends RecyclerView.Adapter<WasherDTFavouriteAdapter.ViewHolder> {


    /**
     * Read on every bind; a null list shows no rows.
     */
    protected ArrayList<FavouritesWasherDTPresenter.ProgramWrapper> items;
    /**
     * Static, so every ViewHolder uses the context from the adapter constructed most recently.
     */
    private static Context ctx;
    /**
     * Checked when a row is bound, to show the delete button, and again on tap, to block
     * selection.
     */
    public boolean deleting;

    public interface WasherDTFavouriteAdapterInterface {
        void onSelectedProgram(Object model);
        void onDeleteProgram(Object model);
    }

    public WasherDTFavouriteAdapter(ArrayList<FavouritesWasherDTPresenter.ProgramWrapper> entries, Context context) {
        items = entries;
        // An Activity is swapped for its application context before it is stored in the static
        // field.
        if (context instanceof Activity)
            ctx = ((Activity)context).getApplicationContext();
        else
            ctx = context;
    }

    /**
     * May be null, and then taps do nothing.
     */
    public WasherDTFavouriteAdapterInterface delegate;

    // PROGRAM CELL

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener   {
        TextView title;
        TextView subtitle;
        TextView description;
        View tapView;
        View deleteButton;
        /**
         * Set in onBindViewHolder; it is the value passed to the delegate when the row is tapped.
         */
        public Object model;
        RelativeLayout relativeLayout;

        public ViewHolder(View v) {
            super(v);
            title = v.findViewById(R.id.fav_title);
            subtitle = v.findViewById(R.id.fav_subtitle);
            CandyUIUtility.setFont(title,ctx);
            CandyUIUtility.setFont(subtitle,ctx);
            description = v.findViewById(R.id.fav_description);
            CandyUIUtility.setFont(description,ctx);
            // The description and the cell container both select the program, so a tap on either
            // has the same effect.
            description.setOnClickListener(this);
            deleteButton = v.findViewById(R.id.delete_button);
            deleteButton.setOnClickListener(this);
            tapView = v.findViewById(R.id.cell_container);
            tapView.setOnClickListener(this);
            ScrollView scrollview =v.findViewById(R.id.scrollview);
            // Asks the scroll view's parents not to intercept its touch events, so a long
            // description can scroll inside its row.
            scrollview.requestDisallowInterceptTouchEvent(true);
            relativeLayout = v.findViewById(R.id.fav_title_container);
            // The title bar and subtitle get an alternate background colour when the isHoover
            // check is true.
            if (CandyApplication.isHoover(ctx)){
                relativeLayout.setBackgroundColor(ContextCompat.getColor(ctx, R.color.candy_color3));
                subtitle.setBackgroundColor(ContextCompat.getColor(ctx, R.color.candy_color3));
            }
       }


        @Override
        public void onClick(View v) {
            // Selection is ignored while deleting. The delete button reaches the delegate in any
            // mode, but it is visible only while deleting.
            if ((v == tapView || v == description) && !deleting) {
                if (delegate != null)
                    delegate.onSelectedProgram(model);
            }
            else if (v == deleteButton && delegate !=null) {
                delegate.onDeleteProgram(model);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.
                from(viewGroup.getContext()).
                inflate(R.layout.cell_washerdt_favouritescell,viewGroup,false);

        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        FavouritesWasherDTPresenter.ProgramWrapper wrapper = items.get(i);

        String  mTitle = wrapper.title;
        String  mDescription = wrapper.description;
        boolean isDryProgram;
        // A subtitle appears only for downloadable programs marked isWD, and isDry picks the Dry
        // or the Wash label.
        if (wrapper.model instanceof WasherDTDownloadableProgram && wrapper.isWD) {
            isDryProgram = ((WasherDTDownloadableProgram) wrapper.model).isDry();
            viewHolder.subtitle.setText(isDryProgram?R.string.WASHER_DRYER_DRY:R.string.WASHER_DRYER_WASH);
            viewHolder.subtitle.setVisibility(View.VISIBLE);
        } else {
            // Reset here because holders are reused, and a recycled row could keep the previous
            // program's subtitle.
            viewHolder.subtitle.setText("");
            viewHolder.subtitle.setVisibility(View.GONE);
        }
        viewHolder.title.setText(mTitle);
        viewHolder.description.setText(mDescription);

        // Delete buttons follow the current deleting flag each time a row is bound.
        if (deleting){
            viewHolder.deleteButton.setVisibility(View.VISIBLE);
        } else {
            viewHolder.deleteButton.setVisibility(View.GONE);
        }

        // Stored in the holder so a later tap reports this row's program.
        viewHolder.model = wrapper.model;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items==null?0:items.size();
    }

    public void setEditing(boolean editing) {
        // Only sets the flag; rows already on screen change their delete buttons once they are
        // bound again.
        this.deleting = editing;
    }
}
