/*
 * Holds direct references to the seventeen child views of the drs_slot_detail_cell_inventory
 * layout, plus its ConstraintLayout root. Callers either inflate the layout through inflate, which
 * then calls bind, or call bind on a root they inflated themselves. bind looks up each child in a
 * fixed order and builds the object only once all of them are found, so every public field is
 * non-null for the life of the binding. The first id that cannot be found stops the lookups and is
 * reported by name in a NullPointerException. The fields are final, so one binding always refers
 * to the same view instances it was built with.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;
import it.pelralix.core.activities.enrollment.drs.widget.DRSBoxControl;

public final class DrsSlotDetailCellInventoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DRSBoxControl boxControl;

  @NonNull
  public final LinearLayout boxSizeButtonMinus;

  @NonNull
  public final LinearLayout boxSizeButtonPlus;

  @NonNull
  public final TextView boxSizeLabal;

  @NonNull
  public final LinearLayout boxesCountButtonMinus;

  @NonNull
  public final LinearLayout boxesCountButtonPlus;

  @NonNull
  public final TextView boxesCountLabel;

  @NonNull
  public final ImageView drsLiquidDetergentMinusButton;

  @NonNull
  public final ImageView drsLiquidDetergentPlusButton;

  @NonNull
  public final TextView howBigLabal;

  @NonNull
  public final TextView howManyContainers;

  @NonNull
  public final TextView howMuchLabel;

  @NonNull
  public final LinearLayout inventoryContainer;

  @NonNull
  public final LinearLayout remainingButtonMinus;

  @NonNull
  public final LinearLayout remainingButtonPlus;

  @NonNull
  public final TextView remainingLabel;

  @NonNull
  public final TextView selectSwipeLevel;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null.
   */
  private DrsSlotDetailCellInventoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull DRSBoxControl boxControl, @NonNull LinearLayout boxSizeButtonMinus,
      @NonNull LinearLayout boxSizeButtonPlus, @NonNull TextView boxSizeLabal,
      @NonNull LinearLayout boxesCountButtonMinus, @NonNull LinearLayout boxesCountButtonPlus,
      @NonNull TextView boxesCountLabel, @NonNull ImageView drsLiquidDetergentMinusButton,
      @NonNull ImageView drsLiquidDetergentPlusButton, @NonNull TextView howBigLabal,
      @NonNull TextView howManyContainers, @NonNull TextView howMuchLabel,
      @NonNull LinearLayout inventoryContainer, @NonNull LinearLayout remainingButtonMinus,
      @NonNull LinearLayout remainingButtonPlus, @NonNull TextView remainingLabel,
      @NonNull TextView selectSwipeLevel) {
    this.rootView = rootView;
    this.boxControl = boxControl;
    this.boxSizeButtonMinus = boxSizeButtonMinus;
    this.boxSizeButtonPlus = boxSizeButtonPlus;
    this.boxSizeLabal = boxSizeLabal;
    this.boxesCountButtonMinus = boxesCountButtonMinus;
    this.boxesCountButtonPlus = boxesCountButtonPlus;
    this.boxesCountLabel = boxesCountLabel;
    this.drsLiquidDetergentMinusButton = drsLiquidDetergentMinusButton;
    this.drsLiquidDetergentPlusButton = drsLiquidDetergentPlusButton;
    this.howBigLabal = howBigLabal;
    this.howManyContainers = howManyContainers;
    this.howMuchLabel = howMuchLabel;
    this.inventoryContainer = inventoryContainer;
    this.remainingButtonMinus = remainingButtonMinus;
    this.remainingButtonPlus = remainingButtonPlus;
    this.remainingLabel = remainingLabel;
    this.selectSwipeLevel = selectSwipeLevel;
  }

  /**
   * Returns the ConstraintLayout type instead of the plain View declared by ViewBinding, so
   * callers need no cast to use it as a ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrsSlotDetailCellInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container; the
    // caller must add it to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrsSlotDetailCellInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the parent only shapes the root's layout params, and
    // attaching happens in the addView call below. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.drs_slot_detail_cell_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrsSlotDetailCellInventoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The lookups run in field order and stop at the first failure, so when several views are
    // missing only the earliest one in this sequence is reported. For example, if box_control and
    // box_size_button_plus are both absent, the exception names box_control and the later lookups
    // never run.
    missingId: {
      id = R.id.box_control;
      // findChildViewById is generic, so the declared type of each local decides the result type.
      // If a view under this id has an unrelated class, the assignment throws ClassCastException
      // rather than returning null.
      DRSBoxControl boxControl = ViewBindings.findChildViewById(rootView, id);
      if (boxControl == null) {
        break missingId;
      }

      id = R.id.box_size_button_minus;
      LinearLayout boxSizeButtonMinus = ViewBindings.findChildViewById(rootView, id);
      if (boxSizeButtonMinus == null) {
        break missingId;
      }

      id = R.id.box_size_button_plus;
      LinearLayout boxSizeButtonPlus = ViewBindings.findChildViewById(rootView, id);
      if (boxSizeButtonPlus == null) {
        break missingId;
      }

      id = R.id.box_size_labal;
      TextView boxSizeLabal = ViewBindings.findChildViewById(rootView, id);
      if (boxSizeLabal == null) {
        break missingId;
      }

      id = R.id.boxes_count_button_minus;
      LinearLayout boxesCountButtonMinus = ViewBindings.findChildViewById(rootView, id);
      if (boxesCountButtonMinus == null) {
        break missingId;
      }

      id = R.id.boxes_count_button_plus;
      LinearLayout boxesCountButtonPlus = ViewBindings.findChildViewById(rootView, id);
      if (boxesCountButtonPlus == null) {
        break missingId;
      }

      id = R.id.boxes_count_label;
      TextView boxesCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (boxesCountLabel == null) {
        break missingId;
      }

      // The same id also appears in the reorder-level binding; each bind searches only the root it
      // was given, so the two do not collide.
      id = R.id.drs_liquid_detergent_minus_button;
      ImageView drsLiquidDetergentMinusButton = ViewBindings.findChildViewById(rootView, id);
      if (drsLiquidDetergentMinusButton == null) {
        break missingId;
      }

      id = R.id.drs_liquid_detergent_plus_button;
      ImageView drsLiquidDetergentPlusButton = ViewBindings.findChildViewById(rootView, id);
      if (drsLiquidDetergentPlusButton == null) {
        break missingId;
      }

      id = R.id.how_big_labal;
      TextView howBigLabal = ViewBindings.findChildViewById(rootView, id);
      if (howBigLabal == null) {
        break missingId;
      }

      id = R.id.how_many_containers;
      TextView howManyContainers = ViewBindings.findChildViewById(rootView, id);
      if (howManyContainers == null) {
        break missingId;
      }

      // This id is spelled with a capital L, unlike the other ids here, so it has to match the
      // layout's spelling exactly for the lookup to compile.
      id = R.id.how_much_Label;
      TextView howMuchLabel = ViewBindings.findChildViewById(rootView, id);
      if (howMuchLabel == null) {
        break missingId;
      }

      id = R.id.inventory_container;
      LinearLayout inventoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (inventoryContainer == null) {
        break missingId;
      }

      id = R.id.remaining_button_minus;
      LinearLayout remainingButtonMinus = ViewBindings.findChildViewById(rootView, id);
      if (remainingButtonMinus == null) {
        break missingId;
      }

      id = R.id.remaining_button_plus;
      LinearLayout remainingButtonPlus = ViewBindings.findChildViewById(rootView, id);
      if (remainingButtonPlus == null) {
        break missingId;
      }

      id = R.id.remaining_label;
      TextView remainingLabel = ViewBindings.findChildViewById(rootView, id);
      if (remainingLabel == null) {
        break missingId;
      }

      id = R.id.select_swipe_level;
      TextView selectSwipeLevel = ViewBindings.findChildViewById(rootView, id);
      if (selectSwipeLevel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; a different root type fails
      // here with ClassCastException, after all the child lookups have already succeeded.
      return new DrsSlotDetailCellInventoryBinding((ConstraintLayout) rootView, boxControl,
          boxSizeButtonMinus, boxSizeButtonPlus, boxSizeLabal, boxesCountButtonMinus,
          boxesCountButtonPlus, boxesCountLabel, drsLiquidDetergentMinusButton,
          drsLiquidDetergentPlusButton, howBigLabal, howManyContainers, howMuchLabel,
          inventoryContainer, remainingButtonMinus, remainingButtonPlus, remainingLabel,
          selectSwipeLevel);
    }
    // getResourceName turns the numeric id left in id into its readable resource name, so the
    // message shows the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
