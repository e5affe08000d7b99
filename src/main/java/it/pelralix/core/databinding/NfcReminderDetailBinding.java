/*
 * Declares typed, final references to the id-bearing views of the nfc_reminder_detail screen.
 * These are a toolbar with a back control and a title, an active-reminder switch with its label,
 * confirm and cancel buttons, and six rows (time, frequency, day, snooze, every, on), each made of
 * a container, label, value and arrow. Callers get instances through the static inflate and bind
 * methods, which hand the layout id to ViewDataBinding; the concrete subclass it builds fills
 * these fields once in the constructor. The non-deprecated overloads use DataBindingUtil's default
 * component, and the deprecated ones take a component object.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.pelralix.clickwash.ui.view.UnderlineButtonView;
import it.pelralix.core.R;

public abstract class NfcReminderDetailBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat activeReminderSwitch;

  @NonNull
  public final TextView activeReminderSwitchLabel;

  @NonNull
  public final RelativeLayout back;

  @NonNull
  public final UnderlineButtonView cancel;

  @NonNull
  public final Button confirm;

  @NonNull
  public final Toolbar nfcToolbar;

  @NonNull
  public final LinearLayout reminderContainer;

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

  @NonNull
  public final TextView toolbarTitleTextView;

  @NonNull
  public final LinearLayout topView;

  /**
   * Parameters follow alphabetical field order rather than screen order, so a subclass must pass
   * each view in exactly this position; _localFieldCount tells the base class how many observable
   * fields it watches.
   */
  protected NfcReminderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat activeReminderSwitch, TextView activeReminderSwitchLabel,
      RelativeLayout back, UnderlineButtonView cancel, Button confirm, Toolbar nfcToolbar,
      LinearLayout reminderContainer, ImageView reminderDayArrow,
      ConstraintLayout reminderDayContainer, TextView reminderDayLabel, TextView reminderDayValue,
      ImageView reminderEveryArrow, ConstraintLayout reminderEveryContainer,
      TextView reminderEveryLabel, TextView reminderEveryValue, ImageView reminderFrequencyArrow,
      ConstraintLayout reminderFrequencyContainer, TextView reminderFrequencyLabel,
      TextView reminderFrequencyValue, ImageView reminderOnArrow,
      ConstraintLayout reminderOnContainer, TextView reminderOnLabel, TextView reminderOnValue,
      LinearLayout reminderParametersContainer, ImageView reminderSnoozeArrow,
      ConstraintLayout reminderSnoozeContainer, TextView reminderSnoozeLabel,
      TextView reminderSnoozeValue, ImageView reminderTimeArrow,
      ConstraintLayout reminderTimeContainer, TextView reminderTimeLabel, TextView reminderTimeValue,
      TextView toolbarTitleTextView, LinearLayout topView) {
    // The base constructor has to run before any field is assigned, and it records the binding
    // component and the root view.
    super(_bindingComponent, _root, _localFieldCount);
    this.activeReminderSwitch = activeReminderSwitch;
    this.activeReminderSwitchLabel = activeReminderSwitchLabel;
    this.back = back;
    this.cancel = cancel;
    this.confirm = confirm;
    this.nfcToolbar = nfcToolbar;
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
    this.toolbarTitleTextView = toolbarTitleTextView;
    this.topView = topView;
  }

  @NonNull
  public static NfcReminderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component held by DataBindingUtil, so callers need not supply
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NfcReminderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.nfc_reminder_detail into root, attaching it only when
    // attachToRoot is true, and returns the binding the data binding library creates for that
    // layout, typed as this class.
    return ViewDataBinding.<NfcReminderDetailBinding>inflateInternal(inflater, R.layout.nfc_reminder_detail, root, attachToRoot, component);
  }

  @NonNull
  public static NfcReminderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NfcReminderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false yields a detached view tree that the caller must add to a hierarchy
    // itself.
    return ViewDataBinding.<NfcReminderDetailBinding>inflateInternal(inflater, R.layout.nfc_reminder_detail, null, false, component);
  }

  public static NfcReminderDetailBinding bind(@NonNull View view) {
    // Binds a view tree that is already inflated, for instance one set through an activity's
    // setContentView, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NfcReminderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind resolves the view against the nfc_reminder_detail layout id; the
    // cast relies on the library returning a binding of this type for that id.
    return (NfcReminderDetailBinding)bind(component, view, R.layout.nfc_reminder_detail);
  }
}
