/*
 * Shows saved favourite programs as cards, each built from a cloud bookmark whose key names the
 * program and whose value holds its settings as JSON. Binding fills the title from the key, looks
 * up whether a reminder is scheduled for this washer and program, and turns the parsed settings
 * into a comma-separated summary line. Four areas of the card (select, remove, details and
 * reminder) each call the matching method of the one listener passed in at construction. The
 * hosting AbActivity is kept because it supplies the strings and the current washer's uid.
 */
package it.pelralix.core.washer.axibianca.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.shared.cloudpreferences.CloudBookmarkModel;
import it.pelralix.core.shared.scheduler.ScheduledEventModelServer;
import it.pelralix.core.washer.axibianca.model.WasherFavouriteProgram;
import it.pelralix.core.washer.axibianca.services.reminder.WasherReminderService;
import it.pelralix.core.washer.axibianca.ui.activities.AbActivity;
import it.pelralix.core.washer.axibianca.ui.fragments.AbAssistedWashingResultFragment;

import java.util.ArrayList;
import java.util.List;

public class AbFavouritesCardAdapter extends RecyclerView.Adapter<AbFavouritesCardAdapter.ViewHolder> {

    /**
     * Typed as AbActivity rather than Context because binding needs getWasher() for the reminder
     * lookup.
     */
    private AbActivity                     mContext;
    private List<CloudBookmarkModel> mFavourites;
    private SelectionListener        mSelectionListener;

    public AbFavouritesCardAdapter(AbActivity context, List<CloudBookmarkModel> servers, SelectionListener listener) {

        mFavourites        = new ArrayList<>();
        mContext           = context;
        mFavourites        = servers;
        mSelectionListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = (View) LayoutInflater.from(parent.getContext()).inflate(R.layout.card_ab_favourites, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final CloudBookmarkModel favourite = mFavourites.get(position);

        holder.getSelectTextView  ().setOnClickListener (view -> {mSelectionListener.onSelected (favourite);});
        holder.getRemoveView      ().setOnClickListener (view -> {mSelectionListener.remove   (favourite);});
        holder.getDetailsView     ().setOnClickListener (view -> {mSelectionListener.onDetail(favourite);});
        holder.getReminderView    ().setOnClickListener (view -> {mSelectionListener.onReminder(favourite);});
        holder.getTitleTextView   ().setText(CandyStringUtility.internationalize(mContext, favourite.getKey()));

        // The reminder is looked up by washer uid plus bookmark key, so the same program on
        // another washer has its own reminder state.
        ScheduledEventModelServer reminder = WasherReminderService.getNotification(mContext.getWasher().uid, favourite.getKey());
        // Any scheduled reminder is shown as active, and no reminder is shown as off.
        holder.getReminderOptionView().setText(reminder != null ? mContext.getString(R.string.WM_RAPIDO_ACTIVE) : mContext.getString(R.string.WM_RAPIDO_PROGRAM_SETTING_OFF));

        // The bookmark value is parsed as JSON into a WasherFavouriteProgram, with a new Gson
        // instance on each bind.
        WasherFavouriteProgram   washerFavouriteProgram        = new Gson().fromJson(favourite.getValue(), WasherFavouriteProgram.class);

        String temperature = "";
        String spinning    = "";
        String drying      = "";
        String steam       = "";

        // A setting is added only when it passes canAddValue and is above zero. Each piece starts
        // with a comma, so the pieces can be joined without tracking which one comes first.
        if(canAddValue(washerFavouriteProgram.getTemperature())){
            temperature = new StringBuilder().append(washerFavouriteProgram.getTemperature().intValue() > 0 ? "," + washerFavouriteProgram.getTemperature() + "°" : "").toString();
        }
        if(canAddValue(washerFavouriteProgram.getSpins())){
            spinning    = new StringBuilder().append(washerFavouriteProgram.getSpins().intValue() > 0 ? "," + washerFavouriteProgram.getSpins() + mContext.getString(R.string.WM_RAPIDO_RPM) : "").toString();

        }
        if(canAddValue(washerFavouriteProgram.getDry())){
            drying      = new StringBuilder().append(washerFavouriteProgram.getDry().intValue() > 0 ? "," + AbAssistedWashingResultFragment.getDryLevel(mContext, washerFavouriteProgram.getDry()) : "").toString();
        }
        // Steam is checked only for being above zero, not through canAddValue, and getSteamLevel
        // also receives the no-steam string.
        steam       = new StringBuilder().append(washerFavouriteProgram.getSteam().intValue() > 0 ? "," + AbAssistedWashingResultFragment.getSteamLevel(mContext, washerFavouriteProgram.getSteam(), mContext.getString(R.string.CNY_NO_STEAM)) : "").toString();

        // For temperature 40, spins 1200, dry 0 and steam 0, this joins ",40°" with ",1200" plus
        // the rpm string, and the drying and steam parts stay empty.
        String options = new StringBuilder().append(temperature).append(spinning).append(drying).append(steam).toString();

        // Drops the leading comma, so the example reads 40° followed by ,1200 and the rpm string,
        // while an empty summary stays empty.
        holder.getOptionsTextView().setText(options.length() > 1 ? options.substring(1) : "");
    }

    /**
     * Returns false only for 255. Any other value, including 0, passes here and is then filtered
     * by the checks for values above zero.
     */
    Boolean canAddValue(Integer value){
        if(value==255){
            return false;
        }

        return true;
    }

    @Override
    public int getItemCount() {

        return mFavourites.size();
    }

    /**
     * Swaps the list and notifies the adapter, so the cards redraw at once.
     */
    public void resetList(List<CloudBookmarkModel> serverList){
        mFavourites = serverList;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mTitleTextView;
        private TextView mSelectTextView;
        private TextView mOptionsTextView;
        private View     mReminderView;
        private TextView mReminderOptionView;
        private View     mRemoveView;
        private View     mDetailsView;

        public ViewHolder(View v) {

            super(v);
            mTitleTextView          = (TextView) v.findViewById(R.id.title);
            mSelectTextView         = (TextView) v.findViewById(R.id.select);
            mOptionsTextView        = (TextView) v.findViewById(R.id.options);
            mReminderView           = (View) v.findViewById       (R.id.reminder_container);
            mReminderOptionView     = (TextView) v.findViewById(R.id.reminder_options);
            mRemoveView             = (View) v.findViewById       (R.id.remove);
            mDetailsView            = (View) v.findViewById      (R.id.details_container);
        }

        public TextView getTitleTextView() {
            return mTitleTextView;
        }

        public TextView getSelectTextView() {
            return mSelectTextView;
        }

        public TextView getOptionsTextView() {
            return mOptionsTextView;
        }

        public View getReminderView() {
            return mReminderView;
        }

        public TextView getReminderOptionView() {
            return mReminderOptionView;
        }

        public View getRemoveView() {
            return mRemoveView;
        }

        public View getDetailsView() {
            return mDetailsView;
        }
    }

    /**
     * Each method matches one tappable area of the card and receives the bookmark bound to that
     * card.
     */
    public interface SelectionListener {

        void onSelected(CloudBookmarkModel cloudBookmarkModel);
        void remove    (CloudBookmarkModel cloudBookmarkModel);
        void onDetail     (CloudBookmarkModel cloudBookmarkModel);
        void onReminder(CloudBookmarkModel cloudBookmarkModel);

    }
}
