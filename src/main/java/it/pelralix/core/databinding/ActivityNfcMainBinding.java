/*
 * Binds the activity_nfc_main layout, whose root is a DrawerLayout, to typed fields for a
 * ViewPager, a CoordinatorLayout and a NavigationView. inflate loads the layout and hands its root
 * to bind, which looks up three child IDs and throws a NullPointerException naming the first
 * missing one. The drawerLayout field is not looked up at all: it is the root itself, so it and
 * getRoot return the same object.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;

import it.pelralix.core.R;

public final class ActivityNfcMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ViewPager container;

  /**
   * Same object as rootView; written fully qualified, but it is the DrawerLayout class imported
   * above.
   */
  @NonNull
  public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final NavigationView navigationFragmentContainer;

  private ActivityNfcMainBinding(@NonNull DrawerLayout rootView, @NonNull ViewPager container,
      @NonNull androidx.drawerlayout.widget.DrawerLayout drawerLayout,
      @NonNull CoordinatorLayout mainContent, @NonNull NavigationView navigationFragmentContainer) {
    this.rootView = rootView;
    this.container = container;
    this.drawerLayout = drawerLayout;
    this.mainContent = mainContent;
    this.navigationFragmentContainer = navigationFragmentContainer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNfcMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNfcMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; with attachToParent true, addView attaches it and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_nfc_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNfcMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends up in the exception below.
    int id;
    missingId: {
      // The same ID name maps to a FrameLayout in another layout here; that works because each
      // binding searches only beneath its own root.
      id = R.id.container;
      ViewPager container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Taken from the root rather than by ID, because findChildViewById searches only beneath the
      // root and would never match the root's own view. id is left unchanged, so this step can
      // never be the one named in the error; a root of another type fails here with a
      // ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.navigation_fragment_container;
      NavigationView navigationFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigationFragmentContainer == null) {
        break missingId;
      }

      return new ActivityNfcMainBinding((DrawerLayout) rootView, container, drawerLayout,
          mainContent, navigationFragmentContainer);
    }
    // If main_content is missing, id holds R.id.main_content rather than container, since
    // container was found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
