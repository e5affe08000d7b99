/*
 * Gives typed access to the card and the two text views of program_view_item and holds the
 * WineCoolerProgram they show. The static inflate and bind methods pass the layout id to
 * ViewDataBinding, which builds the subclass for the layout variant that was inflated. That
 * subclass fills the three view fields through the protected constructor and implements
 * setWineProgram, which drives the binding passes.
 */
package com.example.wclibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.wclibrary.R;
import com.example.wclibrary.components.WCFontTextView;
import com.example.wclibrary.models.WineCoolerProgram;

public abstract class ProgramViewItemBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;

    @NonNull
    public final WCFontTextView programDescription;

    @NonNull
    public final WCFontTextView programName;

    /**
     * Holds the program last passed to setWineProgram, which getWineProgram returns; it is null
     * until a program is set.
     */
    @Bindable
    protected WineCoolerProgram mWineProgram;

    /**
     * The subclasses pass 0 local fields, because they observe nothing inside the program object.
     */
    protected ProgramViewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cardView, WCFontTextView programDescription, WCFontTextView programName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.programDescription = programDescription;
        this.programName = programName;
    }

    /**
     * Implementations record the program and schedule a rebind, so the two text views change on
     * the next binding pass.
     */
    public abstract void setWineProgram(@Nullable WineCoolerProgram wineProgram);

    @Nullable
    public WineCoolerProgram getWineProgram() {
        return mWineProgram;
    }

    /**
     * Uses root for layout parameters and attaches only if attachToRoot is true, with the default
     * binding component.
     */
    @NonNull
    public static ProgramViewItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ProgramViewItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ProgramViewItemBinding>inflateInternal(inflater, R.layout.program_view_item, root, attachToRoot, component);
    }

    /**
     * Inflates detached from any parent, so the caller must place the returned root view itself.
     */
    @NonNull
    public static ProgramViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ProgramViewItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ProgramViewItemBinding>inflateInternal(inflater, R.layout.program_view_item, null, false, component);
    }

    /**
     * Creates a binding over a root view already inflated from program_view_item instead of
     * inflating a new one.
     */
    public static ProgramViewItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ProgramViewItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The program_view_item layout id selects this layout's binding classes, which makes the
        // cast valid.
        return (ProgramViewItemBinding)bind(component, view, R.layout.program_view_item);
    }
}
