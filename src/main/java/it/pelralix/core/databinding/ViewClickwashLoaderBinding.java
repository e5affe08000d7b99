/*
 * Binds the loader screen layout, a ConstraintLayout root with eight required children including
 * guidelines, images, text views and a RelativeLayout container. inflate creates the tree and bind
 * resolves every child by id, in the order the constructor takes them, before any object exists. A
 * layout lacking one of them therefore yields no partial binding. It yields only a
 * NullPointerException that names the first missing id, and callers otherwise reach all views
 * through the public final fields.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class ViewClickwashLoaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Guideline is a ConstraintLayout helper view. It is bound like the others, and its absence
     * fails bind just as a missing text view would.
     */
    @NonNull
    public final Guideline centerGuideline;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView loaderTitleTextView;

    @NonNull
    public final TextView loaderWaitingTextView;

    @NonNull
    public final Guideline quarterGuideline;

    @NonNull
    public final ImageView washerImage;

    @NonNull
    public final TextView workingForYouTextView;

    /**
     * If the layout declared this id on a different view type, the typed assignment in bind would
     * throw ClassCastException rather than the missing-view NullPointerException.
     */
    @NonNull
    public final RelativeLayout workingForYouTextViewContainer;

    /**
     * Private; bind passes views in only after all eight checks have passed.
     */
    private ViewClickwashLoaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline centerGuideline, @NonNull ImageView closeButton,
            @NonNull TextView loaderTitleTextView, @NonNull TextView loaderWaitingTextView,
            @NonNull Guideline quarterGuideline, @NonNull ImageView washerImage,
            @NonNull TextView workingForYouTextView,
            @NonNull RelativeLayout workingForYouTextViewContainer) {
        this.rootView = rootView;
        this.centerGuideline = centerGuideline;
        this.closeButton = closeButton;
        this.loaderTitleTextView = loaderTitleTextView;
        this.loaderWaitingTextView = loaderWaitingTextView;
        this.quarterGuideline = quarterGuideline;
        this.washerImage = washerImage;
        this.workingForYouTextView = workingForYouTextView;
        this.workingForYouTextViewContainer = workingForYouTextViewContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewClickwashLoaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached tree, because it passes no parent and does not attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewClickwashLoaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, lets the inflater build layout params for the root without
        // adding it; a null parent combined with attachToParent true throws NullPointerException
        // at addView.
        View root = inflater.inflate(R.layout.view_clickwash_loader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewClickwashLoaderBinding bind(@NonNull View rootView) {
        int id;
        // All eight lookups share one id variable. For example, if everything up to washer_image
        // is present but working_for_you_text_view is absent, the break leaves id on that resource
        // and the message reports it, while the container is never looked up.
        missingId: {
            id = R.id.center_guideline;
            Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
            if (centerGuideline == null) {
                break missingId;
            }

            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.loader_title_text_view;
            TextView loaderTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (loaderTitleTextView == null) {
                break missingId;
            }

            id = R.id.loader_waiting_text_view;
            TextView loaderWaitingTextView = ViewBindings.findChildViewById(rootView, id);
            if (loaderWaitingTextView == null) {
                break missingId;
            }

            id = R.id.quarter_guideline;
            Guideline quarterGuideline = ViewBindings.findChildViewById(rootView, id);
            if (quarterGuideline == null) {
                break missingId;
            }

            id = R.id.washer_image;
            ImageView washerImage = ViewBindings.findChildViewById(rootView, id);
            if (washerImage == null) {
                break missingId;
            }

            id = R.id.working_for_you_text_view;
            TextView workingForYouTextView = ViewBindings.findChildViewById(rootView, id);
            if (workingForYouTextView == null) {
                break missingId;
            }

            id = R.id.working_for_you_text_view_container;
            RelativeLayout workingForYouTextViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (workingForYouTextViewContainer == null) {
                break missingId;
            }

            // Casting to ConstraintLayout throws ClassCastException if the layout root is some
            // other type.
            return new ViewClickwashLoaderBinding((ConstraintLayout) rootView, centerGuideline,
                    closeButton, loaderTitleTextView, loaderWaitingTextView, quarterGuideline,
                    washerImage, workingForYouTextView, workingForYouTextViewContainer);
        }
        // Only reached by a break, so the resource name always belongs to a lookup that returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
