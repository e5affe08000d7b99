/*
 * Binds the oven_supported_food_cell layout, a LinearLayout root holding an image button and a
 * text button. Both are found once in bind and kept in final fields. The inflate overloads create
 * the view tree and delegate to bind, so every route yields a holder with both children non-null,
 * or throws.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class OvenSupportedFoodCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton selectionIcon;

  @NonNull
  public final Button selectionText;

  private OvenSupportedFoodCellBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton selectionIcon, @NonNull Button selectionText) {
    this.rootView = rootView;
    this.selectionIcon = selectionIcon;
    this.selectionText = selectionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OvenSupportedFoodCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OvenSupportedFoodCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the root detached until the explicit addView, which needs
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.oven_supported_food_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OvenSupportedFoodCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.selection_icon;
      ImageButton selectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectionIcon == null) {
        break missingId;
      }

      id = R.id.selection_text;
      Button selectionText = ViewBindings.findChildViewById(rootView, id);
      if (selectionText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type raises
      // ClassCastException rather than the missing-view error below.
      return new OvenSupportedFoodCellBinding((LinearLayout) rootView, selectionIcon,
          selectionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is reported: with selection_icon missing, selection_text is never
    // looked up and the message names selection_icon.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
