/*
 * Gives typed access to the cavity-choice dialog's views: title, message, action text and its two
 * containers, the dismiss button, and the upper and lower cavity buttons. Callers get an instance
 * from inflate, which builds the tree from the layout resource, or from bind, which wraps a tree
 * that already exists. inflate always ends by calling bind. bind looks up the eight child views by
 * ID in a fixed order, then either passes them all to the private constructor or throws at the
 * first one it cannot find, so a returned binding never holds a null view.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

/**
 * The constructor is private, so instances come only from bind. Every field is final, which ties a
 * binding to one view tree for its whole life.
 */
public final class OvenRecipeCavityChooseDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final LinearLayout actionsContainerLinearLayout;

  @NonNull
  public final ImageButton dismiss;

  @NonNull
  public final Button lowerCavityButton;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button upperCavityButton;

  private OvenRecipeCavityChooseDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView action, @NonNull LinearLayout actionContainer,
      @NonNull LinearLayout actionsContainerLinearLayout, @NonNull ImageButton dismiss,
      @NonNull Button lowerCavityButton, @NonNull TextView message, @NonNull TextView title,
      @NonNull Button upperCavityButton) {
    this.rootView = rootView;
    this.action = action;
    this.actionContainer = actionContainer;
    this.actionsContainerLinearLayout = actionsContainerLinearLayout;
    this.dismiss = dismiss;
    this.lowerCavityButton = lowerCavityButton;
    this.message = message;
    this.title = title;
    this.upperCavityButton = upperCavityButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OvenRecipeCavityChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent with attachToRoot false, so the parent's layout parameters apply
   * while the returned view stays the layout's own root. With true, the inflater would return
   * parent instead, and bind would search the wrong tree. If attachToParent is true and parent is
   * null, addView throws a NullPointerException.
   */
  @NonNull
  public static OvenRecipeCavityChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.oven_recipe_cavity_choose_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OvenRecipeCavityChooseDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so breaking out of this block leaves id naming the first view
    // that is missing. For example, if dismiss is absent, the lookups stop there, the later four
    // views are never checked, and the exception names dismiss.
    missingId: {
      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.action_container;
      LinearLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.actions_container_linearLayout;
      LinearLayout actionsContainerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainerLinearLayout == null) {
        break missingId;
      }

      id = R.id.dismiss;
      ImageButton dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.lower_cavity_button;
      Button lowerCavityButton = ViewBindings.findChildViewById(rootView, id);
      if (lowerCavityButton == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.upper_cavity_button;
      Button upperCavityButton = ViewBindings.findChildViewById(rootView, id);
      if (upperCavityButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. A tree with any other root type
      // throws ClassCastException here, not the missing-view error.
      return new OvenRecipeCavityChooseDialogBinding((LinearLayout) rootView, action, actionContainer,
          actionsContainerLinearLayout, dismiss, lowerCavityButton, message, title,
          upperCavityButton);
    }
    // getResourceName turns the integer id into its resource name, so the exception shows the
    // layout ID rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
