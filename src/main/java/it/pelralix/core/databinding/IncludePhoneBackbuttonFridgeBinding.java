/*
 * Wraps a RelativeLayout holding a back ImageButton and its TextView label, exposing both as final
 * fields. inflate builds the view, optionally adds it to a parent and passes it to bind, which
 * looks up the two children by ID, button first, and throws a NullPointerException naming the
 * first one not found. The root is cast to RelativeLayout only after both lookups succeed.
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

public final class IncludePhoneBackbuttonFridgeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton backImagebutton;

    @NonNull
    public final TextView backLabel;

    /**
     * Private, so the only way to get an instance is through bind, after both children were found.
     */
    private IncludePhoneBackbuttonFridgeBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton backImagebutton, @NonNull TextView backLabel) {
        this.rootView = rootView;
        this.backImagebutton = backImagebutton;
        this.backLabel = backLabel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludePhoneBackbuttonFridgeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no parent-derived layout params and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludePhoneBackbuttonFridgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the view afterwards; attachToParent true with a null parent
        // makes addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.include_phone_backbutton_fridge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludePhoneBackbuttonFridgeBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its ID kept for the error message.
        int id;
        missingId: {
            id = R.id.back_imagebutton;
            ImageButton backImagebutton = ViewBindings.findChildViewById(rootView, id);
            if (backImagebutton == null) {
                break missingId;
            }

            id = R.id.back_label;
            // Looked up only once the button was found, so if both are absent the error names the
            // button's ID.
            TextView backLabel = ViewBindings.findChildViewById(rootView, id);
            if (backLabel == null) {
                break missingId;
            }

            // The cast comes after the lookups, so a root of another type fails on a missing child
            // first, or with ClassCastException if both children exist.
            return new IncludePhoneBackbuttonFridgeBinding((RelativeLayout) rootView, backImagebutton,
                    backLabel);
        }
        // getResourceName turns the numeric id left by the break into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
