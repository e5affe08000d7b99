/*
 * Holds typed references to the custom_dialog layout: a LinearLayout root with a title, a message,
 * a dismiss image button, an action text view and the container around the actions. Callers get an
 * instance from one of the inflate overloads, which inflate the layout and pass it to bind, or
 * from bind on an existing tree. bind finds the five views in a fixed order and throws
 * NullPointerException with the first missing view's resource name, so no field of a returned
 * binding is null.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class CustomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final LinearLayout actionsContainerLinearLayout;

  @NonNull
  public final ImageButton dismiss;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  /**
   * Only stores the views; bind is the sole caller and has already rejected any null lookup.
   */
  private CustomDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView action,
      @NonNull LinearLayout actionsContainerLinearLayout, @NonNull ImageButton dismiss,
      @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.action = action;
    this.actionsContainerLinearLayout = actionsContainerLinearLayout;
    this.dismiss = dismiss;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dialog, parent, false);
    // Attaching is done separately because inflating with attach true would return parent rather
    // than the dialog root; attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and leaves id on the view that was not
    // found.
    missingId: {
      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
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

      // The cast requires the layout root to be a LinearLayout; it is not looked up by ID.
      return new CustomDialogBinding((LinearLayout) rootView, action, actionsContainerLinearLayout,
          dismiss, message, title);
    }
    // Builds the message from the resource name, for instance the id/dismiss entry when only the
    // dismiss button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
