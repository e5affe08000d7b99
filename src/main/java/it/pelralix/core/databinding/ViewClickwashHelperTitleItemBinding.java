/*
 * Holds the title item layout's ConstraintLayout root and its single TextView. The inflate
 * overloads create the tree and hand it to bind. bind looks the text view up by id and either
 * wraps both views or throws with the name of the missing id.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class ViewClickwashHelperTitleItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView helperItemTextView;

    private ViewClickwashHelperTitleItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView helperItemTextView) {
        this.rootView = rootView;
        this.helperItemTextView = helperItemTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewClickwashHelperTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with no parent and no attaching, so the root's
        // layout params are not derived from any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewClickwashHelperTitleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params because attachToRoot is false. A true
        // attachToParent with a null parent fails at addView with a NullPointerException.
        View root = inflater.inflate(R.layout.view_clickwash_helper_title_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewClickwashHelperTitleItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.helper_item_text_view;
            TextView helperItemTextView = ViewBindings.findChildViewById(rootView, id);
            if (helperItemTextView == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new ViewClickwashHelperTitleItemBinding((ConstraintLayout) rootView,
                    helperItemTextView);
        }
        // Reached only through a break, so id is the lookup that returned null; getResourceName
        // turns it into a resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
