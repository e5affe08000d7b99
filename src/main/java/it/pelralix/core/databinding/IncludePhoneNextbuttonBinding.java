/*
 * Wraps a next-button layout: a RelativeLayout root holding an ImageButton and a TextView label.
 * bind casts the root, then looks up the button and label in that order and throws a
 * NullPointerException naming the first ID not found. The container field is the root itself, not
 * a looked-up child, so activityWash01AlacarteButtonNextContainer and getRoot() return the same
 * view.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class IncludePhoneNextbuttonBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Refers to the root view; bind passes the same RelativeLayout here and to rootView.
     */
    @NonNull
    public final RelativeLayout activityWash01AlacarteButtonNextContainer;

    @NonNull
    public final ImageButton nextImagebutton;

    @NonNull
    public final TextView nextLabel;

    /**
     * Private, so instances exist only after bind has found both children.
     */
    private IncludePhoneNextbuttonBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout activityWash01AlacarteButtonNextContainer,
            @NonNull ImageButton nextImagebutton, @NonNull TextView nextLabel) {
        this.rootView = rootView;
        this.activityWash01AlacarteButtonNextContainer = activityWash01AlacarteButtonNextContainer;
        this.nextImagebutton = nextImagebutton;
        this.nextLabel = nextLabel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludePhoneNextbuttonBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so nothing is attached and no parent layout params apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludePhoneNextbuttonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the view below; parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.include_phone_nextbutton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludePhoneNextbuttonBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its ID kept for the error message.
        int id;
        missingId: {
            // The cast runs first, so a root of the wrong type throws ClassCastException before
            // either child lookup.
            RelativeLayout MyRoot = (RelativeLayout) rootView;
            id = R.id.next_imagebutton;
            ImageButton nextImagebutton = ViewBindings.findChildViewById(rootView, id);
            if (nextImagebutton == null) {
                break missingId;
            }

            id = R.id.next_label;
            // Only reached if the button was found; with both children absent the message names
            // next_imagebutton.
            TextView nextLabel = ViewBindings.findChildViewById(rootView, id);
            if (nextLabel == null) {
                break missingId;
            }

            // The root fills both the rootView and container arguments.
            return new IncludePhoneNextbuttonBinding((RelativeLayout) MyRoot,
                    (RelativeLayout) MyRoot, nextImagebutton, nextLabel);
        }
        // id still holds the ID whose lookup failed, and its resource name goes into the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
