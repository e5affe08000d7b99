/*
 * Holds typed references to the delayed-start screen's views: the navigation bar, a type spinner,
 * and the tvOra and tvMinuto texts with their up and down hour and minute icons. It also covers
 * the reset and save buttons and the surrounding layouts. Static factories inflate
 * R.layout.v2_activity_delayed_start or bind to an existing copy. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(), and each chain ends in a single
 * ViewDataBinding call for this layout.
 */
package com.alvaza.tdlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvaza.tdlibrary.R;
import com.alvaza.tdlibrary.uiv2.components.FontTextView;
import com.alvaza.tdlibrary.uiv2.components.NavBar;

public abstract class V2ActivityDelayedStartBinding extends ViewDataBinding {
  @NonNull
  public final ImageView downHourIcon;

  @NonNull
  public final ImageView downMinuteIcon;

  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final NavBar navBar;

  @NonNull
  public final Button resetTimeButton;

  @NonNull
  public final LinearLayout resolvedQuestionLayout;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Spinner spinnerSetType;

  @NonNull
  public final FontTextView textView;

  @NonNull
  public final FontTextView textView2;

  @NonNull
  public final FontTextView tvMinuto;

  @NonNull
  public final FontTextView tvOra;

  @NonNull
  public final ImageView upHourIcon;

  @NonNull
  public final ImageView upMinuteIcon;

  /**
   * The fourteen views arrive in alphabetical parameter order, not in their binding-array slot
   * order, so the concrete binding must pass each slot to the parameter of matching type and
   * meaning.
   */
  protected V2ActivityDelayedStartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView downHourIcon, ImageView downMinuteIcon,
      RelativeLayout layoutContainer, NavBar navBar, Button resetTimeButton,
      LinearLayout resolvedQuestionLayout, Button saveButton, Spinner spinnerSetType,
      FontTextView textView, FontTextView textView2, FontTextView tvMinuto, FontTextView tvOra,
      ImageView upHourIcon, ImageView upMinuteIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downHourIcon = downHourIcon;
    this.downMinuteIcon = downMinuteIcon;
    this.layoutContainer = layoutContainer;
    this.navBar = navBar;
    this.resetTimeButton = resetTimeButton;
    this.resolvedQuestionLayout = resolvedQuestionLayout;
    this.saveButton = saveButton;
    this.spinnerSetType = spinnerSetType;
    this.textView = textView;
    this.textView2 = textView2;
    this.tvMinuto = tvMinuto;
    this.tvOra = tvOra;
    this.upHourIcon = upHourIcon;
    this.upMinuteIcon = upMinuteIcon;
  }

  @NonNull
  public static V2ActivityDelayedStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false root only supplies layout parameters; with true the inflated screen
    // becomes its child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V2ActivityDelayedStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<V2ActivityDelayedStartBinding>inflateInternal(inflater, R.layout.v2_activity_delayed_start, root, attachToRoot, component);
  }

  @NonNull
  public static V2ActivityDelayedStartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller must place the returned root, typically through
    // setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V2ActivityDelayedStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<V2ActivityDelayedStartBinding>inflateInternal(inflater, R.layout.v2_activity_delayed_start, null, false, component);
  }

  public static V2ActivityDelayedStartBinding bind(@NonNull View view) {
    // The view should be the root of an inflated v2_activity_delayed_start layout, since the
    // lookup is keyed by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V2ActivityDelayedStartBinding bind(@NonNull View view, @Nullable Object component) {
    return (V2ActivityDelayedStartBinding)bind(component, view, R.layout.v2_activity_delayed_start);
  }
}
