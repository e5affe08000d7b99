/*
 * Wraps a layout whose root is a single ImageButton and exposes only that root. The inflate
 * overloads create the view and pass it to bind, which null-checks it and casts it.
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

public final class IncludePhoneHomeLogoBinding implements ViewBinding {
    @NonNull
    private final ImageButton rootView;

    private IncludePhoneHomeLogoBinding(@NonNull ImageButton rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ImageButton getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludePhoneHomeLogoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludePhoneHomeLogoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation; when attachToParent is true the view is added below and
        // parent must not be null.
        View root = inflater.inflate(R.layout.include_phone_home_logo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludePhoneHomeLogoBinding bind(@NonNull View rootView) {
        // A null root is rejected with a NullPointerException carrying the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is some other kind of view.
        return new IncludePhoneHomeLogoBinding((ImageButton) rootView);
    }
}
