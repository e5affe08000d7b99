/*
 * Binds the helper toolbar layout, exposing its back arrow ImageButton and its title TextView
 * beside the ConstraintLayout root. Inflation always routes through bind. bind checks the back
 * button first and the title second, so callers get either a complete holder or a
 * NullPointerException naming the first absent id.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class ViewClickwashHelperToolbarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton backArrowImageButton;

    @NonNull
    public final TextView toolbarTitleTextView;

    /**
     * Called only from bind after both lookups succeeded, so neither field is ever null.
     */
    private ViewClickwashHelperToolbarBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton backArrowImageButton, @NonNull TextView toolbarTitleTextView) {
        this.rootView = rootView;
        this.backArrowImageButton = backArrowImageButton;
        this.toolbarTitleTextView = toolbarTitleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewClickwashHelperToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the view is returned detached
        // and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewClickwashHelperToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_clickwash_helper_toolbar, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewClickwashHelperToolbarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookup order matters only for the error: when both views are absent, the message
            // names back_arrow_image_button, because the block exits at the first null.
            id = R.id.back_arrow_image_button;
            ImageButton backArrowImageButton = ViewBindings.findChildViewById(rootView, id);
            if (backArrowImageButton == null) {
                break missingId;
            }

            id = R.id.toolbar_title_text_view;
            TextView toolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitleTextView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new ViewClickwashHelperToolbarBinding((ConstraintLayout) rootView,
                    backArrowImageButton, toolbarTitleTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
