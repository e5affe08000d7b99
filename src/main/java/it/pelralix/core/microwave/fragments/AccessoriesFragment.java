/*
 * Shows in a RecyclerView grid the accessories that StaticApplianceManager returns for the
 * appliance type taken from the fragment arguments. onCreateView builds the grid and, only when
 * that type is set, runs LoadDataAsyncTask. The task shows the progress bar, fetches the list off
 * the main thread and then installs an AccessoriesAdapter. The adapter binds each accessory's
 * title and image, and a tap opens AccessoryActivity for that accessory.
 */
package it.pelralix.core.microwave.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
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
import it.pelralix.core.microwave.AccessoryActivity;
import it.pelralix.core.microwave.StaticApplianceManager;
import it.pelralix.core.microwave.interfaces.AccessoryInterface;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the accessories of the appliance type given in the "appliance_type" argument. A tap
 * opens AccessoryActivity with the accessory as its EXTRA_ACCESSORY extra.
 */
public class AccessoriesFragment extends Fragment {

    private String appliance_type;
    private RecyclerView recyclerView;

    private View progressBar;

    public AccessoriesFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Read once, before onCreateView runs. A missing argument or key leaves the type null,
            // and then nothing is loaded.
            appliance_type = args.getString("appliance_type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_grid, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        progressBar = view.findViewById(R.id.progressBar);

        recyclerView.setHasFixedSize(true);
        // Four columns on tablets and two otherwise, so 10 accessories fill 3 rows on a tablet
        // (the last one half full) and 5 rows on a phone.
        int cols = getResources().getBoolean(R.bool.isTablet) ? 4 : 2;
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), cols));

        // Without a type no task runs and no adapter is set, so the grid stays empty and the
        // progress bar keeps the visibility the layout gives it.
        if (appliance_type != null) {
            new LoadDataAsyncTask().execute();
        }

        return view;
    }

    /**
     * Static, so it holds no reference to the fragment. It keeps the given list itself and indexes
     * it directly, so that list must not change while it is shown.
     */
    public static class AccessoriesAdapter extends RecyclerView.Adapter<AccessoriesAdapter.ViewHolder> {

        private final List<AccessoryInterface> mValues;
        private final Context ctx;

        public AccessoriesAdapter(Context context, List<AccessoryInterface> items) {
            mValues = items;
            ctx = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.accessory_grid_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // The holder stores its bound accessory, and the click listener reads it at tap time,
            // so a recycled holder opens the item it currently shows.
            holder.mBoundAccessory = mValues.get(position);
            holder.mTextView.setText(holder.mBoundAccessory.getTitle());

            holder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = v.getContext();
                    Intent intent = new Intent(context, AccessoryActivity.class);
                    intent.putExtra(AccessoryActivity.EXTRA_ACCESSORY, holder.mBoundAccessory);
                    context.startActivity(intent);
                }
            });

            // In demo mode the image is a bundled resource looked up by the accessory's demo image
            // name and loaded with Picasso. Otherwise it is a local file loaded with Glide.
            if (CandyApplication.isDemo(ctx)) {
                int ir = CandyUIUtility.getResourceIdWithString(holder.mBoundAccessory.getDemoImageName(), ctx, "");
                // A failed image load is ignored, so the title is still shown and binding goes on.
                try {
                    Picasso.with(ctx).load(ir).noFade().into(holder.mImageView);
                } catch (Exception e) {
                }
            } else {
                try {
                    File image = holder.mBoundAccessory.getImageFile();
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
            public AccessoryInterface mBoundAccessory;

            public ViewHolder(View view) {
                super(view);
                mView = view;
                mImageView = (ImageView) view.findViewById(R.id.image);
                mTextView = (TextView) view.findViewById(R.id.text);
            }
        }
    }

    /**
     * An inner class because it changes the fragment's views in onPreExecute and onPostExecute,
     * which run on the main thread, while doInBackground only reads appliance_type.
     */
    private class LoadDataAsyncTask extends AsyncTask<Void, Void, List<AccessoryInterface>> {
        @Override
        protected void onPreExecute() {
            recyclerView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected List<AccessoryInterface> doInBackground(Void... voids) {
            return StaticApplianceManager.getAccessoryInterface(appliance_type);
        }

        @Override
        protected void onPostExecute(List<AccessoryInterface> accessories) {
            // A null result becomes an empty list, so the adapter always gets a list and
            // getItemCount returns 0.
            if (accessories == null) {
                accessories = new ArrayList<>();
            }
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setAdapter(new AccessoriesAdapter(getActivity(), accessories));
        }
    }
}
