/*
 * Lists every tip in one category as a grid, with two columns on phones and three on other
 * devices. The category comes in through the constructor, and fillAdapter reads the same
 * brand-specific tips.json, keeping the entries whose category equals it. Each card carries a
 * localized title and description and the paths to its images. Tapping a card hands that tip to
 * the activity's showTipDetailFragment.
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

public class VisualTipsLandingPageFragment extends Fragment
{
    private VisualTipsActivity mActivity;
    private VisualTipsAdapter mAdapter;
    /**
     * Compared with equals against each entry's category; if it is null, no entry matches and the
     * list stays empty.
     */
    private String category;

    private static final int COLUMN_SPACING = 20;
    private static final int COLUMN_COUNT_PHONE = 2;
    private static final int COLUMN_COUNT_TABLET = 3;


    public static VisualTipsLandingPageFragment getInstance(String category)
    {
        return new VisualTipsLandingPageFragment(category);
    }

    /**
     * The category is kept only in this field, not in fragment arguments.
     */
    public VisualTipsLandingPageFragment(String category)
    {
        this.category = category;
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
        mVisualTipsRecycleView.setLayoutManager(new GridLayoutManager(getActivity(), getColumnCount()));
        mVisualTipsRecycleView.addItemDecoration(new GridSpacingItemDecoration(getColumnCount(), ConverterHelper.convertDpToPixel(getActivity(),COLUMN_SPACING),true));
        mVisualTipsRecycleView.setItemAnimator(new DefaultItemAnimator());
        // Unlike the category list, a tap passes the whole tip, whose description and image path
        // the detail fragment then shows.
        mAdapter = new VisualTipsAdapter(visualTip -> viewTipDetail(visualTip), false);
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
            // Uses the same <filesDir>/nautilus/<brand>/tips layout as the category list, with
            // json/tips.json for the data.
            String tipsDirectory = getActivity().getFilesDir().getAbsolutePath() + File.separator + "nautilus" + File.separator + parentTipsDirectory + File.separator + "tips";
            String jsonDirectory = tipsDirectory + File.separator + "json" + File.separator;
            String imagesDirectory = tipsDirectory + File.separator + "images" + File.separator;
            FileInputStream input = new FileInputStream(new File(jsonDirectory,"tips.json"));
            BufferedReader streamReader = new BufferedReader(new InputStreamReader(input));
            Gson gson = new Gson();
            Tips tips = gson.fromJson(streamReader,Tips.class);
            for (Result aTips : tips.getResult())
            {
                // Keeps file order; for category X and entries X1, Y1, X2, the grid shows X1 and
                // then X2.
                if (aTips.getCategory().equals(category))
                {
                    VisualTip aTip = new VisualTip();
                    // The title comes from the entry's name key and the description from its
                    // detail key, both localized with no parameters.
                    aTip.setTitle(CandyStringUtility.internationalize(getActivity(), aTips.getName(), new String[0]));
                    aTip.setImageFileName(imagesDirectory + "/full/" + aTips.getImage());
                    aTip.setThumbFileName(imagesDirectory + "/thumbs/" + aTips.getImage());
                    aTip.setDescription(CandyStringUtility.internationalize(getActivity(), aTips.getDetail(), new String[0]));
                    mAdapter.addVisualTip(aTip);
                }
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        // Runs in both the success and the failure case.
        mAdapter.notifyDataSetChanged();
    }

    private void viewTipDetail(VisualTip visualTip)
    {
        mActivity.showTipDetailFragment(visualTip);
    }

    /**
     * Utility.isPhone selects two columns on phones and three otherwise.
     */
    public int getColumnCount()
    {
        if (Utility.isPhone(getActivity()))
            return COLUMN_COUNT_PHONE;
        else
            return COLUMN_COUNT_TABLET;
    }
}
