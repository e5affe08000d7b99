/*
 * Binds the cell_message_checkup layout, a message cell with an alert icon, a message container
 * and text, an OK button with its label, an image and an optional footer. inflate builds the tree
 * and calls bind, which checks six required children in order and throws on the first missing one;
 * otherwise it builds the binding. Unlike the RelativeLayout-rooted cells, the root is kept as a
 * plain View and never cast, so any root type is accepted.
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

public final class CellMessageCheckupBinding implements ViewBinding {
  /**
   * Typed as View, so getRoot returns a View, and callers needing layout-specific methods on the
   * root must cast it themselves.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView cellMessageAlertIcon;

  @NonNull
  public final RelativeLayout cellMessageMessageContainer;

  /**
   * Null when the layout has no footer; this is the only field that needs a null check.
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

  private CellMessageCheckupBinding(@NonNull View rootView,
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
  public static CellMessageCheckupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellMessageCheckupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to produce matching layout params. attachToParent true needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.cell_message_checkup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellMessageCheckupBinding bind(@NonNull View rootView) {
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

      // The footer lookup does not set id, so a missing footer never causes an exception. If
      // imageView1 is missing, id is R.id.imageView1 when the break runs.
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

      // rootView is passed in uncast, so this line cannot throw.
      return new CellMessageCheckupBinding(rootView, cellMessageAlertIcon,
          cellMessageMessageContainer, footer, imageView1, message, okButton, okText);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
