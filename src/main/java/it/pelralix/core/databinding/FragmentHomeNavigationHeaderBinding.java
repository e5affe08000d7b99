/*
 * Binds the fragment_home_navigation_header layout: a checkbox, a logo image and two
 * AutofitTextView fields under a ConstraintLayout root. It can be inflated on its own through the
 * inflate overloads, or bound from an existing view. FragmentHomeNavigationBinding does the latter
 * for its header child, so failures here surface through that binding's bind.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

import me.grantland.widget.AutofitTextView;

public final class FragmentHomeNavigationHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkboxHeader;

  @NonNull
  public final AutofitTextView email;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final AutofitTextView username;

  /**
   * The constructor is private, so only bind creates instances, after every child has been found.
   */
  private FragmentHomeNavigationHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkboxHeader, @NonNull AutofitTextView email, @NonNull ImageView logo,
      @NonNull AutofitTextView username) {
    this.rootView = rootView;
    this.checkboxHeader = checkboxHeader;
    this.email = email;
    this.logo = logo;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeNavigationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeNavigationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so the inflated root, not the parent, reaches bind.
    // Attaching happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_navigation_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeNavigationHeaderBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    // Each null lookup breaks to the throw below. Because the lookups run in order, only the first
    // missing child is named.
    missingId: {
      id = R.id.checkbox_header;
      CheckBox checkboxHeader = ViewBindings.findChildViewById(rootView, id);
      if (checkboxHeader == null) {
        break missingId;
      }

      id = R.id.email;
      // The variable's type sets the expected class. A view with this id that is not an
      // AutofitTextView fails here with a ClassCastException.
      AutofitTextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.username;
      AutofitTextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // This cast is also the type check for the nested header in FragmentHomeNavigationBinding. A
      // header root of another type throws a ClassCastException here.
      return new FragmentHomeNavigationHeaderBinding((ConstraintLayout) rootView, checkboxHeader,
          email, logo, username);
    }
    // The id is resolved to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
