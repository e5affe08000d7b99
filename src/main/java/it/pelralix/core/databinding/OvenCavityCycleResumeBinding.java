/*
 * Gives typed access to the nine required children of the oven_cavity_cycle_resume layout, whose
 * root is a ConstraintLayout. The factory methods form one chain: the one-argument inflate
 * delegates with no parent, the three-argument inflate inflates and optionally attaches, and bind
 * checks every child before building the object. Holding a binding means each of the nine fields
 * was found under the root at bind time.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

import me.grantland.widget.AutofitTextView;

public final class OvenCavityCycleResumeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  /**
   * A Guideline only helps ConstraintLayout position other views, yet it is still required here,
   * so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline horizontalGuideline;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView tadDuration;

  @NonNull
  public final AutofitTextView tadProgramName;

  @NonNull
  public final TextView tadTemperature;

  @NonNull
  public final LinearLayout tadTemperatureContainer;

  @NonNull
  public final ImageView tadTemperatureImageView;

  @NonNull
  public final ImageView timeImageView;

  /**
   * Stores the references as given and checks or changes no view, since bind has already done the
   * checking.
   */
  private OvenCavityCycleResumeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull Guideline horizontalGuideline,
      @NonNull TextView statusTextView, @NonNull TextView tadDuration,
      @NonNull AutofitTextView tadProgramName, @NonNull TextView tadTemperature,
      @NonNull LinearLayout tadTemperatureContainer, @NonNull ImageView tadTemperatureImageView,
      @NonNull ImageView timeImageView) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.horizontalGuideline = horizontalGuideline;
    this.statusTextView = statusTextView;
    this.tadDuration = tadDuration;
    this.tadProgramName = tadProgramName;
    this.tadTemperature = tadTemperature;
    this.tadTemperatureContainer = tadTemperatureContainer;
    this.tadTemperatureImageView = tadTemperatureImageView;
    this.timeImageView = timeImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OvenCavityCycleResumeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching, so the root's
    // own layout_ attributes get no container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OvenCavityCycleResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.oven_cavity_cycle_resume, parent, false);
    // Attaching is done here rather than by the inflater so that the value passed to bind is the
    // layout root, not parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OvenCavityCycleResumeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup jumps past the return to the lines after this block, and a break is the
    // only way to leave it without returning.
    missingId: {
      id = R.id.arrow_image_view;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.horizontal_guideline;
      Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      id = R.id.status_text_view;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.tad_duration;
      TextView tadDuration = ViewBindings.findChildViewById(rootView, id);
      if (tadDuration == null) {
        break missingId;
      }

      id = R.id.tad_program_name;
      // The assignment fixes the type as AutofitTextView; if the view under this id is a plain
      // TextView, the erased cast throws ClassCastException instead of the missing-view error.
      AutofitTextView tadProgramName = ViewBindings.findChildViewById(rootView, id);
      if (tadProgramName == null) {
        break missingId;
      }

      id = R.id.tad_temperature;
      TextView tadTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tadTemperature == null) {
        break missingId;
      }

      id = R.id.tad_temperature_container;
      LinearLayout tadTemperatureContainer = ViewBindings.findChildViewById(rootView, id);
      if (tadTemperatureContainer == null) {
        break missingId;
      }

      id = R.id.tad_temperature_image_view;
      ImageView tadTemperatureImageView = ViewBindings.findChildViewById(rootView, id);
      if (tadTemperatureImageView == null) {
        break missingId;
      }

      id = R.id.time_image_view;
      ImageView timeImageView = ViewBindings.findChildViewById(rootView, id);
      if (timeImageView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is checked only now, after all nine lookups, so a wrong root
      // type surfaces as ClassCastException.
      return new OvenCavityCycleResumeBinding((ConstraintLayout) rootView, arrowImageView,
          horizontalGuideline, statusTextView, tadDuration, tadProgramName, tadTemperature,
          tadTemperatureContainer, tadTemperatureImageView, timeImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With time_image_view absent and the other eight present, id is R.id.time_image_view here and
    // the message ends with id/time_image_view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
