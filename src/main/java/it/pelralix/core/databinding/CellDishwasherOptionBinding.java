/*
 * Binds the cell_dishwasher_option layout: a RelativeLayout root holding an image button and a
 * label. Both inflate overloads end in bind, which finds the two children by id, image button
 * first. It builds the binding only when both exist; otherwise it throws a NullPointerException
 * naming the first missing id. The root is reachable only through getRoot, not through a public
 * field.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class CellDishwasherOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton cellDishwasherOptionImagebutton;

  @NonNull
  public final TextView cellDishwasherOptionLabel;

  private CellDishwasherOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton cellDishwasherOptionImagebutton,
      @NonNull TextView cellDishwasherOptionLabel) {
    this.rootView = rootView;
    this.cellDishwasherOptionImagebutton = cellDishwasherOptionImagebutton;
    this.cellDishwasherOptionLabel = cellDishwasherOptionLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellDishwasherOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. The
   * inflater itself is never told to attach, so the view is added exactly once.
   */
  @NonNull
  public static CellDishwasherOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_dishwasher_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellDishwasherOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cell_dishwasher_option_imagebutton;
      ImageButton cellDishwasherOptionImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (cellDishwasherOptionImagebutton == null) {
        break missingId;
      }

      id = R.id.cell_dishwasher_option_label;
      TextView cellDishwasherOptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (cellDishwasherOptionLabel == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after both lookups succeeded, and throws
      // ClassCastException for any other root type.
      return new CellDishwasherOptionBinding((RelativeLayout) rootView,
          cellDishwasherOptionImagebutton, cellDishwasherOptionLabel);
    }
    // If the image button is present but the label is missing, id still holds
    // R.id.cell_dishwasher_option_label here, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
