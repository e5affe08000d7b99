/*
 * Binds the tutorial screen layout: a ConstraintLayout root with title, subtitle and description
 * text, an image, and a horizontal Guideline. The inflate overloads create the tree and pass it to
 * bind. bind resolves the five children in a fixed alphabetical-by-field order and refuses to
 * build the holder unless every one is present. On failure it throws a NullPointerException whose
 * message carries the resource name of the first missing id.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class ViewClickwashTutorialScreenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView descriptionTextView;

    /**
     * A Guideline is a ConstraintLayout helper view; bind still requires it, so a layout without
     * this id fails just as if a text view were missing.
     */
    @NonNull
    public final Guideline horizontalGuideline;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView subtitleTextView;

    @NonNull
    public final TextView titleTextView;

    /**
     * Private, so every field is set from a successful bind and none of them is null.
     */
    private ViewClickwashTutorialScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView descriptionTextView, @NonNull Guideline horizontalGuideline,
            @NonNull ImageView imageView, @NonNull TextView subtitleTextView,
            @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.descriptionTextView = descriptionTextView;
        this.horizontalGuideline = horizontalGuideline;
        this.imageView = imageView;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewClickwashTutorialScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and without attaching; the caller adds the root
        // to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewClickwashTutorialScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params here. If attachToParent is true, parent must not
        // be null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.view_clickwash_tutorial_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewClickwashTutorialScreenBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before searching. For example, with description, guideline and image
        // present but subtitle absent, id is left at subtitle_text_view and title_text_view is
        // never checked.
        missingId: {
            id = R.id.description_text_view;
            TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTextView == null) {
                break missingId;
            }

            id = R.id.horizontal_guideline;
            Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
            if (horizontalGuideline == null) {
                break missingId;
            }

            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.subtitle_text_view;
            TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleTextView == null) {
                break missingId;
            }

            id = R.id.title_text_view;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; otherwise a ClassCastException
            // is thrown before any holder exists.
            return new ViewClickwashTutorialScreenBinding((ConstraintLayout) rootView,
                    descriptionTextView, horizontalGuideline, imageView, subtitleTextView,
                    titleTextView);
        }
        // getResourceName converts the failing numeric id into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
