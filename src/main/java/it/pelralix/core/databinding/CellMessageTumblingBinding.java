/*
 * Wraps the cell_message_tumbling layout so callers reach its root RelativeLayout and eleven child
 * views through typed final fields instead of repeated id lookups. Both inflate overloads inflate
 * the layout and pass the root to bind, which looks up every required child in a fixed order and
 * builds the instance only when all of them are found. Callers can also use bind directly on a
 * view that was inflated elsewhere. The fields are final, so each instance holds exactly the views
 * found under one root.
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

/**
 * The constructor is private, so every instance comes from bind, which has already checked each
 * argument.
 */
public final class CellMessageTumblingBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. It is typed RelativeLayout because bind casts the root
   * view to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as plain View, so callers must cast it for anything beyond View methods.
   */
  @NonNull
  public final View buttonsContainer;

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

  private CellMessageTumblingBinding(@NonNull RelativeLayout rootView, @NonNull View buttonsContainer,
      @NonNull ImageView cellMessageAlertIcon, @NonNull ImageButton cellMessageImagebuttonCancel,
      @NonNull ImageButton cellMessageImagebuttonClose,
      @NonNull ImageButton cellMessageImagebuttonTumbling,
      @NonNull TextView cellMessageLblMessageMessage,
      @NonNull RelativeLayout cellMessageMessageContainer, @NonNull TextView cellMessageTxtCancel,
      @NonNull TextView cellMessageTxtTumbling, @NonNull TextView cellMessageWasherText,
      @NonNull ImageView imageView1) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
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
  public static CellMessageTumblingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the inflater has no parent to build the root's
    // layout parameters from, and the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellMessageTumblingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent supply only layout parameters, so inflate returns the
    // layout's own root and not the parent, which is what bind needs. Attachment is done by hand
    // in the next step.
    View root = inflater.inflate(R.layout.cell_message_tumbling, parent, false);
    // With attachToParent true the parent must be non-null, otherwise parent.addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellMessageTumblingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    // The only normal exit is the return at the end of this block. Any break skips it and falls
    // through to the throw. Because the checks run in order, if both buttons_container and
    // imageView1 are absent, id still holds buttons_container when the break happens, so the
    // message names that view.
    missingId: {
      id = R.id.buttons_container;
      View buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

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

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      // The root must really be a RelativeLayout: any other class throws ClassCastException here,
      // even when every child was found.
      return new CellMessageTumblingBinding((RelativeLayout) rootView, buttonsContainer,
          cellMessageAlertIcon, cellMessageImagebuttonCancel, cellMessageImagebuttonClose,
          cellMessageImagebuttonTumbling, cellMessageLblMessageMessage,
          cellMessageMessageContainer, cellMessageTxtCancel, cellMessageTxtTumbling,
          cellMessageWasherText, imageView1);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never gets a binding with a missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
