/*
 * Binds the onboarding_fragment_wm layout to typed fields. inflate builds the tree from that
 * layout and passes its root to bind. bind finds three required descendants by ID and passes them,
 * with the root cast to LinearLayout, to the private constructor. An instance therefore always
 * carries non-null references. A tree missing any of the three IDs makes bind throw instead.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class OnboardingFragmentWmBinding implements ViewBinding {
  /**
   * Filled by casting bind's argument, so the top view of the bound tree must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  /**
   * ImageView under R.id.image. The layout element must be an ImageView or a subclass for bind's
   * assignment to succeed.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  private OnboardingFragmentWmBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull ImageView image, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingFragmentWmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent without attaching, so the root's layout_ attributes stay unapplied
    // until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingFragmentWmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. When attachToParent is true, addView below
    // attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.onboarding_fragment_wm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingFragmentWmBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Lookups run description, image, title. The first one returning null leaves the block with id
    // holding its ID.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only once all three views were found. For example, a layout missing R.id.image
      // stops at the second lookup, and the title lookup is skipped.
      return new OnboardingFragmentWmBinding((LinearLayout) rootView, description, image, title);
    }
    // Converts the unresolved ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
