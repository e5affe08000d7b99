/*
 * Lists every washer option with its title, an optional icon and a description. onCreateView
 * inflates the layout, then populateInfo turns the washer's option maps into OptionInfo items.
 * After that one row is inflated per item and added to the vertical container in list order. Icons
 * that cannot be found resolve to 0 and leave the row's image unset.
 */
package it.pelralix.core.washer.axibianca.ui.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import it.pelralix.core.R;
import it.pelralix.core.washer.axibianca.model.OptionInfo;
import it.pelralix.core.washer.axibianca.ui.activities.AbActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AbOptionsInfoFragment extends AbFragment {

    private View mView;
    private List<OptionInfo> mOptionInfos = new ArrayList<>();

    public AbOptionsInfoFragment() {
        FLURRY_PAGE_NAME = "V02_06_Instructions";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_options_info, container, false);
        // Must run before the loop below, which only walks mOptionInfos; it needs the host to be
        // an AbActivity.
        populateInfo();

        LinearLayout infoListLayoutContainer = (LinearLayout) mView.findViewById(R.id.info_list_container_linearLayout);
        for (OptionInfo ii : mOptionInfos) {
            // The container is passed only so the row gets the right layout params; attachToRoot
            // is false because the row is added explicitly after it is filled.
            LinearLayout infoOneItem = (LinearLayout) inflater.inflate(R.layout.options_info_item, infoListLayoutContainer, false);

            TextView title = (TextView) infoOneItem.findViewById(R.id.info_title_textView);
            title.setText(ii.getName());

            // getDrawableId returns 0 for a name with no drawable, so this check skips missing
            // icons instead of passing 0 to getDrawable.
            if (ii.getIconRes() > 0) {
                Drawable icon = ContextCompat.getDrawable(getActivity(), ii.getIconRes());
                ImageView titleImg = (ImageView) infoOneItem.findViewById(R.id.info_title_img);
                titleImg.setImageDrawable(icon);
            }

            TextView description = (TextView) infoOneItem.findViewById(R.id.info_description_textView);
            description.setText(ii.getDescription());

            infoListLayoutContainer.addView(infoOneItem);
        }
        return mView;
    }

    private void populateInfo() {

        AbActivity activity = (AbActivity) getActivity();

        // Each map must have "name", "description" and "image" entries; toString on a missing one
        // throws.
        ArrayList<HashMap<String, Object>> optionsList = activity.getWasher().getAllOptions();
        String text;
        for (HashMap<String, Object> map : optionsList) {
            text = map.get("name").toString();
            String description = map.get("description").toString();
            String imgName = map.get("image").toString();

            OptionInfo ii = new OptionInfo();
            ii.setName(text);
            ii.setDescription(description);
            ii.setIconRes(getDrawableId(imgName));

            mOptionInfos.add(ii);
        }
    }

    /**
     * Resolves an icon by its drawable resource name in this app's package, giving 0 when there is
     * none.
     */
    private int getDrawableId(String imgName) {
        return getActivity().getResources().getIdentifier(imgName, "drawable", getActivity().getPackageName());
    }

}
