/*
 * Wraps the bianca_zoom_dialog layout: a LinearLayout root with three AbTypedFaceTextView
 * children, an ImageButton and a CheckBox, each held in a final public field. Instances come from
 * inflate, which inflates the layout and then calls bind, or from bind on an existing root. bind
 * finds each child by id in declaration order and throws at the first one that is absent, so a
 * returned binding always has all five views.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;
import it.pelralix.core.washer.axibianca.ui.widget.AbTypedFaceTextView;

public final class BiancaZoomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AbTypedFaceTextView action;

  @NonNull
  public final ImageButton dismiss;

  @NonNull
  public final AbTypedFaceTextView message;

  /**
   * A CheckBox bound to R.id.show_again_zoom; reading or changing its state is left to the caller.
   */
  @NonNull
  public final CheckBox showAgainZoom;

  @NonNull
  public final AbTypedFaceTextView title;

  private BiancaZoomDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AbTypedFaceTextView action, @NonNull ImageButton dismiss,
      @NonNull AbTypedFaceTextView message, @NonNull CheckBox showAgainZoom,
      @NonNull AbTypedFaceTextView title) {
    this.rootView = rootView;
    this.action = action;
    this.dismiss = dismiss;
    this.message = message;
    this.showAgainZoom = showAgainZoom;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BiancaZoomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BiancaZoomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned root is the inflated view, not the parent; if attachToParent is true, parent
    // must be non-null, because it is added to below.
    View root = inflater.inflate(R.layout.bianca_zoom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BiancaZoomDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // If, for example, message is absent, action and dismiss have already been found, id is left
    // at R.id.message, and control jumps to the lines after the block.
    missingId: {
      id = R.id.action;
      AbTypedFaceTextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.dismiss;
      ImageButton dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.message;
      AbTypedFaceTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.show_again_zoom;
      CheckBox showAgainZoom = ViewBindings.findChildViewById(rootView, id);
      if (showAgainZoom == null) {
        break missingId;
      }

      id = R.id.title;
      AbTypedFaceTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a wrong root type shows up as a
      // ClassCastException instead of the missing-view exception.
      return new BiancaZoomDialogBinding((LinearLayout) rootView, action, dismiss, message,
          showAgainZoom, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
