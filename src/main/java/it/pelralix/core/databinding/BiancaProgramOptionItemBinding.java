/*
 * Gives typed access to the bianca_program_option_item layout, which has a label inside a
 * LinearLayout root. inflate creates the hierarchy and calls bind. bind reuses the root as the
 * inner container and looks up only the label, throwing if it is absent.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class BiancaProgramOptionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final LinearLayout innerContainer;

  @NonNull
  public final TextView primaryLabel;

  private BiancaProgramOptionItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout innerContainer, @NonNull TextView primaryLabel) {
    this.rootView = rootView;
    this.innerContainer = innerContainer;
    this.primaryLabel = primaryLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BiancaProgramOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BiancaProgramOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the item's own root; the parent only contributes
    // layout parameters.
    View root = inflater.inflate(R.layout.bianca_program_option_item, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BiancaProgramOptionItemBinding bind(@NonNull View rootView) {
    // The root view itself serves as the inner container.
    LinearLayout innerContainer = (LinearLayout) rootView;

    // findChildViewById searches only below the root, which is why the container is taken by
    // casting the root rather than by lookup.
    int id;
    missingId: {
      id = R.id.primary_label;
      TextView primaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (primaryLabel == null) {
        break missingId;
      }

      // The same cast root is passed twice, as rootView and as innerContainer.
      return new BiancaProgramOptionItemBinding((LinearLayout) rootView, innerContainer,
          primaryLabel);
    }
    // Reached only when primary_label is absent, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
