/*
 * Gives typed access to twelve views of the activity_dg layout: several text labels, button
 * containers, a visit-website Button, an underlined already-done button and a close control. The
 * class is abstract; instances come from the static inflate and bind overloads, which pass the
 * activity_dg resource to ViewDataBinding and cast the result. Overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads
 * that take it as Object.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.pelralix.clickwash.ui.view.UnderlineButtonView;
import it.pelralix.core.R;

public abstract class ActivityDgBinding extends ViewDataBinding {
  @NonNull
  public final UnderlineButtonView alreadyDoneButton;

  @NonNull
  public final LinearLayout buttonContainerIcon;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final TextView callFreeButton;

  /**
   * Typed as a LinearLayout container, not an ImageView or Button.
   */
  @NonNull
  public final LinearLayout closeButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView providedBy;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleCard;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Button visitWebsiteButton;

  @NonNull
  public final TextView warrantyYear;

  protected ActivityDgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UnderlineButtonView alreadyDoneButton, LinearLayout buttonContainerIcon,
      LinearLayout buttonsContainer, TextView callFreeButton, LinearLayout closeButton,
      TextView description, TextView providedBy, TextView title, TextView titleCard,
      TextView titleTextView, Button visitWebsiteButton, TextView warrantyYear) {
    // The base constructor runs first with the binding component, root and local field count; the
    // twelve view references are then stored once and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.alreadyDoneButton = alreadyDoneButton;
    this.buttonContainerIcon = buttonContainerIcon;
    this.buttonsContainer = buttonsContainer;
    this.callFreeButton = callFreeButton;
    this.closeButton = closeButton;
    this.description = description;
    this.providedBy = providedBy;
    this.title = title;
    this.titleCard = titleCard;
    this.titleTextView = titleTextView;
    this.visitWebsiteButton = visitWebsiteButton;
    this.warrantyYear = warrantyYear;
  }

  @NonNull
  public static ActivityDgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Substitutes the default binding component; root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_dg, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityDgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_dg into root, attaching the result only when attachToRoot
    // is true.
    return ViewDataBinding.<ActivityDgBinding>inflateInternal(inflater, R.layout.activity_dg, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_dg, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityDgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDgBinding>inflateInternal(inflater, R.layout.activity_dg, null, false, component);
  }

  public static ActivityDgBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityDgBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id and view; the cast narrows it
    // to this type.
    return (ActivityDgBinding)bind(component, view, R.layout.activity_dg);
  }
}
