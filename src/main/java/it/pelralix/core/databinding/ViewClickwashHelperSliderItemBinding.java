/*
 * Binds the view_clickwash_helper_slider_item layout, a ConstraintLayout holding a RecyclerView
 * with id helper_image_slider_recycler_view. The inflate overloads build the tree and delegate to
 * bind. bind finds the RecyclerView under the root and returns the binding, or throws naming that
 * id when it is absent. The binding only exposes the list view; setting its adapter or layout
 * manager is left to callers.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class ViewClickwashHelperSliderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView helperImageSliderRecyclerView;

  private ViewClickwashHelperSliderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView helperImageSliderRecyclerView) {
    this.rootView = rootView;
    this.helperImageSliderRecyclerView = helperImageSliderRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClickwashHelperSliderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClickwashHelperSliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the parent supplies only LayoutParams; the optional
    // addView then attaches it, requiring a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_clickwash_helper_slider_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClickwashHelperSliderItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A null lookup breaks out with id still holding the RecyclerView's id, which the message
    // turns into a resource name.
    missingId: {
      id = R.id.helper_image_slider_recycler_view;
      RecyclerView helperImageSliderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (helperImageSliderRecyclerView == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout throws ClassCastException for any other root type, even
      // though the RecyclerView was found.
      return new ViewClickwashHelperSliderItemBinding((ConstraintLayout) rootView,
          helperImageSliderRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
