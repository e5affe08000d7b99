/*
 * Wraps the hob_fragment_recipe_steps layout: a LinearLayout with a title label, a CandyPagerView,
 * a RecyclerView for steps and two TextViews named goToStepButton and stopText. Both inflate
 * overloads end in bind. bind resolves all five children in order and builds the binding only if
 * each one is present; otherwise it throws naming the first missing id. The binding's fields are
 * final, so callers work with this one set of views for the life of the binding.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;
import it.pelralix.core.customviews.CandyPagerView;

public final class HobFragmentRecipeStepsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * goToStepButton is a TextView, not a Button, so any tap handling is set on this text view.
   */
  @NonNull
  public final TextView goToStepButton;

  /**
   * pager is the CandyPagerView from the customviews package; bind only requires that the view
   * with this id has that type.
   */
  @NonNull
  public final CandyPagerView pager;

  /**
   * The id stepsRecyclerView is also used in hob_fragment_recipe_detail. findChildViewById
   * searches only under the given root, so each binding gets the list from its own layout.
   */
  @NonNull
  public final RecyclerView stepsRecyclerView;

  @NonNull
  public final TextView stopText;

  @NonNull
  public final TextView titleLabel;

  private HobFragmentRecipeStepsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView goToStepButton, @NonNull CandyPagerView pager,
      @NonNull RecyclerView stepsRecyclerView, @NonNull TextView stopText,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.goToStepButton = goToStepButton;
    this.pager = pager;
    this.stepsRecyclerView = stepsRecyclerView;
    this.stopText = stopText;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HobFragmentRecipeStepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HobFragmentRecipeStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view, so the inflated view is what bind receives. An attach
    // request is applied afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.hob_fragment_recipe_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HobFragmentRecipeStepsBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Lookups run in this order: goToStepButton, pager, stepsRecyclerView, stopText, titleLabel.
    // If the pager and titleLabel are both absent, the break after the pager lookup skips the
    // rest, and the error names pager.
    missingId: {
      id = R.id.goToStepButton;
      TextView goToStepButton = ViewBindings.findChildViewById(rootView, id);
      if (goToStepButton == null) {
        break missingId;
      }

      id = R.id.pager;
      CandyPagerView pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.stepsRecyclerView;
      RecyclerView stepsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stepsRecyclerView == null) {
        break missingId;
      }

      id = R.id.stopText;
      TextView stopText = ViewBindings.findChildViewById(rootView, id);
      if (stopText == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // Casting to LinearLayout means only that root type is accepted. Any other type gives a
      // ClassCastException instead of the missing-id message.
      return new HobFragmentRecipeStepsBinding((LinearLayout) rootView, goToStepButton, pager,
          stepsRecyclerView, stopText, titleLabel);
    }
    // The id left in id after the break is turned into its resource name, so the message shows the
    // layout's own id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
