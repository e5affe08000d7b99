/*
 * Binds the cell_sousvide_main_inventory layout, a ConstraintLayout root with two TextViews,
 * sousvide_expire_date and sousvide_name_food. bind finds both by id after inflate builds the
 * tree. A missing view ends binding with a NullPointerException naming it; otherwise the root and
 * both texts are held in final fields.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class CellSousvideMainInventoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView sousvideExpireDate;

  @NonNull
  public final TextView sousvideNameFood;

  /**
   * Private: only bind creates instances, and only after both TextViews are found, so neither
   * field can be null.
   */
  private CellSousvideMainInventoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView sousvideExpireDate, @NonNull TextView sousvideNameFood) {
    this.rootView = rootView;
    this.sousvideExpireDate = sousvideExpireDate;
    this.sousvideNameFood = sousvideNameFood;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellSousvideMainInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellSousvideMainInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attach off makes inflate return the ConstraintLayout itself, while the parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.cell_sousvide_main_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellSousvideMainInventoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // sousvide_expire_date is looked up first, so when both views are missing the error names that
    // one.
    missingId: {
      id = R.id.sousvide_expire_date;
      TextView sousvideExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (sousvideExpireDate == null) {
        break missingId;
      }

      id = R.id.sousvide_name_food;
      TextView sousvideNameFood = ViewBindings.findChildViewById(rootView, id);
      if (sousvideNameFood == null) {
        break missingId;
      }

      // The root cast expects the top view of the layout to be a ConstraintLayout.
      return new CellSousvideMainInventoryBinding((ConstraintLayout) rootView, sousvideExpireDate,
          sousvideNameFood);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
