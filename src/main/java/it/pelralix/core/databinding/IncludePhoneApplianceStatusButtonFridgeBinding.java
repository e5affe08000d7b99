/*
 * Wraps a layout whose root view is itself an ImageButton, so the binding holds only that root and
 * hands it out through getRoot(). The inflate overloads build the view and pass it to bind, which
 * null-checks and casts it.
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

public final class IncludePhoneApplianceStatusButtonFridgeBinding implements ViewBinding {
    @NonNull
    private final ImageButton rootView;

    private IncludePhoneApplianceStatusButtonFridgeBinding(@NonNull ImageButton rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ImageButton getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludePhoneApplianceStatusButtonFridgeBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a parent and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludePhoneApplianceStatusButtonFridgeBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater; the view is added below, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.include_phone_appliance_status_button_fridge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludePhoneApplianceStatusButtonFridgeBinding bind(@NonNull View rootView) {
        // A null root fails here with the message "rootView" instead of reaching the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any view other than an ImageButton makes this cast throw ClassCastException.
        return new IncludePhoneApplianceStatusButtonFridgeBinding((ImageButton) rootView);
    }
}
