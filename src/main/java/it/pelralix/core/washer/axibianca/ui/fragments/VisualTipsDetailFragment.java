/*
 * Shows a single tip's full image and description inside VisualTipsActivity. The tip is handed
 * over through getInstance and kept in a field, not in fragment arguments. It is read in two
 * places: when the view is created, to fill the image and text, and on resume, to set the action
 * bar title. Unlike the two tip list screens, this screen shows a close item and hides the back
 * arrow.
 */
package it.pelralix.core.washer.axibianca.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.washer.axibianca.model.VisualTip;
import it.pelralix.core.washer.axibianca.ui.activities.VisualTipsActivity;

public class VisualTipsDetailFragment extends AbFragment {

    private VisualTip mVisualTip;
    protected VisualTipsActivity mActivity;

    public static VisualTipsDetailFragment getInstance(VisualTip tip){
        VisualTipsDetailFragment visualTipsDetailFragment = new VisualTipsDetailFragment();
        // The tip has to be set before the fragment is attached, because onViewCreated and
        // onResume both read it.
        visualTipsDetailFragment.setVisualTip(tip);

        return visualTipsDetailFragment;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // The cast requires a VisualTipsActivity host.
        this.mActivity = (VisualTipsActivity) context;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.visual_tips_detail_fragment, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fillTipsInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is used as given, while the description is translated in fillTipsInfo.
        mActivity.setActionBarTitle(mVisualTip.getTitle());
        mActivity.showActionbarBackArrow(false);
        mActivity.showCloseItemInActionbar(true);
    }

    private void fillTipsInfo(){
        // getView() returns the view just created here, because this runs from onViewCreated.
        ImageView thumbImageView = getView().findViewById(R.id.tips_image);
        TextView descriptionView = getView().findViewById(R.id.description);

        //Fill view
        descriptionView.setText(CandyStringUtility.internationalize(getActivity(), mVisualTip.getDescription()));
        // The full-size image is shown here. The thumbnail id is not used on this screen.
        thumbImageView.setImageResource(mVisualTip.getImageResId());
    }

    private void setVisualTip(VisualTip tip){
        this.mVisualTip = tip;
    }
}
