/*
 * Holds typed references to the views of the activity_enrollment_profile_not_found layout, whose
 * root is a ConstraintLayout. inflate builds the layout and passes the root to bind, which looks
 * up seven views by id and hands them to the private constructor. Every view is required: if any
 * lookup returns null, bind throws a NullPointerException naming that id, so a returned binding
 * never holds null fields.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

/**
 * Built only through inflate or bind, since the constructor is private.
 */
public final class ActivityEnrollmentProfileNotFoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Button logout;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView25;

  /**
   * Stores the arguments only; bind has already checked that none is null.
   */
  private ActivityEnrollmentProfileNotFoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView2, @NonNull ImageView closeButton, @NonNull Button logout,
      @NonNull TextView textView20, @NonNull TextView textView22, @NonNull TextView textView24,
      @NonNull TextView textView25) {
    this.rootView = rootView;
    this.cardView2 = cardView2;
    this.closeButton = closeButton;
    this.logout = logout;
    this.textView20 = textView20;
    this.textView22 = textView22;
    this.textView24 = textView24;
    this.textView25 = textView25;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnrollmentProfileNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnrollmentProfileNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only shapes the layout params; when attachToParent
    // is true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_enrollment_profile_not_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnrollmentProfileNotFoundBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so after a break it names the first view that was not
    // found.
    int id;
    // Any null lookup breaks out of this block, skipping the return; e.g. a missing logout button
    // leaves id as R.id.logout for the message below.
    missingId: {
      id = R.id.cardView2;
      // findChildViewById searches the root's descendants and returns null when no view has this
      // id.
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.logout;
      Button logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; another root class makes this cast throw
      // instead of returning.
      return new ActivityEnrollmentProfileNotFoundBinding((ConstraintLayout) rootView, cardView2,
          closeButton, logout, textView20, textView22, textView24, textView25);
    }
    // Reached only after a break; getResourceName turns the missing id into a "package:id/name"
    // string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
