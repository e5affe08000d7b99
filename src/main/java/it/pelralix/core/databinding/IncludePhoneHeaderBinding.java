/*
 * Wraps a header layout rooted at a RelativeLayout and exposes it with four child views as final
 * fields. bind casts the root, then looks up the image container, the two large icons and the
 * shelf image in that order, building the binding only when all four exist; the first one absent
 * ends the search with a NullPointerException naming its ID. The scroll-container field gets the
 * root itself rather than a looked-up child, so it and getRoot() are the same view.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class IncludePhoneHeaderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as rootView; bind supplies the root for both.
     */
    @NonNull
    public final RelativeLayout activityNrlm02RegisterAppliancedataScrollContainer;

    @NonNull
    public final RelativeLayout activityShowSelectedApplianceApplianceimageContainer;

    @NonNull
    public final ImageView phoneApplianceIconLarge;

    @NonNull
    public final ImageView phoneApplianceIconLargeSelected;

    @NonNull
    public final ImageView phoneTopShelf;

    /**
     * Private, reachable only through bind, which supplies views it has already found and checked.
     */
    private IncludePhoneHeaderBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout activityNrlm02RegisterAppliancedataScrollContainer,
            @NonNull RelativeLayout activityShowSelectedApplianceApplianceimageContainer,
            @NonNull ImageView phoneApplianceIconLarge,
            @NonNull ImageView phoneApplianceIconLargeSelected,
            @NonNull ImageView phoneTopShelf) {
        this.rootView = rootView;
        this.activityNrlm02RegisterAppliancedataScrollContainer = activityNrlm02RegisterAppliancedataScrollContainer;
        this.activityShowSelectedApplianceApplianceimageContainer = activityShowSelectedApplianceApplianceimageContainer;
        this.phoneApplianceIconLarge = phoneApplianceIconLarge;
        this.phoneApplianceIconLargeSelected = phoneApplianceIconLargeSelected;
        this.phoneTopShelf = phoneTopShelf;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludePhoneHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, leaving the root without parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludePhoneHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled by hand after inflation, so parent must be non-null whenever
        // it is true.
        View root = inflater.inflate(R.layout.include_phone_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludePhoneHeaderBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its ID kept for the error message.
        int id;
        missingId: {
            // Cast before any lookup, so a root that is not a RelativeLayout throws
            // ClassCastException even when every child exists.
            RelativeLayout MyRoot = (RelativeLayout) rootView;

            id = R.id.activity_show_selected_appliance_applianceimage_container;
            // findChildViewById returns null instead of throwing when no descendant carries this
            // ID.
            RelativeLayout activityShowSelectedApplianceApplianceimageContainer = ViewBindings.findChildViewById(rootView, id);
            if (activityShowSelectedApplianceApplianceimageContainer == null) {
                break missingId;
            }


            id = R.id.phone_appliance_icon_large;
            ImageView phoneApplianceIconLarge = ViewBindings.findChildViewById(rootView, id);
            if (phoneApplianceIconLarge == null) {
                break missingId;
            }

            id = R.id.phone_appliance_icon_large_selected;
            ImageView phoneApplianceIconLargeSelected = ViewBindings.findChildViewById(rootView, id);
            if (phoneApplianceIconLargeSelected == null) {
                break missingId;
            }

            // Example: with the container and both icons present but no shelf image, id is
            // R.id.phone_top_shelf when the block is left, so the message names that resource.
            id = R.id.phone_top_shelf;
            ImageView phoneTopShelf = ViewBindings.findChildViewById(rootView, id);
            if (phoneTopShelf == null) {
                break missingId;
            }

            // The root is passed twice, as rootView and as the scroll-container field.
            return new IncludePhoneHeaderBinding((RelativeLayout) MyRoot,
                    (RelativeLayout) MyRoot, activityShowSelectedApplianceApplianceimageContainer,
                    phoneApplianceIconLarge, phoneApplianceIconLargeSelected, phoneTopShelf);
        }
        // Reached only through a break; the successful path returns inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
