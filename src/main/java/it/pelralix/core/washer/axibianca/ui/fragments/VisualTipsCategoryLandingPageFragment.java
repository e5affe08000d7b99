/*
 * Builds the washing-tips home grid, with one card per tip category and a final card for washing
 * labels. The tips come from a JSON asset through getTips. fillAdapter keeps the first tip of each
 * category as that category's card and then appends the labels card. A tap on a category card asks
 * the hosting VisualTipsActivity to show that category, and a tap on the labels card starts
 * WashingLabelsActivity. The host activity reference is set in onAttach and is used by the tap
 * handler and by onResume.
 */
package it.pelralix.core.washer.axibianca.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import it.pelralix.core.washer.axibianca.ui.activities.WashingLabelsActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Phones get a single-column list of category cards and tablets get a three-column grid, so the
 * column count is decided at runtime rather than in the layout.
 */
public class VisualTipsCategoryLandingPageFragment extends AbFragment {

    private static final int COLUMN_COUNT_PHONE = 1;
    private static final int COLUMN_COUNT_TABLET = 3;
    private static final int COLUMN_SPACING = 20;
    /**
     * Category key of the synthetic labels card. It is also the key passed to internationalize for
     * that card's title and description, and the tap handler checks it to tell the card apart from
     * real tip categories.
     */
    private static final String WM_WASHING_LABELS = "WM_WASHING_LABELS";

    private VisualTipsAdapter mAdapter;
    /**
     * Set in onAttach, so it is only usable while the fragment is attached.
     */
    private VisualTipsActivity mActivity;

    public static VisualTipsCategoryLandingPageFragment getInstance(){
        return new VisualTipsCategoryLandingPageFragment();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // The cast requires a VisualTipsActivity host. Any other host throws ClassCastException
        // here.
        this.mActivity = (VisualTipsActivity) context;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.visual_tips_landing_page_fragment, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final RecyclerView recyclerView = view.findViewById(R.id.tips_recycle_view);
        //Performance enhancement when we know the change of content doesn't change the layout.
        recyclerView.setHasFixedSize(true);

        // getColumnCount is called again on the next line for the spacing decoration. Both calls
        // must give the same value or the spacing will not match the grid.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),getColumnCount()));
        // The spacing of 20 dp is converted to pixels for the current screen density before it
        // reaches the decoration.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(getColumnCount(), ConverterHelper.convertDpToPixel(getActivity(), COLUMN_SPACING), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A tapped card is routed by its category. The labels card opens a separate activity and
        // every other card opens that category's tip list inside VisualTipsActivity. The adapter's
        // second argument is true here and false in VisualTipsLandingPageFragment.
        recyclerView.setAdapter(mAdapter = new VisualTipsAdapter(tip -> {
            if(!WM_WASHING_LABELS.equals(tip.getCategory())) {
                viewTips(tip.getCategory());

            } else {
                final Intent intent = new Intent(getActivity(), WashingLabelsActivity.class);
                startActivity(intent);
            }
        }, true));

        // Runs after setAdapter because fillAdapter writes into mAdapter, which is only assigned
        // on the line above.
        fillAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the action bar on every resume, so it is restored when the user comes back from a
        // category or from the labels activity. The back arrow is shown and the close item hidden.
        mActivity.setActionBarTitle(getString(R.string.WM_WASHING_TIPS));
        mActivity.showActionbarBackArrow(true);
        mActivity.showCloseItemInActionbar(false);
    }

    /**
     * Get all the Tips from the json file
     * @param act the activity used to open the assets
     * @return the tips, or an empty array if they could not be read
     */
    public static Tip[] getTips(Activity act) {
        // Any exception while opening or parsing, not only an I/O error, is caught and yields the
        // empty array below, so callers always iterate something.
        InputStream inputStream;
        try {
            // The asset file name is read from a string resource rather than hard-coded.
            // VisualTipsLandingPageFragment reads the same file.
            inputStream = act.getResources().getAssets().open(act.getString(R.string.tips_file_name));
            final Gson gson = new Gson();
            return gson.fromJson(new BufferedReader(new InputStreamReader(inputStream)), Tip[].class);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return new Tip[0];
    }

    /**
     *  Costruzione dell'adapter, i visual tip verranno associati alle viste tramite una chiave
     *  che rappresenta la categoria. Quindi non si deve visualizzare piu' di un VisualTip di una
     *  stessa categoria.
     */

    private void fillAdapter(){

        //Remove old tips info
        mAdapter.clearVisualtips();

        // If something throws inside the first loop, no cards are added at all, because the map is
        // only copied into the adapter afterwards. If it throws while the labels card is being
        // built, the category cards are already in the adapter.
        try {
            final Tip[] tips = getTips(getActivity());
            // A LinkedHashMap keeps categories in the order they first appear in the file. For
            // categories A, B, A, C the cards come out as A (its first tip), B and C, followed by
            // the labels card.
            Map<String, VisualTip> mapTips = new LinkedHashMap<>();

            Set<Map.Entry<String, VisualTip>> entrySet;

            for (Tip tip: tips) {
                VisualTip mVisualTip = new VisualTip();

                mVisualTip.setTitle(CandyStringUtility.internationalize(getActivity(), tip.getCategory()));
                // The image and the thumbnail both use the lowercased image name with no suffix,
                // unlike VisualTipsLandingPageFragment, which adds "_thumb" for the thumbnail.
                mVisualTip.setImageResId(CandyUIUtility.getResourceIdWithString(tip.getImage().toLowerCase(), getActivity(), ""));
                mVisualTip.setThumbResId(CandyUIUtility.getResourceIdWithString(tip.getImage().toLowerCase(), getActivity(), ""));
                mVisualTip.setDescription(CandyStringUtility.internationalize(getActivity(),tip.getDescription()));
                mVisualTip.setCategory(tip.getCategory());

                // Only the first tip seen for a category is stored. Later tips with the same
                // category are built and then discarded.
                if(mapTips.get(tip.getCategory()) == null){
                    mapTips.put(tip.getCategory(), mVisualTip);
                }

            }

            entrySet = mapTips.entrySet();
            for (Map.Entry<String, VisualTip> entry :entrySet){
                mAdapter.addVisualTip(entry.getValue());
            }

            // The labels card is added after every category card, so it is always last in the
            // grid.
            VisualTip tappedTip = new VisualTip();
            tappedTip.setCategory(WM_WASHING_LABELS);
            tappedTip.setTitle(CandyStringUtility.internationalize(getActivity(), WM_WASHING_LABELS));
            tappedTip.setImageResId(CandyUIUtility.getResourceIdWithString("etichetta", getActivity(), ""));
            tappedTip.setThumbResId(CandyUIUtility.getResourceIdWithString("etichetta_thumb", getActivity(), ""));
            tappedTip.setDescription(CandyStringUtility.internationalize(getActivity(),WM_WASHING_LABELS));
            mAdapter.addVisualTip(tappedTip);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called even after a caught exception, so the grid shows whatever was added before the
        // failure.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Show the tips fragment for the selected tip category
     *
     * @param category the selected category
     */

    private void viewTips(final String category){
        // Delegates to the host activity, which decides how the category's tips are shown.
        mActivity.showTipsFragment(category);
    }

    /**
     * 1-column layout used in the case of a smartphone, 3 columns layout for
     * tablets.
     *
     * @return The number of the columns.
     */
    public int getColumnCount() {
        // Utility.isPhone decides the form factor, and every non-phone device is treated as a
        // tablet.
        if (Utility.isPhone(getActivity())) {
            return COLUMN_COUNT_PHONE;
        } else {
            return COLUMN_COUNT_TABLET;
        }
    }
}
