/*
 * Binds the result toolbar layout, a LinearLayout root holding a close ImageView, a reset Button
 * and a title TextView. inflate builds the view tree and always finishes in bind. bind checks the
 * three ids in declaration order and either returns a holder with every field set or throws naming
 * the first id that was absent.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class ViewClickwashResultToolbarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as ImageView, so bind accepts any ImageView subclass under this id; code needing a
     * narrower type must cast.
     */
    @NonNull
    public final ImageView closeImageButton;

    @NonNull
    public final Button resetButton;

    @NonNull
    public final TextView toolbarTitleTextView;

    /**
     * Only bind calls this, and only after confirming that all three views exist.
     */
    private ViewClickwashResultToolbarBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView closeImageButton, @NonNull Button resetButton,
            @NonNull TextView toolbarTitleTextView) {
        this.rootView = rootView;
        this.closeImageButton = closeImageButton;
        this.resetButton = resetButton;
        this.toolbarTitleTextView = toolbarTitleTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewClickwashResultToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: no parent and no attaching, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewClickwashResultToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout params because attachToRoot is false. If attachToParent
        // is true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.view_clickwash_result_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewClickwashResultToolbarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The close view is checked first, so when several views are missing,
            // close_image_button is the one reported.
            id = R.id.close_image_button;
            ImageView closeImageButton = ViewBindings.findChildViewById(rootView, id);
            if (closeImageButton == null) {
                break missingId;
            }

            id = R.id.reset_button;
            Button resetButton = ViewBindings.findChildViewById(rootView, id);
            if (resetButton == null) {
                break missingId;
            }

            id = R.id.toolbar_title_text_view;
            TextView toolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitleTextView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; otherwise a
            // ClassCastException is thrown.
            return new ViewClickwashResultToolbarBinding((LinearLayout) rootView, closeImageButton,
                    resetButton, toolbarTitleTextView);
        }
        // id still holds the lookup that failed, because each step assigns it before searching.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
