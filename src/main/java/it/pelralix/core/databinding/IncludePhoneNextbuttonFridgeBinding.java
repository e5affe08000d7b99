/*
 * Wraps a RelativeLayout containing an ImageView and an ImageButton and exposes both as final
 * fields. bind looks up the image view first and the button second, stops at the first one not
 * found with a NullPointerException naming its ID, and casts the root only when building the
 * binding. No field here refers to the root except rootView itself.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class IncludePhoneNextbuttonFridgeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView nextImageViewCandy;

    @NonNull
    public final ImageButton nextImagebutton;

    /**
     * Private, so every instance comes from bind with both children already found.
     */
    private IncludePhoneNextbuttonFridgeBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView nextImageViewCandy, @NonNull ImageButton nextImagebutton) {
        this.rootView = rootView;
        this.nextImageViewCandy = nextImageViewCandy;
        this.nextImagebutton = nextImagebutton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludePhoneNextbuttonFridgeBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no attach and no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludePhoneNextbuttonFridgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand after inflation; a null parent with true throws a
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.include_phone_nextbutton_fridge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludePhoneNextbuttonFridgeBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its ID kept for the error message.
        int id;
        missingId: {
            // The image view is looked up first, so if neither child exists the error names
            // next_image_view_candy.
            id = R.id.next_image_view_candy;
            ImageView nextImageViewCandy = ViewBindings.findChildViewById(rootView, id);
            if (nextImageViewCandy == null) {
                break missingId;
            }

            id = R.id.next_imagebutton;
            ImageButton nextImagebutton = ViewBindings.findChildViewById(rootView, id);
            if (nextImagebutton == null) {
                break missingId;
            }

            // The root is cast only here, after both lookups; a non-RelativeLayout root with both
            // children present throws ClassCastException.
            return new IncludePhoneNextbuttonFridgeBinding((RelativeLayout) rootView,
                    nextImageViewCandy, nextImagebutton);
        }
        // Reached only through a break, turning the failed id into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
