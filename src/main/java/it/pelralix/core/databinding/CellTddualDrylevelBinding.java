/*
 * Binds the cell_tddual_drylevel layout, a LinearLayout root with an ImageView cell_icon and a
 * TextView cell_text. inflate builds the tree, and bind looks both up, either throwing with the
 * name of the first missing id or returning them wrapped.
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

public final class CellTddualDrylevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cellIcon;

  @NonNull
  public final TextView cellText;

  private CellTddualDrylevelBinding(@NonNull LinearLayout rootView, @NonNull ImageView cellIcon,
      @NonNull TextView cellText) {
    this.rootView = rootView;
    this.cellIcon = cellIcon;
    this.cellText = cellText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellTddualDrylevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no container layout params apply and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellTddualDrylevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_tddual_drylevel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellTddualDrylevelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order is cell_icon then cell_text. With only cell_text missing, id holds R.id.cell_text
    // when the block breaks.
    missingId: {
      id = R.id.cell_icon;
      ImageView cellIcon = ViewBindings.findChildViewById(rootView, id);
      if (cellIcon == null) {
        break missingId;
      }

      id = R.id.cell_text;
      TextView cellText = ViewBindings.findChildViewById(rootView, id);
      if (cellText == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; any other type throws ClassCastException here.
      return new CellTddualDrylevelBinding((LinearLayout) rootView, cellIcon, cellText);
    }
    // Resource name of the id that broke out of the block, used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
