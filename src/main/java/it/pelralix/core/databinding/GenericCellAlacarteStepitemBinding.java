/*
 * Wraps the generic_cell_alacarte_stepitem layout, a RelativeLayout with an icon, a selected-state
 * image and a text, in one object with typed fields. Both inflate overloads end in bind. bind
 * looks up the three child ids in a fixed order and builds the object only when every lookup
 * succeeds. If any lookup fails, it throws an exception that names the first missing id. Callers
 * then use the public fields for the children and getRoot for the container.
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

public final class GenericCellAlacarteStepitemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cellIcon;

  @NonNull
  public final ImageView cellSelectedImage;

  @NonNull
  public final TextView cellText;

  private GenericCellAlacarteStepitemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cellIcon, @NonNull ImageView cellSelectedImage,
      @NonNull TextView cellText) {
    this.rootView = rootView;
    this.cellIcon = cellIcon;
    this.cellSelectedImage = cellSelectedImage;
    this.cellText = cellText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericCellAlacarteStepitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericCellAlacarteStepitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters and the
    // inflated view itself is returned. Attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.generic_cell_alacarte_stepitem, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericCellAlacarteStepitemBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below it, and id still
    // holds the id that failed. The return inside is reached only when all three views were found.
    missingId: {
      id = R.id.cell_icon;
      ImageView cellIcon = ViewBindings.findChildViewById(rootView, id);
      if (cellIcon == null) {
        break missingId;
      }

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

      // The cast requires the root to be a RelativeLayout; any other root type ends in a
      // ClassCastException instead of the missing-id error.
      return new GenericCellAlacarteStepitemBinding((RelativeLayout) rootView, cellIcon,
          cellSelectedImage, cellText);
    }
    // getResourceName turns the numeric id into its readable resource name. If cell_icon is found
    // but cell_selected_image is not, the message names cell_selected_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
