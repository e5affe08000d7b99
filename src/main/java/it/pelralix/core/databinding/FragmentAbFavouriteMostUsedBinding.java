/*
 * Binds the fragment_ab_favourite_most_used layout, a LinearLayout root that holds a ViewPager and
 * a Material TabLayout. bind looks up the pager first and then the tabs, and throws
 * NullPointerException naming whichever id is missing first. inflate passes each freshly inflated
 * tree to bind. The binding holds references only; nothing here connects the tabs to the pager.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import it.pelralix.core.R;

public final class FragmentAbFavouriteMostUsedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager contentsViewPager;

  @NonNull
  public final TabLayout slidingTabsTabLayout;

  private FragmentAbFavouriteMostUsedBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager contentsViewPager, @NonNull TabLayout slidingTabsTabLayout) {
    this.rootView = rootView;
    this.contentsViewPager = contentsViewPager;
    this.slidingTabsTabLayout = slidingTabsTabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAbFavouriteMostUsedBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAbFavouriteMostUsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ab_favourite_most_used, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAbFavouriteMostUsedBinding bind(@NonNull View rootView) {
    // Records the id being looked up, so the exception after the block can name it.
    int id;
    missingId: {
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

      // Both views are non-null at this point; a root that is not a LinearLayout fails the cast.
      return new FragmentAbFavouriteMostUsedBinding((LinearLayout) rootView, contentsViewPager,
          slidingTabsTabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
