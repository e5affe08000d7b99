/*
 * Binds the washing_programme_dialog_fragment layout, a LinearLayout root with one FrameLayout,
 * program_selection_container. The inflate methods inflate the layout and pass its root to bind.
 * bind finds the FrameLayout and wraps both views, or throws a NullPointerException naming the
 * missing id.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class WashingProgrammeDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout programSelectionContainer;

  private WashingProgrammeDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout programSelectionContainer) {
    this.rootView = rootView;
    this.programSelectionContainer = programSelectionContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root unattached and without layout params from a container; the caller must attach
   * getRoot() itself.
   */
  @NonNull
  public static WashingProgrammeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WashingProgrammeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.washing_programme_dialog_fragment, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since the view is added by this
    // call rather than by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WashingProgrammeDialogFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.program_selection_container;
      FrameLayout programSelectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (programSelectionContainer == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a missing child is reported before a
      // wrongly typed root would be.
      return new WashingProgrammeDialogFragmentBinding((LinearLayout) rootView,
          programSelectionContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
