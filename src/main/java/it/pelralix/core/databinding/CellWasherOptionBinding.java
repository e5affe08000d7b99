/*
 * Binds the cell_washer_option layout, a RelativeLayout root holding an icon, an image button and
 * a label, to typed final fields. Both inflate methods end in bind, which looks up the three
 * children in order. It then either builds the object through the private constructor or throws an
 * exception naming the first missing id.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class CellWasherOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cellWasherOptionIcon;

  @NonNull
  public final ImageButton cellWasherOptionImagebutton;

  @NonNull
  public final TextView cellWasherOptionLabel;

  private CellWasherOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cellWasherOptionIcon,
      @NonNull ImageButton cellWasherOptionImagebutton, @NonNull TextView cellWasherOptionLabel) {
    this.rootView = rootView;
    this.cellWasherOptionIcon = cellWasherOptionIcon;
    this.cellWasherOptionImagebutton = cellWasherOptionImagebutton;
    this.cellWasherOptionLabel = cellWasherOptionLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout type rather than View, so callers need no cast to use the root as
    // a layout.
    return rootView;
  }

  @NonNull
  public static CellWasherOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellWasherOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params that suit the
    // parent; addView below is the only attach, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_washer_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellWasherOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup. If the icon and the image button are found but the label is
    // not, the break leaves id at R.id.cell_washer_option_label for the message.
    missingId: {
      id = R.id.cell_washer_option_icon;
      ImageView cellWasherOptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (cellWasherOptionIcon == null) {
        break missingId;
      }

      id = R.id.cell_washer_option_imagebutton;
      ImageButton cellWasherOptionImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (cellWasherOptionImagebutton == null) {
        break missingId;
      }

      id = R.id.cell_washer_option_label;
      TextView cellWasherOptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (cellWasherOptionLabel == null) {
        break missingId;
      }

      // The root is cast only here, after all three children were found, so a missing child is
      // reported before a wrong root type could raise ClassCastException.
      return new CellWasherOptionBinding((RelativeLayout) rootView, cellWasherOptionIcon,
          cellWasherOptionImagebutton, cellWasherOptionLabel);
    }
    // Builds the message from the resource name of the first missing id, so the failure points at
    // the layout entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
