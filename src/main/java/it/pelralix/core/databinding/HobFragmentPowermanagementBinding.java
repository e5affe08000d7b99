/*
 * Wraps the hob_fragment_powermanagement layout: a LinearLayout with a Button and a TextView whose
 * id is kwTextView. Both inflate overloads end in bind. bind looks up the button first and then
 * the text view, and builds the binding only when both exist. If either is absent, it throws with
 * the missing id's resource name.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class HobFragmentPowermanagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView kwTextView;

  private HobFragmentPowermanagementBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull TextView kwTextView) {
    this.rootView = rootView;
    this.button = button;
    this.kwTextView = kwTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HobFragmentPowermanagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HobFragmentPowermanagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Attaching happens on the next lines, and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.hob_fragment_powermanagement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HobFragmentPowermanagementBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // The lookup for id button must resolve to a Button or a subclass of it, since the result is
    // assigned to a Button.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.kwTextView;
      TextView kwTextView = ViewBindings.findChildViewById(rootView, id);
      if (kwTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException before any binding
      // is returned.
      return new HobFragmentPowermanagementBinding((LinearLayout) rootView, button, kwTextView);
    }
    // If button is found and kwTextView is not, id holds kwTextView when control gets here, and
    // that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
