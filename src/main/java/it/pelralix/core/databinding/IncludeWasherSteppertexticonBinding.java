/*
 * Holds typed references to the views of the include_washer_steppertexticon layout: a required
 * CandyStepperView and text view, an icon that may be absent, and the root itself exposed as
 * washerStepperContainer. inflate inflates the layout, attaches it on request, then calls bind.
 * bind does not cast the root and throws only when the stepper or text view is missing.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;
import it.pelralix.core.customviews.CandyStepperView;

public final class IncludeWasherSteppertexticonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Null when the inflated layout has no view with the icon id; callers must check before use.
   */
  @Nullable
  public final ImageView icon;

  @NonNull
  public final CandyStepperView stepper;

  @NonNull
  public final TextView text;

  /**
   * Refers to the same view as the root returned by getRoot().
   */
  @NonNull
  public final View washerStepperContainer;

  private IncludeWasherSteppertexticonBinding(@NonNull View rootView, @Nullable ImageView icon,
      @NonNull CandyStepperView stepper, @NonNull TextView text,
      @NonNull View washerStepperContainer) {
    this.rootView = rootView;
    this.icon = icon;
    this.stepper = stepper;
    this.text = text;
    this.washerStepperContainer = washerStepperContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWasherSteppertexticonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWasherSteppertexticonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always turned off here and done separately, so the parent only supplies layout
    // params and bind always receives the inflated root.
    View root = inflater.inflate(R.layout.include_washer_steppertexticon, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWasherSteppertexticonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The icon lookup passes R.id.icon directly and never breaks, so a missing icon is never
      // reported and id keeps its earlier value.
      ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);

      // Only the required lookups below set id, so after a break it names either the stepper or
      // the text view.
      id = R.id.stepper;
      CandyStepperView stepper = ViewBindings.findChildViewById(rootView, id);
      if (stepper == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The container is the root itself, and because the root is kept as a plain View, no root
      // type check is done.
      View washerStepperContainer = rootView;

      return new IncludeWasherSteppertexticonBinding(rootView, icon, stepper, text,
          washerStepperContainer);
    }
    // getResourceName gives a name of the form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
