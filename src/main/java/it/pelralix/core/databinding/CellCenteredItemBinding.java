/*
 * Binds the cell_centered_item layout, whose root is a single TextView, so bind does no lookups:
 * the root and itemContent are the same view.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.pelralix.core.R;

public final class CellCenteredItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemContent;

  private CellCenteredItemBinding(@NonNull TextView rootView, @NonNull TextView itemContent) {
    this.rootView = rootView;
    this.itemContent = itemContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCenteredItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCenteredItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_centered_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCenteredItemBinding bind(@NonNull View rootView) {
    // With no children to search, this explicit check is the only guard. A null root throws with
    // the message rootView instead of failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Cast without checking, so a root that is not a TextView throws ClassCastException.
    TextView itemContent = (TextView) rootView;

    return new CellCenteredItemBinding((TextView) rootView, itemContent);
  }
}
