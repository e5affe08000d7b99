/*
 * Wraps the dashed separator layout, whose only bound view is its root of any View type. The
 * inflate overloads create that view and pass it to bind, which has no children to look up and
 * only rejects a null root.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.pelralix.core.R;

public final class ViewDashedSepatorBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Only the root is stored, because this layout exposes no child views.
     */
    private ViewDashedSepatorBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDashedSepatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDashedSepatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent is required when attachToParent is true, since addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.view_dashed_sepator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDashedSepatorBinding bind(@NonNull View rootView) {
        // With no child lookups, a null argument is the only failure case, reported with the
        // message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ViewDashedSepatorBinding(rootView);
    }
}
