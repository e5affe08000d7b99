/*
 * Binds the oven_cell_tips_and_tricks layout, a ConstraintLayout root with three required
 * children: an ImageButton, a TextView and a RelativeLayout. inflate produces the view tree and
 * hands its root to bind, which resolves the children by id and returns them in one object, or
 * throws if one is absent.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class OvenCellTipsAndTricksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton cellOvenButtonImage;

  @NonNull
  public final TextView cellOvenTextView;

  @NonNull
  public final RelativeLayout layoutCellOven;

  /**
   * Private, so bind is the only way to obtain an instance, and every argument has been found
   * before it gets here.
   */
  private OvenCellTipsAndTricksBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton cellOvenButtonImage, @NonNull TextView cellOvenTextView,
      @NonNull RelativeLayout layoutCellOven) {
    this.rootView = rootView;
    this.cellOvenButtonImage = cellOvenButtonImage;
    this.cellOvenTextView = cellOvenTextView;
    this.layoutCellOven = layoutCellOven;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OvenCellTipsAndTricksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OvenCellTipsAndTricksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView below, not by the inflater, so bind receives the
    // layout root. A true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.oven_cell_tips_and_tricks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OvenCellTipsAndTricksBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run button, text view, then layout, and only the first missing view is reported even
    // if several are absent.
    missingId: {
      id = R.id.cell_oven_button_image;
      ImageButton cellOvenButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (cellOvenButtonImage == null) {
        break missingId;
      }

      id = R.id.cell_oven_text_view;
      TextView cellOvenTextView = ViewBindings.findChildViewById(rootView, id);
      if (cellOvenTextView == null) {
        break missingId;
      }

      id = R.id.layout_cell_oven;
      RelativeLayout layoutCellOven = ViewBindings.findChildViewById(rootView, id);
      if (layoutCellOven == null) {
        break missingId;
      }

      // The root is cast only after all three children are found; a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new OvenCellTipsAndTricksBinding((ConstraintLayout) rootView, cellOvenButtonImage,
          cellOvenTextView, layoutCellOven);
    }
    // The message uses the entry name rather than the numeric id, so a missing layout_cell_oven
    // yields text ending in id/layout_cell_oven.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
