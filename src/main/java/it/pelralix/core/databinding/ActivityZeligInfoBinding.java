/*
 * Gives typed access to the five id'd views of activity_zelig_info under a LinearLayout root.
 * inflate creates the tree and calls bind, which finds close_button, description, note,
 * title_label and title_textView in that order and throws NullPointerException naming the first
 * one absent, so no instance is built with a null field. getRoot returns the same LinearLayout
 * that bind received.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class ActivityZeligInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout closeButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView titleTextView;

  private ActivityZeligInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout closeButton, @NonNull TextView description, @NonNull TextView note,
      @NonNull TextView titleLabel, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.description = description;
    this.note = note;
    this.titleLabel = titleLabel;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZeligInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZeligInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated layout itself, so bind receives the LinearLayout and not
    // parent.
    View root = inflater.inflate(R.layout.activity_zelig_info, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZeligInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after breaking out.
    int id;
    // Checking stops at the first missing view and later ids are not examined, so repairing one
    // missing id can expose the next on the following run.
    missingId: {
      id = R.id.close_button;
      RelativeLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.title_label;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.title_textView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups succeed, so a missing child is
      // reported before a wrong root type would be.
      return new ActivityZeligInfoBinding((LinearLayout) rootView, closeButton, description, note,
          titleLabel, titleTextView);
    }
    // getResourceName gives the package-qualified name, for example it.pelralix.core:id/note,
    // so the failing view can be located.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
