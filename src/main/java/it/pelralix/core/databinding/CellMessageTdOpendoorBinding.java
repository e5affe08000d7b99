/*
 * Binds the cell_message_td_opendoor layout, rooted in a RelativeLayout, to typed fields for an
 * alert icon, a close button, message texts, an inner container and imageView1. The inflate
 * overloads create the tree and pass the root to bind. bind checks six ids in order and builds the
 * binding only after each one is found. The first missing id ends the checks and raises a
 * NullPointerException with that id's resource name.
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

public final class CellMessageTdOpendoorBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as RelativeLayout so getRoot returns it directly.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cellMessageAlertIcon;

  @NonNull
  public final ImageButton cellMessageImagebuttonClose;

  @NonNull
  public final TextView cellMessageLblMessageMessage;

  @NonNull
  public final RelativeLayout cellMessageMessageContainer;

  @NonNull
  public final TextView cellMessageWasherText;

  @NonNull
  public final ImageView imageView1;

  private CellMessageTdOpendoorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cellMessageAlertIcon,
      @NonNull ImageButton cellMessageImagebuttonClose,
      @NonNull TextView cellMessageLblMessageMessage,
      @NonNull RelativeLayout cellMessageMessageContainer,
      @NonNull TextView cellMessageWasherText, @NonNull ImageView imageView1) {
    this.rootView = rootView;
    this.cellMessageAlertIcon = cellMessageAlertIcon;
    this.cellMessageImagebuttonClose = cellMessageImagebuttonClose;
    this.cellMessageLblMessageMessage = cellMessageLblMessageMessage;
    this.cellMessageMessageContainer = cellMessageMessageContainer;
    this.cellMessageWasherText = cellMessageWasherText;
    this.imageView1 = imageView1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellMessageTdOpendoorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellMessageTdOpendoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the root itself; a given parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.cell_message_td_opendoor, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after attaching, so a failed bind leaves the root already added to parent.
    return bind(root);
  }

  /**
   * The root passed in must be a RelativeLayout, because of the cast at the end; the order of the
   * lookups decides which id is reported when several are missing.
   */
  @NonNull
  public static CellMessageTdOpendoorBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the first missing view can be reported.
    int id;
    // Breaking out of this block skips the return and falls through to the error path, with id
    // still set.
    missingId: {
      id = R.id.cell_message_alert_icon;
      ImageView cellMessageAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (cellMessageAlertIcon == null) {
        break missingId;
      }

      id = R.id.cell_message_imagebutton_close;
      ImageButton cellMessageImagebuttonClose = ViewBindings.findChildViewById(rootView, id);
      if (cellMessageImagebuttonClose == null) {
        break missingId;
      }

      id = R.id.cell_message_lbl_message_message;
      TextView cellMessageLblMessageMessage = ViewBindings.findChildViewById(rootView, id);
      if (cellMessageLblMessageMessage == null) {
        break missingId;
      }

      // The inner container is a RelativeLayout separate from the root and is required like the
      // other views.
      id = R.id.cell_message_message_container;
      RelativeLayout cellMessageMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (cellMessageMessageContainer == null) {
        break missingId;
      }

      id = R.id.cell_message_washer_text;
      TextView cellMessageWasherText = ViewBindings.findChildViewById(rootView, id);
      if (cellMessageWasherText == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      // Reached only when all six lookups found views; the root is cast last, so missing ids are
      // reported first.
      return new CellMessageTdOpendoorBinding((RelativeLayout) rootView, cellMessageAlertIcon,
          cellMessageImagebuttonClose, cellMessageLblMessageMessage, cellMessageMessageContainer,
          cellMessageWasherText, imageView1);
    }
    // Example: if the alert icon exists but cell_message_imagebutton_close does not, the second
    // lookup breaks, id holds the close button's id, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
