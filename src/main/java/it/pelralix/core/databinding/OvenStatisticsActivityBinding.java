/*
 * Wraps the oven_statistics_activity layout, whose root is a LinearLayout, and gives typed
 * references to its close button, view pager and toolbar. Callers either inflate through one of
 * the two inflate methods or pass an existing root to bind. Both paths end in bind, which looks up
 * each required child once and builds a holder of final fields.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import it.pelralix.core.R;

public final class OvenStatisticsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final ViewPager contentsViewPager;

  @NonNull
  public final Toolbar toolbar;

  private OvenStatisticsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton close, @NonNull ViewPager contentsViewPager,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.close = close;
    this.contentsViewPager = contentsViewPager;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OvenStatisticsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OvenStatisticsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching stays false here and is done by addView below, so attachToParent true with a null
    // parent fails on that call.
    View root = inflater.inflate(R.layout.oven_statistics_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OvenStatisticsActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Children are checked in the order close, contents_viewPager, toolbar. If close exists but
    // contents_viewPager does not, id still holds R.id.contents_viewPager at the break, and the
    // message names that id and never reaches toolbar.
    missingId: {
      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.contents_viewPager;
      ViewPager contentsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (contentsViewPager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new OvenStatisticsActivityBinding((LinearLayout) rootView, close, contentsViewPager,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
