/*
 * Binds the step-cell layout's nine child views to typed final fields, so callers reach them
 * without repeated lookups. Either inflate overload builds the layout through the given inflater
 * and hands the new root to bind. bind looks up each child by id in a fixed order and creates the
 * instance only when every lookup succeeds. The first absent child stops the lookup, and its
 * resource name goes into a NullPointerException, so a returned binding never holds a null field.
 * getRoot returns the same LinearLayout that bind received.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;
import it.pelralix.core.washer.axibianca.ui.widget.AbProgressBar;

public final class HobFragmentRecipeStepsCellBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the LinearLayout that bind casts the
   * root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bodyLabel;

  @NonNull
  public final ImageView completedCheckmark;

  @NonNull
  public final LinearLayout currentView;

  /**
   * The view under this id must be an AbProgressBar; any other view type makes the assignment in
   * bind fail with a ClassCastException.
   */
  @NonNull
  public final AbProgressBar progressView;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView timeLeftPlaceholder;

  @NonNull
  public final TextView timeLegendLabel;

  @NonNull
  public final TextView timeValueLabel;

  @NonNull
  public final TextView titleLabel;

  /**
   * Private, so instances come only from bind, after all nine lookups have found their views.
   */
  private HobFragmentRecipeStepsCellBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bodyLabel, @NonNull ImageView completedCheckmark,
      @NonNull LinearLayout currentView, @NonNull AbProgressBar progressView,
      @NonNull View separator, @NonNull TextView timeLeftPlaceholder,
      @NonNull TextView timeLegendLabel, @NonNull TextView timeValueLabel,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.bodyLabel = bodyLabel;
    this.completedCheckmark = completedCheckmark;
    this.currentView = currentView;
    this.progressView = progressView;
    this.separator = separator;
    this.timeLeftPlaceholder = timeLeftPlaceholder;
    this.timeLegendLabel = timeLegendLabel;
    this.timeValueLabel = timeValueLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HobFragmentRecipeStepsCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HobFragmentRecipeStepsCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, and the root is added by hand below; passing parent
    // still lets the inflater derive layout params from it. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.hob_fragment_recipe_steps_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HobFragmentRecipeStepsCellBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported below.
    int id;
    // The lookups run in the order below, and id holds the id being sought when the break happens.
    // If bodyLabel and titleLabel were both absent, only bodyLabel would be reported.
    missingId: {
      id = R.id.bodyLabel;
      TextView bodyLabel = ViewBindings.findChildViewById(rootView, id);
      if (bodyLabel == null) {
        break missingId;
      }

      id = R.id.completedCheckmark;
      ImageView completedCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (completedCheckmark == null) {
        break missingId;
      }

      id = R.id.currentView;
      LinearLayout currentView = ViewBindings.findChildViewById(rootView, id);
      if (currentView == null) {
        break missingId;
      }

      id = R.id.progressView;
      AbProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.timeLeftPlaceholder;
      TextView timeLeftPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (timeLeftPlaceholder == null) {
        break missingId;
      }

      id = R.id.timeLegendLabel;
      TextView timeLegendLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLegendLabel == null) {
        break missingId;
      }

      id = R.id.timeValueLabel;
      TextView timeValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeValueLabel == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other root type throws a ClassCastException
      // here rather than the missing-view exception.
      return new HobFragmentRecipeStepsCellBinding((LinearLayout) rootView, bodyLabel,
          completedCheckmark, currentView, progressView, separator, timeLeftPlaceholder,
          timeLegendLabel, timeValueLabel, titleLabel);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
