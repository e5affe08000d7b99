/*
 * Binds the cell_inventory_list layout: a LinearLayout root holding a date TextView, a label
 * TextView and an edit icon. inflate builds the tree and calls bind, which resolves the three
 * children by id and throws on the first one missing. The container field is not looked up; it
 * refers to the root itself, so getRoot and cellCreateProgramAvailableContainer return the same
 * object.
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

public final class CellInventoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView, not a separate child, so changes to it apply to the whole cell.
   */
  @NonNull
  public final LinearLayout cellCreateProgramAvailableContainer;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final TextView label;

  private CellInventoryListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cellCreateProgramAvailableContainer, @NonNull TextView date,
      @NonNull ImageView editIcon, @NonNull TextView label) {
    this.rootView = rootView;
    this.cellCreateProgramAvailableContainer = cellCreateProgramAvailableContainer;
    this.date = date;
    this.editIcon = editIcon;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellInventoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellInventoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_inventory_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellInventoryListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the container
      LinearLayout cellCreateProgramAvailableContainer = (LinearLayout) rootView;

      // The cast above runs first, so a root that is not a LinearLayout throws ClassCastException
      // before any child is checked. The other bindings in this package cast only at the end.
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.edit_icon;
      ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new CellInventoryListBinding((LinearLayout) rootView,
          cellCreateProgramAvailableContainer, date, editIcon, label);
    }
    // id holds date, edit_icon or label, whichever lookup first came back null, so the message
    // names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
