/*
 * Binds the activity_onboarding_wm layout, whose root is a RelativeLayout, to a holder with three
 * required views: a TabLayout, a TextView and a ViewPager. The inflate overloads inflate that
 * layout and pass its root to bind, which checks the three ids in that order and throws a
 * NullPointerException naming the first one absent.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import it.pelralix.core.R;

public final class ActivityOnboardingWmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Non-null in every instance, because bind refuses to construct one when any of the three views
   * is missing.
   */
  @NonNull
  public final TabLayout dots;

  @NonNull
  public final TextView end;

  @NonNull
  public final ViewPager viewPager;

  private ActivityOnboardingWmBinding(@NonNull RelativeLayout rootView, @NonNull TabLayout dots,
      @NonNull TextView end, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.dots = dots;
    this.end = end;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingWmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingWmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so root is the layout's own root; when attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_onboarding_wm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingWmBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Example: if dots is found but end is not, the break leaves id equal to R.id.end and the
      // message names end; viewPager is then never looked up.
      id = R.id.dots;
      TabLayout dots = ViewBindings.findChildViewById(rootView, id);
      if (dots == null) {
        break missingId;
      }

      id = R.id.end;
      TextView end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new ActivityOnboardingWmBinding((RelativeLayout) rootView, dots, end, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
