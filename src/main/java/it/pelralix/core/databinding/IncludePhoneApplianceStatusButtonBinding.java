/*
 * Wraps a layout whose root is a single ImageButton, so there are no child views to look up. Both
 * inflate overloads end in bind, which only null-checks and casts the root.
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

public final class IncludePhoneApplianceStatusButtonBinding implements ViewBinding {
    @NonNull
    private final ImageButton rootView;

    private IncludePhoneApplianceStatusButtonBinding(@NonNull ImageButton rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ImageButton getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludePhoneApplianceStatusButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludePhoneApplianceStatusButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached even when attachToParent is true, then adds the view itself; parent
        // must be non-null in that case.
        View root = inflater.inflate(R.layout.include_phone_appliance_status_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludePhoneApplianceStatusButtonBinding bind(@NonNull View rootView) {
        // Rejects a null root with a NullPointerException whose message is the parameter name,
        // before the cast can run.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not an ImageButton.
        return new IncludePhoneApplianceStatusButtonBinding((ImageButton) rootView);
    }
}
