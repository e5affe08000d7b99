/*
 * Binds the views of the fragment_ab_program_reminder layout to typed, final fields, so callers
 * can reach its switch, two buttons and six parameter rows without their own lookups. An instance
 * can be obtained only through inflate or bind. inflate builds the view tree from the layout and
 * hands its root to bind, which looks up every required child by id and passes them all to the
 * private constructor. Nothing changes after construction. If any listed view is absent, bind
 * throws instead of returning a partly filled object, so every public field is non-null once an
 * instance exists.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class FragmentAbProgramReminderBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to ConstraintLayout, so a layout whose top element is
   * another type fails there with a ClassCastException and never reaches this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once in the constructor from the view with id active_reminder_switch. Like every public
   * field here, it is final and non-null once bind has succeeded.
   */
  @NonNull
  public final SwitchCompat activeReminderSwitch;

  @NonNull
  public final TextView activeReminderSwitchLabel;

  /**
   * cancel and confirm are the only Button fields. bind checks their ids one after the other,
   * cancel first.
   */
  @NonNull
  public final Button cancel;

  @NonNull
  public final Button confirm;

  /**
   * reminderContainer and reminderParametersContainer are the two LinearLayout fields. The binding
   * only holds them and never adds or removes their children.
   */
  @NonNull
  public final LinearLayout reminderContainer;

  /**
   * The rows day, every, frequency, on, snooze and time each contribute four fields in the same
   * pattern: an ImageView arrow, a ConstraintLayout container, and a TextView label and value.
   * Their ids follow the form reminder_day_arrow, reminder_day_container and so on.
   */
  @NonNull
  public final ImageView reminderDayArrow;

  @NonNull
  public final ConstraintLayout reminderDayContainer;

  @NonNull
  public final TextView reminderDayLabel;

  @NonNull
  public final TextView reminderDayValue;

  @NonNull
  public final ImageView reminderEveryArrow;

  @NonNull
  public final ConstraintLayout reminderEveryContainer;

  @NonNull
  public final TextView reminderEveryLabel;

  @NonNull
  public final TextView reminderEveryValue;

  @NonNull
  public final ImageView reminderFrequencyArrow;

  @NonNull
  public final ConstraintLayout reminderFrequencyContainer;

  @NonNull
  public final TextView reminderFrequencyLabel;

  @NonNull
  public final TextView reminderFrequencyValue;

  @NonNull
  public final ImageView reminderOnArrow;

  @NonNull
  public final ConstraintLayout reminderOnContainer;

  @NonNull
  public final TextView reminderOnLabel;

  @NonNull
  public final TextView reminderOnValue;

  @NonNull
  public final LinearLayout reminderParametersContainer;

  @NonNull
  public final ImageView reminderSnoozeArrow;

  @NonNull
  public final ConstraintLayout reminderSnoozeContainer;

  @NonNull
  public final TextView reminderSnoozeLabel;

  @NonNull
  public final TextView reminderSnoozeValue;

  @NonNull
  public final ImageView reminderTimeArrow;

  @NonNull
  public final ConstraintLayout reminderTimeContainer;

  @NonNull
  public final TextView reminderTimeLabel;

  @NonNull
  public final TextView reminderTimeValue;

  /**
   * Private, so instances only come from bind, which has already checked each argument. The
   * parameter order must match the argument order in bind's return statement. Many parameters
   * share a type, so a swap would compile but wire the wrong view to a field.
   */
  private FragmentAbProgramReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat activeReminderSwitch, @NonNull TextView activeReminderSwitchLabel,
      @NonNull Button cancel, @NonNull Button confirm, @NonNull LinearLayout reminderContainer,
      @NonNull ImageView reminderDayArrow, @NonNull ConstraintLayout reminderDayContainer,
      @NonNull TextView reminderDayLabel, @NonNull TextView reminderDayValue,
      @NonNull ImageView reminderEveryArrow, @NonNull ConstraintLayout reminderEveryContainer,
      @NonNull TextView reminderEveryLabel, @NonNull TextView reminderEveryValue,
      @NonNull ImageView reminderFrequencyArrow,
      @NonNull ConstraintLayout reminderFrequencyContainer,
      @NonNull TextView reminderFrequencyLabel, @NonNull TextView reminderFrequencyValue,
      @NonNull ImageView reminderOnArrow, @NonNull ConstraintLayout reminderOnContainer,
      @NonNull TextView reminderOnLabel, @NonNull TextView reminderOnValue,
      @NonNull LinearLayout reminderParametersContainer, @NonNull ImageView reminderSnoozeArrow,
      @NonNull ConstraintLayout reminderSnoozeContainer, @NonNull TextView reminderSnoozeLabel,
      @NonNull TextView reminderSnoozeValue, @NonNull ImageView reminderTimeArrow,
      @NonNull ConstraintLayout reminderTimeContainer, @NonNull TextView reminderTimeLabel,
      @NonNull TextView reminderTimeValue) {
    this.rootView = rootView;
    this.activeReminderSwitch = activeReminderSwitch;
    this.activeReminderSwitchLabel = activeReminderSwitchLabel;
    this.cancel = cancel;
    this.confirm = confirm;
    this.reminderContainer = reminderContainer;
    this.reminderDayArrow = reminderDayArrow;
    this.reminderDayContainer = reminderDayContainer;
    this.reminderDayLabel = reminderDayLabel;
    this.reminderDayValue = reminderDayValue;
    this.reminderEveryArrow = reminderEveryArrow;
    this.reminderEveryContainer = reminderEveryContainer;
    this.reminderEveryLabel = reminderEveryLabel;
    this.reminderEveryValue = reminderEveryValue;
    this.reminderFrequencyArrow = reminderFrequencyArrow;
    this.reminderFrequencyContainer = reminderFrequencyContainer;
    this.reminderFrequencyLabel = reminderFrequencyLabel;
    this.reminderFrequencyValue = reminderFrequencyValue;
    this.reminderOnArrow = reminderOnArrow;
    this.reminderOnContainer = reminderOnContainer;
    this.reminderOnLabel = reminderOnLabel;
    this.reminderOnValue = reminderOnValue;
    this.reminderParametersContainer = reminderParametersContainer;
    this.reminderSnoozeArrow = reminderSnoozeArrow;
    this.reminderSnoozeContainer = reminderSnoozeContainer;
    this.reminderSnoozeLabel = reminderSnoozeLabel;
    this.reminderSnoozeValue = reminderSnoozeValue;
    this.reminderTimeArrow = reminderTimeArrow;
    this.reminderTimeContainer = reminderTimeContainer;
    this.reminderTimeLabel = reminderTimeLabel;
    this.reminderTimeValue = reminderTimeValue;
  }

  /**
   * Returns the same object that was passed to bind, typed as ConstraintLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attachment. Without a parent, the inflater has nothing
   * to build the root's LayoutParams from, so the root's own layout_ attributes are not applied.
   */
  @NonNull
  public static FragmentAbProgramReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because it is
   * dereferenced at addView. With a null parent and false, this behaves like the one-argument
   * overload.
   */
  @NonNull
  public static FragmentAbProgramReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build LayoutParams that suit it, but always passes false
    // for attaching. That way the returned view is the layout root rather than parent.
    View root = inflater.inflate(R.layout.fragment_ab_program_reminder, parent, false);
    // The root is attached before bind runs, so if bind then throws for a missing view, the root
    // stays added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view already inflated from this layout elsewhere. It runs the lookups in a
   * fixed order and either returns a complete binding or throws, never returning null.
   */
  @NonNull
  public static FragmentAbProgramReminderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each failed lookup breaks out of this labelled block and falls through to the throw below.
    // The only normal exit is the return at the end, reached only when all thirty lookups succeed.
    missingId: {
      // findChildViewById searches below rootView by id. Its result is assigned to the declared
      // type without a written cast, so a view of another class under this id fails with a
      // ClassCastException at this assignment.
      id = R.id.active_reminder_switch;
      SwitchCompat activeReminderSwitch = ViewBindings.findChildViewById(rootView, id);
      if (activeReminderSwitch == null) {
        break missingId;
      }

      id = R.id.active_reminder_switch_label;
      TextView activeReminderSwitchLabel = ViewBindings.findChildViewById(rootView, id);
      if (activeReminderSwitchLabel == null) {
        break missingId;
      }

      // Checks run top to bottom. If both cancel and confirm were absent, id would still hold
      // R.id.cancel when the block is left, and the message would name cancel.
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.reminder_container;
      LinearLayout reminderContainer = ViewBindings.findChildViewById(rootView, id);
      if (reminderContainer == null) {
        break missingId;
      }

      id = R.id.reminder_day_arrow;
      ImageView reminderDayArrow = ViewBindings.findChildViewById(rootView, id);
      if (reminderDayArrow == null) {
        break missingId;
      }

      id = R.id.reminder_day_container;
      ConstraintLayout reminderDayContainer = ViewBindings.findChildViewById(rootView, id);
      if (reminderDayContainer == null) {
        break missingId;
      }

      id = R.id.reminder_day_label;
      TextView reminderDayLabel = ViewBindings.findChildViewById(rootView, id);
      if (reminderDayLabel == null) {
        break missingId;
      }

      id = R.id.reminder_day_value;
      TextView reminderDayValue = ViewBindings.findChildViewById(rootView, id);
      if (reminderDayValue == null) {
        break missingId;
      }

      id = R.id.reminder_every_arrow;
      ImageView reminderEveryArrow = ViewBindings.findChildViewById(rootView, id);
      if (reminderEveryArrow == null) {
        break missingId;
      }

      id = R.id.reminder_every_container;
      ConstraintLayout reminderEveryContainer = ViewBindings.findChildViewById(rootView, id);
      if (reminderEveryContainer == null) {
        break missingId;
      }

      id = R.id.reminder_every_label;
      TextView reminderEveryLabel = ViewBindings.findChildViewById(rootView, id);
      if (reminderEveryLabel == null) {
        break missingId;
      }

      id = R.id.reminder_every_value;
      TextView reminderEveryValue = ViewBindings.findChildViewById(rootView, id);
      if (reminderEveryValue == null) {
        break missingId;
      }

      id = R.id.reminder_frequency_arrow;
      ImageView reminderFrequencyArrow = ViewBindings.findChildViewById(rootView, id);
      if (reminderFrequencyArrow == null) {
        break missingId;
      }

      id = R.id.reminder_frequency_container;
      ConstraintLayout reminderFrequencyContainer = ViewBindings.findChildViewById(rootView, id);
      if (reminderFrequencyContainer == null) {
        break missingId;
      }

      id = R.id.reminder_frequency_label;
      TextView reminderFrequencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (reminderFrequencyLabel == null) {
        break missingId;
      }

      id = R.id.reminder_frequency_value;
      TextView reminderFrequencyValue = ViewBindings.findChildViewById(rootView, id);
      if (reminderFrequencyValue == null) {
        break missingId;
      }

      id = R.id.reminder_on_arrow;
      ImageView reminderOnArrow = ViewBindings.findChildViewById(rootView, id);
      if (reminderOnArrow == null) {
        break missingId;
      }

      id = R.id.reminder_on_container;
      ConstraintLayout reminderOnContainer = ViewBindings.findChildViewById(rootView, id);
      if (reminderOnContainer == null) {
        break missingId;
      }

      id = R.id.reminder_on_label;
      TextView reminderOnLabel = ViewBindings.findChildViewById(rootView, id);
      if (reminderOnLabel == null) {
        break missingId;
      }

      id = R.id.reminder_on_value;
      TextView reminderOnValue = ViewBindings.findChildViewById(rootView, id);
      if (reminderOnValue == null) {
        break missingId;
      }

      id = R.id.reminder_parameters_container;
      LinearLayout reminderParametersContainer = ViewBindings.findChildViewById(rootView, id);
      if (reminderParametersContainer == null) {
        break missingId;
      }

      id = R.id.reminder_snooze_arrow;
      ImageView reminderSnoozeArrow = ViewBindings.findChildViewById(rootView, id);
      if (reminderSnoozeArrow == null) {
        break missingId;
      }

      id = R.id.reminder_snooze_container;
      ConstraintLayout reminderSnoozeContainer = ViewBindings.findChildViewById(rootView, id);
      if (reminderSnoozeContainer == null) {
        break missingId;
      }

      id = R.id.reminder_snooze_label;
      TextView reminderSnoozeLabel = ViewBindings.findChildViewById(rootView, id);
      if (reminderSnoozeLabel == null) {
        break missingId;
      }

      id = R.id.reminder_snooze_value;
      TextView reminderSnoozeValue = ViewBindings.findChildViewById(rootView, id);
      if (reminderSnoozeValue == null) {
        break missingId;
      }

      id = R.id.reminder_time_arrow;
      ImageView reminderTimeArrow = ViewBindings.findChildViewById(rootView, id);
      if (reminderTimeArrow == null) {
        break missingId;
      }

      id = R.id.reminder_time_container;
      ConstraintLayout reminderTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (reminderTimeContainer == null) {
        break missingId;
      }

      id = R.id.reminder_time_label;
      TextView reminderTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (reminderTimeLabel == null) {
        break missingId;
      }

      id = R.id.reminder_time_value;
      TextView reminderTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (reminderTimeValue == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a root of the wrong type surfaces as a
      // ClassCastException, not as the missing-view message.
      return new FragmentAbProgramReminderBinding((ConstraintLayout) rootView, activeReminderSwitch,
          activeReminderSwitchLabel, cancel, confirm, reminderContainer, reminderDayArrow,
          reminderDayContainer, reminderDayLabel, reminderDayValue, reminderEveryArrow,
          reminderEveryContainer, reminderEveryLabel, reminderEveryValue, reminderFrequencyArrow,
          reminderFrequencyContainer, reminderFrequencyLabel, reminderFrequencyValue,
          reminderOnArrow, reminderOnContainer, reminderOnLabel, reminderOnValue,
          reminderParametersContainer, reminderSnoozeArrow, reminderSnoozeContainer,
          reminderSnoozeLabel, reminderSnoozeValue, reminderTimeArrow, reminderTimeContainer,
          reminderTimeLabel, reminderTimeValue);
    }
    // id still holds the resource id of the lookup that failed. getResourceName turns it into the
    // package:type/name form, so if only reminder_time_value is absent, the message ends in
    // id/reminder_time_value.
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
