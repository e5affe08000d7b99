/*
 * Wraps the first drying-wizard layout. Its six final fields point at three
 * SimpleMultipleIconSelector views, a text label, the navigation bar and a floating action button.
 * Instances come from the inflate overloads, which create the view tree, or from bind, which wraps
 * an existing tree. The overloads without a component add DataBindingUtil.getDefaultComponent()
 * and forward to the deprecated ones, which are the only methods that name
 * R.layout.v2_activity_wizzard_drying_step1.
 */
package com.alvaza.tdlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvaza.tdlibrary.R;
import com.alvaza.tdlibrary.uiv2.components.FontTextView;
import com.alvaza.tdlibrary.uiv2.components.NavBar;
import com.alvaza.tdlibrary.uiv2.components.SimpleMultipleIconSelector;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class V2ActivityWizzardDryingStep1Binding extends ViewDataBinding {
  /**
   * One of three selectors; the concrete binding sets a top title and a message box text on each.
   */
  @NonNull
  public final SimpleMultipleIconSelector clothesIconSelector;

  /**
   * The concrete binding fills this label's text on each binding pass.
   */
  @NonNull
  public final FontTextView dryingLevelLabel;

  @NonNull
  public final SimpleMultipleIconSelector homeIconSelector;

  @NonNull
  public final NavBar navBar;

  /**
   * This is the only view in the layout found by id rather than by tag.
   */
  @NonNull
  public final FloatingActionButton nextButton;

  @NonNull
  public final SimpleMultipleIconSelector tissuesIconSelector;

  /**
   * Parameters arrive in the order of the field names, not in the order of the layout slots.
   */
  protected V2ActivityWizzardDryingStep1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleMultipleIconSelector clothesIconSelector,
      FontTextView dryingLevelLabel, SimpleMultipleIconSelector homeIconSelector, NavBar navBar,
      FloatingActionButton nextButton, SimpleMultipleIconSelector tissuesIconSelector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clothesIconSelector = clothesIconSelector;
    this.dryingLevelLabel = dryingLevelLabel;
    this.homeIconSelector = homeIconSelector;
    this.navBar = navBar;
    this.nextButton = nextButton;
    this.tissuesIconSelector = tissuesIconSelector;
  }

  @NonNull
  public static V2ActivityWizzardDryingStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V2ActivityWizzardDryingStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned view is not
    // added to it.
    return ViewDataBinding.<V2ActivityWizzardDryingStep1Binding>inflateInternal(inflater, R.layout.v2_activity_wizzard_drying_step1, root, attachToRoot, component);
  }

  @NonNull
  public static V2ActivityWizzardDryingStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V2ActivityWizzardDryingStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and without a parent, so no parent layout parameters apply.
    return ViewDataBinding.<V2ActivityWizzardDryingStep1Binding>inflateInternal(inflater, R.layout.v2_activity_wizzard_drying_step1, null, false, component);
  }

  public static V2ActivityWizzardDryingStep1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V2ActivityWizzardDryingStep1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from this layout and casts it to this
    // type.
    return (V2ActivityWizzardDryingStep1Binding)bind(component, view, R.layout.v2_activity_wizzard_drying_step1);
  }
}
