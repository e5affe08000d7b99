/*
 * Binds the views of the include_edit_program_td_dualtech layout, a RelativeLayout holding dry,
 * rapid and time level sections, a program name and an options container, into final fields. In
 * this layout every spinner is required, while the three start and delay includes are optional, so
 * their nested bindings may be null. Callers inflate through either inflate overload or pass an
 * existing root to bind. bind either returns a complete holder or throws naming the first required
 * view it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class IncludeEditProgramTdDualtechBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dryLevelContainer;

  @NonNull
  public final Spinner dryLevelSpinner;

  @NonNull
  public final TextView dryLevelTitle;

  @NonNull
  public final TextView editProgramName;

  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final LinearLayout rapidLevelContainer;

  @NonNull
  public final Spinner rapidLevelSpinner;

  @NonNull
  public final TextView rapidLevelTitle;

  /**
   * Null when the layout has no start_button include; bind creates the nested binding only when
   * the include's root is present.
   */
  @Nullable
  public final IncludeTabletStartbuttonBinding startButton;

  @Nullable
  public final IncludeTabletDelaybuttonBinding startdelayButton;

  /**
   * Nested binding for the start/delay include, kept apart from startButton and startdelayButton.
   * Any mix of the three may be present, because each is looked up independently and none is
   * required.
   */
  @Nullable
  public final IncludePhoneStartstartdelayBinding startdelaycontainer;

  @NonNull
  public final LinearLayout timeLevelContainer;

  @NonNull
  public final Spinner timeLevelSpinner;

  @NonNull
  public final TextView timeLevelTitle;

  private IncludeEditProgramTdDualtechBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dryLevelContainer, @NonNull Spinner dryLevelSpinner,
      @NonNull TextView dryLevelTitle, @NonNull TextView editProgramName,
      @NonNull LinearLayout optionsContainer, @NonNull LinearLayout rapidLevelContainer,
      @NonNull Spinner rapidLevelSpinner, @NonNull TextView rapidLevelTitle,
      @Nullable IncludeTabletStartbuttonBinding startButton,
      @Nullable IncludeTabletDelaybuttonBinding startdelayButton,
      @Nullable IncludePhoneStartstartdelayBinding startdelaycontainer,
      @NonNull LinearLayout timeLevelContainer, @NonNull Spinner timeLevelSpinner,
      @NonNull TextView timeLevelTitle) {
    this.rootView = rootView;
    this.dryLevelContainer = dryLevelContainer;
    this.dryLevelSpinner = dryLevelSpinner;
    this.dryLevelTitle = dryLevelTitle;
    this.editProgramName = editProgramName;
    this.optionsContainer = optionsContainer;
    this.rapidLevelContainer = rapidLevelContainer;
    this.rapidLevelSpinner = rapidLevelSpinner;
    this.rapidLevelTitle = rapidLevelTitle;
    this.startButton = startButton;
    this.startdelayButton = startdelayButton;
    this.startdelaycontainer = startdelaycontainer;
    this.timeLevelContainer = timeLevelContainer;
    this.timeLevelSpinner = timeLevelSpinner;
    this.timeLevelTitle = timeLevelTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEditProgramTdDualtechBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEditProgramTdDualtechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the root is added to parent only when attachToParent is
    // true, and parent must then be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.include_edit_program_td_dualtech, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEditProgramTdDualtechBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Required lookups set id before searching, so a break leaves id holding the first absent
    // required view in the order below; the optional includes never change id.
    missingId: {
      id = R.id.dry_level_container;
      LinearLayout dryLevelContainer = ViewBindings.findChildViewById(rootView, id);
      if (dryLevelContainer == null) {
        break missingId;
      }

      id = R.id.dry_level_spinner;
      Spinner dryLevelSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dryLevelSpinner == null) {
        break missingId;
      }

      id = R.id.dry_level_title;
      TextView dryLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (dryLevelTitle == null) {
        break missingId;
      }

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

      id = R.id.rapid_level_spinner;
      Spinner rapidLevelSpinner = ViewBindings.findChildViewById(rootView, id);
      if (rapidLevelSpinner == null) {
        break missingId;
      }

      id = R.id.rapid_level_title;
      TextView rapidLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (rapidLevelTitle == null) {
        break missingId;
      }

      // A missing include root yields a null field instead of a break; the nested bind runs only
      // on a found root, so it never receives null.
      View startButtonView = ViewBindings.findChildViewById(rootView, R.id.start_button);
      IncludeTabletStartbuttonBinding startButton = startButtonView == null ? null : IncludeTabletStartbuttonBinding.bind(startButtonView);

      View startdelayButtonView = ViewBindings.findChildViewById(rootView, R.id.startdelay_button);
      IncludeTabletDelaybuttonBinding startdelayButton = startdelayButtonView == null ? null : IncludeTabletDelaybuttonBinding.bind(startdelayButtonView);

      // Same optional pattern as the two buttons; if startdelaycontainer is absent, the field is
      // null and the time section lookups still run.
      View startdelaycontainerView = ViewBindings.findChildViewById(rootView, R.id.startdelaycontainer);
      IncludePhoneStartstartdelayBinding startdelaycontainer = startdelaycontainerView == null ? null : IncludePhoneStartstartdelayBinding.bind(startdelaycontainerView);

      id = R.id.time_level_container;
      LinearLayout timeLevelContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeLevelContainer == null) {
        break missingId;
      }

      id = R.id.time_level_spinner;
      Spinner timeLevelSpinner = ViewBindings.findChildViewById(rootView, id);
      if (timeLevelSpinner == null) {
        break missingId;
      }

      id = R.id.time_level_title;
      TextView timeLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeLevelTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise, after all
      // lookups have already passed.
      return new IncludeEditProgramTdDualtechBinding((RelativeLayout) rootView, dryLevelContainer,
          dryLevelSpinner, dryLevelTitle, editProgramName, optionsContainer, rapidLevelContainer,
          rapidLevelSpinner, rapidLevelTitle, startButton, startdelayButton, startdelaycontainer,
          timeLevelContainer, timeLevelSpinner, timeLevelTitle);
    }
    // Reached only by a break; the numeric id is resolved to its resource name so the exception
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
