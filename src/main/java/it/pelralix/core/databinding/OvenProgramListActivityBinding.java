/*
 * Binds the oven_program_list_activity layout: a LinearLayout root holding an ImageButton, a
 * Material TabLayout and an androidx ViewPager. inflate builds the tree and passes it to bind.
 * bind requires all three ids to be present beneath the root and otherwise throws a
 * NullPointerException naming the first one missing.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import it.pelralix.core.R;

public final class OvenProgramListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ovenCloseButton;

  @NonNull
  public final TabLayout ovenProgramTabLayout;

  @NonNull
  public final ViewPager ovenProgramTabViewPager;

  /**
   * Private. bind is the only caller and passes views it has already found.
   */
  private OvenProgramListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ovenCloseButton, @NonNull TabLayout ovenProgramTabLayout,
      @NonNull ViewPager ovenProgramTabViewPager) {
    this.rootView = rootView;
    this.ovenCloseButton = ovenCloseButton;
    this.ovenProgramTabLayout = ovenProgramTabLayout;
    this.ovenProgramTabViewPager = ovenProgramTabViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OvenProgramListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OvenProgramListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LayoutInflater returns this layout's root, which bind expects,
    // not the parent.
    View root = inflater.inflate(R.layout.oven_program_list_activity, parent, false);
    // A caller asking to attach must pass a non-null parent, since it is used here without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OvenProgramListActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.oven_close_button;
      ImageButton ovenCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (ovenCloseButton == null) {
        break missingId;
      }

      id = R.id.oven_program_tab_layout;
      TabLayout ovenProgramTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (ovenProgramTabLayout == null) {
        break missingId;
      }

      // If the tab layout is found but this lookup fails, id stays
      // R.id.oven_program_tab_view_pager and that name goes into the exception.
      id = R.id.oven_program_tab_view_pager;
      ViewPager ovenProgramTabViewPager = ViewBindings.findChildViewById(rootView, id);
      if (ovenProgramTabViewPager == null) {
        break missingId;
      }

      // The root passed to bind has to be a LinearLayout, or this cast throws ClassCastException.
      return new OvenProgramListActivityBinding((LinearLayout) rootView, ovenCloseButton,
          ovenProgramTabLayout, ovenProgramTabViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
