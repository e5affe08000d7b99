/*
 * Binds the progress bar layout, a LinearLayout root with four child Views identified by numbered
 * ids. The inflate overloads produce the tree and pass it to bind. bind requires the ids in order
 * 1 to 4 and throws naming the first absent one, so a successful bind guarantees all four fields
 * are set.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class ViewClickwashProgressBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as plain View, so bind accepts any view type for these ids; callers needing a
     * subclass must cast it themselves.
     */
    @NonNull
    public final View clickWashLoader1;

    @NonNull
    public final View clickWashLoader2;

    @NonNull
    public final View clickWashLoader3;

    @NonNull
    public final View clickWashLoader4;

    /**
     * Private, so the four views can only arrive from bind's checked lookups.
     */
    private ViewClickwashProgressBarBinding(@NonNull LinearLayout rootView,
            @NonNull View clickWashLoader1, @NonNull View clickWashLoader2,
            @NonNull View clickWashLoader3, @NonNull View clickWashLoader4) {
        this.rootView = rootView;
        this.clickWashLoader1 = clickWashLoader1;
        this.clickWashLoader2 = clickWashLoader2;
        this.clickWashLoader3 = clickWashLoader3;
        this.clickWashLoader4 = clickWashLoader4;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewClickwashProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewClickwashProgressBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the attach step below happens only when requested; it
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_clickwash_progress_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewClickwashProgressBarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // For example, if click_wash_loader_3 is missing, ids 1 and 2 resolve, id is then set
            // to loader 3, its lookup gives null, and the break skips loader 4 entirely.
            id = R.id.click_wash_loader_1;
            View clickWashLoader1 = ViewBindings.findChildViewById(rootView, id);
            if (clickWashLoader1 == null) {
                break missingId;
            }

            id = R.id.click_wash_loader_2;
            View clickWashLoader2 = ViewBindings.findChildViewById(rootView, id);
            if (clickWashLoader2 == null) {
                break missingId;
            }

            id = R.id.click_wash_loader_3;
            View clickWashLoader3 = ViewBindings.findChildViewById(rootView, id);
            if (clickWashLoader3 == null) {
                break missingId;
            }

            id = R.id.click_wash_loader_4;
            View clickWashLoader4 = ViewBindings.findChildViewById(rootView, id);
            if (clickWashLoader4 == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other type throws ClassCastException here.
            return new ViewClickwashProgressBarBinding((LinearLayout) rootView, clickWashLoader1,
                    clickWashLoader2, clickWashLoader3, clickWashLoader4);
        }
        // getResourceName converts the failing id into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
