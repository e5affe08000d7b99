/*
 * Builds one onboarding page from resource ids passed in the fragment arguments. newInstance
 * stores the ids in a Bundle, and onCreateView reads them back to fill the title, description and
 * image of the inflated layout.
 */
package it.pelralix.core.washer.axibianca.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;

/**
 * One page of the washer onboarding: a title, a picture and a description, all given as resource
 * ids.
 */
public class AbOnBoardingFragment extends Fragment {

    private static final String ARG_TYPE = "type";
    private static final String ARG_TITLE = "title";
    private static final String ARG_DESCRIPTION = "description";
    private static final String ARG_IMAGE = "image";

    /**
     * The ids go into the arguments Bundle rather than fields, so the system restores them when it
     * recreates the fragment.
     */
    public static AbOnBoardingFragment newInstance(int type, int titleResId, int descriptionResId, int imageResId) {
        AbOnBoardingFragment fragment = new AbOnBoardingFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putInt(ARG_TITLE, titleResId);
        args.putInt(ARG_DESCRIPTION, descriptionResId);
        args.putInt(ARG_IMAGE, imageResId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.onboarding_fragment_wm, container, false);
        // requireArguments throws IllegalStateException if the fragment was made without
        // newInstance, so always create pages through it.
        Bundle args = requireArguments();

        ((TextView) view.findViewById(R.id.title)).setText(CandyStringUtility.internationalize(getActivity(), args.getInt(ARG_TITLE)));
        ((TextView) view.findViewById(R.id.description)).setText(CandyStringUtility.internationalize(getActivity(), args.getInt(ARG_DESCRIPTION)));
        ((ImageView) view.findViewById(R.id.image)).setImageResource(args.getInt(ARG_IMAGE));
        return view;
    }
}
