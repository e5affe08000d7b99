/*
 * Gives typed access to the four FontTextViews of the maintenance error-info layout, together with
 * static factories that inflate that layout or bind to a view already inflated from it. Every
 * factory ends in ViewDataBinding's inflateInternal or bind for the same resource id, and
 * overloads without a component use DataBindingUtil's default. A concrete subclass must supply the
 * four views through the protected constructor.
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

public abstract class V2MaintenanceErrorInfoViewBinding extends ViewDataBinding {
  @NonNull
  public final FontTextView claim;

  @NonNull
  public final FontTextView possibleCause;

  @NonNull
  public final FontTextView recommendedTestingToCat;

  @NonNull
  public final FontTextView technicalDescription;

  /**
   * All four views share one type, so a subclass must keep this alphabetical argument order or the
   * fields point at the wrong text views.
   */
  protected V2MaintenanceErrorInfoViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FontTextView claim, FontTextView possibleCause,
      FontTextView recommendedTestingToCat, FontTextView technicalDescription) {
    // The local field count is how many observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.claim = claim;
    this.possibleCause = possibleCause;
    this.recommendedTestingToCat = recommendedTestingToCat;
    this.technicalDescription = technicalDescription;
  }

  @NonNull
  public static V2MaintenanceErrorInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V2MaintenanceErrorInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters.
    return ViewDataBinding.<V2MaintenanceErrorInfoViewBinding>inflateInternal(inflater, R.layout.v2_maintenance_error_info_view, root, attachToRoot, component);
  }

  @NonNull
  public static V2MaintenanceErrorInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V2MaintenanceErrorInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so no parent layout parameters are applied.
    return ViewDataBinding.<V2MaintenanceErrorInfoViewBinding>inflateInternal(inflater, R.layout.v2_maintenance_error_info_view, null, false, component);
  }

  public static V2MaintenanceErrorInfoViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V2MaintenanceErrorInfoViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the plain ViewDataBinding returned by the base bind for this layout id.
    return (V2MaintenanceErrorInfoViewBinding)bind(component, view, R.layout.v2_maintenance_error_info_view);
  }
}
