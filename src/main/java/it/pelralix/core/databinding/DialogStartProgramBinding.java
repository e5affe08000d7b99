/*
 * Gives typed, non-null access to the sixteen child views of the dialog_start_program layout and
 * to its RelativeLayout root. Callers either inflate the layout through one of the inflate methods
 * or pass an already-inflated view to bind, and both routes end in bind. bind finds every child by
 * ID before the private constructor runs, and the constructor only stores what was found. Every
 * instance therefore holds a complete set of views, and a layout that lacks any of them raises an
 * exception instead of giving a partly filled binding.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Implements ViewBinding so generic code can reach the root through getRoot. Instances can only
 * come from bind, because the constructor is private.
 */
public final class DialogStartProgramBinding implements ViewBinding {
  /**
   * Holds the same view object that bind received, cast to RelativeLayout. It stays private and is
   * reached through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The child view fields are public and final: each is set once from bind's lookups and never
   * reassigned, so callers can read them directly without null checks.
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
   * Only stores its arguments. All lookups and checks happen in bind before this runs, so none of
   * the arguments can be null.
   */
  private DialogStartProgramBinding(@NonNull RelativeLayout rootView,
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
      @NonNull LinearLayout startDelayContainer, @NonNull LinearLayout startNowContainer) {
    this.rootView = rootView;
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
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static DialogStartProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static DialogStartProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so parent only supplies layout params and the inflater
    // returns the layout's own root rather than parent. That root is what bind needs, and any
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_start_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout. rootView must be a RelativeLayout, or the
   * cast at the end throws ClassCastException, and that happens only after every lookup has
   * succeeded.
   */
  @NonNull
  public static DialogStartProgramBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of the labeled block and skips the return, falling through to the
    // error path. At that point id still holds the ID that was tried last.
    missingId: {
      // Lookups run in field order, and only the first gap is reported. For example, if both
      // spinner_hh and spinner_mm were absent, the message would name spinner_hh, because it is
      // tried first.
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

      // All sixteen lookups succeeded at this point. The cast is the one remaining check, on the
      // type of the root itself.
      return new DialogStartProgramBinding((RelativeLayout) rootView, dialogStartButtonClose,
          dialogStartButtonStartDelay, dialogStartButtonStartNow, dialogStartDelayButtonCancel,
          dialogStartDelayButtonOk, dialogStartProgramDescr, dialogStartProgramIcon,
          dialogStartProgramIconContainer, dialogStartprogramTitle, radiobuttonDelayFinishat,
          radiobuttonDelayStartat, spinnerHh, spinnerMm, spinnercontainer, startDelayContainer,
          startNowContainer);
    }
    // getResourceName turns id into its full package:type/entry name, which is why id is declared
    // outside the block.
    String missingId = rootView.getResources().getResourceName(id);
    // The views already found for this call are dropped, and no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
