/*
 * Wraps the generic_cell_alacarte_stepitem_noicon layout: a RelativeLayout with a selected-state
 * image and a text, but no icon child. The inflate overloads inflate the layout, attach it if
 * asked, and pass the result to bind. bind resolves the two required children in order and throws
 * with the first missing id if either is absent.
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

public final class GenericCellAlacarteStepitemNoiconBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cellSelectedImage;

  @NonNull
  public final TextView cellText;

  private GenericCellAlacarteStepitemNoiconBinding(@NonNull RelativeLayout rootView,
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
  public static GenericCellAlacarteStepitemNoiconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericCellAlacarteStepitemNoiconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the inflated root rather than the
    // parent; parent still shapes its layout parameters.
    View root = inflater.inflate(R.layout.generic_cell_alacarte_stepitem_noicon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericCellAlacarteStepitemNoiconBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // The order here sets which id is reported: if both children are missing, the error names
    // cell_selected_image, because that lookup runs first.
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

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new GenericCellAlacarteStepitemNoiconBinding((RelativeLayout) rootView,
          cellSelectedImage, cellText);
    }
    // Reached only through a break, so id always holds a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
