/*
 * Binds the dialog_td_synch layout to twenty-four typed fields under a RelativeLayout root, three
 * of which hold nested bindings for included sub-layouts rather than plain views. The inflate
 * overloads load the layout and pass its root to bind. bind checks each id in a fixed order, wraps
 * the three include roots with their own binding classes, and hands everything to the private
 * constructor, or throws naming the first id it could not find. Several ids also appear in
 * DialogStorestartProgramBinding; each bind only searches the tree it is given, so those ids
 * resolve within this layout's own views.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Only bind can build an instance, because the constructor is private; a non-null field therefore
 * means the view existed in the tree at bind time.
 */
public final class DialogTdSynchBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that class; it is exposed only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind requires every field's view to exist in the layout, so a view that callers hide at run
   * time must still be present in the XML or binding fails.
   */
  @NonNull
  public final Button buttonNo;

  @NonNull
  public final Button buttonYes;

  @NonNull
  public final RelativeLayout cancelContainer;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final CandyButtonWithIcon dialogCancel;

  @NonNull
  public final CandyButtonWithIcon dialogStartButtonStartDelay;

  @NonNull
  public final CandyButtonWithIcon dialogStartButtonStartNow;

  @NonNull
  public final CandyButtonWithIcon dialogStartDelayButtonCancel;

  @NonNull
  public final CandyButtonWithIcon dialogStartDelayButtonOk;

  /**
   * Held as an IconRoundBgBinding rather than a View, so callers reach the included layout's
   * children through that nested binding instead of searching for them again.
   */
  @NonNull
  public final IconRoundBgBinding dialogWaitNfcIcon;

  @NonNull
  public final TextView dialogWaitNfcProgTitle1;

  @NonNull
  public final TextView dialogWaitNfcProgTitle2;

  /**
   * The two RadioButton fields are only stored; this class neither groups them nor sets their
   * checked state, leaving both to the layout or the caller.
   */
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
  public final LinearLayout startContainer;

  @NonNull
  public final LinearLayout startDelayContainer;

  /**
   * Like dialogWaitNfcIcon, this and tdSynchWannasynch are nested bindings built from included
   * layouts, not raw views.
   */
  @NonNull
  public final IncludeTdSynchProgressBinding tdSynchInProgress;

  @NonNull
  public final TextView tdSynchSelectedForYou;

  @NonNull
  public final TextView tdSynchSelectedName;

  @NonNull
  public final IncludeTdSyncWannasynchBinding tdSynchWannasynch;

  @NonNull
  public final LinearLayout yesnoContainer;

  /**
   * Stores the root and twenty-four references in the order bind produced them, including the
   * three nested bindings, and checks nothing itself.
   */
  private DialogTdSynchBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonNo,
      @NonNull Button buttonYes, @NonNull RelativeLayout cancelContainer,
      @NonNull LinearLayout content, @NonNull CandyButtonWithIcon dialogCancel,
      @NonNull CandyButtonWithIcon dialogStartButtonStartDelay,
      @NonNull CandyButtonWithIcon dialogStartButtonStartNow,
      @NonNull CandyButtonWithIcon dialogStartDelayButtonCancel,
      @NonNull CandyButtonWithIcon dialogStartDelayButtonOk,
      @NonNull IconRoundBgBinding dialogWaitNfcIcon, @NonNull TextView dialogWaitNfcProgTitle1,
      @NonNull TextView dialogWaitNfcProgTitle2, @NonNull RadioButton radiobuttonDelayFinishat,
      @NonNull RadioButton radiobuttonDelayStartat, @NonNull Spinner spinnerHh,
      @NonNull Spinner spinnerMm, @NonNull LinearLayout spinnercontainer,
      @NonNull LinearLayout startContainer, @NonNull LinearLayout startDelayContainer,
      @NonNull IncludeTdSynchProgressBinding tdSynchInProgress,
      @NonNull TextView tdSynchSelectedForYou, @NonNull TextView tdSynchSelectedName,
      @NonNull IncludeTdSyncWannasynchBinding tdSynchWannasynch,
      @NonNull LinearLayout yesnoContainer) {
    this.rootView = rootView;
    this.buttonNo = buttonNo;
    this.buttonYes = buttonYes;
    this.cancelContainer = cancelContainer;
    this.content = content;
    this.dialogCancel = dialogCancel;
    this.dialogStartButtonStartDelay = dialogStartButtonStartDelay;
    this.dialogStartButtonStartNow = dialogStartButtonStartNow;
    this.dialogStartDelayButtonCancel = dialogStartDelayButtonCancel;
    this.dialogStartDelayButtonOk = dialogStartDelayButtonOk;
    this.dialogWaitNfcIcon = dialogWaitNfcIcon;
    this.dialogWaitNfcProgTitle1 = dialogWaitNfcProgTitle1;
    this.dialogWaitNfcProgTitle2 = dialogWaitNfcProgTitle2;
    this.radiobuttonDelayFinishat = radiobuttonDelayFinishat;
    this.radiobuttonDelayStartat = radiobuttonDelayStartat;
    this.spinnerHh = spinnerHh;
    this.spinnerMm = spinnerMm;
    this.spinnercontainer = spinnercontainer;
    this.startContainer = startContainer;
    this.startDelayContainer = startDelayContainer;
    this.tdSynchInProgress = tdSynchInProgress;
    this.tdSynchSelectedForYou = tdSynchSelectedForYou;
    this.tdSynchSelectedName = tdSynchSelectedName;
    this.tdSynchWannasynch = tdSynchWannasynch;
    this.yesnoContainer = yesnoContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root instance on every call, for use as the dialog's content view.
    return rootView;
  }

  @NonNull
  public static DialogTdSynchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ params from the XML have no parent to generate
    // LayoutParams from until the view is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTdSynchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams; attachment stays false so bind always gets
    // the layout root, and the explicit addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_td_synch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTdSynchBinding bind(@NonNull View rootView) {
    // A missing view leaves the labeled block with its id still in "id".
    int id;
    missingId: {
      // Ids are checked top to bottom and the first miss leaves the block, so only that id is
      // reported; if button_no and yesno_container are both missing, the message names button_no.
      id = R.id.button_no;
      Button buttonNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonNo == null) {
        break missingId;
      }

      id = R.id.button_yes;
      Button buttonYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonYes == null) {
        break missingId;
      }

      id = R.id.cancel_container;
      RelativeLayout cancelContainer = ViewBindings.findChildViewById(rootView, id);
      if (cancelContainer == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dialog_cancel;
      CandyButtonWithIcon dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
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

      id = R.id.dialog_wait_nfc_icon;
      // The include's root is looked up as a plain View because its concrete class is set by the
      // included layout, not by this one.
      View dialogWaitNfcIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogWaitNfcIcon == null) {
        break missingId;
      }
      // The nested bind runs before the remaining ids here are checked, so anything it throws
      // surfaces ahead of a later missing id of this layout.
      IconRoundBgBinding binddialogWaitNfcIcon = IconRoundBgBinding.bind(dialogWaitNfcIcon);

      id = R.id.dialog_wait_nfc_prog_title1;
      TextView dialogWaitNfcProgTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogWaitNfcProgTitle1 == null) {
        break missingId;
      }

      id = R.id.dialog_wait_nfc_prog_title2;
      TextView dialogWaitNfcProgTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogWaitNfcProgTitle2 == null) {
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

      id = R.id.start_container;
      LinearLayout startContainer = ViewBindings.findChildViewById(rootView, id);
      if (startContainer == null) {
        break missingId;
      }

      id = R.id.start_delay_container;
      LinearLayout startDelayContainer = ViewBindings.findChildViewById(rootView, id);
      if (startDelayContainer == null) {
        break missingId;
      }

      id = R.id.td_synch_in_progress;
      // Same pattern as dialog_wait_nfc_icon: find the include root as a View, then wrap it with
      // its own binding on the next step.
      View tdSynchInProgress = ViewBindings.findChildViewById(rootView, id);
      if (tdSynchInProgress == null) {
        break missingId;
      }
      IncludeTdSynchProgressBinding bindtdSynchInProgress = IncludeTdSynchProgressBinding.bind(tdSynchInProgress);

      id = R.id.td_synch_selected_for_you;
      TextView tdSynchSelectedForYou = ViewBindings.findChildViewById(rootView, id);
      if (tdSynchSelectedForYou == null) {
        break missingId;
      }

      id = R.id.td_synch_selected_name;
      TextView tdSynchSelectedName = ViewBindings.findChildViewById(rootView, id);
      if (tdSynchSelectedName == null) {
        break missingId;
      }

      id = R.id.td_synch_wannasynch;
      // The last included layout; its nested binding is created before yesno_container is checked.
      View tdSynchWannasynch = ViewBindings.findChildViewById(rootView, id);
      if (tdSynchWannasynch == null) {
        break missingId;
      }
      IncludeTdSyncWannasynchBinding bindtdSynchWannasynch = IncludeTdSyncWannasynchBinding.bind(tdSynchWannasynch);

      id = R.id.yesno_container;
      LinearLayout yesnoContainer = ViewBindings.findChildViewById(rootView, id);
      if (yesnoContainer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other class throws ClassCastException here, after
      // all lookups and nested binds have succeeded.
      return new DialogTdSynchBinding((RelativeLayout) rootView, buttonNo, buttonYes,
          cancelContainer, content, dialogCancel, dialogStartButtonStartDelay,
          dialogStartButtonStartNow, dialogStartDelayButtonCancel, dialogStartDelayButtonOk,
          binddialogWaitNfcIcon, dialogWaitNfcProgTitle1, dialogWaitNfcProgTitle2,
          radiobuttonDelayFinishat, radiobuttonDelayStartat, spinnerHh, spinnerMm, spinnercontainer,
          startContainer, startDelayContainer, bindtdSynchInProgress, tdSynchSelectedForYou,
          tdSynchSelectedName, bindtdSynchWannasynch, yesnoContainer);
    }
    // Converts the id of the first missing view into its "package:id/entry" resource name so the
    // message identifies the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException with that name appended.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
