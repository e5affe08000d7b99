/*
 * Binds the title, cancel button and button container of the fragment_appliance_chooser layout to
 * final fields. inflate creates the tree and calls bind, which checks three ids in order. bind
 * either returns a complete binding or throws, so no field is ever null.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class FragmentApplianceChooserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The binding only exposes this LinearLayout and does not track children a caller adds to it.
   * Calling bind again on the same root yields a new binding over the same view objects.
   */
  @NonNull
  public final LinearLayout buttonsInsertionPoint;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView title;

  private FragmentApplianceChooserBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonsInsertionPoint, @NonNull Button cancelButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonsInsertionPoint = buttonsInsertionPoint;
    this.cancelButton = cancelButton;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplianceChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplianceChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets LayoutParams come from parent while keeping root as
    // the returned view. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_appliance_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplianceChooserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Checks run in the order buttons_insertion_point, cancel_button, title. That order decides
    // which id the exception names when more than one is absent.
    missingId: {
      id = R.id.buttons_insertion_point;
      LinearLayout buttonsInsertionPoint = ViewBindings.findChildViewById(rootView, id);
      if (buttonsInsertionPoint == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; otherwise a ClassCastException
      // is thrown after all three lookups passed.
      return new FragmentApplianceChooserBinding((RelativeLayout) rootView, buttonsInsertionPoint,
          cancelButton, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
