/*
 * Holds the views of the bianca_washer_type_selection_dialog layout. inflate produces the tree,
 * and bind resolves back, close and the type selection FrameLayout, in that order, beneath the
 * LinearLayout root. bind fails with a NullPointerException that names the first view it cannot
 * find. On success the holder's final fields are never reassigned.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class BiancaWasherTypeSelectionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton back;

  /**
   * close is a RelativeLayout here, while other bindings in this package look up the same
   * R.id.close as an ImageButton. Each binding casts to the type its own layout uses, so this
   * field cannot be treated as an ImageButton.
   */
  @NonNull
  public final RelativeLayout close;

  @NonNull
  public final FrameLayout typeSelectionContainer;

  private BiancaWasherTypeSelectionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton back, @NonNull RelativeLayout close,
      @NonNull FrameLayout typeSelectionContainer) {
    this.rootView = rootView;
    this.back = back;
    this.close = close;
    this.typeSelectionContainer = typeSelectionContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BiancaWasherTypeSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BiancaWasherTypeSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bianca_washer_type_selection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BiancaWasherTypeSelectionDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the id being searched when a break happens, so getResourceName below turns
    // the failed lookup, such as type_selection_container, into a readable name.
    missingId: {
      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.close;
      RelativeLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.type_selection_container;
      FrameLayout typeSelectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (typeSelectionContainer == null) {
        break missingId;
      }

      return new BiancaWasherTypeSelectionDialogBinding((LinearLayout) rootView, back, close,
          typeSelectionContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
