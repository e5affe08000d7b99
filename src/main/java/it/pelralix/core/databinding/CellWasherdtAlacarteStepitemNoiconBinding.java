/*
 * Binds the cell_washerdt_alacarte_stepitem_noicon layout, a RelativeLayout root with only
 * cell_selected_image and cell_text. It uses the same two ids as the icon variant of this item, so
 * the same lookups work in whichever of the two layouts is inflated. The inflate paths end in
 * bind, which either returns a fully filled object or throws an exception naming the first missing
 * id.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class CellWasherdtAlacarteStepitemNoiconBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cellSelectedImage;

  @NonNull
  public final TextView cellText;

  /**
   * Private, so an instance comes only from bind after both views passed their null checks.
   */
  private CellWasherdtAlacarteStepitemNoiconBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cellSelectedImage, @NonNull TextView cellText) {
    this.rootView = rootView;
    this.cellSelectedImage = cellSelectedImage;
    this.cellText = cellText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellWasherdtAlacarteStepitemNoiconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellWasherdtAlacarteStepitemNoiconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by the explicit addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_washerdt_alacarte_stepitem_noicon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellWasherdtAlacarteStepitemNoiconBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If cell_selected_image is found but cell_text is not, id is R.id.cell_text at the break, and
    // the message names it.
    missingId: {
      id = R.id.cell_selected_image;
      ImageView cellSelectedImage = ViewBindings.findChildViewById(rootView, id);
      if (cellSelectedImage == null) {
        break missingId;
      }

      id = R.id.cell_text;
      TextView cellText = ViewBindings.findChildViewById(rootView, id);
      if (cellText == null) {
        break missingId;
      }

      // The root is cast only after both children exist, so a root that is not a RelativeLayout
      // fails here with ClassCastException.
      return new CellWasherdtAlacarteStepitemNoiconBinding((RelativeLayout) rootView,
          cellSelectedImage, cellText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
