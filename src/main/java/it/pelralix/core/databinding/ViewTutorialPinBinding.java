/*
 * Wraps the tutorial pin layout, exposing only its root view, which may be any View type. Both
 * inflate overloads end in bind, which performs no child lookups and fails only when the root is
 * null.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.pelralix.core.R;

public final class ViewTutorialPinBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Private, so instances come only through bind and its null check.
     */
    private ViewTutorialPinBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTutorialPinBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTutorialPinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the flag below controls attaching; a true flag with a
        // null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.view_tutorial_pin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTutorialPinBinding bind(@NonNull View rootView) {
        // Any non-null View is accepted and no cast is made, unlike the bindings whose roots must
        // be a specific layout type.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ViewTutorialPinBinding(rootView);
    }
}
