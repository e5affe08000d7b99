/*
 * Binds the fragment_home_navigation_profile layout: a start guideline and two list items under a
 * ConstraintLayout root. The inflate overloads inflate the layout without attaching, optionally
 * add it to a parent, then call bind. bind looks up the three children in order and throws a
 * NullPointerException naming the first missing one, so a returned binding always has every field
 * set.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;
import it.pelralix.core.shared.ui.listitem.OneLineListItem;

public final class FragmentHomeNavigationProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is never drawn and takes part only in constraint placement. It is still a required
   * lookup, so a layout without it fails in bind.
   */
  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final OneLineListItem logout;

  @NonNull
  public final OneLineListItem profile;

  private FragmentHomeNavigationProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineStart, @NonNull OneLineListItem logout,
      @NonNull OneLineListItem profile) {
    this.rootView = rootView;
    this.guidelineStart = guidelineStart;
    this.logout = logout;
    this.profile = profile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeNavigationProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeNavigationProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so that bind receives the inflated root. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_home_navigation_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeNavigationProfileBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    // The first null breaks out of this block to the throw, with id left at the missing view.
    missingId: {
      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.logout;
      OneLineListItem logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.profile;
      OneLineListItem profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all three children are found, so a root of
      // another type fails here with a ClassCastException.
      return new FragmentHomeNavigationProfileBinding((ConstraintLayout) rootView, guidelineStart,
          logout, profile);
    }
    // The resource name gives the id in package:type/entry form, which makes the message easy to
    // match to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
