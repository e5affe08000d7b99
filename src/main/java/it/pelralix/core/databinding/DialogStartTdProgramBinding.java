/*
 * Gives typed, non-null access to the twenty child views of the dialog_start_td_program layout and
 * to its RelativeLayout root. It uses the same sixteen child IDs and field names as
 * DialogStartProgramBinding and adds three CheckBoxes and one more LinearLayout,
 * startOptionContainer. Both inflate methods hand their root to bind, which finds every child
 * before the private constructor stores them. A missing child ends in an exception, so no instance
 * is ever partly filled.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;
import it.pelralix.core.nfc.customviews.CandyButtonWithIcon;

/**
 * Shares field names with DialogStartProgramBinding but not a type, so code written against one
 * binding cannot be given the other.
 */
public final class DialogStartTdProgramBinding implements ViewBinding {
  /**
   * Holds the view bind received, cast to RelativeLayout and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The three CheckBox fields are looked up first in bind, so a layout that lacks one of them is
   * reported before any button, radio button or spinner.
   */
  @NonNull
  public final CheckBox checkOptionAnticrease;

  @NonNull
  public final CheckBox checkOptionBestiron;

  @NonNull
  public final CheckBox checkOptionHybrid;

  /**
   * From here the fields use the same IDs that DialogStartProgramBinding requires, so this layout
   * must define all of those IDs as well as its own four.
   */
  @NonNull
  public final CandyButtonWithIcon dialogStartButtonClose;

  @NonNull
  public final CandyButtonWithIcon dialogStartButtonStartDelay;

  @NonNull
  public final CandyButtonWithIcon dialogStartButtonStartNow;

  @NonNull
  public final CandyButtonWithIcon dialogStartDelayButtonCancel;

  @NonNull
  public final CandyButtonWithIcon dialogStartDelayButtonOk;

  @NonNull
  public final TextView dialogStartProgramDescr;

  @NonNull
  public final ImageView dialogStartProgramIcon;

  @NonNull
  public final RelativeLayout dialogStartProgramIconContainer;

  @NonNull
  public final TextView dialogStartprogramTitle;

  @NonNull
  public final RadioButton radiobuttonDelayFinishat;

  @NonNull
  public final RadioButton radiobuttonDelayStartat;

  @NonNull
  public final Spinner spinnerHh;

  @NonNull
  public final Spinner spinnerMm;

  @NonNull
  public final LinearLayout spinnercontainer;

  @NonNull
  public final LinearLayout startDelayContainer;

  @NonNull
  public final LinearLayout startNowContainer;

  /**
   * startOptionContainer is the last lookup in bind. If only this view is missing, all nineteen
   * earlier views are found and then discarded before the exception.
   */
  @NonNull
  public final LinearLayout startOptionContainer;

  /**
   * Only stores its arguments. bind has already checked each one for null, so every public field
   * is non-null from the start.
   */
  private DialogStartTdProgramBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkOptionAnticrease, @NonNull CheckBox checkOptionBestiron,
      @NonNull CheckBox checkOptionHybrid,
      @NonNull CandyButtonWithIcon dialogStartButtonClose,
      @NonNull CandyButtonWithIcon dialogStartButtonStartDelay,
      @NonNull CandyButtonWithIcon dialogStartButtonStartNow,
      @NonNull CandyButtonWithIcon dialogStartDelayButtonCancel,
      @NonNull CandyButtonWithIcon dialogStartDelayButtonOk,
      @NonNull TextView dialogStartProgramDescr, @NonNull ImageView dialogStartProgramIcon,
      @NonNull RelativeLayout dialogStartProgramIconContainer,
      @NonNull TextView dialogStartprogramTitle, @NonNull RadioButton radiobuttonDelayFinishat,
      @NonNull RadioButton radiobuttonDelayStartat, @NonNull Spinner spinnerHh,
      @NonNull Spinner spinnerMm, @NonNull LinearLayout spinnercontainer,
      @NonNull LinearLayout startDelayContainer, @NonNull LinearLayout startNowContainer,
      @NonNull LinearLayout startOptionContainer) {
    this.rootView = rootView;
    this.checkOptionAnticrease = checkOptionAnticrease;
    this.checkOptionBestiron = checkOptionBestiron;
    this.checkOptionHybrid = checkOptionHybrid;
    this.dialogStartButtonClose = dialogStartButtonClose;
    this.dialogStartButtonStartDelay = dialogStartButtonStartDelay;
    this.dialogStartButtonStartNow = dialogStartButtonStartNow;
    this.dialogStartDelayButtonCancel = dialogStartDelayButtonCancel;
    this.dialogStartDelayButtonOk = dialogStartDelayButtonOk;
    this.dialogStartProgramDescr = dialogStartProgramDescr;
    this.dialogStartProgramIcon = dialogStartProgramIcon;
    this.dialogStartProgramIconContainer = dialogStartProgramIconContainer;
    this.dialogStartprogramTitle = dialogStartprogramTitle;
    this.radiobuttonDelayFinishat = radiobuttonDelayFinishat;
    this.radiobuttonDelayStartat = radiobuttonDelayStartat;
    this.spinnerHh = spinnerHh;
    this.spinnerMm = spinnerMm;
    this.spinnercontainer = spinnercontainer;
    this.startDelayContainer = startDelayContainer;
    this.startNowContainer = startNowContainer;
    this.startOptionContainer = startOptionContainer;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static DialogStartTdProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static DialogStartTdProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root rather than parent, which bind
    // needs. parent still supplies layout params, and attaching happens afterwards only when
    // asked.
    View root = inflater.inflate(R.layout.dialog_start_td_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the cast before the constructor call throws
   * ClassCastException after every lookup has passed.
   */
  @NonNull
  public static DialogStartTdProgramBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks out of this block and skips the return, leaving id set to the ID
    // that failed so the error path can name it.
    missingId: {
      // Lookups run in field order. If, say, check_option_hybrid and spinner_mm were both absent,
      // only check_option_hybrid would be named, since it is tried first.
      id = R.id.check_option_anticrease;
      CheckBox checkOptionAnticrease = ViewBindings.findChildViewById(rootView, id);
      if (checkOptionAnticrease == null) {
        break missingId;
      }

      id = R.id.check_option_bestiron;
      CheckBox checkOptionBestiron = ViewBindings.findChildViewById(rootView, id);
      if (checkOptionBestiron == null) {
        break missingId;
      }

      id = R.id.check_option_hybrid;
      CheckBox checkOptionHybrid = ViewBindings.findChildViewById(rootView, id);
      if (checkOptionHybrid == null) {
        break missingId;
      }

      id = R.id.dialog_start_button_close;
      CandyButtonWithIcon dialogStartButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogStartButtonClose == null) {
        break missingId;
      }

      id = R.id.dialog_start_button_start_delay;
      CandyButtonWithIcon dialogStartButtonStartDelay = ViewBindings.findChildViewById(rootView, id);
      if (dialogStartButtonStartDelay == null) {
        break missingId;
      }

      id = R.id.dialog_start_button_start_now;
      CandyButtonWithIcon dialogStartButtonStartNow = ViewBindings.findChildViewById(rootView, id);
      if (dialogStartButtonStartNow == null) {
        break missingId;
      }

      id = R.id.dialog_start_delay_button_cancel;
      CandyButtonWithIcon dialogStartDelayButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogStartDelayButtonCancel == null) {
        break missingId;
      }

      id = R.id.dialog_start_delay_button_ok;
      CandyButtonWithIcon dialogStartDelayButtonOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogStartDelayButtonOk == null) {
        break missingId;
      }

      id = R.id.dialog_start_program_descr;
      TextView dialogStartProgramDescr = ViewBindings.findChildViewById(rootView, id);
      if (dialogStartProgramDescr == null) {
        break missingId;
      }

      id = R.id.dialog_start_program_icon;
      ImageView dialogStartProgramIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogStartProgramIcon == null) {
        break missingId;
      }

      id = R.id.dialog_start_program_icon_container;
      RelativeLayout dialogStartProgramIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogStartProgramIconContainer == null) {
        break missingId;
      }

      id = R.id.dialog_startprogram_title;
      TextView dialogStartprogramTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogStartprogramTitle == null) {
        break missingId;
      }

      id = R.id.radiobutton_delay_finishat;
      RadioButton radiobuttonDelayFinishat = ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonDelayFinishat == null) {
        break missingId;
      }

      id = R.id.radiobutton_delay_startat;
      RadioButton radiobuttonDelayStartat = ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonDelayStartat == null) {
        break missingId;
      }

      id = R.id.spinner_hh;
      Spinner spinnerHh = ViewBindings.findChildViewById(rootView, id);
      if (spinnerHh == null) {
        break missingId;
      }

      id = R.id.spinner_mm;
      Spinner spinnerMm = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMm == null) {
        break missingId;
      }

      id = R.id.spinnercontainer;
      LinearLayout spinnercontainer = ViewBindings.findChildViewById(rootView, id);
      if (spinnercontainer == null) {
        break missingId;
      }

      id = R.id.start_delay_container;
      LinearLayout startDelayContainer = ViewBindings.findChildViewById(rootView, id);
      if (startDelayContainer == null) {
        break missingId;
      }

      id = R.id.start_now_container;
      LinearLayout startNowContainer = ViewBindings.findChildViewById(rootView, id);
      if (startNowContainer == null) {
        break missingId;
      }

      // The last lookup exists only in this binding, and after it all twenty children have been
      // found.
      id = R.id.start_option_container;
      LinearLayout startOptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (startOptionContainer == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Swapping two views of the same
      // type, such as the two Spinners, would still compile but bind them to the wrong fields.
      return new DialogStartTdProgramBinding((RelativeLayout) rootView, checkOptionAnticrease,
          checkOptionBestiron, checkOptionHybrid, dialogStartButtonClose, dialogStartButtonStartDelay,
          dialogStartButtonStartNow, dialogStartDelayButtonCancel, dialogStartDelayButtonOk,
          dialogStartProgramDescr, dialogStartProgramIcon, dialogStartProgramIconContainer,
          dialogStartprogramTitle, radiobuttonDelayFinishat, radiobuttonDelayStartat, spinnerHh,
          spinnerMm, spinnercontainer, startDelayContainer, startNowContainer, startOptionContainer);
    }
    // getResourceName gives the full package:type/entry name of the ID that failed, which is why
    // id is kept outside the block.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the full name of the absent view. Views found earlier in this call are
    // dropped, and no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
