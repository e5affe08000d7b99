/*
 * Binds the view_clickwash_helper_button_item layout, a ConstraintLayout whose required child is
 * one UnderlineButtonView with id helper_item_button. The inflate overloads create the tree and
 * forward it to bind. bind finds the button, pairs it with the root, and throws with the id's
 * resource name when the button is absent.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.clickwash.ui.view.UnderlineButtonView;
import it.pelralix.core.R;

public final class ViewClickwashHelperButtonItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UnderlineButtonView helperItemButton;

  private ViewClickwashHelperButtonItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull UnderlineButtonView helperItemButton) {
    this.rootView = rootView;
    this.helperItemButton = helperItemButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClickwashHelperButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClickwashHelperButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; addView below does so only when attachToParent is true,
    // and in that case parent must not be null.
    View root = inflater.inflate(R.layout.view_clickwash_helper_button_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClickwashHelperButtonItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With one required child, helper_item_button is the only id that can reach the exception
    // path.
    missingId: {
      id = R.id.helper_item_button;
      UnderlineButtonView helperItemButton = ViewBindings.findChildViewById(rootView, id);
      if (helperItemButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and the button must be a descendant of it rather than
      // the root itself; otherwise the cast or the lookup fails.
      return new ViewClickwashHelperButtonItemBinding((ConstraintLayout) rootView, helperItemButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
