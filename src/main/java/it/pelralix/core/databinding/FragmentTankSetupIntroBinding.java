/*
 * Holds typed references to five views of the fragment_tank_setup_intro layout, and offers static
 * entry points that either inflate that layout or attach to a view that is already inflated. Each
 * inflate or bind overload without a component argument fetches DataBindingUtil's default
 * component and forwards to the overload that takes one. That overload hands the layout id to
 * ViewDataBinding, which returns the concrete subclass that fills the fields. The fields are final
 * and are set once, in the constructor, from views the subclass has already found.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.pelralix.core.R;

public abstract class FragmentTankSetupIntroBinding extends ViewDataBinding {

    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView configurableString;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView notNowButton;

    @NonNull
    public final Button startConfiguration;

    /**
     * The subclass passes the views in this exact parameter order, and _localFieldCount goes
     * straight to ViewDataBinding, so a reordered parameter list would store views in the wrong
     * fields or fail the subclass's casts.
     */
    protected FragmentTankSetupIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView close, TextView configurableString, LinearLayout container, TextView notNowButton,
            Button startConfiguration) {
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.configurableString = configurableString;
        this.container = container;
        this.notNowButton = notNowButton;
        this.startConfiguration = startConfiguration;
    }

    @NonNull
    public static FragmentTankSetupIntroBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTankSetupIntroBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id ties this overload to fragment_tank_setup_intro, and the result is cast to
        // this type. When attachToRoot is true, the inflated view is added to root; a null root
        // returns a detached view.
        return ViewDataBinding.<FragmentTankSetupIntroBinding>inflateInternal(inflater, R.layout.fragment_tank_setup_intro, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTankSetupIntroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTankSetupIntroBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root and false mean the returned view is never attached, so the caller must add
        // getRoot() to a parent itself.
        return ViewDataBinding.<FragmentTankSetupIntroBinding>inflateInternal(inflater, R.layout.fragment_tank_setup_intro, null, false, component);
    }

    public static FragmentTankSetupIntroBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTankSetupIntroBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a plain ViewDataBinding for the given layout id, so the cast is
        // needed; the view must come from fragment_tank_setup_intro for the cast to hold.
        return (FragmentTankSetupIntroBinding)bind(component, view, R.layout.fragment_tank_setup_intro);
    }
}
