/*
 * Binds the dialog_nfc_delaystart layout. Its RelativeLayout root holds two CandyButtonWithIcon
 * views, two radio buttons, two spinners, an icon, three text views and a LinearLayout container,
 * all exposed as final fields. inflate builds the tree and passes the root to bind. bind looks up
 * eleven children one after another and builds the binding only when every one is found. Otherwise
 * it throws a NullPointerException that names the first missing id, so callers can read every
 * field without null checks.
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

public final class DialogNfcDelaystartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * CandyButtonWithIcon is a project view type. It is bound here like any platform widget, and its
   * own behaviour belongs to its class.
   */
  @NonNull
  public final CandyButtonWithIcon dialogNfcDelayCancel;

  @NonNull
  public final CandyButtonWithIcon dialogNfcDelayOk;

  @NonNull
  public final RadioButton dialogNfcDelayRadioButtonFinishat;

  @NonNull
  public final RadioButton dialogNfcDelayRadioButtonStartat;

  @NonNull
  public final Spinner dialogNfcDelaySpinnerHh;

  @NonNull
  public final Spinner dialogNfcDelaySpinnerMm;

  @NonNull
  public final ImageView dialogWaitNfcIcon;

  @NonNull
  public final TextView dialogWaitNfcProgTitle1;

  @NonNull
  public final TextView dialogWaitNfcProgTitle2;

  @NonNull
  public final TextView line1;

  /**
   * mainContainer is a nested LinearLayout, separate from rootView, which is the RelativeLayout
   * root.
   */
  @NonNull
  public final LinearLayout mainContainer;

  /**
   * The constructor is private, so instances come only from bind, which has checked each argument
   * for null first.
   */
  private DialogNfcDelaystartBinding(@NonNull RelativeLayout rootView,
      @NonNull CandyButtonWithIcon dialogNfcDelayCancel,
      @NonNull CandyButtonWithIcon dialogNfcDelayOk,
      @NonNull RadioButton dialogNfcDelayRadioButtonFinishat,
      @NonNull RadioButton dialogNfcDelayRadioButtonStartat,
      @NonNull Spinner dialogNfcDelaySpinnerHh, @NonNull Spinner dialogNfcDelaySpinnerMm,
      @NonNull ImageView dialogWaitNfcIcon, @NonNull TextView dialogWaitNfcProgTitle1,
      @NonNull TextView dialogWaitNfcProgTitle2, @NonNull TextView line1,
      @NonNull LinearLayout mainContainer) {
    this.rootView = rootView;
    this.dialogNfcDelayCancel = dialogNfcDelayCancel;
    this.dialogNfcDelayOk = dialogNfcDelayOk;
    this.dialogNfcDelayRadioButtonFinishat = dialogNfcDelayRadioButtonFinishat;
    this.dialogNfcDelayRadioButtonStartat = dialogNfcDelayRadioButtonStartat;
    this.dialogNfcDelaySpinnerHh = dialogNfcDelaySpinnerHh;
    this.dialogNfcDelaySpinnerMm = dialogNfcDelaySpinnerMm;
    this.dialogWaitNfcIcon = dialogWaitNfcIcon;
    this.dialogWaitNfcProgTitle1 = dialogWaitNfcProgTitle1;
    this.dialogWaitNfcProgTitle2 = dialogWaitNfcProgTitle2;
    this.line1 = line1;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNfcDelaystartBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so the caller must add the returned root
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNfcDelaystartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the dialog root instead of parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.dialog_nfc_delaystart, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNfcDelaystartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The eleven lookups follow the order of the constructor arguments. Because id is
      // overwritten before each lookup, the break always leaves the id of the earliest failure.
      // For example, if both spinners are absent, the message names dialog_nfc_delay_spinner_hh.
      id = R.id.dialog_nfc_delay_cancel;
      // findChildViewById infers its return type from this variable. If a view with this id exists
      // but is not a CandyButtonWithIcon, this line throws ClassCastException instead of taking
      // the null branch.
      CandyButtonWithIcon dialogNfcDelayCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogNfcDelayCancel == null) {
        break missingId;
      }

      id = R.id.dialog_nfc_delay_ok;
      CandyButtonWithIcon dialogNfcDelayOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogNfcDelayOk == null) {
        break missingId;
      }

      id = R.id.dialog_nfc_delay_radioButton_finishat;
      RadioButton dialogNfcDelayRadioButtonFinishat = ViewBindings.findChildViewById(rootView, id);
      if (dialogNfcDelayRadioButtonFinishat == null) {
        break missingId;
      }

      id = R.id.dialog_nfc_delay_radioButton_startat;
      RadioButton dialogNfcDelayRadioButtonStartat = ViewBindings.findChildViewById(rootView, id);
      if (dialogNfcDelayRadioButtonStartat == null) {
        break missingId;
      }

      id = R.id.dialog_nfc_delay_spinner_hh;
      Spinner dialogNfcDelaySpinnerHh = ViewBindings.findChildViewById(rootView, id);
      if (dialogNfcDelaySpinnerHh == null) {
        break missingId;
      }

      id = R.id.dialog_nfc_delay_spinner_mm;
      Spinner dialogNfcDelaySpinnerMm = ViewBindings.findChildViewById(rootView, id);
      if (dialogNfcDelaySpinnerMm == null) {
        break missingId;
      }

      id = R.id.dialog_wait_nfc_icon;
      ImageView dialogWaitNfcIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogWaitNfcIcon == null) {
        break missingId;
      }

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

      // The layout id is line_1, and the field drops the underscore to become line1.
      id = R.id.line_1;
      TextView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.main_container;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // All eleven locals are non-null here. The root cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new DialogNfcDelaystartBinding((RelativeLayout) rootView, dialogNfcDelayCancel,
          dialogNfcDelayOk, dialogNfcDelayRadioButtonFinishat, dialogNfcDelayRadioButtonStartat,
          dialogNfcDelaySpinnerHh, dialogNfcDelaySpinnerMm, dialogWaitNfcIcon,
          dialogWaitNfcProgTitle1, dialogWaitNfcProgTitle2, line1, mainContainer);
    }
    // The id name comes from the view's own resources, and the exception uses it to report which
    // required child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
