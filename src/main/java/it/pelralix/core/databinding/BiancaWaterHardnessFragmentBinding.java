/*
 * Binds the bianca_water_hardness_fragment layout, whose root is a ConstraintLayout, into one
 * object with a final public field for each of eight required child views. The inflate overloads
 * inflate the layout and hand the root to bind; bind can also be called on its own with an
 * existing root. bind checks the children in a fixed order and stops at the first one that is
 * absent, turning its id into a resource name for the exception message. Callers therefore get
 * either a fully populated binding or an exception, never a binding with a null field.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class BiancaWaterHardnessFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout careDoseContainer;

  @NonNull
  public final Button confirmHardness;

  @NonNull
  public final SwitchCompat detergentAutodoseSwitch;

  @NonNull
  public final LinearLayout hardnessContainer;

  @NonNull
  public final TextView info;

  /**
   * Despite its name, this field holds a RelativeLayout, not a ProgressBar widget, so only
   * ViewGroup and View methods are available on it.
   */
  @NonNull
  public final RelativeLayout progressBar;

  /**
   * Typed as SwitchCompat, like detergentAutodoseSwitch, so the layout must declare that class or
   * a subclass at this id.
   */
  @NonNull
  public final SwitchCompat softenerAutodoseSwitch;

  @NonNull
  public final LinearLayout title;

  private BiancaWaterHardnessFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout careDoseContainer, @NonNull Button confirmHardness,
      @NonNull SwitchCompat detergentAutodoseSwitch, @NonNull LinearLayout hardnessContainer,
      @NonNull TextView info, @NonNull RelativeLayout progressBar,
      @NonNull SwitchCompat softenerAutodoseSwitch, @NonNull LinearLayout title) {
    this.rootView = rootView;
    this.careDoseContainer = careDoseContainer;
    this.confirmHardness = confirmHardness;
    this.detergentAutodoseSwitch = detergentAutodoseSwitch;
    this.hardnessContainer = hardnessContainer;
    this.info = info;
    this.progressBar = progressBar;
    this.softenerAutodoseSwitch = softenerAutodoseSwitch;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BiancaWaterHardnessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BiancaWaterHardnessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false here, the returned root is the inflated ConstraintLayout rather
    // than the parent, and addView below does the attaching when it is asked for.
    View root = inflater.inflate(R.layout.bianca_water_hardness_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BiancaWaterHardnessFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The lookups run in field order, and id always holds the id being searched for. If, say, info
    // is missing, the first four views have already been found, id is left at R.id.info, and the
    // block is exited.
    missingId: {
      id = R.id.care_dose_container;
      LinearLayout careDoseContainer = ViewBindings.findChildViewById(rootView, id);
      if (careDoseContainer == null) {
        break missingId;
      }

      id = R.id.confirm_hardness;
      Button confirmHardness = ViewBindings.findChildViewById(rootView, id);
      if (confirmHardness == null) {
        break missingId;
      }

      id = R.id.detergent_autodose_switch;
      SwitchCompat detergentAutodoseSwitch = ViewBindings.findChildViewById(rootView, id);
      if (detergentAutodoseSwitch == null) {
        break missingId;
      }

      id = R.id.hardness_container;
      LinearLayout hardnessContainer = ViewBindings.findChildViewById(rootView, id);
      if (hardnessContainer == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.softener_autodose_switch;
      SwitchCompat softenerAutodoseSwitch = ViewBindings.findChildViewById(rootView, id);
      if (softenerAutodoseSwitch == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root cast fails with ClassCastException
      // if the view is not a ConstraintLayout.
      return new BiancaWaterHardnessFragmentBinding((ConstraintLayout) rootView, careDoseContainer,
          confirmHardness, detergentAutodoseSwitch, hardnessContainer, info, progressBar,
          softenerAutodoseSwitch, title);
    }
    // getResourceName converts the numeric id into its resource name, so the message identifies
    // the view in the layout rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
