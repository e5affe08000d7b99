/*
 * Binds the general_alc_delay_hours_fragment layout, whose ConstraintLayout root holds a
 * CandyStepperView, two TextViews and two included button layouts. The inflate overloads inflate
 * the layout and pass its root to bind. bind resolves each view in turn and wraps prev_button and
 * start_button in their own binding classes, so callers reach the buttons' inner views through
 * nested objects. Lookups run in a fixed order, and the first missing id stops the process with a
 * NullPointerException naming that id, which means a returned instance always has all five
 * references set.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;
import it.pelralix.core.customviews.CandyStepperView;

/**
 * A view Binding object class for the layout file
 * R.layout.general_alc_delay_hours_fragment
 * It permits easy access to all views in the layout.
 */
@SuppressWarnings("unused")
public final class GeneralAlcDelayHoursFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CandyStepperView fragmentDelayStepper;

  @NonNull
  public final TextView hoursText;

  @NonNull
  public final IncludeTabletBackbuttonBinding prevButton;

  @NonNull
  public final TextView startAfterText;

  @NonNull
  public final IncludeTabletStartbuttonBinding startButton;

  /**
   * Private so that instances only come from bind, which guarantees every argument was found.
   */
  private GeneralAlcDelayHoursFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CandyStepperView fragmentDelayStepper, @NonNull TextView hoursText,
      @NonNull IncludeTabletBackbuttonBinding prevButton, @NonNull TextView startAfterText,
      @NonNull IncludeTabletStartbuttonBinding startButton) {
    this.rootView = rootView;
    this.fragmentDelayStepper = fragmentDelayStepper;
    this.hoursText = hoursText;
    this.prevButton = prevButton;
    this.startAfterText = startAfterText;
    this.startButton = startButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralAlcDelayHoursFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralAlcDelayHoursFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating detached, since an attaching inflate would return
    // the parent rather than the ConstraintLayout root that bind casts.
    View root = inflater.inflate(R.layout.general_alc_delay_hours_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralAlcDelayHoursFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching; for example, if hours_text is absent, id still holds
    // R.id.hours_text when control breaks out, so the message names hours_text, and the stepper
    // found just before is discarded.
    missingId: {
      id = R.id.fragment_delay_stepper;
      CandyStepperView fragmentDelayStepper = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDelayStepper == null) {
        break missingId;
      }

      id = R.id.hours_text;
      TextView hoursText = ViewBindings.findChildViewById(rootView, id);
      if (hoursText == null) {
        break missingId;
      }

      id = R.id.prev_button;
      // An included layout is first located as a plain View by the include's id, then handed to
      // its own binding class.
      View prevButton = ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
        break missingId;
      }
      // IncludeTabletBackbuttonBinding.bind checks the included layout's inner views itself, so a
      // missing inner view fails there rather than on this class's error path.
      IncludeTabletBackbuttonBinding binding_prevButton = IncludeTabletBackbuttonBinding.bind(prevButton);

      id = R.id.start_after_text;
      TextView startAfterText = ViewBindings.findChildViewById(rootView, id);
      if (startAfterText == null) {
        break missingId;
      }

      id = R.id.start_button;
      View startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }
      // The start button include is wrapped the same way, so the field exposes the included
      // layout's views instead of a bare View.
      IncludeTabletStartbuttonBinding binding_startButton = IncludeTabletStartbuttonBinding.bind(startButton);

      // Reached only when all five lookups succeeded; the root must be a ConstraintLayout or the
      // cast fails.
      return new GeneralAlcDelayHoursFragmentBinding((ConstraintLayout) rootView,
          fragmentDelayStepper, hoursText, binding_prevButton, startAfterText, binding_startButton);
    }
    // Resolves the failing numeric id to its resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
