/*
 * Binds the cell_message_heated layout to typed fields for two heated text views, a cancel and a
 * confirm button, and their two captions. The root must be a LinearLayout. Both inflate overloads
 * build the tree and delegate to bind. bind resolves the six ids in a fixed order, and the first
 * one missing ends in a NullPointerException carrying that id's resource name. A binding is
 * constructed only after every lookup has returned a view.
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

public final class CellMessageHeatedBinding implements ViewBinding {
  /**
   * Root of the bound tree, held as a LinearLayout so getRoot returns that type directly.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cellMessageHeatedText1;

  @NonNull
  public final TextView cellMessageHeatedText2;

  @NonNull
  public final ImageButton cellMessageImagebuttonCancel;

  @NonNull
  public final ImageButton cellMessageImagebuttonConfirm;

  @NonNull
  public final TextView cellMessageTxtCancel;

  @NonNull
  public final TextView cellMessageTxtConfirm;

  private CellMessageHeatedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cellMessageHeatedText1, @NonNull TextView cellMessageHeatedText2,
      @NonNull ImageButton cellMessageImagebuttonCancel,
      @NonNull ImageButton cellMessageImagebuttonConfirm, @NonNull TextView cellMessageTxtCancel,
      @NonNull TextView cellMessageTxtConfirm) {
    this.rootView = rootView;
    this.cellMessageHeatedText1 = cellMessageHeatedText1;
    this.cellMessageHeatedText2 = cellMessageHeatedText2;
    this.cellMessageImagebuttonCancel = cellMessageImagebuttonCancel;
    this.cellMessageImagebuttonConfirm = cellMessageImagebuttonConfirm;
    this.cellMessageTxtCancel = cellMessageTxtCancel;
    this.cellMessageTxtConfirm = cellMessageTxtConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellMessageHeatedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellMessageHeatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate yields the root itself; a given parent only provides
    // layout params.
    View root = inflater.inflate(R.layout.cell_message_heated, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after any attaching, so a failure here leaves the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Accepts an already inflated tree, but the final cast requires its root to be a LinearLayout.
   */
  @NonNull
  public static CellMessageHeatedBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the first missing view can be reported.
    int id;
    missingId: {
      // The two heated text views are checked first, so when one of them and a button are both
      // missing, the report names the text view.
      id = R.id.cell_message_heated_text_1;
      TextView cellMessageHeatedText1 = ViewBindings.findChildViewById(rootView, id);
      if (cellMessageHeatedText1 == null) {
        break missingId;
      }

      id = R.id.cell_message_heated_text_2;
      TextView cellMessageHeatedText2 = ViewBindings.findChildViewById(rootView, id);
      if (cellMessageHeatedText2 == null) {
        break missingId;
      }

      id = R.id.cell_message_imagebutton_cancel;
      ImageButton cellMessageImagebuttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (cellMessageImagebuttonCancel == null) {
        break missingId;
      }

      id = R.id.cell_message_imagebutton_confirm;
      ImageButton cellMessageImagebuttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cellMessageImagebuttonConfirm == null) {
        break missingId;
      }

      id = R.id.cell_message_txt_cancel;
      TextView cellMessageTxtCancel = ViewBindings.findChildViewById(rootView, id);
      if (cellMessageTxtCancel == null) {
        break missingId;
      }

      id = R.id.cell_message_txt_confirm;
      TextView cellMessageTxtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cellMessageTxtConfirm == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the cast comes last, so missing ids are
      // reported before a wrong root type.
      return new CellMessageHeatedBinding((LinearLayout) rootView, cellMessageHeatedText1,
          cellMessageHeatedText2, cellMessageImagebuttonCancel, cellMessageImagebuttonConfirm,
          cellMessageTxtCancel, cellMessageTxtConfirm);
    }
    // Example: with cell_message_imagebutton_confirm absent, the break happens at the fourth
    // lookup, id still holds that button's id, and the exception message ends with its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
