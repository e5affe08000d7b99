/*
 * Holds direct references to the label, container and button of the drs_slot_detail_cell_order
 * layout, plus its ConstraintLayout root. inflate creates the layout and hands it to bind, and
 * bind can also be used on a root that is already inflated. bind checks all three child views
 * before the private constructor runs, so every public field is non-null. The first missing id
 * ends the lookups and is named in the thrown exception.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class DrsSlotDetailCellOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyLabel;

  @NonNull
  public final LinearLayout drsOrderContainer;

  @NonNull
  public final Button orderButton;

  private DrsSlotDetailCellOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bodyLabel, @NonNull LinearLayout drsOrderContainer,
      @NonNull Button orderButton) {
    this.rootView = rootView;
    this.bodyLabel = bodyLabel;
    this.drsOrderContainer = drsOrderContainer;
    this.orderButton = orderButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrsSlotDetailCellOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrsSlotDetailCellOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only shapes layout params; addView below does the
    // attaching and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.drs_slot_detail_cell_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrsSlotDetailCellOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups stop at the first missing view. For example, if body_label is present but
    // drs_order_container is not, id holds drs_order_container when the block exits, and
    // order_button is never searched.
    missingId: {
      id = R.id.body_label;
      TextView bodyLabel = ViewBindings.findChildViewById(rootView, id);
      if (bodyLabel == null) {
        break missingId;
      }

      id = R.id.drs_order_container;
      LinearLayout drsOrderContainer = ViewBindings.findChildViewById(rootView, id);
      if (drsOrderContainer == null) {
        break missingId;
      }

      id = R.id.order_button;
      // The declared type picks the generic result type; a view of another class under this id
      // throws ClassCastException.
      Button orderButton = ViewBindings.findChildViewById(rootView, id);
      if (orderButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new DrsSlotDetailCellOrderBinding((ConstraintLayout) rootView, bodyLabel,
          drsOrderContainer, orderButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
