/*
 * Binds the statistics activity layout to typed fields: a close control, a ViewPager for the
 * pages, the TabLayout for their tabs and a toolbar. inflate builds the layout and passes it to
 * bind, or bind wraps a view already inflated; getRoot returns the LinearLayout root. bind looks
 * up four ids in a fixed order and throws for the first one not found.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import it.pelralix.core.R;

public final class ActivityAbStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The close control is a LinearLayout, not a button widget.
   */
  @NonNull
  public final LinearLayout close;

  @NonNull
  public final ViewPager contentsViewPager;

  @NonNull
  public final TabLayout slidingTabsTabLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAbStatisticsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout close,
      @NonNull ViewPager contentsViewPager, @NonNull TabLayout slidingTabsTabLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.close = close;
    this.contentsViewPager = contentsViewPager;
    this.slidingTabsTabLayout = slidingTabsTabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAbStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; parent.addView runs only when attachToParent is true, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.activity_ab_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAbStatisticsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id on the view not found; if only
    // sliding_tabs_tabLayout is absent, close and contents_viewPager are found and that tab layout
    // is reported.
    missingId: {
      id = R.id.close;
      LinearLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.contents_viewPager;
      ViewPager contentsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (contentsViewPager == null) {
        break missingId;
      }

      id = R.id.sliding_tabs_tabLayout;
      TabLayout slidingTabsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabsTabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityAbStatisticsBinding((LinearLayout) rootView, close, contentsViewPager,
          slidingTabsTabLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
