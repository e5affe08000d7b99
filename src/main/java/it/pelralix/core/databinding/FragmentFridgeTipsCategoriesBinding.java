/*
 * Binds the tips categories layout, whose only required child is the rvTipsCategories list.
 * inflate builds R.layout.fragment_fridge_tips_categories and calls bind, which finds the list and
 * wraps it together with the ConstraintLayout root.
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

public final class FragmentFridgeTipsCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTipsCategories;

  /**
   * Private; bind is its only caller and passes a root already cast to ConstraintLayout.
   */
  private FragmentFridgeTipsCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvTipsCategories) {
    this.rootView = rootView;
    this.rvTipsCategories = rvTipsCategories;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFridgeTipsCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFridgeTipsCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fridge_tips_categories, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFridgeTipsCategoriesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Only one lookup exists, so a failure here always reports rvTipsCategories in the
      // exception.
      id = R.id.rvTipsCategories;
      RecyclerView rvTipsCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvTipsCategories == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentFridgeTipsCategoriesBinding((ConstraintLayout) rootView, rvTipsCategories);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
