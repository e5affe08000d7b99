/*
 * Gives typed access to the views of the drying wizard's third-step layout: seven public view
 * references plus static factories that either inflate that layout or attach to a view already
 * inflated from it. Every factory ends in ViewDataBinding's inflateInternal or bind with the same
 * layout resource. The overloads without a component argument fill in DataBindingUtil's default
 * component before delegating. A concrete subclass supplies the views through the protected
 * constructor and performs the actual value binding.
 */
package com.alvaza.tdlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvaza.tdlibrary.R;
import com.alvaza.tdlibrary.uiv2.components.FontTextView;
import com.alvaza.tdlibrary.uiv2.components.NavBar;

public abstract class V2ActivityWizzardDryingStep3Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonArea;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final FontTextView dryingLevelLabel;

  @NonNull
  public final NavBar navBar;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final FontTextView programDescription;

  @NonNull
  public final FontTextView programName;

  /**
   * The view arguments follow the alphabetical order of the field names. A subclass must pass them
   * in exactly this order: two are Buttons and three are FontTextViews, so a swap would still
   * compile but would wire the wrong view.
   */
  protected V2ActivityWizzardDryingStep3Binding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout buttonArea, Button cancelButton,
      FontTextView dryingLevelLabel, NavBar navBar, Button nextButton,
      FontTextView programDescription, FontTextView programName) {
    // The local field count tells the base class how many observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonArea = buttonArea;
    this.cancelButton = cancelButton;
    this.dryingLevelLabel = dryingLevelLabel;
    this.navBar = navBar;
    this.nextButton = nextButton;
    this.programDescription = programDescription;
    this.programName = programName;
  }

  @NonNull
  public static V2ActivityWizzardDryingStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, so both public entry points inflate through one path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V2ActivityWizzardDryingStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout parameters and the returned views stay detached.
    return ViewDataBinding.<V2ActivityWizzardDryingStep3Binding>inflateInternal(inflater, R.layout.v2_activity_wizzard_drying_step3, root, attachToRoot, component);
  }

  @NonNull
  public static V2ActivityWizzardDryingStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V2ActivityWizzardDryingStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the result is detached and gets no layout parameters from any
    // parent.
    return ViewDataBinding.<V2ActivityWizzardDryingStep3Binding>inflateInternal(inflater, R.layout.v2_activity_wizzard_drying_step3, null, false, component);
  }

  public static V2ActivityWizzardDryingStep3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V2ActivityWizzardDryingStep3Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the plain ViewDataBinding that the base bind returns for this layout id.
    return (V2ActivityWizzardDryingStep3Binding)bind(component, view, R.layout.v2_activity_wizzard_drying_step3);
  }
}
