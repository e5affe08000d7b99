/*
 * Exposes the dryer-level popup's content text, title text, title image and NavBar as typed
 * fields. It also provides the static inflate and bind entry points for the
 * v2_activity_popup_dryer_level layout. Each overload delegates to ViewDataBinding with that
 * layout id and returns the binding whose constructor filled the four fields.
 */
package com.alvaza.tdlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvaza.tdlibrary.R;
import com.alvaza.tdlibrary.uiv2.components.FontTextView;
import com.alvaza.tdlibrary.uiv2.components.NavBar;

public abstract class V2ActivityPopupDryerLevelBinding extends ViewDataBinding {
    @NonNull
    public final FontTextView contentText;
    @NonNull
    public final FontTextView contentTitle;
    @NonNull
    public final ImageView imgTitle;
    @NonNull
    public final NavBar navBar;

    /**
     * Arguments arrive in field order (contentText, contentTitle, imgTitle, navBar); both
     * FontTextView parameters share a type, so swapping them compiles but wires the wrong views.
     */
    protected V2ActivityPopupDryerLevelBinding(Object _bindingComponent, View _root, int _localFieldCount, FontTextView contentText, FontTextView contentTitle, ImageView imgTitle, NavBar navBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentText = contentText;
        this.contentTitle = contentTitle;
        this.imgTitle = imgTitle;
        this.navBar = navBar;
    }

    @NonNull
    public static V2ActivityPopupDryerLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                           boolean attachToRoot) {
        // Same as the four-argument form, using the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static V2ActivityPopupDryerLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                           boolean attachToRoot, @Nullable Object component) {
        // The cast assumes this layout id maps to a binding of this type.
        return (V2ActivityPopupDryerLevelBinding)ViewDataBinding.<V2ActivityPopupDryerLevelBinding>inflateInternal(inflater, R.layout.v2_activity_popup_dryer_level, root, attachToRoot, component);
    }

    @NonNull
    public static V2ActivityPopupDryerLevelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static V2ActivityPopupDryerLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so no parent layout params are applied to the
        // root.
        return (V2ActivityPopupDryerLevelBinding)ViewDataBinding.<V2ActivityPopupDryerLevelBinding>inflateInternal(inflater, R.layout.v2_activity_popup_dryer_level, null, false, component);
    }

    public static V2ActivityPopupDryerLevelBinding bind(@NonNull View view) {
        // Wraps an existing view tree instead of inflating one; that tree must come from
        // v2_activity_popup_dryer_level.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static V2ActivityPopupDryerLevelBinding bind(@NonNull View view, @Nullable Object component) {
        return (V2ActivityPopupDryerLevelBinding)bind(component, view, R.layout.v2_activity_popup_dryer_level);
    }
}
