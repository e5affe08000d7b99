/*
 * Binds the cell_washerdt_alacarte_stepitem layout, a RelativeLayout root with cell_icon,
 * cell_selected_image and cell_text, to typed final fields. Both inflate paths go through bind,
 * the only caller of the private constructor. As a result, each field of a returned object is set
 * and non-null.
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

public final class CellWasherdtAlacarteStepitemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cellIcon;

  @NonNull
  public final ImageView cellSelectedImage;

  @NonNull
  public final TextView cellText;

  /**
   * The constructor is private and only stores references; bind has already checked each one for
   * null.
   */
  private CellWasherdtAlacarteStepitemBinding(@NonNull RelativeLayout rootView,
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
  public static CellWasherdtAlacarteStepitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellWasherdtAlacarteStepitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching; addView follows only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.cell_washerdt_alacarte_stepitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellWasherdtAlacarteStepitemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is written before each search, so a miss is reported by its own id. If cell_icon is
    // absent, the block is left on the first check, and cell_selected_image and cell_text are
    // never searched.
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

      // The cast to RelativeLayout happens after all three views were found, so a wrong root type
      // shows as ClassCastException only when no child is missing.
      return new CellWasherdtAlacarteStepitemBinding((RelativeLayout) rootView, cellIcon,
          cellSelectedImage, cellText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
