/*
 * Shows the tips for one appliance type in a grid, and tapping a tip opens its detail activity.
 * onCreateView sets up the grid and, only when an appliance_type argument was given, starts
 * LoadDataAsyncTask. That task fetches tips from StaticApplianceManager off the main thread and
 * installs a TipsAdapter over them. The static isTablet flag is refreshed on each onCreateView and
 * read both by TipsAdapter and by RecipesFragment's adapter to choose tablet or phone activities.
 */
package it.pelralix.core.microwave.fragments;

import android.content.Context;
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
import it.pelralix.core.microwave.StaticApplianceManager;
import it.pelralix.core.microwave.TipsActivity;
import it.pelralix.core.microwave.TipsActivityPhone;
import it.pelralix.core.microwave.interfaces.TipInterface;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A fragment representing a list of Items.
 * <p>
 */
public class TipsFragment extends Fragment {

    private String appliance_type;
    private RecyclerView recyclerView;

    private View progressBar;
    /**
     * Static, so its value is shared across instances and also read by RecipesFragment's adapter.
     * Its value comes from whichever TipsFragment view was created most recently.
     */
    public static boolean isTablet = false;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public TipsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            appliance_type = args.getString("appliance_type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_grid, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        progressBar = view.findViewById(R.id.progressBar);
        // Set before any adapter exists, so row clicks read the value for the current
        // configuration.
        isTablet = getContext().getResources().getBoolean(R.bool.isTablet);

        setupRecyclerView(recyclerView);

        // Without an appliance type no load starts, and the grid never gets an adapter.
        if (appliance_type != null) {
            new LoadDataAsyncTask().execute();
        }

        return view;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Rebuilds the layout manager so the column count follows the new configuration's isTablet
        // resource.
        setupRecyclerView(recyclerView);
        super.onConfigurationChanged(newConfig);
    }

    private void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        if (getResources().getBoolean(R.bool.isTablet)) {
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), getTabletColsNum()));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), getPhoneColsNum()));
        }
    }

    /**
     * The Hoover check returns the same value as the default, so tablets always get 4 columns.
     */
    private int getTabletColsNum() {
        if (CandyApplication.isHoover(getActivity())) {
            return 4;
        }
        return 4;
    }

    /**
     * Phones always get 2 columns for the same reason.
     */
    private int getPhoneColsNum() {
        if (CandyApplication.isHoover(getActivity())) {
            return 2;
        }
        return 2;
    }

    /**
     * Binds TipInterface items to tips_grid_item rows with a title and an image, and opens a tip
     * screen when a row is tapped. It never changes its list, so getItemCount is the size of the
     * loaded list.
     */
    public static class TipsAdapter extends RecyclerView.Adapter<TipsAdapter.ViewHolder> {

        private List<TipInterface> mValues;
        private final Context ctx;
        private final TypedValue mTypedValue = new TypedValue();

        public TipsAdapter(Context context, List<TipInterface> items) {
            context.getTheme().resolveAttribute(
                    androidx.appcompat.R.attr.selectableItemBackground,
                    mTypedValue, true);
            mValues = items;
            ctx = context;
        }

        public TipInterface getValueAt(int position) {
            return mValues.get(position);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.tips_grid_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // The tip is stored on the holder so the click listener, recreated on every bind,
            // opens the tip currently bound to the row.
            holder.mBoundTips = mValues.get(position);
            holder.mTextView.setText(mValues.get(position).getTitle());

            holder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = v.getContext();

                    Intent intent = null;
                    // The choice between TipsActivity and TipsActivityPhone uses the static
                    // isTablet flag, not the tapped view's own resources.
                    if (isTablet)
                        intent = new Intent(context,
                                TipsActivity.class);
                    else
                        intent = new Intent(context,
                                TipsActivityPhone.class);
                    // The tip travels under the "tips" extra, so Intent requires it to be
                    // Serializable or Parcelable.
                    intent.putExtra("tips",
                            holder.mBoundTips);

                    // A plain start: no result comes back to this fragment or its activity.
                    context.startActivity(intent);

                }
            });

            // Demo mode loads a bundled drawable by the tip's demo image name through Picasso.
            // Otherwise Glide loads the file the tip returns. Exceptions from either path are
            // caught and ignored, so binding finishes without an image.
            if (CandyApplication.isDemo(ctx)) {
                int ir = CandyUIUtility.getResourceIdWithString(holder.mBoundTips.getDemoImageName(), ctx, "");
                try {
                    Picasso.with(ctx).load(ir).noFade().into(holder.mImageView);
                } catch (Exception e) {
                }
            } else {
                try {
                    File image = holder.mBoundTips.getImageFile();
                    Glide.with(ctx).load(image).into(holder.mImageView);
                } catch (Exception e) {
                }
            }
        }

        @Override
        public int getItemCount() {
            return mValues.size();
        }

        public static class ViewHolder extends RecyclerView.ViewHolder {
            public final View mView;
            public final ImageView mImageView;
            public final TextView mTextView;
            public TipInterface mBoundTips;

            public ViewHolder(View view) {
                super(view);
                mView = view;
                mImageView = (ImageView) view.findViewById(R.id.image);
                mTextView = (TextView) view.findViewById(R.id.text);
            }

            @Override
            public String toString() {
                return super.toString() + " '" + mTextView.getText();
            }
        }

    }

    /**
     * onPreExecute hides the grid and shows the progress bar. doInBackground fetches the tips on a
     * worker thread. onPostExecute, on the main thread, shows the grid again with a new adapter.
     */
    private class LoadDataAsyncTask extends AsyncTask<Void, Void, List<TipInterface>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            recyclerView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected List<TipInterface> doInBackground(Void... voids) {
            List<TipInterface> tipList = StaticApplianceManager.getTipInterface(appliance_type);

            return tipList;
        }

        @Override
        protected void onPostExecute(List<TipInterface> tipList) {
            if (tipList == null) {
                // A null result becomes an empty list, so the adapter's getItemCount never sees
                // null.
                tipList = new ArrayList<>();
            }
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            // A new adapter is built for each load; nothing of the previous list is kept.
            recyclerView.setAdapter(new TipsAdapter(getActivity(), tipList));
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }
    }
}
