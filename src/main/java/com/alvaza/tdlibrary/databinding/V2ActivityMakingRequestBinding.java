/*
 * Holds typed handles to the description text, image and progress spinner of the
 * v2_activity_making_request layout. It also offers static factories that either inflate that
 * layout or wrap a view already inflated from it. Every overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that one layout id, and the binding
 * returned there fills the three fields through the protected constructor.
 */
package com.alvaza.tdlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvaza.tdlibrary.R;
import com.alvaza.tdlibrary.uiv2.components.FontTextView;

public abstract class V2ActivityMakingRequestBinding extends ViewDataBinding {
    @NonNull
    public final FontTextView descriptionText;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ProgressBar progressSpinner;

    /**
     * The int is the number of observable local fields the subclass tracks;
     * V2ActivityMakingRequestBindingImpl passes 0.
     */
    protected V2ActivityMakingRequestBinding(Object _bindingComponent, View _root, int _localFieldCount, FontTextView descriptionText, ImageView imageView, ProgressBar progressSpinner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionText = descriptionText;
        this.imageView = imageView;
        this.progressSpinner = progressSpinner;
    }

    @NonNull
    public static V2ActivityMakingRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                         boolean attachToRoot) {
        // Falls back to the default DataBindingComponent, which stays null unless one has been set
        // through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static V2ActivityMakingRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                         boolean attachToRoot, @Nullable Object component) {
        // The cast holds only while this layout id resolves to a binding of this type.
        return (V2ActivityMakingRequestBinding)ViewDataBinding.<V2ActivityMakingRequestBinding>inflateInternal(inflater, R.layout.v2_activity_making_request, root, attachToRoot, component);
    }

    @NonNull
    public static V2ActivityMakingRequestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static V2ActivityMakingRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the new view tree detached, so the caller
        // must attach it, for example through setContentView.
        return (V2ActivityMakingRequestBinding)ViewDataBinding.<V2ActivityMakingRequestBinding>inflateInternal(inflater, R.layout.v2_activity_making_request, null, false, component);
    }

    public static V2ActivityMakingRequestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static V2ActivityMakingRequestBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding for the view, so the view must have been inflated from
        // v2_activity_making_request.
        return (V2ActivityMakingRequestBinding)bind(component, view, R.layout.v2_activity_making_request);
    }
}
