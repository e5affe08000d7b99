/*
 * Binds the autodose_suggestion_fragment layout to typed references for liquid and solid dose
 * blocks, each with a container, an AbStepProgressBar and a value text. It also binds a note text,
 * a care-dose container, a close area and the toolbar. Both inflate overloads inflate the layout
 * and delegate to bind, which finds all ten views or throws. A returned binding therefore always
 * has every field set, with the LinearLayout root kept private behind getRoot.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;
import it.pelralix.core.washer.axibianca.ui.widget.AbStepProgressBar;

public final class AutodoseSuggestionFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout careDoseContainer;

  @NonNull
  public final RelativeLayout close;

  @NonNull
  public final LinearLayout liquidDose;

  @NonNull
  public final AbStepProgressBar liquidStepProgressBar;

  @NonNull
  public final TextView liquidValue;

  @NonNull
  public final TextView note;

  @NonNull
  public final LinearLayout solidDose;

  @NonNull
  public final AbStepProgressBar solidStepProgressBar;

  @NonNull
  public final TextView solidValue;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes the views in the same order that bind checks them, and only bind calls it.
   */
  private AutodoseSuggestionFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout careDoseContainer, @NonNull RelativeLayout close,
      @NonNull LinearLayout liquidDose, @NonNull AbStepProgressBar liquidStepProgressBar,
      @NonNull TextView liquidValue, @NonNull TextView note, @NonNull LinearLayout solidDose,
      @NonNull AbStepProgressBar solidStepProgressBar, @NonNull TextView solidValue,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.careDoseContainer = careDoseContainer;
    this.close = close;
    this.liquidDose = liquidDose;
    this.liquidStepProgressBar = liquidStepProgressBar;
    this.liquidValue = liquidValue;
    this.note = note;
    this.solidDose = solidDose;
    this.solidStepProgressBar = solidStepProgressBar;
    this.solidValue = solidValue;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutodoseSuggestionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate; the caller attaches getRoot later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutodoseSuggestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while asking not to attach lets the root's layout parameters be built for
    // that parent. The actual attach, if requested, is the addView below, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.autodose_suggestion_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the LinearLayout root of this layout, whether it came from inflate or
   * was inflated elsewhere. Passing another view type fails at the cast.
   */
  @NonNull
  public static AutodoseSuggestionFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.care_dose_container;
      LinearLayout careDoseContainer = ViewBindings.findChildViewById(rootView, id);
      if (careDoseContainer == null) {
        break missingId;
      }

      id = R.id.close;
      RelativeLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.liquid_dose;
      LinearLayout liquidDose = ViewBindings.findChildViewById(rootView, id);
      if (liquidDose == null) {
        break missingId;
      }

      // findChildViewById returns through a generic type, so a view of another class under this id
      // would fail with ClassCastException at the assignment rather than inside the lookup.
      id = R.id.liquid_step_progress_bar;
      AbStepProgressBar liquidStepProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (liquidStepProgressBar == null) {
        break missingId;
      }

      id = R.id.liquid_value;
      TextView liquidValue = ViewBindings.findChildViewById(rootView, id);
      if (liquidValue == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.solid_dose;
      LinearLayout solidDose = ViewBindings.findChildViewById(rootView, id);
      if (solidDose == null) {
        break missingId;
      }

      id = R.id.solid_step_progress_bar;
      AbStepProgressBar solidStepProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (solidStepProgressBar == null) {
        break missingId;
      }

      id = R.id.solid_value;
      TextView solidValue = ViewBindings.findChildViewById(rootView, id);
      if (solidValue == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new AutodoseSuggestionFragmentBinding((LinearLayout) rootView, careDoseContainer,
          close, liquidDose, liquidStepProgressBar, liquidValue, note, solidDose,
          solidStepProgressBar, solidValue, toolbar);
    }
    // Runs only after a break. With liquid_value missing, for example, id still equals
    // R.id.liquid_value because the later assignments were skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
