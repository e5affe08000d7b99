/*
 * Binds the qrstart_dialog layout, a LinearLayout root with two Buttons and an ImageView. The
 * inflate overloads build the view tree and call bind, which looks up the three children in order
 * and keeps them in final public fields. A holder therefore exists only when all three were found.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class QrstartDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button qrCodeNotavailable;

  @NonNull
  public final ImageView scanImage;

  @NonNull
  public final Button scanQrCode;

  private QrstartDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button qrCodeNotavailable, @NonNull ImageView scanImage,
      @NonNull Button scanQrCode) {
    this.rootView = rootView;
    this.qrCodeNotavailable = qrCodeNotavailable;
    this.scanImage = scanImage;
    this.scanQrCode = scanQrCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrstartDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root receives no layout parameters from a container, and the caller
    // adds it wherever needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrstartDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qrstart_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrstartDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run qr_code_notavailable, scan_image, scan_qr_code in that order. With scan_image
    // absent, the break leaves id at R.id.scan_image and scan_qr_code is skipped.
    missingId: {
      id = R.id.qr_code_notavailable;
      Button qrCodeNotavailable = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeNotavailable == null) {
        break missingId;
      }

      id = R.id.scan_image;
      ImageView scanImage = ViewBindings.findChildViewById(rootView, id);
      if (scanImage == null) {
        break missingId;
      }

      id = R.id.scan_qr_code;
      Button scanQrCode = ViewBindings.findChildViewById(rootView, id);
      if (scanQrCode == null) {
        break missingId;
      }

      return new QrstartDialogBinding((LinearLayout) rootView, qrCodeNotavailable, scanImage,
          scanQrCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled as a NullPointerException carrying the resource name, so callers that
    // catch other exception types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
