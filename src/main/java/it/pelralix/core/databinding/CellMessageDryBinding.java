/*
 * Binds the views of the cell_message_dry layout to typed final fields, so callers reach its child
 * views through fields instead of their own lookups. Either inflate overload builds the view tree
 * and hands the root to bind. bind looks up ten required ids in a fixed order and constructs the
 * object only when every one is found. The first id that is absent stops the lookups and ends in a
 * NullPointerException naming that id. The root is held as a plain View, so bind accepts any root
 * type and needs no cast.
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

public final class CellMessageDryBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is typed as View, so no cast is applied to it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView cellMessageAlertIcon;

  @NonNull
  public final ImageButton cellMessageImagebuttonCancel;

  @NonNull
  public final ImageButton cellMessageImagebuttonClose;

  @NonNull
  public final ImageButton cellMessageImagebuttonTumbling;

  @NonNull
  public final TextView cellMessageLblMessageMessage;

  @NonNull
  public final RelativeLayout cellMessageMessageContainer;

  @NonNull
  public final TextView cellMessageTxtCancel;

  @NonNull
  public final TextView cellMessageTxtTumbling;

  @NonNull
  public final TextView cellMessageWasherText;

  @NonNull
  public final ImageView imageView1;

  private CellMessageDryBinding(@NonNull View rootView, @NonNull ImageView cellMessageAlertIcon,
      @NonNull ImageButton cellMessageImagebuttonCancel,
      @NonNull ImageButton cellMessageImagebuttonClose,
      @NonNull ImageButton cellMessageImagebuttonTumbling,
      @NonNull TextView cellMessageLblMessageMessage,
      @NonNull RelativeLayout cellMessageMessageContainer, @NonNull TextView cellMessageTxtCancel,
      @NonNull TextView cellMessageTxtTumbling, @NonNull TextView cellMessageWasherText,
      @NonNull ImageView imageView1) {
    this.rootView = rootView;
    this.cellMessageAlertIcon = cellMessageAlertIcon;
    this.cellMessageImagebuttonCancel = cellMessageImagebuttonCancel;
    this.cellMessageImagebuttonClose = cellMessageImagebuttonClose;
    this.cellMessageImagebuttonTumbling = cellMessageImagebuttonTumbling;
    this.cellMessageLblMessageMessage = cellMessageLblMessageMessage;
    this.cellMessageMessageContainer = cellMessageMessageContainer;
    this.cellMessageTxtCancel = cellMessageTxtCancel;
    this.cellMessageTxtTumbling = cellMessageTxtTumbling;
    this.cellMessageWasherText = cellMessageWasherText;
    this.imageView1 = imageView1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CellMessageDryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellMessageDryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false on purpose: a given parent only supplies layout params for
    // the root, and attaching is done by hand below, so inflate returns the inflated root rather
    // than the parent.
    View root = inflater.inflate(R.layout.cell_message_dry, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a layout missing a required id still throws, even though its
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any inflated root; the order of the checks below decides which id is reported when
   * several are missing.
   */
  @NonNull
  public static CellMessageDryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the first missing view can be reported.
    int id;
    // A break leaves this labeled block, skips the return and falls through to the error path,
    // with id still set to the failed lookup.
    missingId: {
      id = R.id.cell_message_alert_icon;
      ImageView cellMessageAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (cellMessageAlertIcon == null) {
        break missingId;
      }

      id = R.id.cell_message_imagebutton_cancel;
      ImageButton cellMessageImagebuttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (cellMessageImagebuttonCancel == null) {
        break missingId;
      }

      id = R.id.cell_message_imagebutton_close;
      ImageButton cellMessageImagebuttonClose = ViewBindings.findChildViewById(rootView, id);
      if (cellMessageImagebuttonClose == null) {
        break missingId;
      }

      id = R.id.cell_message_imagebutton_tumbling;
      ImageButton cellMessageImagebuttonTumbling = ViewBindings.findChildViewById(rootView, id);
      if (cellMessageImagebuttonTumbling == null) {
        break missingId;
      }

      id = R.id.cell_message_lbl_message_message;
      TextView cellMessageLblMessageMessage = ViewBindings.findChildViewById(rootView, id);
      if (cellMessageLblMessageMessage == null) {
        break missingId;
      }

      id = R.id.cell_message_message_container;
      RelativeLayout cellMessageMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (cellMessageMessageContainer == null) {
        break missingId;
      }

      id = R.id.cell_message_txt_cancel;
      TextView cellMessageTxtCancel = ViewBindings.findChildViewById(rootView, id);
      if (cellMessageTxtCancel == null) {
        break missingId;
      }

      id = R.id.cell_message_txt_tumbling;
      TextView cellMessageTxtTumbling = ViewBindings.findChildViewById(rootView, id);
      if (cellMessageTxtTumbling == null) {
        break missingId;
      }

      id = R.id.cell_message_washer_text;
      TextView cellMessageWasherText = ViewBindings.findChildViewById(rootView, id);
      if (cellMessageWasherText == null) {
        break missingId;
      }

      // imageView1 is required like the others; a layout lacking it fails here, after all nine
      // earlier lookups succeeded.
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views.
      return new CellMessageDryBinding(rootView, cellMessageAlertIcon, cellMessageImagebuttonCancel,
          cellMessageImagebuttonClose, cellMessageImagebuttonTumbling, cellMessageLblMessageMessage,
          cellMessageMessageContainer, cellMessageTxtCancel, cellMessageTxtTumbling,
          cellMessageWasherText, imageView1);
    }
    // Example: if cell_message_imagebutton_close is absent, id equals
    // R.id.cell_message_imagebutton_close, getResourceName turns it into its full resource name,
    // and the message ends with that name; getResourceName itself throws if the resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
