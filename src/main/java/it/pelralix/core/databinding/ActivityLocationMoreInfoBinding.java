/*
 * Holds typed references to the views of the activity_location_more_info layout, whose root is a
 * LinearLayout. Inflating through either inflate overload ends in bind, which checks eight
 * required children by id, one after another. bind either returns a binding with every field
 * non-null or throws a NullPointerException naming the first id it found absent.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityLocationMoreInfoBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as the LinearLayout root.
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
  public final ImageView imageView01;

  @NonNull
  public final ImageView imageView02;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView titleNav;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so a binding exists only after bind has found every view.
   */
  private ActivityLocationMoreInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backButtonNav, @NonNull ImageButton closeButtonNav,
      @NonNull TextView descLabel, @NonNull ImageView imageView01, @NonNull ImageView imageView02,
      @NonNull TextView titleLabel, @NonNull TextView titleNav, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backButtonNav = backButtonNav;
    this.closeButtonNav = closeButtonNav;
    this.descLabel = descLabel;
    this.imageView01 = imageView01;
    this.imageView02 = imageView02;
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
  public static ActivityLocationMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller gets a detached tree, for example to pass to
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so root stays the LinearLayout, then adds it by hand when asked.
    // That path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_location_more_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationMoreInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id tracks the lookup in progress, so on a break it names the view that was missing; later
      // views are not searched.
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

      id = R.id.imageView01;
      // A view that has this id but is not an ImageView fails on assignment with
      // ClassCastException, not with the missing-view message.
      ImageView imageView01 = ViewBindings.findChildViewById(rootView, id);
      if (imageView01 == null) {
        break missingId;
      }

      id = R.id.imageView02;
      ImageView imageView02 = ViewBindings.findChildViewById(rootView, id);
      if (imageView02 == null) {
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

      // The cast fails with ClassCastException if the root is not a LinearLayout; it runs only
      // after all eight lookups succeed.
      return new ActivityLocationMoreInfoBinding((LinearLayout) rootView, backButtonNav,
          closeButtonNav, descLabel, imageView01, imageView02, titleLabel, titleNav, toolbar);
    }
    // Only a break gets here. The resource name for id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
