/*
 * Displays an optional image and an optional text, both given as resource IDs in the fragment
 * arguments. The other stats screens supply them under the key constants defined here. Arguments
 * are captured in onCreate and applied when the view is inflated. A missing key leaves that
 * element as the layout defines it. The title key is defined here, but this fragment never reads
 * it.
 */
package it.pelralix.core.washer.axibianca.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;

public class AbStatsInfoFragment extends Fragment {
    /**
     * Public keys shared with the stats fragments that build the argument bundle; a key on either
     * side must match these exactly.
     */
    public static final String TITLE_RES_ID_EXTRA = "title_extra";
    public static final String IMAGE_RES_ID_EXTRA = "image_res_id_extra";
    public static final String CONTENT_RES_ID_EXTRA = "content_extra";

    private View mView;
    private Bundle mExtras;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Captured here because onCreate runs before onCreateView, where the extras are applied.
        mExtras = getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_ab_stats_info, container, false);

        if (mExtras != null) {
            // Each element is set only if its key is present, so a bundle can carry either one
            // alone.
            if (mExtras.containsKey(AbStatsInfoFragment.IMAGE_RES_ID_EXTRA)) {
                (((ImageView) mView.findViewById(R.id.stats_info_imageView))).setImageResource(mExtras.getInt(AbStatsInfoFragment.IMAGE_RES_ID_EXTRA));
            }
            // The text resource ID goes through CandyStringUtility.internationalize instead of
            // being set directly on the TextView.
            if (mExtras.containsKey(AbStatsInfoFragment.CONTENT_RES_ID_EXTRA)) {
                (((TextView) mView.findViewById(R.id.stats_info_textView))).setText(CandyStringUtility.internationalize(getActivity(), mExtras.getInt(AbStatsInfoFragment.CONTENT_RES_ID_EXTRA)));
            }
        }


        return mView;
    }
}
