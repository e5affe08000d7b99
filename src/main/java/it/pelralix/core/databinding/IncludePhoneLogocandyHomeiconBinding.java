/*
 * Wraps a layout whose root is one ImageButton and holds no child references. Both inflate
 * overloads lead to bind, which checks the root for null and casts it to ImageButton.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.pelralix.core.R;

public final class IncludePhoneLogocandyHomeiconBinding implements ViewBinding {
    @NonNull
    private final ImageButton rootView;

    private IncludePhoneLogocandyHomeiconBinding(@NonNull ImageButton rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ImageButton getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludePhoneLogocandyHomeiconBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the view is neither attached nor given parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludePhoneLogocandyHomeiconBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done after inflation; a true attachToParent with a null parent throws a
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.include_phone_logocandy_homeicon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludePhoneLogocandyHomeiconBinding bind(@NonNull View rootView) {
        // Fails fast on a null root, with the parameter name as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not an ImageButton makes this cast throw ClassCastException.
        return new IncludePhoneLogocandyHomeiconBinding((ImageButton) rootView);
    }
}
