/*
 * Binds a LinearLayout row with a selection image, a body text and a title text. Both inflate
 * overloads end in bind, which requires all three children in the order image, text, title. bind
 * throws a NullPointerException naming the first missing id, and otherwise casts the root to
 * LinearLayout to build the binding.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class CellRfDualInventoryMicStepItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cellSelectedImage;

  @NonNull
  public final TextView cellText;

  @NonNull
  public final TextView cellTextTitle;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private CellRfDualInventoryMicStepItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cellSelectedImage, @NonNull TextView cellText,
      @NonNull TextView cellTextTitle) {
    this.rootView = rootView;
    this.cellSelectedImage = cellSelectedImage;
    this.cellText = cellText;
    this.cellTextTitle = cellTextTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellRfDualInventoryMicStepItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellRfDualInventoryMicStepItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the explicit addView afterwards needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cell_rf_dual_inventory_mic_step_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellRfDualInventoryMicStepItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // The title is checked last, so if both cell_text and cell_text_title are missing, the
    // reported id is cell_text.
    missingId: {
      id = R.id.cell_selected_image;
      ImageView cellSelectedImage = ViewBindings.findChildViewById(rootView, id);
      if (cellSelectedImage == null) {
        break missingId;
      }

      id = R.id.cell_text;
      TextView cellText = ViewBindings.findChildViewById(rootView, id);
      if (cellText == null) {
        break missingId;
      }

      id = R.id.cell_text_title;
      TextView cellTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (cellTextTitle == null) {
        break missingId;
      }

      // The LinearLayout cast is done last; a root of another type throws ClassCastException even
      // when all children exist.
      return new CellRfDualInventoryMicStepItemBinding((LinearLayout) rootView, cellSelectedImage,
          cellText, cellTextTitle);
    }
    // Builds the message from the id left by the last attempted lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
