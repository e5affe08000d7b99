/*
 * Binds the cell_rfdt_smartdrink layout, a LinearLayout root holding an ImageView and a TextView.
 * inflate builds the tree, and bind looks up cell_image then cell_text, returning an instance
 * holding both or throwing with the name of the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class CellRfdtSmartdrinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cellImage;

  @NonNull
  public final TextView cellText;

  private CellRfdtSmartdrinkBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cellImage, @NonNull TextView cellText) {
    this.rootView = rootView;
    this.cellImage = cellImage;
    this.cellText = cellText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellRfdtSmartdrinkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellRfdtSmartdrinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_rfdt_smartdrink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellRfdtSmartdrinkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If cell_image is absent, the block breaks at once with id set to R.id.cell_image, so
    // cell_text is never looked up.
    missingId: {
      id = R.id.cell_image;
      ImageView cellImage = ViewBindings.findChildViewById(rootView, id);
      if (cellImage == null) {
        break missingId;
      }

      id = R.id.cell_text;
      TextView cellText = ViewBindings.findChildViewById(rootView, id);
      if (cellText == null) {
        break missingId;
      }

      // The root cast expects a LinearLayout at the top of the layout.
      return new CellRfdtSmartdrinkBinding((LinearLayout) rootView, cellImage, cellText);
    }
    // Turns the int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
