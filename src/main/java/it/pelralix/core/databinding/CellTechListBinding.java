/*
 * Binds the cell_tech_list layout, a RelativeLayout root with an ImageView cell_tech_logo and a
 * TextView cell_tech_text. inflate builds the tree and passes its root to bind, which finds both
 * views by id and either wraps them or throws naming the first missing one.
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

public final class CellTechListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cellTechLogo;

  @NonNull
  public final TextView cellTechText;

  private CellTechListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cellTechLogo,
      @NonNull TextView cellTechText) {
    this.rootView = rootView;
    this.cellTechLogo = cellTechLogo;
    this.cellTechText = cellTechText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellTechListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellTechListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the RelativeLayout root comes back instead of parent; the parent
    // only lends layout params unless addView runs below.
    View root = inflater.inflate(R.layout.cell_tech_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellTechListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // cell_tech_logo is checked first; if it is absent, id keeps its id and cell_tech_text is
    // skipped.
    missingId: {
      id = R.id.cell_tech_logo;
      ImageView cellTechLogo = ViewBindings.findChildViewById(rootView, id);
      if (cellTechLogo == null) {
        break missingId;
      }

      id = R.id.cell_tech_text;
      TextView cellTechText = ViewBindings.findChildViewById(rootView, id);
      if (cellTechText == null) {
        break missingId;
      }

      // The cast expects a RelativeLayout root.
      return new CellTechListBinding((RelativeLayout) rootView, cellTechLogo, cellTechText);
    }
    // Maps the int id to its package:type/entry name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
