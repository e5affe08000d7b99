/*
 * Binds a LinearLayout row holding two text views, cellText and cellText2. The inflate overloads
 * delegate to bind, which looks both up. bind throws a NullPointerException naming the first
 * missing id, and otherwise casts the root and builds the binding.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class CellRfDualInventoryRecapStepItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cellText;

  @NonNull
  public final TextView cellText2;

  /**
   * Receives views whose presence bind has already checked.
   */
  private CellRfDualInventoryRecapStepItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cellText, @NonNull TextView cellText2) {
    this.rootView = rootView;
    this.cellText = cellText;
    this.cellText2 = cellText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellRfDualInventoryRecapStepItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellRfDualInventoryRecapStepItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached with parent-derived layout params; attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.cell_rf_dual_inventory_recap_step_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellRfDualInventoryRecapStepItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // cell_text is checked before cell_text_2, so when both are absent only cell_text appears in
    // the message.
    missingId: {
      id = R.id.cell_text;
      TextView cellText = ViewBindings.findChildViewById(rootView, id);
      if (cellText == null) {
        break missingId;
      }

      id = R.id.cell_text_2;
      TextView cellText2 = ViewBindings.findChildViewById(rootView, id);
      if (cellText2 == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after both lookups succeed, so a wrong root type
      // surfaces as ClassCastException.
      return new CellRfDualInventoryRecapStepItemBinding((LinearLayout) rootView, cellText,
          cellText2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
