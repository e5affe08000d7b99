/*
 * Wraps the oven_program_delay layout and exposes each of its views as a public final field. Its
 * ConstraintLayout root holds two NumberPicker views from the com.shawnlin.numberpicker library, a
 * Spinner, a LinearLayout and several buttons. Either inflate overload creates the tree and passes
 * it to bind, and bind on its own can wrap a tree inflated by other code. bind resolves all 11 ids
 * before it calls the private constructor. So a binding either exists with every view set, or is
 * not created and a NullPointerException names the first id that was not found.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shawnlin.numberpicker.NumberPicker;

import it.pelralix.core.R;

public final class OvenProgramDelayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button ovenCancelButtonDelayActivity;

  @NonNull
  public final ImageButton ovenCloseButtonDelayActivity;

  @NonNull
  public final ImageButton ovenDownButtonHoursDelayActivity;

  @NonNull
  public final ImageButton ovenDownButtonMinutesDelayActivity;

  /**
   * Typed with the library's NumberPicker, not android.widget.NumberPicker. The layout must use
   * that library's class under this id, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NumberPicker ovenNumberPickerHours;

  @NonNull
  public final NumberPicker ovenNumberPickerMinutes;

  @NonNull
  public final Button ovenSaveButtonDelayActivity;

  @NonNull
  public final ImageButton ovenUpButtonHoursDelayActivity;

  @NonNull
  public final ImageButton ovenUpButtonMinutesDelayActivity;

  @NonNull
  public final Spinner startStopSpinnerOven;

  @NonNull
  public final LinearLayout timerContainer;

  /**
   * Only bind calls this, after it has found every view, which is what lets each field be
   * non-null.
   */
  private OvenProgramDelayBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button ovenCancelButtonDelayActivity,
      @NonNull ImageButton ovenCloseButtonDelayActivity,
      @NonNull ImageButton ovenDownButtonHoursDelayActivity,
      @NonNull ImageButton ovenDownButtonMinutesDelayActivity,
      @NonNull NumberPicker ovenNumberPickerHours,
      @NonNull NumberPicker ovenNumberPickerMinutes, @NonNull Button ovenSaveButtonDelayActivity,
      @NonNull ImageButton ovenUpButtonHoursDelayActivity,
      @NonNull ImageButton ovenUpButtonMinutesDelayActivity, @NonNull Spinner startStopSpinnerOven,
      @NonNull LinearLayout timerContainer) {
    this.rootView = rootView;
    this.ovenCancelButtonDelayActivity = ovenCancelButtonDelayActivity;
    this.ovenCloseButtonDelayActivity = ovenCloseButtonDelayActivity;
    this.ovenDownButtonHoursDelayActivity = ovenDownButtonHoursDelayActivity;
    this.ovenDownButtonMinutesDelayActivity = ovenDownButtonMinutesDelayActivity;
    this.ovenNumberPickerHours = ovenNumberPickerHours;
    this.ovenNumberPickerMinutes = ovenNumberPickerMinutes;
    this.ovenSaveButtonDelayActivity = ovenSaveButtonDelayActivity;
    this.ovenUpButtonHoursDelayActivity = ovenUpButtonHoursDelayActivity;
    this.ovenUpButtonMinutesDelayActivity = ovenUpButtonMinutesDelayActivity;
    this.startStopSpinnerOven = startStopSpinnerOven;
    this.timerContainer = timerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OvenProgramDelayBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the XML root's layout_ attributes are dropped, since the inflater has
    // nothing to generate LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OvenProgramDelayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the inflater returns the layout root
    // itself. Passing parent still gives that root LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.oven_program_delay, parent, false);
    // parent must not be null on this branch, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OvenProgramDelayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id at the failing lookup's value, which is all the code after the block needs
    // to build its message. The locals declared inside go out of scope.
    missingId: {
      id = R.id.oven_cancel_button_delay_activity;
      Button ovenCancelButtonDelayActivity = ViewBindings.findChildViewById(rootView, id);
      if (ovenCancelButtonDelayActivity == null) {
        break missingId;
      }

      id = R.id.oven_close_button_delay_activity;
      ImageButton ovenCloseButtonDelayActivity = ViewBindings.findChildViewById(rootView, id);
      if (ovenCloseButtonDelayActivity == null) {
        break missingId;
      }

      id = R.id.oven_down_button_hours_delay_activity;
      ImageButton ovenDownButtonHoursDelayActivity = ViewBindings.findChildViewById(rootView, id);
      if (ovenDownButtonHoursDelayActivity == null) {
        break missingId;
      }

      id = R.id.oven_down_button_minutes_delay_activity;
      ImageButton ovenDownButtonMinutesDelayActivity = ViewBindings.findChildViewById(rootView, id);
      if (ovenDownButtonMinutesDelayActivity == null) {
        break missingId;
      }

      id = R.id.oven_number_picker_hours;
      NumberPicker ovenNumberPickerHours = ViewBindings.findChildViewById(rootView, id);
      if (ovenNumberPickerHours == null) {
        break missingId;
      }

      id = R.id.oven_number_picker_minutes;
      NumberPicker ovenNumberPickerMinutes = ViewBindings.findChildViewById(rootView, id);
      if (ovenNumberPickerMinutes == null) {
        break missingId;
      }

      id = R.id.oven_save_button_delay_activity;
      Button ovenSaveButtonDelayActivity = ViewBindings.findChildViewById(rootView, id);
      if (ovenSaveButtonDelayActivity == null) {
        break missingId;
      }

      id = R.id.oven_up_button_hours_delay_activity;
      ImageButton ovenUpButtonHoursDelayActivity = ViewBindings.findChildViewById(rootView, id);
      if (ovenUpButtonHoursDelayActivity == null) {
        break missingId;
      }

      id = R.id.oven_up_button_minutes_delay_activity;
      ImageButton ovenUpButtonMinutesDelayActivity = ViewBindings.findChildViewById(rootView, id);
      if (ovenUpButtonMinutesDelayActivity == null) {
        break missingId;
      }

      id = R.id.start_stop_spinner_oven;
      Spinner startStopSpinnerOven = ViewBindings.findChildViewById(rootView, id);
      if (startStopSpinnerOven == null) {
        break missingId;
      }

      id = R.id.timer_container;
      LinearLayout timerContainer = ViewBindings.findChildViewById(rootView, id);
      if (timerContainer == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is a ConstraintLayout. It runs only after all 11
      // lookups succeed, so a wrong root type is reported even if every child is present, but a
      // missing child is reported first.
      return new OvenProgramDelayBinding((ConstraintLayout) rootView, ovenCancelButtonDelayActivity,
          ovenCloseButtonDelayActivity, ovenDownButtonHoursDelayActivity,
          ovenDownButtonMinutesDelayActivity, ovenNumberPickerHours, ovenNumberPickerMinutes,
          ovenSaveButtonDelayActivity, ovenUpButtonHoursDelayActivity,
          ovenUpButtonMinutesDelayActivity, startStopSpinnerOven, timerContainer);
    }
    // For example, if every view up to the save button is found but
    // oven_up_button_hours_delay_activity is absent, id holds that id and the exception message
    // ends with id/oven_up_button_hours_delay_activity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
