/*
 * Binds the oven statistics screen, a LinearLayout with a close ImageButton and four FrameLayouts.
 * The inflate overloads create the tree and hand it to bind, which resolves all five child views
 * in a fixed order. bind returns a binding only when every view is found; otherwise it throws a
 * NullPointerException naming the first missing ID. Callers can then reach each container through
 * a final field instead of calling findViewById.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class FragmentOvenStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout cleaningClaim;

  /**
   * An ImageButton, so the caller must attach a click listener for it to do anything.
   */
  @NonNull
  public final ImageButton closeButtonStatistics;

  /**
   * The four FrameLayout fields are empty holders as far as this binding goes; whatever they
   * display is added by other code.
   */
  @NonNull
  public final FrameLayout lastProgramUsedContainer;

  @NonNull
  public final FrameLayout lastRecipeContainer;

  @NonNull
  public final FrameLayout mostUsedProgramsContainer;

  private FragmentOvenStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout cleaningClaim, @NonNull ImageButton closeButtonStatistics,
      @NonNull FrameLayout lastProgramUsedContainer, @NonNull FrameLayout lastRecipeContainer,
      @NonNull FrameLayout mostUsedProgramsContainer) {
    this.rootView = rootView;
    this.cleaningClaim = cleaningClaim;
    this.closeButtonStatistics = closeButtonStatistics;
    this.lastProgramUsedContainer = lastProgramUsedContainer;
    this.lastRecipeContainer = lastRecipeContainer;
    this.mostUsedProgramsContainer = mostUsedProgramsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOvenStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOvenStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches only on request. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_oven_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOvenStatisticsBinding bind(@NonNull View rootView) {
    // Holds the last ID tried, so after a break it still identifies the failed lookup.
    int id;
    // The lookups run in declaration order. If both cleaning_claim and
    // most_used_programs_container were missing, only cleaning_claim would be reported, because
    // the first null breaks out at once.
    missingId: {
      id = R.id.cleaning_claim;
      FrameLayout cleaningClaim = ViewBindings.findChildViewById(rootView, id);
      if (cleaningClaim == null) {
        break missingId;
      }

      id = R.id.close_button_statistics;
      ImageButton closeButtonStatistics = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonStatistics == null) {
        break missingId;
      }

      id = R.id.last_program_used_container;
      FrameLayout lastProgramUsedContainer = ViewBindings.findChildViewById(rootView, id);
      if (lastProgramUsedContainer == null) {
        break missingId;
      }

      id = R.id.last_recipe_container;
      FrameLayout lastRecipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (lastRecipeContainer == null) {
        break missingId;
      }

      id = R.id.most_used_programs_container;
      FrameLayout mostUsedProgramsContainer = ViewBindings.findChildViewById(rootView, id);
      if (mostUsedProgramsContainer == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws ClassCastException if the
      // passed root is not a LinearLayout.
      return new FragmentOvenStatisticsBinding((LinearLayout) rootView, cleaningClaim,
          closeButtonStatistics, lastProgramUsedContainer, lastRecipeContainer,
          mostUsedProgramsContainer);
    }
    // Converts the numeric ID into its resource name, such as one ending in
    // id/last_recipe_container, for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
