/*
 * Wraps the helper text item layout so callers reach its bullet ImageView and its TextView through
 * final fields rather than repeated lookups. Both inflate overloads build the view tree and pass
 * it to bind. bind finds each child by id in a fixed order, then either builds the holder or
 * throws naming the first id it could not find.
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

public final class ViewClickwashHelperTextItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView helperItemBulletImageView;

    @NonNull
    public final TextView helperItemTextView;

    /**
     * Private, so every instance comes from bind, which has already checked that both children are
     * non-null.
     */
    private ViewClickwashHelperTextItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView helperItemBulletImageView, @NonNull TextView helperItemTextView) {
        this.rootView = rootView;
        this.helperItemBulletImageView = helperItemBulletImageView;
        this.helperItemTextView = helperItemTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewClickwashHelperTextItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewClickwashHelperTextItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params here and adding is left
        // to the next step. If attachToParent is true and parent is null, parent.addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.view_clickwash_helper_text_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewClickwashHelperTextItemBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it still holds the id that came
        // back null. For example, when the bullet is found but the text view is not, the message
        // names helper_item_text_view.
        missingId: {
            id = R.id.helper_item_bullet_image_view;
            ImageView helperItemBulletImageView = ViewBindings.findChildViewById(rootView, id);
            if (helperItemBulletImageView == null) {
                break missingId;
            }

            id = R.id.helper_item_text_view;
            TextView helperItemTextView = ViewBindings.findChildViewById(rootView, id);
            if (helperItemTextView == null) {
                break missingId;
            }

            return new ViewClickwashHelperTextItemBinding((ConstraintLayout) rootView,
                    helperItemBulletImageView, helperItemTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
