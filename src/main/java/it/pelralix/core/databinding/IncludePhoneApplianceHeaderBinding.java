/*
 * Wraps an inflated header layout and exposes its RelativeLayout root plus six views as final
 * fields, so callers reach them without repeated lookups. Both inflate overloads end in bind,
 * which casts the root, looks up five children by ID in a fixed order and builds the binding only
 * when every lookup succeeds. The first child not found stops the search and raises a
 * NullPointerException naming that ID's resource. The scroll-container field is not looked up:
 * bind passes the root itself for it, so that field and getRoot() refer to the same view.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class IncludePhoneApplianceHeaderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds the same RelativeLayout as rootView, because bind passes the root for both constructor
     * arguments.
     */
    @NonNull
    public final RelativeLayout activityNrlm02RegisterAppliancedataScrollContainer;

    @NonNull
    public final RelativeLayout activityShowSelectedApplianceApplianceimageContainer;

    @NonNull
    public final RelativeLayout includeSearchContainer;

    @NonNull
    public final ImageView phoneApplianceIconLarge;

    @NonNull
    public final ImageView phoneApplianceIconLargeSelected;

    @NonNull
    public final ImageView phoneTopShelf;

    @NonNull
    public final ProgressBar progressBar1;

    /**
     * Private, so instances come only from bind, which has already checked that every argument was
     * found; the constructor stores the references without further checks.
     */
    private IncludePhoneApplianceHeaderBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout activityNrlm02RegisterAppliancedataScrollContainer,
            @NonNull RelativeLayout activityShowSelectedApplianceApplianceimageContainer,
            @NonNull RelativeLayout includeSearchContainer,
            @NonNull ImageView phoneApplianceIconLarge,
            @NonNull ImageView phoneApplianceIconLargeSelected,
            @NonNull ImageView phoneTopShelf, @NonNull ProgressBar progressBar1) {
        this.rootView = rootView;
        this.activityNrlm02RegisterAppliancedataScrollContainer = activityNrlm02RegisterAppliancedataScrollContainer;
        this.activityShowSelectedApplianceApplianceimageContainer = activityShowSelectedApplianceApplianceimageContainer;
        this.includeSearchContainer = includeSearchContainer;
        this.phoneApplianceIconLarge = phoneApplianceIconLarge;
        this.phoneApplianceIconLargeSelected = phoneApplianceIconLargeSelected;
        this.phoneTopShelf = phoneTopShelf;
        this.progressBar1 = progressBar1;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludePhoneApplianceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludePhoneApplianceHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and attaches by hand afterwards; passing parent still lets
        // LayoutInflater build layout params suited to it. When attachToParent is true, parent
        // must be non-null or the addView call throws a NullPointerException.
        View root = inflater.inflate(R.layout.include_phone_appliance_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludePhoneApplianceHeaderBinding bind(@NonNull View rootView) {
        int id;
        // A missing view breaks out of this labelled block with id still holding the ID that
        // failed, and the code after the block turns that ID into the error message.
        missingId: {
            // Throws ClassCastException if the given view is not a RelativeLayout, before any
            // child lookup runs.
            RelativeLayout MyRoot = (RelativeLayout) rootView;

            id = R.id.activity_show_selected_appliance_applianceimage_container;
            // findChildViewById returns null rather than throwing when no descendant of the root
            // has this ID.
            RelativeLayout activityShowSelectedApplianceApplianceimageContainer = ViewBindings.findChildViewById(rootView, id);
            if (activityShowSelectedApplianceApplianceimageContainer == null) {
                break missingId;
            }

            id = R.id.include_search_container;
            RelativeLayout includeSearchContainer = ViewBindings.findChildViewById(rootView, id);
            if (includeSearchContainer == null) {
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

            id = R.id.phone_top_shelf;
            ImageView phoneTopShelf = ViewBindings.findChildViewById(rootView, id);
            if (phoneTopShelf == null) {
                break missingId;
            }

            // Example: if the four earlier lookups succeed but no progressBar1 is present, id is
            // still R.id.progressBar1 at the break and the message names that resource.
            id = R.id.progressBar1;
            ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar1 == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as the scroll-container field.
            return new IncludePhoneApplianceHeaderBinding((RelativeLayout) MyRoot,
                    (RelativeLayout) MyRoot, activityShowSelectedApplianceApplianceimageContainer,
                    includeSearchContainer, phoneApplianceIconLarge,
                    phoneApplianceIconLargeSelected, phoneTopShelf, progressBar1);
        }
        // Runs only after a break, since the successful path returns inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
