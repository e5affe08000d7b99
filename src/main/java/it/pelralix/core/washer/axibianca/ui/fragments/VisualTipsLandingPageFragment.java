/*
 * Lists every tip of one category as a grid inside VisualTipsActivity. The category is given
 * through the constructor. It is shown as a header and also filters the tips read from the same
 * JSON asset used by VisualTipsCategoryLandingPageFragment. Each matching tip becomes a card.
 * Tapping a card hands that VisualTip to the host activity, which shows its detail.
 */
package it.pelralix.core.washer.axibianca.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.washer.axibianca.adapter.VisualTipsAdapter;
import it.pelralix.core.washer.axibianca.helper.ConverterHelper;
import it.pelralix.core.washer.axibianca.helper.GridSpacingItemDecoration;
import it.pelralix.core.washer.axibianca.model.Tip;
import it.pelralix.core.washer.axibianca.model.VisualTip;
import it.pelralix.core.washer.axibianca.ui.activities.VisualTipsActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class VisualTipsLandingPageFragment extends AbFragment {

    /**
     * Phones get two columns and tablets three, one more phone column than the category page.
     */
    private static final int COLUMN_COUNT_PHONE = 2;
    private static final int COLUMN_COUNT_TABLET = 3;
    private static final int COLUMN_SPACING = 20;

    private VisualTipsAdapter mAdapter;
    /**
     * The category key that tips must match. The same key, passed through internationalize, is the
     * header text.
     */
    private String category;
    private VisualTipsActivity mActivity;

    public VisualTipsLandingPageFragment(String category){
        this.category = category;
    }

    public static VisualTipsLandingPageFragment getInstance(String category){
        return new VisualTipsLandingPageFragment(category);
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // The cast requires a VisualTipsActivity host.
        this.mActivity = (VisualTipsActivity) context;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.visual_tips_landing_page_fragment, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final TextView categoryView = view.findViewById(R.id.category);
        final RecyclerView recyclerView = view.findViewById(R.id.tips_recycle_view);
        //Performance enhancement when we know the change of content doesn't change the layout.
        recyclerView.setHasFixedSize(true);

        categoryView.setText(CandyStringUtility.internationalize(getActivity(), category));

        // The column count must match the one given to the spacing decoration below. Both calls
        // return the same value.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),getColumnCount()));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(getColumnCount(), ConverterHelper.convertDpToPixel(getActivity(), COLUMN_SPACING), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The second adapter argument is false here and true on the category page.
        recyclerView.setAdapter(mAdapter = new VisualTipsAdapter(tip -> viewTipDetail(tip), false));

        fillAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The action bar matches the category page: same title, back arrow shown, close item
        // hidden.
        mActivity.setActionBarTitle(getString(R.string.WM_WASHING_TIPS));
        mActivity.showActionbarBackArrow(true);
        mActivity.showCloseItemInActionbar(false);
    }

    /**
     *  Costruzione dell'adapter, viene caricato un VisualTip per ogni elemento presente in una
     *  certa categoria.
     */

    private void fillAdapter(){
        InputStream inputStream;
        final Gson gson = new Gson();

        //Remove old tips info
        mAdapter.clearVisualtips();

        try {
            // Reads the asset directly instead of calling getTips. Only IOException is caught
            // here, so other failures while reading or parsing are not handled in this method.
            inputStream = getActivity().getResources().getAssets().open(getString(R.string.tips_file_name));

            Tip[] tips = gson.fromJson(new BufferedReader(new InputStreamReader(inputStream)), Tip[].class);

            for (Tip tip: tips) {
                // Matching is exact and case-sensitive against the category key, and it is called
                // on the tip's category, so every tip in the file must have one.
                if (tip.getCategory().equals(this.category)) {
                    VisualTip mVisualTip = new VisualTip();
                    // The card title comes from the tip's own title, not from its category as on
                    // the category page.
                    mVisualTip.setTitle(CandyStringUtility.internationalize(getActivity(), tip.getTitle()));
                    mVisualTip.setImageResId(CandyUIUtility.getResourceIdWithString(tip.getImage().toLowerCase(), getActivity(), ""));
                    // The thumbnail name is the lowercased image name plus "_thumb". For example,
                    // image "Shirt" gives resources "shirt" and "shirt_thumb".
                    mVisualTip.setThumbResId(CandyUIUtility.getResourceIdWithString(tip.getImage().toLowerCase() + "_thumb", getActivity(), ""));
                    // The description is kept as the raw key. VisualTipsDetailFragment translates
                    // it when it shows the tip.
                    mVisualTip.setDescription(tip.getDescription());
                    mAdapter.addVisualTip(mVisualTip);
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        // Runs even after a caught IOException, so the grid shows whatever matched before the
        // failure.
        mAdapter.notifyDataSetChanged();
    }

    private void viewTipDetail(VisualTip tappedVisualTip){
        // Navigation is left to the host activity.
        mActivity.showTipDetailFragment(tappedVisualTip);
    }

    /**
     * 2-column layout used in the case of a smartphone (tablet have 3-column layout).
     *
     * @return The number of the columns.
     */
    public int getColumnCount() {
        if (Utility.isPhone(getActivity())) {
            return COLUMN_COUNT_PHONE;
        } else {
            return COLUMN_COUNT_TABLET;
        }
    }
}
