/*
 * Binds the qrcode layout, a RelativeLayout root with a cancel Button and a QRCodeReaderView from
 * the qrcodereaderview library. inflate creates the tree and defers to bind. bind finds both views
 * and returns a holder, or throws naming the first id not found.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;

import it.pelralix.core.R;

public final class QrcodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancel;

  /**
   * The scanner view is only located here; this class configures nothing on it.
   */
  @NonNull
  public final QRCodeReaderView scanView;

  private QrcodeBinding(@NonNull RelativeLayout rootView, @NonNull Button cancel,
      @NonNull QRCodeReaderView scanView) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.scanView = scanView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the root detached, so the optional addView below is the only attach
    // step, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrcodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.scan_view;
      QRCodeReaderView scanView = ViewBindings.findChildViewById(rootView, id);
      if (scanView == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; another root type throws ClassCastException before
      // any holder exists.
      return new QrcodeBinding((RelativeLayout) rootView, cancel, scanView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
