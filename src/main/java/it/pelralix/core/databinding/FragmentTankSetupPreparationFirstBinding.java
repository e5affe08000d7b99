/*
 * Holds typed references to five views of the fragment_tank_setup_preparation_first layout: back,
 * close, container, next and settableString. It also offers static ways to inflate that layout or
 * attach to a view that is already inflated. Overloads without a component argument fetch
 * DataBindingUtil's default component and forward to the component-taking overload. That overload
 * passes this layout's id to ViewDataBinding, which returns the concrete subclass that fills the
 * fields.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.pelralix.core.R;

public abstract class FragmentTankSetupPreparationFirstBinding extends ViewDataBinding {

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView close;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView next;

    @NonNull
    public final TextView settableString;

    /**
     * The subclass supplies views in this parameter order and the assignment mirrors it; swapping
     * back and close here would silently exchange the two ImageView fields, since both share a
     * type.
     */
    protected FragmentTankSetupPreparationFirstBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView back, ImageView close, LinearLayout container,
            TextView next, TextView settableString) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.close = close;
        this.container = container;
        this.next = next;
        this.settableString = settableString;
    }

    @NonNull
    public static FragmentTankSetupPreparationFirstBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTankSetupPreparationFirstBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id fixes which layout is inflated. With attachToRoot true, the new view is
        // added to root; with a null root, it stays detached.
        return ViewDataBinding.<FragmentTankSetupPreparationFirstBinding>inflateInternal(inflater, R.layout.fragment_tank_setup_preparation_first, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTankSetupPreparationFirstBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTankSetupPreparationFirstBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root and false always give a detached view, which the caller must attach through
        // getRoot().
        return ViewDataBinding.<FragmentTankSetupPreparationFirstBinding>inflateInternal(inflater, R.layout.fragment_tank_setup_preparation_first, null, false, component);
    }

    public static FragmentTankSetupPreparationFirstBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTankSetupPreparationFirstBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast is needed because the base bind returns ViewDataBinding; the view must belong
        // to fragment_tank_setup_preparation_first for the cast to succeed.
        return (FragmentTankSetupPreparationFirstBinding)bind(component, view, R.layout.fragment_tank_setup_preparation_first);
    }
}
