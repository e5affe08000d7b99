/*
 * Lists one card per tip category, read from a brand-specific tips.json in the app's files
 * directory. onAttach keeps the host VisualTipsActivity, and onViewCreated builds a grid with one
 * column on phones and three on other devices. It then calls fillAdapter, which keeps the first
 * entry it reads for each category, in file order. Tapping a card passes that card's category to
 * the activity's showTipsFragment, and onResume sets the action bar title and shows the back
 * arrow.
 */
package it.pelralix.core.dishwasher.nautilus.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.google.gson.Gson;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.dishwasher.nautilus.adapter.VisualTipsAdapter;
import it.pelralix.core.dishwasher.nautilus.helper.ConverterHelper;
import it.pelralix.core.dishwasher.nautilus.helper.GridSpacingItemDecoration;
import it.pelralix.core.dishwasher.nautilus.model.Result;
import it.pelralix.core.dishwasher.nautilus.model.Tips;
import it.pelralix.core.dishwasher.nautilus.model.VisualTip;
import it.pelralix.core.dishwasher.nautilus.ui.activities.VisualTipsActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Map;

public class VisualTipsCategoryLandingPageFragment extends Fragment
{

    /**
     * Set in onAttach; the cast fails if the host is not a VisualTipsActivity.
     */
    private VisualTipsActivity mActivity;
    private VisualTipsAdapter mAdapter;
    /**
     * Spacing in dp, converted to pixels for the item decoration.
     */
    private static final int COLUMN_SPACING = 20;
    private static final int COLUMN_COUNT_PHONE = 1;
    private static final int COLUMN_COUNT_TABLET = 3;

    public static VisualTipsCategoryLandingPageFragment getInstance()
    {
        return new VisualTipsCategoryLandingPageFragment();
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        mActivity = (VisualTipsActivity)context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View layout = inflater.inflate(R.layout.visual_tips_landing_page_fragment, container, false);
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView mVisualTipsRecycleView = (RecyclerView) view.findViewById(R.id.tips_recycle_view);
        mVisualTipsRecycleView.setHasFixedSize(true);
        // The layout manager and the decoration both take getColumnCount, so the spacing matches
        // the number of columns.
        mVisualTipsRecycleView.setLayoutManager(new GridLayoutManager(getActivity(), getColumnCount()));
        mVisualTipsRecycleView.addItemDecoration(new GridSpacingItemDecoration(getColumnCount(), ConverterHelper.convertDpToPixel(getActivity(),COLUMN_SPACING),true));
        mVisualTipsRecycleView.setItemAnimator(new DefaultItemAnimator());
        // A tap hands only the card's category to the activity, which opens the tip list for that
        // category.
        mAdapter = new VisualTipsAdapter(visualTip -> viewTips(visualTip.getCategory()), true);
        mVisualTipsRecycleView.setAdapter(mAdapter);
        fillAdapter();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        mActivity.setActionBarTitle(getString(R.string.WM_WASHING_TIPS));
        mActivity.showActionbarBackArrow(true);
        mActivity.showCloseItemInActionbar(false);
    }

    private void fillAdapter()
    {
        // The brand picks the folder name; any brand that does not match the first three checks
        // uses the last folder.
        String currentBrand = CandyApplication.getBrand(FacebookSdk.getApplicationContext());
        String parentTipsDirectory;
        if (CandyApplication.isCandy(currentBrand))
            parentTipsDirectory = "candy";
        else if (CandyApplication.isHoover(currentBrand))
            parentTipsDirectory = "hoover";
        else if (CandyApplication.isJinling(currentBrand))
            parentTipsDirectory = "jinling";
        else
            parentTipsDirectory = "rosieres";

        // Clearing first means a repeated fill does not add duplicate cards.
        mAdapter.clearVisualtips();
        try
        {
            // The resulting layout is <filesDir>/nautilus/<brand>/tips, with json/tips.json for
            // the data and images/full and images/thumbs for the pictures.
            String tipsDirectory = getActivity().getFilesDir().getAbsolutePath() + File.separator + "nautilus" + File.separator + parentTipsDirectory + File.separator + "tips";
            String jsonDirectory = tipsDirectory + File.separator + "json" + File.separator;
            String imagesDirectory = tipsDirectory + File.separator + "images" + File.separator;
            FileInputStream input = new FileInputStream(new File(jsonDirectory,"tips.json"));
            BufferedReader streamReader = new BufferedReader(new InputStreamReader(input));
            Gson gson = new Gson();
            Tips tips = gson.fromJson(streamReader,Tips.class);
            Map<String,VisualTip> visualTipsByCategory = new LinkedHashMap<>();
            for (Result aTips : tips.getResult())
            {
                VisualTip aTip = new VisualTip();
                // A card's title is the category key, localized, not the tip's own name.
                aTip.setTitle(CandyStringUtility.internationalize(getActivity(),aTips.getCategory(), new String[0]));
                aTip.setImageFileName(imagesDirectory + "full/" + aTips.getImage());
                aTip.setThumbFileName(imagesDirectory + "thumbs/" + aTips.getImage());
                aTip.setCategory(aTips.getCategory());
                // First entry wins; for entries A1, B1, A2 the cards are A, with A1's images, and
                // then B, and the LinkedHashMap keeps this order.
                if(visualTipsByCategory.get(aTips.getCategory()) == null)
                {
                    visualTipsByCategory.put(aTips.getCategory(), aTip);
                }
            }
            for(Map.Entry<String, VisualTip> entry : visualTipsByCategory.entrySet())
            {
                mAdapter.addVisualTip(entry.getValue());
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        // Runs in both the success and the failure case, so the grid always reflects the cleared
        // or filled adapter.
        mAdapter.notifyDataSetChanged();
    }

    private void viewTips(String category)
    {
        mActivity.showTipsFragment(category);
    }

    /**
     * Utility.isPhone selects one column on phones and three otherwise.
     */
    public int getColumnCount()
    {
        if (Utility.isPhone(getActivity()))
            return COLUMN_COUNT_PHONE;
        else
            return COLUMN_COUNT_TABLET;
    }
}
