/*
 * Binds a RelativeLayout row containing an image view and two text views. Both inflate overloads
 * produce a root and pass it to bind, which checks the three children in order. bind stops at the
 * first missing child and throws a NullPointerException naming it. If all three are found, it
 * casts the root to RelativeLayout and builds the binding.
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

public final class CellRfDualInventoryDateStepItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cellSelectedImage;

  @NonNull
  public final TextView cellText;

  @NonNull
  public final TextView cellTextviewBestBefore;

  /**
   * Stores the root and three children; bind is the only caller and passes only views it has
   * found.
   */
  private CellRfDualInventoryDateStepItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cellSelectedImage, @NonNull TextView cellText,
      @NonNull TextView cellTextviewBestBefore) {
    this.rootView = rootView;
    this.cellSelectedImage = cellSelectedImage;
    this.cellText = cellText;
    this.cellTextviewBestBefore = cellTextviewBestBefore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellRfDualInventoryDateStepItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellRfDualInventoryDateStepItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params while inflation stays detached; the explicit addView
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_rf_dual_inventory_date_step_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellRfDualInventoryDateStepItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Order decides the error. If cell_selected_image is present but cell_text and
    // cell_textview_best_before are both absent, id ends as R.id.cell_text and only that name is
    // reported.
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

      id = R.id.cell_textview_best_before;
      TextView cellTextviewBestBefore = ViewBindings.findChildViewById(rootView, id);
      if (cellTextviewBestBefore == null) {
        break missingId;
      }

      // The cast is deferred until all three lookups succeed; a root of another type fails here
      // with ClassCastException.
      return new CellRfDualInventoryDateStepItemBinding((RelativeLayout) rootView,
          cellSelectedImage, cellText, cellTextviewBestBefore);
    }
    // Converts the id left by the failed lookup into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
