/*
 * Holds the views of the oven_tips_and_trick_fragment layout: a ConstraintLayout root with an
 * image, a nested LinearLayout and a text view. Creation always goes through bind, either directly
 * or after one of the inflate overloads. The resulting object keeps the found references in final
 * public fields.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class OvenTipsAndTrickFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewCellFragment;

  /**
   * layoutCellFragment is itself a container, but it is fetched as a required child like the
   * others, so if it is absent, binding fails too.
   */
  @NonNull
  public final LinearLayout layoutCellFragment;

  @NonNull
  public final TextView textViewCellFragment;

  private OvenTipsAndTrickFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewCellFragment, @NonNull LinearLayout layoutCellFragment,
      @NonNull TextView textViewCellFragment) {
    this.rootView = rootView;
    this.imageViewCellFragment = imageViewCellFragment;
    this.layoutCellFragment = layoutCellFragment;
    this.textViewCellFragment = textViewCellFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OvenTipsAndTrickFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OvenTipsAndTrickFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater derive layout parameters
    // from the parent without adding the view twice. addView below attaches the root only when
    // asked, and it fails on a null parent.
    View root = inflater.inflate(R.layout.oven_tips_and_trick_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OvenTipsAndTrickFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run imageViewCellFragment, layoutCellFragment, textViewCellFragment in that order. A
    // found view whose class does not match the declared local type fails with ClassCastException
    // at assignment, not with the message below.
    missingId: {
      id = R.id.imageViewCellFragment;
      ImageView imageViewCellFragment = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCellFragment == null) {
        break missingId;
      }

      id = R.id.layoutCellFragment;
      LinearLayout layoutCellFragment = ViewBindings.findChildViewById(rootView, id);
      if (layoutCellFragment == null) {
        break missingId;
      }

      id = R.id.textViewCellFragment;
      TextView textViewCellFragment = ViewBindings.findChildViewById(rootView, id);
      if (textViewCellFragment == null) {
        break missingId;
      }

      return new OvenTipsAndTrickFragmentBinding((ConstraintLayout) rootView,
          imageViewCellFragment, layoutCellFragment, textViewCellFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
