/*
 * Binds the cell_mw_recipe_step layout, whose LinearLayout root holds two text views exposed as
 * final fields. Both inflate overloads inflate the layout without attaching it, attach it by hand
 * when asked, and pass the root to bind. bind builds the instance only when both children are
 * found.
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

public final class CellMwRecipeStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mwRecipeStepNum;

  @NonNull
  public final TextView mwRecipeStepText;

  private CellMwRecipeStepBinding(@NonNull LinearLayout rootView, @NonNull TextView mwRecipeStepNum,
      @NonNull TextView mwRecipeStepText) {
    this.rootView = rootView;
    this.mwRecipeStepNum = mwRecipeStepNum;
    this.mwRecipeStepText = mwRecipeStepText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellMwRecipeStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellMwRecipeStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value as the layout root rather than the parent, so
    // bind receives the view it expects.
    View root = inflater.inflate(R.layout.cell_mw_recipe_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellMwRecipeStepBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    // mw_recipe_step_num is checked first, so when both text views are absent, that id is the one
    // reported.
    missingId: {
      id = R.id.mw_recipe_step_num;
      TextView mwRecipeStepNum = ViewBindings.findChildViewById(rootView, id);
      if (mwRecipeStepNum == null) {
        break missingId;
      }

      id = R.id.mw_recipe_step_text;
      TextView mwRecipeStepText = ViewBindings.findChildViewById(rootView, id);
      if (mwRecipeStepText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CellMwRecipeStepBinding((LinearLayout) rootView, mwRecipeStepNum, mwRecipeStepText);
    }
    // getResourceName gives the readable name of the id left in the id variable by the failing
    // check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
