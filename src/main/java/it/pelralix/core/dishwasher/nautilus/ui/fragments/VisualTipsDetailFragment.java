/*
 * Shows one tip's full-size image and its description. getInstance stores the tip in a field,
 * fillTipsInfo draws it once the view exists, and onResume puts the tip's title in the action bar
 * with a close item in place of the back arrow.
 */
package it.pelralix.core.dishwasher.nautilus.ui.fragments;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import it.pelralix.core.R;
import it.pelralix.core.dishwasher.nautilus.model.VisualTip;
import it.pelralix.core.dishwasher.nautilus.ui.activities.VisualTipsActivity;

public class VisualTipsDetailFragment extends Fragment
{
    protected VisualTipsActivity mActivity;
    private VisualTip mVisualTip;

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // The cast fails if the host is not a VisualTipsActivity.
        mActivity = (VisualTipsActivity)context;
    }

    /**
     * The fragment must be built here, because fillTipsInfo and onResume both read the tip set by
     * this call.
     */
    public static VisualTipsDetailFragment getInstance(VisualTip visualTip)
    {
        VisualTipsDetailFragment fragment = new VisualTipsDetailFragment();
        fragment.setVisualTip(visualTip);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View layout = inflater.inflate(R.layout.visual_tips_detail_fragment, container, false);
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        fillTipsInfo();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        mActivity.setActionBarTitle(mVisualTip.getTitle());
        mActivity.showActionbarBackArrow(false);
        mActivity.showCloseItemInActionbar(true);
    }

    private void fillTipsInfo()
    {
        ImageView tipsImage = (ImageView) getView().findViewById(R.id.tips_image);
        TextView tipsDescription = (TextView) getView().findViewById(R.id.description);
        tipsDescription.setText(mVisualTip.getDescription());
        // Decodes the full image from the absolute path set by the category list; decodeFile
        // returns null for an unreadable file, which leaves the image empty.
        tipsImage.setImageBitmap(BitmapFactory.decodeFile(mVisualTip.getImageFileName()));
    }

    private void setVisualTip(VisualTip visualTip)
    {
        mVisualTip = visualTip;
    }
}
