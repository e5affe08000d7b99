/*
 * Binds a RelativeLayout row with a selection image and a text view. Both inflate overloads end in
 * bind, which looks up the image, then the text. bind throws a NullPointerException naming the
 * first one missing, and otherwise casts the root to RelativeLayout and builds the binding.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class CellRfDualInventoryStepItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cellSelectedImage;

  @NonNull
  public final TextView cellText;

  /**
   * Stores the root and two children; reached only from bind once both are found.
   */
  private CellRfDualInventoryStepItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cellSelectedImage, @NonNull TextView cellText) {
    this.rootView = rootView;
    this.cellSelectedImage = cellSelectedImage;
    this.cellText = cellText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellRfDualInventoryStepItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellRfDualInventoryStepItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while inflating detached; attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.cell_rf_dual_inventory_step_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellRfDualInventoryStepItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // If the image is missing, the text is never looked up, and the message names
    // cell_selected_image whether or not cell_text exists.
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

      // A root of another type fails this cast with ClassCastException, not with the missing-view
      // message.
      return new CellRfDualInventoryStepItemBinding((RelativeLayout) rootView, cellSelectedImage,
          cellText);
    }
    // Reached only through a break, so id holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
