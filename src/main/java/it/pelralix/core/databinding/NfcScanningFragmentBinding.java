/*
 * View-binding holder for the NFC scanning layout, which keeps the root RelativeLayout and eight
 * child views as public fields. Callers either inflate the layout through one of the two inflate
 * overloads or pass an already inflated view to bind, and both routes end in bind. bind looks up
 * each child by id in a fixed order and builds the holder only if every lookup succeeds. Otherwise
 * the first id not found is turned into its resource name and thrown in a NullPointerException, so
 * a layout missing any of the eight views fails at bind time instead of on later field access.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;
import it.pelralix.core.washer.axibianca.ui.widget.AbProgressBar;

public final class NfcScanningFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonBottomSheet;

  @NonNull
  public final TextView nfcErrorDescription;

  @NonNull
  public final TextView nfcErrorTitle;

  @NonNull
  public final AbProgressBar nfcProgressBar;

  @NonNull
  public final ImageView nfcReadWriteImage;

  @NonNull
  public final ImageView nfcWaitImgSheet;

  @NonNull
  public final TextView textDescriptionSheet;

  @NonNull
  public final TextView titleBottomSheet;

  private NfcScanningFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonBottomSheet, @NonNull TextView nfcErrorDescription,
      @NonNull TextView nfcErrorTitle, @NonNull AbProgressBar nfcProgressBar,
      @NonNull ImageView nfcReadWriteImage, @NonNull ImageView nfcWaitImgSheet,
      @NonNull TextView textDescriptionSheet, @NonNull TextView titleBottomSheet) {
    this.rootView = rootView;
    this.buttonBottomSheet = buttonBottomSheet;
    this.nfcErrorDescription = nfcErrorDescription;
    this.nfcErrorTitle = nfcErrorTitle;
    this.nfcProgressBar = nfcProgressBar;
    this.nfcReadWriteImage = nfcReadWriteImage;
    this.nfcWaitImgSheet = nfcWaitImgSheet;
    this.textDescriptionSheet = textDescriptionSheet;
    this.titleBottomSheet = titleBottomSheet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view that bind received, already cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static NfcScanningFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false gives a free-standing view, so root layout params that need
    // a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NfcScanningFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. That way inflate
    // returns the layout's own root rather than parent, and bind receives the right view.
    // Attaching is done by hand just below.
    View root = inflater.inflate(R.layout.nfc_scanning_fragment, parent, false);
    if (attachToParent) {
      // This path dereferences parent, so a null parent together with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NfcScanningFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name. If several ids are missing, only the first
      // in that order is reported: with button_bottom_sheet and nfc_error_title both absent, the
      // message names button_bottom_sheet.
      id = R.id.button_bottom_sheet;
      Button buttonBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (buttonBottomSheet == null) {
        break missingId;
      }

      id = R.id.nfc_error_description;
      TextView nfcErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (nfcErrorDescription == null) {
        break missingId;
      }

      id = R.id.nfc_error_title;
      TextView nfcErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (nfcErrorTitle == null) {
        break missingId;
      }

      id = R.id.nfc_progress_bar;
      AbProgressBar nfcProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (nfcProgressBar == null) {
        break missingId;
      }

      id = R.id.nfc_read_write_image;
      ImageView nfcReadWriteImage = ViewBindings.findChildViewById(rootView, id);
      if (nfcReadWriteImage == null) {
        break missingId;
      }

      id = R.id.nfc_wait_img_sheet;
      ImageView nfcWaitImgSheet = ViewBindings.findChildViewById(rootView, id);
      if (nfcWaitImgSheet == null) {
        break missingId;
      }

      id = R.id.text_description_sheet;
      TextView textDescriptionSheet = ViewBindings.findChildViewById(rootView, id);
      if (textDescriptionSheet == null) {
        break missingId;
      }

      id = R.id.title_bottom_sheet;
      TextView titleBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (titleBottomSheet == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. The root cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new NfcScanningFragmentBinding((RelativeLayout) rootView, buttonBottomSheet,
          nfcErrorDescription, nfcErrorTitle, nfcProgressBar, nfcReadWriteImage, nfcWaitImgSheet,
          textDescriptionSheet, titleBottomSheet);
    }
    // Reached only through a break, so id still holds the lookup that failed. getResourceName
    // gives it in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
