/*
 * Holds typed references to the two text views of the nfc_reminder_cell layout, whose root must be
 * a LinearLayout. Callers either inflate the layout through an inflate overload, which always ends
 * in bind, or pass an already inflated root straight to bind. bind looks up each child by id in a
 * fixed order and throws a NullPointerException naming the first id it cannot find.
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

public final class NfcReminderCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryRecipe;

  @NonNull
  public final TextView recipeTitle;

  private NfcReminderCellBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categoryRecipe, @NonNull TextView recipeTitle) {
    this.rootView = rootView;
    this.categoryRecipe = categoryRecipe;
    this.recipeTitle = recipeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NfcReminderCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NfcReminderCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching is done
    // separately just below.
    View root = inflater.inflate(R.layout.nfc_reminder_cell, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NfcReminderCellBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id reported in the exception.
    int id;
    // The lookups run in order, so if both views are absent the message names category_recipe;
    // each break skips the return and falls through to the throw below.
    missingId: {
      id = R.id.category_recipe;
      TextView categoryRecipe = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecipe == null) {
        break missingId;
      }

      id = R.id.recipe_title;
      TextView recipeTitle = ViewBindings.findChildViewById(rootView, id);
      if (recipeTitle == null) {
        break missingId;
      }

      // The cast assumes the root view is a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new NfcReminderCellBinding((LinearLayout) rootView, categoryRecipe, recipeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
