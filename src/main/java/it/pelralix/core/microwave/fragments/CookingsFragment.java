/*
 * Shows the microwave cookings in a grid. onCreateView sets up the grid, then an AsyncTask loads
 * the cookings off the main thread; the grid stays hidden behind a progress view until
 * onPostExecute attaches the adapter. In demo mode, only cookings whose demo image name resolves
 * to a resource are kept. The column count depends on the tablet resource flag and an application
 * flag, and it is recomputed on configuration changes. CookingsAdapter binds each cooking's title,
 * minutes and watts and loads its image. It also opens a cooking screen for result when a cell is
 * tapped.
 */
package it.pelralix.core.microwave.fragments;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.microwave.CookingActivity;
import it.pelralix.core.microwave.CookingActivityPhone;
import it.pelralix.core.microwave.MicrowaveActivity;
import it.pelralix.core.models.mw.CMWCooking;
import it.pelralix.core.persistence.Persistence;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CookingsFragment extends Fragment {
    private RecyclerView recyclerView;
    private View progressBar;
    /**
     * Request code passed to startActivityForResult by the adapter. The hosting activity gets it
     * back together with the result.
     */
    public static int COOKING_REQUEST_CODE=200;
    /**
     * Static, so every instance's onCreateView overwrites it and all instances share the value.
     */
    public static boolean isTablet;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_grid, container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        progressBar= view.findViewById(R.id.progressBar);
        isTablet = getContext().getResources().getBoolean(R.bool.isTablet);

        setupRecyclerView((RecyclerView) recyclerView);

        // Started after setupRecyclerView, so the layout manager is already in place when
        // onPostExecute sets the adapter.
        new LoadDataAsyncTask().execute();
        return view;
    }

    private class LoadDataAsyncTask extends AsyncTask<Void,Void, List<CMWCooking>>{
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            recyclerView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected List<CMWCooking> doInBackground(Void... params) {
            // Runs on a background thread. getContext returns null if the fragment is detached by
            // this point.
            List<CMWCooking> cookings= Persistence.loadCookings(getContext(), MicrowaveActivity.getLanguage("microwave"));
            if(CandyApplication.isDemo(CandyApplication.getAppContext()))
            {
                ArrayList<CMWCooking> cookingsDemo = new ArrayList<>();

                for(CMWCooking cooking : cookings)
                {
                    try
                    {


                        // A result above 0 means the demo image name maps to a resource. An
                        // exception drops only that cooking and does not abort the load.
                        int resid = CandyUIUtility.getResourceIdWithString(cooking.getImageForDemo(), CandyApplication.getAppContext(), "" );
                        if(resid>0)
                            cookingsDemo.add(cooking);
                    }
                    catch(Exception e){
                        e.printStackTrace();
                    }
                }

                // Outside demo mode the loaded list is returned as is. onPostExecute replaces a
                // null result with an empty list.
                cookings=cookingsDemo;
            }
            return cookings;
        }

        @Override
        protected void onPostExecute(List<CMWCooking> cookings) {
            if(cookings==null)
                cookings=new ArrayList<>();
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // The adapter is created only here, so the grid has no adapter until the task
            // finishes.
            recyclerView.setAdapter(new CookingsAdapter(getActivity(),cookings));
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Re-reads the tablet flag and builds a new GridLayoutManager, so the column count follows
        // the new configuration.
        setupRecyclerView((RecyclerView) recyclerView);
        super.onConfigurationChanged(newConfig);
    }

    private void setupRecyclerView(RecyclerView recyclerView) {

        recyclerView .setHasFixedSize(true);



        // Example: a tablet gets 4 columns, or 2 when the application flag is set; a phone gets 2
        // columns, or 1.
        if(getResources().getBoolean(R.bool.isTablet))
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), getTabletColsNum()));
        else
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), getPhoneColsNum()));

    }

    private int getTabletColsNum(){

        if(CandyApplication.isHoover(getActivity()))
            return 2;
        else
            return 4;

    }
    private int getPhoneColsNum(){

        if(CandyApplication.isHoover(getActivity()))
            return 1;
        else
            return 2;

    }

    @Override
    public void onDestroy() {

        // Detaching the adapter means the RecyclerView no longer references it or, through it, the
        // activity it holds.
        recyclerView.setAdapter(null);
        super.onDestroy();
    }

    public static class CookingsAdapter
            extends RecyclerView.Adapter<CookingsAdapter.ViewHolder> {

        private List<CMWCooking> mValues;
        private Activity context;

        private final TypedValue mTypedValue = new TypedValue();

        public CookingsAdapter(Activity context, List<CMWCooking> items) {

            this.context=context;
            // Resolves the theme's selectable background into mTypedValue once, when the adapter
            // is built.
            context.getTheme().resolveAttribute(androidx.appcompat.R.attr.selectableItemBackground, mTypedValue, true);
            mValues = items;
        }
        public CMWCooking getValueAt(int i){
            return mValues.get(i);
        }
        /**
         * Clears the very list passed to the constructor and drops the activity. A bind after this
         * would use a null context, so detach the adapter first.
         */
        public void onDestroy(){
            context=null;
            if(mValues!=null){
                mValues.clear();
            }
        }

        @Override
        public CookingsAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent,
                                                             int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cooking_grid_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // The holder keeps the cooking so that the click listener sends the item bound at tap
            // time, not one from an earlier bind of a recycled view.
            holder.mBoundCooking = mValues.get(position);
            holder.title.setText(mValues.get(position).title);
            holder.minutes.setText(mValues.get(position).getMinutesLocalized(context));
            holder.watts.setText(mValues.get(position).getWattLocalized(context));

            holder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent;
                    // Picks CookingActivity when the static isTablet flag read here is set, and
                    // CookingActivityPhone otherwise.
                    if(TipsFragment.isTablet) {
                        intent = new Intent(context, CookingActivity.class);
                    }
                    else{
                        intent = new Intent(context, CookingActivityPhone.class);
                    }

                    // The cooking travels under the key "cooking", so putExtra only accepts it if
                    // CMWCooking is Serializable or Parcelable.
                    intent.putExtra("cooking", holder.mBoundCooking);
                    // Because it starts from the activity and not the fragment, the result arrives
                    // in the activity's onActivityResult with code 200.
                    context.startActivityForResult(intent,COOKING_REQUEST_CODE);

                }
            });
            try {
                // In demo mode a bundled drawable is loaded by name through Picasso. Otherwise
                // Glide loads the file returned by getImageFile, and any exception leaves the
                // image empty.
                if(CandyApplication.isDemo(context)){
                    int imageId= CandyUIUtility.getResourceIdWithString(holder.mBoundCooking.getImageForDemo()
                            , context, "");
                    Picasso.with(context).load(imageId).noFade().into(holder.mImageView);
                }
                else {
                    File imgFile = holder.mBoundCooking.getImageFile();
                    Glide.with(context).load(imgFile).into(holder.mImageView);
                }
            }
            catch(Exception e){
                // image loading failures leave the cell without an image
            }
        }


        @Override
        public int getItemCount() {
            // onPostExecute never passes a null list, so this size call has a list to read.
            return mValues.size();
        }

        public static class ViewHolder extends RecyclerView.ViewHolder {
            public final View mView;
            public final ImageView mImageView;
            public final TextView title;
            public final TextView minutes;
            public final TextView watts;
            /**
             * Replaced on every bind and read by the click listener.
             */
            public CMWCooking mBoundCooking;


            public ViewHolder(View view) {
                super(view);
                mView = view;
                mImageView = (ImageView) view.findViewById(R.id.image);
                title = (TextView) view.findViewById(R.id.text);
                minutes= (TextView) view.findViewById(R.id.minutes);
                watts= (TextView) view.findViewById(R.id.watts);
            }

            @Override
            public String toString() {
                // Appends the current title to the default description, for logging.
                return super.toString() + " '" + title.getText();
            }


        }
    }
}
