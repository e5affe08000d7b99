/*
 * Wraps an offline notice layout: a RelativeLayout root with an ImageButton and a TextView,
 * exposed as final fields. bind casts the root, looks up the button and then the text by ID, and
 * throws a NullPointerException naming the first one not found. The offline-container field is not
 * looked up; bind passes the root for it, so it matches getRoot().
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

public final class IncludePhoneOfflineTextareaBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same view as rootView, because bind passes the root for both arguments.
     */
    @NonNull
    public final RelativeLayout activityWasher00ActiveOfflineContainer;

    @NonNull
    public final ImageButton imagebutton;

    @NonNull
    public final TextView text;

    /**
     * Private; only bind creates instances, after both lookups succeed.
     */
    private IncludePhoneOfflineTextareaBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout activityWasher00ActiveOfflineContainer,
            @NonNull ImageButton imagebutton, @NonNull TextView text) {
        this.rootView = rootView;
        this.activityWasher00ActiveOfflineContainer = activityWasher00ActiveOfflineContainer;
        this.imagebutton = imagebutton;
        this.text = text;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludePhoneOfflineTextareaBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludePhoneOfflineTextareaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is attached by hand below, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.include_phone_offline_textarea, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludePhoneOfflineTextareaBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its ID kept for the error message.
        int id;
        missingId: {
            // Cast before the lookups, so a root of another type throws ClassCastException even if
            // both children exist.
            RelativeLayout MyRoot = (RelativeLayout) rootView;

            id = R.id.imagebutton;
            ImageButton imagebutton = ViewBindings.findChildViewById(rootView, id);
            if (imagebutton == null) {
                break missingId;
            }

            id = R.id.text;
            // Looked up only after the button was found; with both absent the message names the
            // imagebutton ID.
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The root goes in twice, as rootView and as the offline-container field.
            return new IncludePhoneOfflineTextareaBinding((RelativeLayout) MyRoot,
                    (RelativeLayout) MyRoot, imagebutton, text);
        }
        // Runs only after a break, with id holding the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
