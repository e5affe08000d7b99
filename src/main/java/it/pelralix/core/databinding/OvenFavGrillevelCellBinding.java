/*
 * Binds the oven_fav_grillevel_cell layout, whose root is a RelativeLayout, to its level text and
 * selection image button. The inflate overloads inflate the layout and pass the root to bind,
 * which resolves both children before the private constructor stores them, so neither field is
 * ever null.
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

public final class OvenFavGrillevelCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final ImageButton selectionButton;

  private OvenFavGrillevelCellBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView levelText, @NonNull ImageButton selectionButton) {
    this.rootView = rootView;
    this.levelText = levelText;
    this.selectionButton = selectionButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OvenFavGrillevelCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OvenFavGrillevelCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given for layout parameters only; addView attaches afterwards, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.oven_fav_grillevel_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OvenFavGrillevelCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // level_text is checked before selection_button, so if both are absent only level_text is
    // named in the exception.
    missingId: {
      id = R.id.level_text;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.selection_button;
      ImageButton selectionButton = ViewBindings.findChildViewById(rootView, id);
      if (selectionButton == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other class fails this cast with ClassCastException
      // after both lookups have passed.
      return new OvenFavGrillevelCellBinding((RelativeLayout) rootView, levelText, selectionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
