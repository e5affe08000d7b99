/*
 * Holds typed references to five views of the fragment_tank_setup_preparation_second layout, with
 * the same fields as the first preparation screen but tied to a different layout id. Static
 * inflate and bind overloads without a component argument fetch DataBindingUtil's default
 * component and forward to the overloads that take one. Those pass this layout's id to
 * ViewDataBinding, which returns the concrete subclass that fills the fields. The fields are final
 * and are set once, in the constructor.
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

public abstract class FragmentTankSetupPreparationSecondBinding extends ViewDataBinding {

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
     * Parameter order must match what the subclass passes; back and close are both ImageView, so a
     * swap would compile and store each view in the other's field.
     */
    protected FragmentTankSetupPreparationSecondBinding(Object _bindingComponent, View _root,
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
    public static FragmentTankSetupPreparationSecondBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTankSetupPreparationSecondBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Only this layout id distinguishes this overload from its counterpart on the first
        // preparation screen. attachToRoot true adds the view to root; a null root leaves it
        // detached.
        return ViewDataBinding.<FragmentTankSetupPreparationSecondBinding>inflateInternal(inflater, R.layout.fragment_tank_setup_preparation_second, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTankSetupPreparationSecondBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTankSetupPreparationSecondBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Always returns a view without a parent, since root is null and attach is false.
        return ViewDataBinding.<FragmentTankSetupPreparationSecondBinding>inflateInternal(inflater, R.layout.fragment_tank_setup_preparation_second, null, false, component);
    }

    public static FragmentTankSetupPreparationSecondBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTankSetupPreparationSecondBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only for a view inflated from fragment_tank_setup_preparation_second,
        // because the base bind resolves the binding by this layout id.
        return (FragmentTankSetupPreparationSecondBinding)bind(component, view, R.layout.fragment_tank_setup_preparation_second);
    }
}
