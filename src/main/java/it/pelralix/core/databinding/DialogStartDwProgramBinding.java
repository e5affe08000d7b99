/*
 * Wraps the dialog_start_dw_program layout and exposes twenty-two child views. These are five
 * option check boxes, five buttons, the program title, description, icon and icon container, two
 * delay radio buttons, hour and minute spinners, and four LinearLayout containers. inflate builds
 * the tree and passes its root to bind, which resolves each child by ID in a fixed order and
 * throws a NullPointerException naming the first one absent, so no instance exists with a missing
 * field. The class sets no listeners, text, visibility or spinner contents itself; it only stores
 * references, and getRoot returns the RelativeLayout the lookups searched.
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

public final class DialogStartDwProgramBinding implements ViewBinding {
  /**
   * Also the view every lookup in bind searches under; bind casts it to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkOptionEco;

  @NonNull
  public final CheckBox checkOptionHalfload;

  @NonNull
  public final CheckBox checkOptionOpendoor;

  @NonNull
  public final CheckBox checkOptionTab;

  @NonNull
  public final CheckBox checkOptionXdry;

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

  /**
   * Typed as Spinner, so the views carrying spinner_hh and spinner_mm must be Spinner or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final Spinner spinnerHh;

  @NonNull
  public final Spinner spinnerMm;

  /**
   * Four LinearLayout groupings are exposed separately, so callers can address the spinner row,
   * delay section, start-now section and option section each as a whole.
   */
  @NonNull
  public final LinearLayout spinnercontainer;

  @NonNull
  public final LinearLayout startDelayContainer;

  @NonNull
  public final LinearLayout startNowContainer;

  @NonNull
  public final LinearLayout startOptionContainer;

  /**
   * Takes the twenty-two views in the order bind resolves them. Many parameters share a type, so
   * swapping two of the same kind, such as the two spinners or two check boxes, would still
   * compile but bind the wrong view.
   */
  private DialogStartDwProgramBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkOptionEco, @NonNull CheckBox checkOptionHalfload,
      @NonNull CheckBox checkOptionOpendoor, @NonNull CheckBox checkOptionTab,
      @NonNull CheckBox checkOptionXdry, @NonNull CandyButtonWithIcon dialogStartButtonClose,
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
    this.checkOptionEco = checkOptionEco;
    this.checkOptionHalfload = checkOptionHalfload;
    this.checkOptionOpendoor = checkOptionOpendoor;
    this.checkOptionTab = checkOptionTab;
    this.checkOptionXdry = checkOptionXdry;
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no container layout parameters until it is added
   * somewhere.
   */
  @NonNull
  public static DialogStartDwProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStartDwProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root rather than parent; attaching it
    // by hand afterwards keeps bind working on the root.
    View root = inflater.inflate(R.layout.dialog_start_dw_program, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // unconditionally.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout; the twenty-two IDs are checked in the same order
   * as the fields are declared, so the first absent one in that order is the one reported.
   */
  @NonNull
  public static DialogStartDwProgramBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // The five check boxes come first, so a layout missing both an option and a button reports
      // the option.
      id = R.id.check_option_eco;
      CheckBox checkOptionEco = ViewBindings.findChildViewById(rootView, id);
      if (checkOptionEco == null) {
        break missingId;
      }

      id = R.id.check_option_halfload;
      CheckBox checkOptionHalfload = ViewBindings.findChildViewById(rootView, id);
      if (checkOptionHalfload == null) {
        break missingId;
      }

      id = R.id.check_option_opendoor;
      CheckBox checkOptionOpendoor = ViewBindings.findChildViewById(rootView, id);
      if (checkOptionOpendoor == null) {
        break missingId;
      }

      id = R.id.check_option_tab;
      CheckBox checkOptionTab = ViewBindings.findChildViewById(rootView, id);
      if (checkOptionTab == null) {
        break missingId;
      }

      id = R.id.check_option_xdry;
      CheckBox checkOptionXdry = ViewBindings.findChildViewById(rootView, id);
      if (checkOptionXdry == null) {
        break missingId;
      }

      // DialogRfSupercoolingfreezingBinding looks up this ID and the title, description and icon
      // IDs too. An R.id constant is one integer across the app, but each lookup is confined to
      // views under rootView, so the two layouts do not interfere.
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

      // The delay buttons are required like the start buttons; a layout that omits them makes bind
      // throw, naming dialog_start_delay_button_cancel first.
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

      // Both delay radio buttons must exist; bind does not check whether they share a group.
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

      // Both spinners are required even though they sit inside spinnercontainer, which is itself
      // looked up separately below.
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

      id = R.id.start_option_container;
      LinearLayout startOptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (startOptionContainer == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups returned views; the arguments follow the
      // constructor's parameter order exactly, and the root cast throws ClassCastException for a
      // non-RelativeLayout root.
      return new DialogStartDwProgramBinding((RelativeLayout) rootView, checkOptionEco,
          checkOptionHalfload, checkOptionOpendoor, checkOptionTab, checkOptionXdry,
          dialogStartButtonClose, dialogStartButtonStartDelay, dialogStartButtonStartNow,
          dialogStartDelayButtonCancel, dialogStartDelayButtonOk, dialogStartProgramDescr,
          dialogStartProgramIcon, dialogStartProgramIconContainer, dialogStartprogramTitle,
          radiobuttonDelayFinishat, radiobuttonDelayStartat, spinnerHh, spinnerMm, spinnercontainer,
          startDelayContainer, startNowContainer, startOptionContainer);
    }
    // id still holds the failed lookup's value; for example, a layout without
    // start_option_container gets past twenty-one checks and reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
