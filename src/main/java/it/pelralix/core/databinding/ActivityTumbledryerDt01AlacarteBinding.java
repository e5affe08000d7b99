/*
 * Binds a tumble dryer layout in which only the FrameLayout content is required and the other
 * views are optional. bind resolves content strictly and accepts null for the two background
 * images and the two included layouts. Each included layout that is found is wrapped by calling
 * its own binding class's bind on the found view. The @Nullable fields must therefore be
 * null-checked before use.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class ActivityTumbledryerDt01AlacarteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Stays null when the view is absent from the inflated layout; bind never fails for it.
   */
  @Nullable
  public final ImageView activityShowWasherAlacarteBg;

  @NonNull
  public final FrameLayout content;

  @Nullable
  public final ImageView contentBackground;

  /**
   * Holds a nested binding built from the included view, not the view itself, or null when that
   * include is absent.
   */
  @Nullable
  public final IncludePhoneHeaderBinding header;

  @Nullable
  public final IncludeTabletTopappliancesscrollBinding scrollAppliances;

  private ActivityTumbledryerDt01AlacarteBinding(@NonNull RelativeLayout rootView,
      @Nullable ImageView activityShowWasherAlacarteBg, @NonNull FrameLayout content,
      @Nullable ImageView contentBackground, @Nullable IncludePhoneHeaderBinding header,
      @Nullable IncludeTabletTopappliancesscrollBinding scrollAppliances) {
    this.rootView = rootView;
    this.activityShowWasherAlacarteBg = activityShowWasherAlacarteBg;
    this.content = content;
    this.contentBackground = contentBackground;
    this.header = header;
    this.scrollAppliances = scrollAppliances;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTumbledryerDt01AlacarteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTumbledryerDt01AlacarteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tumbledryer_dt_01_alacarte, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTumbledryerDt01AlacarteBinding bind(@NonNull View rootView) {
    // Assigned only for content, the one required lookup, so the error path can only ever report
    // content.
    int id;
    missingId: {
      // Optional view: may be absent in some layout variants.
      ImageView activityShowWasherAlacarteBg = ViewBindings.findChildViewById(rootView, R.id.activity_show_washer_alacarte_bg);

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      ImageView contentBackground = ViewBindings.findChildViewById(rootView, R.id.content_background);

      IncludePhoneHeaderBinding header;
      // The include is found by its include id, and the view is then handed to the nested
      // binding's bind.
      View header_ = ViewBindings.findChildViewById(rootView, R.id.header);
      if (header_ != null) {
        header = IncludePhoneHeaderBinding.bind(header_);
      } else {
        header = null;
      }

      View scrollAppliances;
      IncludeTabletTopappliancesscrollBinding binding_scrollAppliances;
      scrollAppliances = ViewBindings.findChildViewById(rootView, R.id.scroll_appliances);
      if (scrollAppliances != null) {
        binding_scrollAppliances = IncludeTabletTopappliancesscrollBinding.bind(scrollAppliances);
      } else {
        binding_scrollAppliances = null;
      }

      // The cast needs a RelativeLayout root, and the optional values are passed exactly as found,
      // null included.
      return new ActivityTumbledryerDt01AlacarteBinding((RelativeLayout) rootView,
          activityShowWasherAlacarteBg, content, contentBackground, header,
          binding_scrollAppliances);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
