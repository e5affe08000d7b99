package it.pelralix.core.shared.ui.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.Utility;

/**
 * One onboarding page: title and description from their string keys, and the image, loaded from
 * its URL or, for pages built in the app (localImage), taken from the drawable of that name.
 */
public class OnBoardingFragment extends Fragment {

    private static final String ARG_POSITION = "position";
    private static final String ARG_TITLE = "title";
    private static final String ARG_DESCRIPTION = "description";
    private static final String ARG_IMAGE = "image";
    private static final String ARG_LOCAL_IMAGE = "localImage";

    public static OnBoardingFragment newInstance(int position, String titleKey, String descriptionKey, String imageUrl, boolean localImage) {
        OnBoardingFragment fragment = new OnBoardingFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        args.putString(ARG_TITLE, titleKey);
        args.putString(ARG_DESCRIPTION, descriptionKey);
        args.putString(ARG_IMAGE, imageUrl);
        args.putBoolean(ARG_LOCAL_IMAGE, localImage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.onboarding_fragment_wm, container, false);
        Bundle args = requireArguments();
        ((TextView) view.findViewById(R.id.title)).setText(CandyStringUtility.internationalize(requireContext(), args.getString(ARG_TITLE)));
        ((TextView) view.findViewById(R.id.description)).setText(CandyStringUtility.internationalize(requireContext(), args.getString(ARG_DESCRIPTION)));
        ImageView image = view.findViewById(R.id.image);
        String imageUrl = args.getString(ARG_IMAGE);
        if (args.getBoolean(ARG_LOCAL_IMAGE)) {
            int id = Utility.getImageWithString(imageUrl, requireContext());
            if (id != -1) image.setImageResource(id);
        } else if (imageUrl != null && !imageUrl.isEmpty()) {
            Glide.with(this).load(imageUrl).into(image);
        }
        return view;
    }
}
