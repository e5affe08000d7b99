/*
 * Holds typed references to the views of the activity_location_permission layout, whose root is a
 * LinearLayout with toolbar controls, texts, an image and two action views. Either inflate
 * overload builds the tree and passes its root to bind. bind looks up nine children by id in order
 * and returns a fully populated binding, or stops at the first absent id and throws with that id's
 * resource name.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class ActivityLocationPermissionBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which keeps its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButtonNav;

  @NonNull
  public final ImageButton closeButtonNav;

  @NonNull
  public final TextView descLabel;

  @NonNull
  public final ImageView imageView;

  /**
   * Typed as a TextView, so the layout must declare this id on a TextView or a subclass of it.
   */
  @NonNull
  public final TextView moreInfoButton;

  @NonNull
  public final Button proceedAllow;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView titleNav;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Instances come only from bind, once all nine views are found.
   */
  private ActivityLocationPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backButtonNav, @NonNull ImageButton closeButtonNav,
      @NonNull TextView descLabel, @NonNull ImageView imageView, @NonNull TextView moreInfoButton,
      @NonNull Button proceedAllow, @NonNull TextView titleLabel, @NonNull TextView titleNav,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backButtonNav = backButtonNav;
    this.closeButtonNav = closeButtonNav;
    this.descLabel = descLabel;
    this.imageView = imageView;
    this.moreInfoButton = moreInfoButton;
    this.proceedAllow = proceedAllow;
    this.titleLabel = titleLabel;
    this.titleNav = titleNav;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned root is the layout's own, never the parent; the
    // addView below attaches it. attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_location_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationPermissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each search so that, when the block is left by break, it holds the id
      // just found missing.
      id = R.id.back_button_nav;
      ImageButton backButtonNav = ViewBindings.findChildViewById(rootView, id);
      if (backButtonNav == null) {
        break missingId;
      }

      id = R.id.close_button_nav;
      ImageButton closeButtonNav = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonNav == null) {
        break missingId;
      }

      id = R.id.descLabel;
      TextView descLabel = ViewBindings.findChildViewById(rootView, id);
      if (descLabel == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.moreInfoButton;
      // If a view with this id exists but is of an unrelated class, the assignment throws
      // ClassCastException instead of breaking out.
      TextView moreInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoButton == null) {
        break missingId;
      }

      id = R.id.proceedAllow;
      Button proceedAllow = ViewBindings.findChildViewById(rootView, id);
      if (proceedAllow == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.title_nav;
      TextView titleNav = ViewBindings.findChildViewById(rootView, id);
      if (titleNav == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's root is not a LinearLayout.
      return new ActivityLocationPermissionBinding((LinearLayout) rootView, backButtonNav,
          closeButtonNav, descLabel, imageView, moreInfoButton, proceedAllow, titleLabel, titleNav,
          toolbar);
    }
    // Only reached by break. The resource name of the first missing id is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
