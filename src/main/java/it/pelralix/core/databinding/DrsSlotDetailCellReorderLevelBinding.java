/*
 * Holds direct references to the six child views of the drs_slot_detail_cell_reorder_level layout,
 * plus its ConstraintLayout root. inflate creates the layout and passes it to bind, or callers can
 * use bind on a root they inflated themselves. bind resolves each view in a fixed order and
 * constructs the object only if all are found, so every public field is non-null. A missing view
 * stops the sequence and is named in a NullPointerException. Two of the ids are the same ones the
 * inventory binding uses, but each binding searches only its own root.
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

public final class DrsSlotDetailCellReorderLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView drsLiquidDetergentMinusButton;

  @NonNull
  public final ImageView drsLiquidDetergentPlusButton;

  @NonNull
  public final TextView infoLabel;

  @NonNull
  public final LinearLayout thresholdButtonMinus;

  @NonNull
  public final LinearLayout thresholdButtonPlus;

  @NonNull
  public final TextView thresholdLabel;

  /**
   * Private, so every instance comes through bind and holds only views that were found.
   */
  private DrsSlotDetailCellReorderLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView drsLiquidDetergentMinusButton,
      @NonNull ImageView drsLiquidDetergentPlusButton, @NonNull TextView infoLabel,
      @NonNull LinearLayout thresholdButtonMinus, @NonNull LinearLayout thresholdButtonPlus,
      @NonNull TextView thresholdLabel) {
    this.rootView = rootView;
    this.drsLiquidDetergentMinusButton = drsLiquidDetergentMinusButton;
    this.drsLiquidDetergentPlusButton = drsLiquidDetergentPlusButton;
    this.infoLabel = infoLabel;
    this.thresholdButtonMinus = thresholdButtonMinus;
    this.thresholdButtonPlus = thresholdButtonPlus;
    this.thresholdLabel = thresholdLabel;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrsSlotDetailCellReorderLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrsSlotDetailCellReorderLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the parent only provides layout params. When attachToParent
    // is true, addView attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.drs_slot_detail_cell_reorder_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrsSlotDetailCellReorderLevelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Order matters for error reporting: only the first missing view in this sequence is named.
    // For example, if both infoLabel and thresholdLabel are absent, the message names infoLabel
    // and the lookups after it never run.
    missingId: {
      // Shared with the inventory layout's binding; the search is limited to this rootView, so a
      // view of the same id elsewhere on screen is not picked up.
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

      // These ids mix camelCase and underscores, so each one must match the layout's spelling
      // exactly.
      id = R.id.infoLabel;
      // The generic lookup returns whatever class the view has; if the view under this id is not a
      // TextView, this assignment throws ClassCastException.
      TextView infoLabel = ViewBindings.findChildViewById(rootView, id);
      if (infoLabel == null) {
        break missingId;
      }

      id = R.id.thresholdButton_minus;
      LinearLayout thresholdButtonMinus = ViewBindings.findChildViewById(rootView, id);
      if (thresholdButtonMinus == null) {
        break missingId;
      }

      id = R.id.thresholdButton_plus;
      LinearLayout thresholdButtonPlus = ViewBindings.findChildViewById(rootView, id);
      if (thresholdButtonPlus == null) {
        break missingId;
      }

      id = R.id.thresholdLabel;
      TextView thresholdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thresholdLabel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException, even though
      // every child was found.
      return new DrsSlotDetailCellReorderLevelBinding((ConstraintLayout) rootView,
          drsLiquidDetergentMinusButton, drsLiquidDetergentPlusButton, infoLabel,
          thresholdButtonMinus, thresholdButtonPlus, thresholdLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
