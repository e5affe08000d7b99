/*
 * Shows one statistics explanation, an image and a text, taken from resource ids passed as
 * fragment arguments under the keys declared here. The statistics fragments fill these keys before
 * opening it in an activity or a dialog. The arguments are captured in onCreate and applied when
 * the view is inflated.
 */
package it.pelralix.core.dishwasher.nautilus.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;

public class NautilusStatsInfoFragment extends Fragment {

    public final static String TITLE_RES_ID_EXTRA = "title_extra";
    public final static String IMAGE_RES_ID_EXTRA = "image_res_id_extra";
    public final static String CONTENT_RES_ID_EXTRA = "content_extra";
    public final static String CONTENT_RES_ID_EXTRA_PARAMETER = "content_extra_parameter";

    private View mView;
    private Bundle mExtras;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is null when the fragment is created without arguments, and then the layout keeps
        // its default image and text.
        mExtras = getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_nautilus_stats_info, container, false);
        if (mExtras != null) {
            // Each part is set only if its key is present, so the caller can supply the image and
            // the text independently.
            if (mExtras.containsKey(IMAGE_RES_ID_EXTRA)) {
                ((ImageView) mView.findViewById(R.id.stats_info_imageView)).setImageResource(mExtras.getInt(IMAGE_RES_ID_EXTRA));
            }
            if (mExtras.containsKey(CONTENT_RES_ID_EXTRA)) {
                // With a parameter, the content string is formatted with it as the single value;
                // without one, it is formatted with an empty array.
                if(mExtras.containsKey(CONTENT_RES_ID_EXTRA_PARAMETER)) {
                    String parameter = mExtras.getString(CONTENT_RES_ID_EXTRA_PARAMETER);
                    ((TextView) mView.findViewById(R.id.stats_info_textView)).setText(CandyStringUtility.internationalize(getActivity(), mExtras.getInt(CONTENT_RES_ID_EXTRA), new String[]{parameter}));
                } else
                    ((TextView) mView.findViewById(R.id.stats_info_textView)).setText(CandyStringUtility.internationalize(getActivity(), mExtras.getInt(CONTENT_RES_ID_EXTRA), new String[0]));
            }
        }
        return mView;
    }
}
