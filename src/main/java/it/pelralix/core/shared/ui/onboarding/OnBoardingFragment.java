/*
 * Builds one onboarding page from its fragment arguments. newInstance packs the position, the two
 * string keys, the picture reference and the local flag into a Bundle, and onCreateView reads them
 * back to fill the inflated binding. Title and description are translated from their keys. A local
 * picture is resolved by drawable name, and any other picture is loaded by Picasso from its
 * address.
 */
package it.pelralix.core.shared.ui.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;

import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.databinding.OnboardingFragmentWmBinding;

/**
 * One onboarding page (layout onboarding_fragment_wm): the localized title and description of the
 * given keys and the picture, taken from the app's drawables when it is local or loaded from its
 * address otherwise.
 */
public class OnBoardingFragment extends Fragment {

    private static final String ARG_POSITION = "position";
    private static final String ARG_TITLE = "title";
    private static final String ARG_DESCRIPTION = "description";
    private static final String ARG_IMAGE = "image";
    private static final String ARG_LOCAL = "local";

    /**
     * Values go into the arguments Bundle rather than fields, so the system can rebuild the
     * fragment with them after recreation.
     */
    public static OnBoardingFragment newInstance(int position, String titleKey, String descriptionKey, String imageUrl, boolean localImage) {
        OnBoardingFragment fragment = new OnBoardingFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        args.putString(ARG_TITLE, titleKey);
        args.putString(ARG_DESCRIPTION, descriptionKey);
        args.putString(ARG_IMAGE, imageUrl);
        args.putBoolean(ARG_LOCAL, localImage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        OnboardingFragmentWmBinding binding = OnboardingFragmentWmBinding.inflate(inflater, container, false);
        // requireArguments throws when the fragment was created without newInstance's Bundle.
        Bundle args = requireArguments();

        binding.title.setText(CandyStringUtility.internationalize(getActivity(), args.getString(ARG_TITLE)));
        binding.description.setText(CandyStringUtility.internationalize(getActivity(), args.getString(ARG_DESCRIPTION)));

        String image = args.getString(ARG_IMAGE);
        // A null or empty picture reference leaves the image view as the layout defines it.
        if (image != null && !image.isEmpty()) {
            if (args.getBoolean(ARG_LOCAL)) {
                int resId = getResources().getIdentifier(image, "drawable", requireContext().getPackageName());
                // getIdentifier returns 0 for an unknown drawable name; the image is then left
                // unset instead of failing.
                if (resId != 0) {
                    binding.image.setImageResource(resId);
                }
            } else {
                Picasso.with(getActivity()).load(image).into(binding.image);
            }
        }
        return binding.getRoot();
    }
}
