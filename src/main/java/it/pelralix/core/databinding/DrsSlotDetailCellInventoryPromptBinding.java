/*
 * Holds a direct reference to the single SwitchCompat in the drs_slot_detail_cell_inventory_prompt
 * layout, alongside its ConstraintLayout root. inflate creates the layout and passes it to bind,
 * and bind can also be called on a root that is already inflated. bind builds the object only when
 * the switch is found, so switchOrder is never null.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class DrsSlotDetailCellInventoryPromptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat switchOrder;

  private DrsSlotDetailCellInventoryPromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat switchOrder) {
    this.rootView = rootView;
    this.switchOrder = switchOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrsSlotDetailCellInventoryPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrsSlotDetailCellInventoryPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; the attach is done by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.drs_slot_detail_cell_inventory_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrsSlotDetailCellInventoryPromptBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // With a single lookup, a failure always reports the switch_order id.
    missingId: {
      id = R.id.switch_order;
      SwitchCompat switchOrder = ViewBindings.findChildViewById(rootView, id);
      if (switchOrder == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new DrsSlotDetailCellInventoryPromptBinding((ConstraintLayout) rootView, switchOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
