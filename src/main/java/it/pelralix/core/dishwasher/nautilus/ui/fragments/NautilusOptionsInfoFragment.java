/*
 * Shows one information row for each option the washer reports, with the option's icon, name and
 * description. populateInfo turns the washer's option maps into OptionInfo objects and resolves
 * each image name to a drawable resource id. onCreateView then inflates a row for each entry into
 * the container layout.
 */
package it.pelralix.core.dishwasher.nautilus.ui.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import it.pelralix.core.R;
import it.pelralix.core.dishwasher.nautilus.model.OptionInfo;
import it.pelralix.core.dishwasher.nautilus.ui.activities.NautilusActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class NautilusOptionsInfoFragment extends Fragment {

    private View mView;
    /**
     * Filled by populateInfo, which appends to it each time onCreateView runs.
     */
    private List<OptionInfo> mOptionInfos = new ArrayList<>();

    public NautilusOptionsInfoFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.nautilus_fragment_options_info, container, false);

        populateInfo();
        LinearLayout infoView = (LinearLayout) mView.findViewById(R.id.info_list_container_linearLayout);

        Iterator<OptionInfo> iterator;
        iterator = mOptionInfos.iterator();

        OptionInfo optionInfo;
        while (iterator.hasNext()) {
            optionInfo = iterator.next();

            Drawable mDrawable = ContextCompat.getDrawable(getActivity(), optionInfo.getIconRes());

            // Inflated against the container so it gets layout params, but not attached, so
            // addView below adds it exactly once.
            LinearLayout currentView = (LinearLayout) inflater.inflate(R.layout.options_info_item, infoView, false);

            TextView title = (TextView) currentView.findViewById(R.id.info_title_textView);
            title.setText(optionInfo.getName());

            ImageView icon = (ImageView) currentView.findViewById(R.id.info_title_img);
            icon.setImageDrawable(mDrawable);

            TextView description = (TextView) currentView.findViewById(R.id.info_description_textView);
            description.setText(optionInfo.getDescription());

            infoView.addView(currentView);
        }

        return mView;
    }

    private void populateInfo() {

        // The activity must be a NautilusActivity, and each option map must hold non-null name,
        // description and image values, because calling toString on a missing value throws
        // NullPointerException.
        for (HashMap option : ((NautilusActivity) getActivity()).getWasher().getOptions()) {
            String optionName = option.get("name").toString();
            String optionDescription = option.get("description").toString();
            String optionIcon = option.get("image").toString();

            OptionInfo info = new OptionInfo();
            info.setName(optionName);
            info.setDescription(optionDescription);
            info.setIconRes(getDrawableId(optionIcon));

            mOptionInfos.add(info);
        }
    }

    private int getDrawableId(String uri) {
        // Looks up the resource by name in this app's package; getIdentifier returns 0 when no
        // drawable has that name, and ContextCompat.getDrawable then throws
        // Resources.NotFoundException.
        int myResId = getActivity().getResources().getIdentifier(uri, "drawable", getActivity().getPackageName());

        return myResId;
    }

}
