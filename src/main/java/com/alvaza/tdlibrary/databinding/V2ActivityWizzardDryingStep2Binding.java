/*
 * Wraps the second drying-wizard layout. Eight final fields point at two switches, a button area,
 * back and next buttons, a multiple-icon selector, a label and the navigation bar. Two more text
 * views in the layout are reachable only through the concrete binding. The inflate and bind
 * overloads follow one pattern: the short forms add DataBindingUtil.getDefaultComponent(), and the
 * deprecated forms pass R.layout.v2_activity_wizzard_drying_step2 to ViewDataBinding.
 */
package com.alvaza.tdlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvaza.tdlibrary.R;
import com.alvaza.tdlibrary.uiv2.components.FontTextView;
import com.alvaza.tdlibrary.uiv2.components.MultipleIconSelector;
import com.alvaza.tdlibrary.uiv2.components.NavBar;

public abstract class V2ActivityWizzardDryingStep2Binding extends ViewDataBinding {
  /**
   * Along with the other switch, the selector and the button area, this view is found by id, and
   * no text is bound to it.
   */
  @NonNull
  public final Switch antecreaseEnabledSwitch;

  @NonNull
  public final Switch bestironingEnabledSwitch;

  @NonNull
  public final LinearLayout buttonArea;

  /**
   * Its text is set on each binding pass; the click handling is not part of this binding.
   */
  @NonNull
  public final Button cancelButton;

  /**
   * Uses MultipleIconSelector, not the SimpleMultipleIconSelector of step 1, and no texts are
   * bound to it here.
   */
  @NonNull
  public final MultipleIconSelector dryerLevelSelector;

  @NonNull
  public final FontTextView dryingLevelLabel;

  @NonNull
  public final NavBar navBar;

  @NonNull
  public final Button nextButton;

  /**
   * Takes the eight views in field-name order and keeps them for direct access.
   */
  protected V2ActivityWizzardDryingStep2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, Switch antecreaseEnabledSwitch, Switch bestironingEnabledSwitch,
      LinearLayout buttonArea, Button cancelButton, MultipleIconSelector dryerLevelSelector,
      FontTextView dryingLevelLabel, NavBar navBar, Button nextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.antecreaseEnabledSwitch = antecreaseEnabledSwitch;
    this.bestironingEnabledSwitch = bestironingEnabledSwitch;
    this.buttonArea = buttonArea;
    this.cancelButton = cancelButton;
    this.dryerLevelSelector = dryerLevelSelector;
    this.dryingLevelLabel = dryingLevelLabel;
    this.navBar = navBar;
    this.nextButton = nextButton;
  }

  @NonNull
  public static V2ActivityWizzardDryingStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V2ActivityWizzardDryingStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root becomes the parent only when attachToRoot is true; otherwise it only shapes the layout
    // parameters.
    return ViewDataBinding.<V2ActivityWizzardDryingStep2Binding>inflateInternal(inflater, R.layout.v2_activity_wizzard_drying_step2, root, attachToRoot, component);
  }

  @NonNull
  public static V2ActivityWizzardDryingStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V2ActivityWizzardDryingStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view stays detached.
    return ViewDataBinding.<V2ActivityWizzardDryingStep2Binding>inflateInternal(inflater, R.layout.v2_activity_wizzard_drying_step2, null, false, component);
  }

  public static V2ActivityWizzardDryingStep2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V2ActivityWizzardDryingStep2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout and casts the result to this type.
    return (V2ActivityWizzardDryingStep2Binding)bind(component, view, R.layout.v2_activity_wizzard_drying_step2);
  }
}
