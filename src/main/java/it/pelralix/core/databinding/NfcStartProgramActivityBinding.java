/*
 * View-binding holder for the program start layout: a LinearLayout root with seventeen child
 * views. They include the toolbar with its back area and title, the program name and description,
 * value and label pairs for charge, spin and temperature, three deterget images with a label, and
 * the select button. inflate builds the view tree and hands it to bind, and bind may also be
 * called on a tree inflated elsewhere. bind looks the children up one at a time and builds the
 * holder only when all seventeen are found. Otherwise it throws a NullPointerException naming the
 * first missing id.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

import me.grantland.widget.AutofitTextView;

public final class NfcStartProgramActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout back;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final ImageView detergetDelicatesImageView;

  @NonNull
  public final TextView detergetDescLabel;

  @NonNull
  public final ImageView detergetLiquidImageView;

  @NonNull
  public final ImageView detergetPowderImageView;

  @NonNull
  public final Toolbar nfcToolbar;

  @NonNull
  public final TextView programCharge;

  @NonNull
  public final TextView programChargeLabel;

  /**
   * Typed as AutofitTextView from the me.grantland library, so the layout must use that widget for
   * program_description. Any other view type makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final AutofitTextView programDescription;

  @NonNull
  public final TextView programName;

  @NonNull
  public final TextView programSpin;

  @NonNull
  public final TextView programSpinLabel;

  @NonNull
  public final TextView programTemperature;

  @NonNull
  public final TextView programTemperatureLabel;

  @NonNull
  public final Button select;

  @NonNull
  public final TextView toolbarTitleTextView;

  /**
   * Private, so instances come only from bind, which passes every view already checked for null.
   */
  private NfcStartProgramActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout back, @NonNull LinearLayout buttons,
      @NonNull ImageView detergetDelicatesImageView, @NonNull TextView detergetDescLabel,
      @NonNull ImageView detergetLiquidImageView, @NonNull ImageView detergetPowderImageView,
      @NonNull Toolbar nfcToolbar, @NonNull TextView programCharge,
      @NonNull TextView programChargeLabel, @NonNull AutofitTextView programDescription,
      @NonNull TextView programName, @NonNull TextView programSpin,
      @NonNull TextView programSpinLabel, @NonNull TextView programTemperature,
      @NonNull TextView programTemperatureLabel, @NonNull Button select,
      @NonNull TextView toolbarTitleTextView) {
    this.rootView = rootView;
    this.back = back;
    this.buttons = buttons;
    this.detergetDelicatesImageView = detergetDelicatesImageView;
    this.detergetDescLabel = detergetDescLabel;
    this.detergetLiquidImageView = detergetLiquidImageView;
    this.detergetPowderImageView = detergetPowderImageView;
    this.nfcToolbar = nfcToolbar;
    this.programCharge = programCharge;
    this.programChargeLabel = programChargeLabel;
    this.programDescription = programDescription;
    this.programName = programName;
    this.programSpin = programSpin;
    this.programSpinLabel = programSpinLabel;
    this.programTemperature = programTemperature;
    this.programTemperatureLabel = programTemperatureLabel;
    this.select = select;
    this.toolbarTitleTextView = toolbarTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as the LinearLayout that bind cast it to.
    return rootView;
  }

  @NonNull
  public static NfcStartProgramActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NfcStartProgramActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of attachToParent, so the returned view is this layout's
    // root rather than parent. Adding it to parent is done just below.
    View root = inflater.inflate(R.layout.nfc_start_program_activity, parent, false);
    if (attachToParent) {
      // Dereferences parent, so a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NfcStartProgramActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name, from back to toolbar_title_textView. When
      // several ids are missing, only the first in that order is reported: back is named before
      // select.
      id = R.id.back;
      // findChildViewById searches the views below rootView, so an id placed on rootView itself
      // would not be found.
      RelativeLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.detergetDelicatesImageView;
      ImageView detergetDelicatesImageView = ViewBindings.findChildViewById(rootView, id);
      if (detergetDelicatesImageView == null) {
        break missingId;
      }

      id = R.id.detergetDescLabel;
      TextView detergetDescLabel = ViewBindings.findChildViewById(rootView, id);
      if (detergetDescLabel == null) {
        break missingId;
      }

      id = R.id.detergetLiquidImageView;
      ImageView detergetLiquidImageView = ViewBindings.findChildViewById(rootView, id);
      if (detergetLiquidImageView == null) {
        break missingId;
      }

      id = R.id.detergetPowderImageView;
      ImageView detergetPowderImageView = ViewBindings.findChildViewById(rootView, id);
      if (detergetPowderImageView == null) {
        break missingId;
      }

      id = R.id.nfc_toolbar;
      Toolbar nfcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (nfcToolbar == null) {
        break missingId;
      }

      id = R.id.program_charge;
      TextView programCharge = ViewBindings.findChildViewById(rootView, id);
      if (programCharge == null) {
        break missingId;
      }

      id = R.id.program_charge_label;
      TextView programChargeLabel = ViewBindings.findChildViewById(rootView, id);
      if (programChargeLabel == null) {
        break missingId;
      }

      id = R.id.program_description;
      AutofitTextView programDescription = ViewBindings.findChildViewById(rootView, id);
      if (programDescription == null) {
        break missingId;
      }

      id = R.id.program_name;
      TextView programName = ViewBindings.findChildViewById(rootView, id);
      if (programName == null) {
        break missingId;
      }

      id = R.id.program_spin;
      TextView programSpin = ViewBindings.findChildViewById(rootView, id);
      if (programSpin == null) {
        break missingId;
      }

      id = R.id.program_spin_label;
      TextView programSpinLabel = ViewBindings.findChildViewById(rootView, id);
      if (programSpinLabel == null) {
        break missingId;
      }

      id = R.id.program_temperature;
      TextView programTemperature = ViewBindings.findChildViewById(rootView, id);
      if (programTemperature == null) {
        break missingId;
      }

      id = R.id.program_temperature_label;
      TextView programTemperatureLabel = ViewBindings.findChildViewById(rootView, id);
      if (programTemperatureLabel == null) {
        break missingId;
      }

      id = R.id.select;
      Button select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.toolbar_title_textView;
      TextView toolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTextView == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The arguments follow the constructor's
      // parameter order, which matches the lookup order.
      return new NfcStartProgramActivityBinding((LinearLayout) rootView, back, buttons,
          detergetDelicatesImageView, detergetDescLabel, detergetLiquidImageView,
          detergetPowderImageView, nfcToolbar, programCharge, programChargeLabel,
          programDescription, programName, programSpin, programSpinLabel, programTemperature,
          programTemperatureLabel, select, toolbarTitleTextView);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName turns it
    // into a package:type/entry string for the message, ending in id/select if select was the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
