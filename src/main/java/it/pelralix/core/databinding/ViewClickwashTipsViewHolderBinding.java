/*
 * Binds the tips view holder layout, pairing a bullet ImageView with an item TextView under a
 * ConstraintLayout root. Callers inflate through either overload, both of which end in bind, or
 * they call bind on an existing view. bind validates both children before constructing the holder
 * and reports the first missing one by resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class ViewClickwashTipsViewHolderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView bulletImageView;

    @NonNull
    public final TextView itemTextView;

    /**
     * Private, so a holder can only be built from views that bind has already found.
     */
    private ViewClickwashTipsViewHolderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView bulletImageView, @NonNull TextView itemTextView) {
        this.rootView = rootView;
        this.bulletImageView = bulletImageView;
        this.itemTextView = itemTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewClickwashTipsViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attaching, so the root is returned unattached and without
        // parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewClickwashTipsViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that attaching is controlled by the flag below; a true flag
        // with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.view_clickwash_tips_view_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewClickwashTipsViewHolderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The bullet is searched first. If both views are missing, the error therefore names
            // bullet_image_view, and item_text_view is never looked up.
            id = R.id.bullet_image_view;
            ImageView bulletImageView = ViewBindings.findChildViewById(rootView, id);
            if (bulletImageView == null) {
                break missingId;
            }

            id = R.id.item_text_view;
            TextView itemTextView = ViewBindings.findChildViewById(rootView, id);
            if (itemTextView == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
            return new ViewClickwashTipsViewHolderBinding((ConstraintLayout) rootView,
                    bulletImageView, itemTextView);
        }
        // Reached only by a break, with id left on the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
