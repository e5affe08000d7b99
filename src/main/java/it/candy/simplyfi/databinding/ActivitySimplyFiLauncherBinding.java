/*
 * View binding for a launcher layout whose root is a RelativeLayout. Both inflate overloads lead
 * to bind, which wraps the root view in a new binding that getRoot returns.
 */
package it.candy.simplyfi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.candy.simplyfi.R;

public final class ActivitySimplyFiLauncherBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private ActivitySimplyFiLauncherBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivitySimplyFiLauncherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySimplyFiLauncherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attached) {
        // The layout is inflated with attachToRoot false, and the view is added by hand only when
        // attached is true, so attached true needs a non-null viewGroup.
        View root = inflater.inflate(R.layout.activity_simply_fi_launcher, viewGroup, false);
        if (attached) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySimplyFiLauncherBinding bind(@NonNull View root) {
        // This runtime check backs the annotation, so a null root fails here with a named message.
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        // The cast means bind accepts only a view whose class is RelativeLayout or a subclass; any
        // other view throws ClassCastException.
        return new ActivitySimplyFiLauncherBinding((RelativeLayout) root);
    }
}
