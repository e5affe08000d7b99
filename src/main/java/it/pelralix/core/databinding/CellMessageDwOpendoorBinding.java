/*
 * Binds the cell_message_dw_opendoor layout, whose root must be a LinearLayout, to typed fields
 * for two image buttons and three text views. The inflate overloads build the tree and pass its
 * root to bind. bind checks the five ids in order and throws a NullPointerException naming the
 * first one it cannot find. The object is built only when all five are present.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class CellMessageDwOpendoorBinding implements ViewBinding {
  /**
   * Kept as a LinearLayout so getRoot can return the narrower type and callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton cellMessageImagebuttonCancel;

  @NonNull
  public final ImageButton cellMessageImagebuttonTumbling;

  @NonNull
  public final TextView cellMessageTxtCancel;

  @NonNull
  public final TextView cellMessageTxtTumbling;

  @NonNull
  public final TextView cellMessageWasherText;

  /**
   * Private; bind is the only way in, which ensures every field refers to a view that was found.
   */
  private CellMessageDwOpendoorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton cellMessageImagebuttonCancel,
      @NonNull ImageButton cellMessageImagebuttonTumbling,
      @NonNull TextView cellMessageTxtCancel, @NonNull TextView cellMessageTxtTumbling,
      @NonNull TextView cellMessageWasherText) {
    this.rootView = rootView;
    this.cellMessageImagebuttonCancel = cellMessageImagebuttonCancel;
    this.cellMessageImagebuttonTumbling = cellMessageImagebuttonTumbling;
    this.cellMessageTxtCancel = cellMessageTxtCancel;
    this.cellMessageTxtTumbling = cellMessageTxtTumbling;
    this.cellMessageWasherText = cellMessageWasherText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellMessageDwOpendoorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither sized by a container's layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellMessageDwOpendoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching is done below, so the value returned is
    // the inflated root and not the parent.
    View root = inflater.inflate(R.layout.cell_message_dw_opendoor, parent, false);
    // Passing true with a null parent fails on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, because of the cast at construction; any other root type
   * raises a ClassCastException once all lookups pass.
   */
  @NonNull
  public static CellMessageDwOpendoorBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.cell_message_imagebutton_cancel;
      ImageButton cellMessageImagebuttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (cellMessageImagebuttonCancel == null) {
        break missingId;
      }

      id = R.id.cell_message_imagebutton_tumbling;
      ImageButton cellMessageImagebuttonTumbling = ViewBindings.findChildViewById(rootView, id);
      if (cellMessageImagebuttonTumbling == null) {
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

      // The cast runs only after all five lookups succeed, so a missing id is reported before a
      // wrong root type would be.
      return new CellMessageDwOpendoorBinding((LinearLayout) rootView, cellMessageImagebuttonCancel,
          cellMessageImagebuttonTumbling, cellMessageTxtCancel, cellMessageTxtTumbling,
          cellMessageWasherText);
    }
    // Example: a layout lacking cell_message_txt_tumbling passes the first three lookups and
    // breaks out at the fourth with id set to that view's id; the thrown message then ends with
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
