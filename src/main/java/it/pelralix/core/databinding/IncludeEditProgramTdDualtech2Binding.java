/*
 * Holds typed references to the views of the include_edit_program_td_dualtech2 layout, whose root
 * is a RelativeLayout. The layout has dry, rapid and time level sections, each with a container
 * and a title, plus a program name, an options container, and two included button layouts that get
 * nested bindings. The spinners, steppers and dry RecyclerView are looked up without being
 * required and may be null. Both inflate overloads funnel into bind. bind fails fast on the first
 * required view it cannot find and reports that view's resource name.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;
import it.pelralix.core.customviews.CandyTextStepperView;

public final class IncludeEditProgramTdDualtech2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dryLevelContainer;

  /**
   * Nullable because bind does not require this view; it is null when the inflated layout has no
   * dry_level_spinner, so callers must check before use.
   */
  @Nullable
  public final Spinner dryLevelSpinner;

  @NonNull
  public final TextView dryLevelTitle;

  /**
   * Null when the layout has no dry_recyclerview, because bind looks it up without a required
   * check.
   */
  @Nullable
  public final RecyclerView dryRecyclerview;

  @NonNull
  public final TextView editProgramName;

  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final LinearLayout rapidLevelContainer;

  @Nullable
  public final Spinner rapidLevelSpinner;

  /**
   * The rapid and time steppers are optional in the same way as the spinners; a layout may supply
   * either, both or neither, and each missing one is left null.
   */
  @Nullable
  public final CandyTextStepperView rapidLevelStepper;

  @NonNull
  public final TextView rapidLevelTitle;

  /**
   * Nested binding for the included start button layout, built from the include's root view;
   * unlike the optional views it is required, so it is never null here.
   */
  @NonNull
  public final IncludeTabletStartbuttonBinding startButton;

  @NonNull
  public final IncludeTabletDelaybuttonBinding startdelayButton;

  @NonNull
  public final LinearLayout timeLevelContainer;

  @Nullable
  public final Spinner timeLevelSpinner;

  @Nullable
  public final CandyTextStepperView timeLevelStepper;

  @NonNull
  public final TextView timeLevelTitle;

  private IncludeEditProgramTdDualtech2Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dryLevelContainer, @Nullable Spinner dryLevelSpinner,
      @NonNull TextView dryLevelTitle, @Nullable RecyclerView dryRecyclerview,
      @NonNull TextView editProgramName, @NonNull LinearLayout optionsContainer,
      @NonNull LinearLayout rapidLevelContainer, @Nullable Spinner rapidLevelSpinner,
      @Nullable CandyTextStepperView rapidLevelStepper, @NonNull TextView rapidLevelTitle,
      @NonNull IncludeTabletStartbuttonBinding startButton,
      @NonNull IncludeTabletDelaybuttonBinding startdelayButton,
      @NonNull LinearLayout timeLevelContainer, @Nullable Spinner timeLevelSpinner,
      @Nullable CandyTextStepperView timeLevelStepper, @NonNull TextView timeLevelTitle) {
    this.rootView = rootView;
    this.dryLevelContainer = dryLevelContainer;
    this.dryLevelSpinner = dryLevelSpinner;
    this.dryLevelTitle = dryLevelTitle;
    this.dryRecyclerview = dryRecyclerview;
    this.editProgramName = editProgramName;
    this.optionsContainer = optionsContainer;
    this.rapidLevelContainer = rapidLevelContainer;
    this.rapidLevelSpinner = rapidLevelSpinner;
    this.rapidLevelStepper = rapidLevelStepper;
    this.rapidLevelTitle = rapidLevelTitle;
    this.startButton = startButton;
    this.startdelayButton = startdelayButton;
    this.timeLevelContainer = timeLevelContainer;
    this.timeLevelSpinner = timeLevelSpinner;
    this.timeLevelStepper = timeLevelStepper;
    this.timeLevelTitle = timeLevelTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEditProgramTdDualtech2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEditProgramTdDualtech2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached afterwards, so root is always the layout's own
    // RelativeLayout; a null parent with attachToParent true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.include_edit_program_td_dualtech2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEditProgramTdDualtech2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every required lookup first writes its id into id, so breaking out leaves id naming the
    // first missing required view in this fixed order.
    missingId: {
      id = R.id.dry_level_container;
      LinearLayout dryLevelContainer = ViewBindings.findChildViewById(rootView, id);
      if (dryLevelContainer == null) {
        break missingId;
      }

      // An optional lookup passes the id inline and never touches id, so a missing spinner gives
      // null rather than a break and cannot change which id is reported.
      Spinner dryLevelSpinner = ViewBindings.findChildViewById(rootView, R.id.dry_level_spinner);

      id = R.id.dry_level_title;
      TextView dryLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (dryLevelTitle == null) {
        break missingId;
      }

      RecyclerView dryRecyclerview = ViewBindings.findChildViewById(rootView, R.id.dry_recyclerview);

      id = R.id.edit_program_name;
      TextView editProgramName = ViewBindings.findChildViewById(rootView, id);
      if (editProgramName == null) {
        break missingId;
      }

      id = R.id.options_container;
      LinearLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = R.id.rapid_level_container;
      LinearLayout rapidLevelContainer = ViewBindings.findChildViewById(rootView, id);
      if (rapidLevelContainer == null) {
        break missingId;
      }

      Spinner rapidLevelSpinner = ViewBindings.findChildViewById(rootView, R.id.rapid_level_spinner);

      CandyTextStepperView rapidLevelStepper = ViewBindings.findChildViewById(rootView, R.id.rapid_level_stepper);

      id = R.id.rapid_level_title;
      TextView rapidLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (rapidLevelTitle == null) {
        break missingId;
      }

      id = R.id.start_button;
      // The include's root is found by id first, and a missing root breaks out like any required
      // view; only then is it handed to the nested bind, and anything that call throws leaves this
      // method unchanged.
      View startButtonView = ViewBindings.findChildViewById(rootView, id);
      if (startButtonView == null) {
        break missingId;
      }
      IncludeTabletStartbuttonBinding startButton = IncludeTabletStartbuttonBinding.bind(startButtonView);

      id = R.id.startdelay_button;
      View startdelayButtonView = ViewBindings.findChildViewById(rootView, id);
      if (startdelayButtonView == null) {
        break missingId;
      }
      IncludeTabletDelaybuttonBinding startdelayButton = IncludeTabletDelaybuttonBinding.bind(startdelayButtonView);

      id = R.id.time_level_container;
      LinearLayout timeLevelContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeLevelContainer == null) {
        break missingId;
      }

      Spinner timeLevelSpinner = ViewBindings.findChildViewById(rootView, R.id.time_level_spinner);

      CandyTextStepperView timeLevelStepper = ViewBindings.findChildViewById(rootView, R.id.time_level_stepper);

      id = R.id.time_level_title;
      TextView timeLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeLevelTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a root of another type throws ClassCastException
      // here after all lookups have succeeded.
      return new IncludeEditProgramTdDualtech2Binding((RelativeLayout) rootView, dryLevelContainer,
          dryLevelSpinner, dryLevelTitle, dryRecyclerview, editProgramName, optionsContainer,
          rapidLevelContainer, rapidLevelSpinner, rapidLevelStepper, rapidLevelTitle, startButton,
          startdelayButton, timeLevelContainer, timeLevelSpinner, timeLevelStepper,
          timeLevelTitle);
    }
    // Only a break reaches this point, with id still set to the failed lookup; getResourceName
    // turns it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
