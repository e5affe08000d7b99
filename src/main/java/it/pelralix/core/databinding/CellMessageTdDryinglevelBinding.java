/*
 * Binds the views of the cell_message_td_dryinglevel layout, whose root must be a RelativeLayout,
 * to typed final fields. Callers use these fields to reach the alert icon, buttons, texts and
 * inner container without their own lookups. Both inflate overloads create the tree and pass the
 * root to bind. bind searches for ten required ids one by one in a fixed order and builds the
 * object only if all are found. Otherwise it throws a NullPointerException naming the first id
 * that was not found.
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

public final class CellMessageTdDryinglevelBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as RelativeLayout; bind casts the inflated root to it.
   */
  @NonNull
  private final RelativeLayout rootView;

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

  /**
   * A second RelativeLayout inside the tree, separate from the root; it is found by its own id,
   * not by the cast of rootView.
   */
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

  /**
   * Private, so bind is the only caller, and it passes only views that were actually found.
   */
  private CellMessageTdDryinglevelBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cellMessageAlertIcon,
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellMessageTdDryinglevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and receives no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellMessageTdDryinglevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false: the parent, when given, only supplies layout params, and
    // attaching is done below so that inflate returns the root.
    View root = inflater.inflate(R.layout.cell_message_td_dryinglevel, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing id throws while the root is already in parent.
    return bind(root);
  }

  /**
   * The lookup order below fixes which id is reported when several are missing; the root must be a
   * RelativeLayout for the final cast.
   */
  @NonNull
  public static CellMessageTdDryinglevelBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the first missing view can be reported.
    int id;
    // break jumps past the return to the error path, leaving id set to the failed lookup.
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

      // The container id is resolved like any other required view; a layout without it fails here,
      // even though the earlier five were found.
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

      // imageView1 is required too; it is the last check, so its absence is reported only when the
      // other nine views are present.
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views; the cast comes last, so a wrong root
      // type surfaces only in an otherwise complete layout.
      return new CellMessageTdDryinglevelBinding((RelativeLayout) rootView, cellMessageAlertIcon,
          cellMessageImagebuttonCancel, cellMessageImagebuttonClose, cellMessageImagebuttonTumbling,
          cellMessageLblMessageMessage, cellMessageMessageContainer, cellMessageTxtCancel,
          cellMessageTxtTumbling, cellMessageWasherText, imageView1);
    }
    // Example: if cell_message_washer_text is missing, the ninth lookup breaks with id equal to
    // R.id.cell_message_washer_text, and the message ends with the name getResourceName returns
    // for it; getResourceName throws instead if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
