/*
 * Binds a cell layout made of a RelativeLayout root holding one image button and one image view.
 * inflate creates the layout and delegates to bind, which requires both children. If either is
 * absent, bind fails with a NullPointerException naming the first id it could not find. The root
 * is cast to RelativeLayout only after both lookups succeed, so a root of another type throws
 * ClassCastException there.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class CellOvenProgramcellFavBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton cellOvenProgButton;

  @NonNull
  public final ImageView cellOvenProgIcon;

  /**
   * Takes only non-null views; bind reaches this constructor only after both lookups succeed.
   */
  private CellOvenProgramcellFavBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton cellOvenProgButton, @NonNull ImageView cellOvenProgIcon) {
    this.rootView = rootView;
    this.cellOvenProgButton = cellOvenProgButton;
    this.cellOvenProgIcon = cellOvenProgIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellOvenProgramcellFavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellOvenProgramcellFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so layout params can be resolved; the root is attached manually below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cell_oven_programcell_fav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellOvenProgramcellFavBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Lookups run in declaration order and id is updated just before each one. For example, if the
    // button exists but the icon does not, id equals R.id.cell_oven_prog_icon at the break.
    missingId: {
      id = R.id.cell_oven_prog_button;
      ImageButton cellOvenProgButton = ViewBindings.findChildViewById(rootView, id);
      if (cellOvenProgButton == null) {
        break missingId;
      }

      id = R.id.cell_oven_prog_icon;
      ImageView cellOvenProgIcon = ViewBindings.findChildViewById(rootView, id);
      if (cellOvenProgIcon == null) {
        break missingId;
      }

      return new CellOvenProgramcellFavBinding((RelativeLayout) rootView, cellOvenProgButton,
          cellOvenProgIcon);
    }
    // Reached only after a break, because the block otherwise returns; getResourceName turns the
    // numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
