/*
 * Wraps the inflated dialog_storestart_program layout and exposes each of its eighteen id-bearing
 * child views as a typed final field, with the RelativeLayout root kept behind getRoot. Objects
 * are made only by the static factories. The inflate overloads load the layout and hand the
 * resulting tree to bind. bind looks up every required id in a fixed order, then either passes all
 * the views to the private constructor or throws an exception naming the first id it could not
 * find. Once built, the object only holds references to views in that tree and keeps no other
 * state.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * The constructor is private, so every instance comes from bind, and each field refers to a view
 * that was present when bind ran.
 */
public final class DialogStorestartProgramBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout because bind casts the inflated root to that class
   * before constructing.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The six CandyButtonWithIcon fields that follow are only found and stored; this class sets no
   * listener, text or visibility on them or on any other field, leaving all behavior to callers.
   */
  @NonNull
  public final CandyButtonWithIcon dialogStartButtonClose;

  @NonNull
  public final CandyButtonWithIcon dialogStartButtonStartDelay;

  @NonNull
  public final CandyButtonWithIcon dialogStartButtonStartNow;

  @NonNull
  public final CandyButtonWithIcon dialogStartButtonTransfer;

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
  public final Button moreinfoButton;

  @NonNull
  public final TextView moreinfoText;

  /**
   * spinnerHh and spinnerMm are bound as bare Spinner views with no adapter attached here, so any
   * items must be supplied by the caller.
   */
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

  @NonNull
  public final TextView startatTitle;

  /**
   * Receives the root and the eighteen views in the same order bind looked them up; it only stores
   * references and performs no null checks, relying on bind to have rejected missing views.
   */
  private DialogStorestartProgramBinding(@NonNull RelativeLayout rootView,
      @NonNull CandyButtonWithIcon dialogStartButtonClose,
      @NonNull CandyButtonWithIcon dialogStartButtonStartDelay,
      @NonNull CandyButtonWithIcon dialogStartButtonStartNow,
      @NonNull CandyButtonWithIcon dialogStartButtonTransfer,
      @NonNull CandyButtonWithIcon dialogStartDelayButtonCancel,
      @NonNull CandyButtonWithIcon dialogStartDelayButtonOk,
      @NonNull TextView dialogStartProgramDescr, @NonNull ImageView dialogStartProgramIcon,
      @NonNull RelativeLayout dialogStartProgramIconContainer,
      @NonNull TextView dialogStartprogramTitle, @NonNull Button moreinfoButton,
      @NonNull TextView moreinfoText, @NonNull Spinner spinnerHh, @NonNull Spinner spinnerMm,
      @NonNull LinearLayout spinnercontainer, @NonNull LinearLayout startDelayContainer,
      @NonNull LinearLayout startNowContainer, @NonNull TextView startatTitle) {
    this.rootView = rootView;
    this.dialogStartButtonClose = dialogStartButtonClose;
    this.dialogStartButtonStartDelay = dialogStartButtonStartDelay;
    this.dialogStartButtonStartNow = dialogStartButtonStartNow;
    this.dialogStartButtonTransfer = dialogStartButtonTransfer;
    this.dialogStartDelayButtonCancel = dialogStartDelayButtonCancel;
    this.dialogStartDelayButtonOk = dialogStartDelayButtonOk;
    this.dialogStartProgramDescr = dialogStartProgramDescr;
    this.dialogStartProgramIcon = dialogStartProgramIcon;
    this.dialogStartProgramIconContainer = dialogStartProgramIconContainer;
    this.dialogStartprogramTitle = dialogStartprogramTitle;
    this.moreinfoButton = moreinfoButton;
    this.moreinfoText = moreinfoText;
    this.spinnerHh = spinnerHh;
    this.spinnerMm = spinnerMm;
    this.spinnercontainer = spinnercontainer;
    this.startDelayContainer = startDelayContainer;
    this.startNowContainer = startNowContainer;
    this.startatTitle = startatTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root instance on every call; this is the view a caller places into a dialog
    // or container.
    return rootView;
  }

  @NonNull
  public static DialogStorestartProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout_ params in the XML have no parent to
    // generate LayoutParams from, so they are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStorestartProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams for it, but attachment is always
    // false here so that bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_storestart_program, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException; attaching happens before bind, so a bind failure still leaves the
      // new view added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStorestartProgramBinding bind(@NonNull View rootView) {
    // A missing view leaves the labeled block with its id still in "id".
    int id;
    missingId: {
      // Lookups run in field order and the first miss ends the block, so only one id is ever
      // reported: if both spinner_hh and startat_title are absent, the error names spinner_hh
      // because it is checked earlier.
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

      id = R.id.dialog_start_button_transfer;
      CandyButtonWithIcon dialogStartButtonTransfer = ViewBindings.findChildViewById(rootView, id);
      if (dialogStartButtonTransfer == null) {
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

      id = R.id.moreinfo_button;
      Button moreinfoButton = ViewBindings.findChildViewById(rootView, id);
      if (moreinfoButton == null) {
        break missingId;
      }

      id = R.id.moreinfo_text;
      TextView moreinfoText = ViewBindings.findChildViewById(rootView, id);
      if (moreinfoText == null) {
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

      id = R.id.startat_title;
      TextView startatTitle = ViewBindings.findChildViewById(rootView, id);
      if (startatTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; any other root class throws
      // ClassCastException here, after all eighteen lookups have already succeeded.
      return new DialogStorestartProgramBinding((RelativeLayout) rootView, dialogStartButtonClose,
          dialogStartButtonStartDelay, dialogStartButtonStartNow, dialogStartButtonTransfer,
          dialogStartDelayButtonCancel, dialogStartDelayButtonOk, dialogStartProgramDescr,
          dialogStartProgramIcon, dialogStartProgramIconContainer, dialogStartprogramTitle,
          moreinfoButton, moreinfoText, spinnerHh, spinnerMm, spinnercontainer, startDelayContainer,
          startNowContainer, startatTitle);
    }
    // getResourceName turns the integer still held in id into the readable "package:id/entry"
    // form, for example ending in id/moreinfo_text when that view was the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException carrying that resource name, so the
    // failure points at the layout entry rather than at a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
