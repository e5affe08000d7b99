/*
 * Holds direct references to the four child views of the drs_progress_controll layout, so callers
 * can reach them without repeated lookups. A binding comes either from inflate, which creates the
 * layout and then calls bind, or from bind on a root that is already inflated. bind resolves every
 * child view before it calls the private constructor, so no instance ever holds a missing view. If
 * any view is absent it throws instead.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class DrsProgressControllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backcontainer;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageViewFill;

  @NonNull
  public final ImageView imageViewOut;

  private DrsProgressControllBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backcontainer, @NonNull View divider, @NonNull ImageView imageViewFill,
      @NonNull ImageView imageViewOut) {
    this.rootView = rootView;
    this.backcontainer = backcontainer;
    this.divider = divider;
    this.imageViewFill = imageViewFill;
    this.imageViewOut = imageViewOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrsProgressControllBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrsProgressControllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a parent only supplies layout params and the attaching
    // is left to addView below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.drs_progress_controll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrsProgressControllBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The labeled block sends the first missing view straight to the throw, with id still holding
    // the id that failed. For example, if backcontainer is found but divider is not, the message
    // names the divider id.
    missingId: {
      id = R.id.backcontainer;
      View backcontainer = ViewBindings.findChildViewById(rootView, id);
      if (backcontainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image_view_fill;
      ImageView imageViewFill = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFill == null) {
        break missingId;
      }

      id = R.id.image_view_out;
      ImageView imageViewOut = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOut == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new DrsProgressControllBinding((ConstraintLayout) rootView, backcontainer, divider,
          imageViewFill, imageViewOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
