/*
 * Binds the cell_message_checkup_td layout, which has the same set of views as the checkup cell:
 * an alert icon, a message container, a message, an OK button and its text, an image and an
 * optional footer. Both inflate overloads end in bind, which fetches the six required children one
 * by one and throws NullPointerException naming the first absent id. Otherwise it hands all seven
 * views to the private constructor. The root stays a plain View with no cast.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class CellMessageCheckupTdBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView cellMessageAlertIcon;

  @NonNull
  public final RelativeLayout cellMessageMessageContainer;

  /**
   * Null whenever the inflated layout lacks a footer view; every other public field is non-null in
   * any binding that bind returns.
   */
  @Nullable
  public final RelativeLayout footer;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageButton okButton;

  @NonNull
  public final TextView okText;

  private CellMessageCheckupTdBinding(@NonNull View rootView,
      @NonNull ImageView cellMessageAlertIcon,
      @NonNull RelativeLayout cellMessageMessageContainer, @Nullable RelativeLayout footer,
      @NonNull ImageView imageView1, @NonNull TextView message, @NonNull ImageButton okButton,
      @NonNull TextView okText) {
    this.rootView = rootView;
    this.cellMessageAlertIcon = cellMessageAlertIcon;
    this.cellMessageMessageContainer = cellMessageMessageContainer;
    this.footer = footer;
    this.imageView1 = imageView1;
    this.message = message;
    this.okButton = okButton;
    this.okText = okText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CellMessageCheckupTdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellMessageCheckupTdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView; here parent only shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.cell_message_checkup_td, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellMessageCheckupTdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cell_message_alert_icon;
      ImageView cellMessageAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (cellMessageAlertIcon == null) {
        break missingId;
      }

      id = R.id.cell_message_message_container;
      RelativeLayout cellMessageMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (cellMessageMessageContainer == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      RelativeLayout footer = ViewBindings.findChildViewById(rootView, R.id.footer);

      // id still holds cell_message_message_container after the optional footer lookup and is
      // reassigned here before the next required check.
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.ok_button;
      ImageButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.ok_text;
      TextView okText = ViewBindings.findChildViewById(rootView, id);
      if (okText == null) {
        break missingId;
      }

      // Since the root is not cast, a tree with any root view type binds as long as the six
      // required ids are found beneath it.
      return new CellMessageCheckupTdBinding(rootView, cellMessageAlertIcon,
          cellMessageMessageContainer, footer, imageView1, message, okButton, okText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
