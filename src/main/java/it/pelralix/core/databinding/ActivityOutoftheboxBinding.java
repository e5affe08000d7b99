/*
 * Inflates or wraps the activity_outofthebox layout and keeps typed references to its root
 * FrameLayout and seven child views. Both inflate overloads end in bind, which looks up each child
 * by id on the given tree and builds the instance only once every lookup has succeeded. If any
 * child is absent, bind throws instead of returning a partly filled binding.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import it.pelralix.core.R;
import it.pelralix.core.microwave.widget.PagerIndicator;

/**
 * Every public field is final and set once in the private constructor, so instances come only from
 * inflate or bind.
 */
public final class ActivityOutoftheboxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox checkNoMore;

  @NonNull
  public final ViewPager container;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Button introBtnSkip;

  @NonNull
  public final ImageView ootbBg;

  @NonNull
  public final PagerIndicator pagerIndicator;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityOutoftheboxBinding(@NonNull FrameLayout rootView, @NonNull CheckBox checkNoMore,
      @NonNull ViewPager container, @NonNull LinearLayout contentLayout,
      @NonNull Button introBtnSkip, @NonNull ImageView ootbBg, @NonNull PagerIndicator pagerIndicator,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.checkNoMore = checkNoMore;
    this.container = container;
    this.contentLayout = contentLayout;
    this.introBtnSkip = introBtnSkip;
    this.ootbBg = ootbBg;
    this.pagerIndicator = pagerIndicator;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // This is the same view passed to bind, already cast to FrameLayout there.
    return rootView;
  }

  @NonNull
  public static ActivityOutoftheboxBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no parent, so layout params that a parent would supply are not applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutoftheboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned root is always the layout's own root and
    // never the parent; when attachToParent is true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.activity_outofthebox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOutoftheboxBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds the id of that view.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if both check_no_more and container were absent, only
      // check_no_more would be reported.
      id = R.id.check_no_more;
      CheckBox checkNoMore = ViewBindings.findChildViewById(rootView, id);
      if (checkNoMore == null) {
        break missingId;
      }

      id = R.id.container;
      ViewPager container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.intro_btn_skip;
      Button introBtnSkip = ViewBindings.findChildViewById(rootView, id);
      if (introBtnSkip == null) {
        break missingId;
      }

      id = R.id.ootb_bg;
      ImageView ootbBg = ViewBindings.findChildViewById(rootView, id);
      if (ootbBg == null) {
        break missingId;
      }

      id = R.id.pagerIndicator;
      PagerIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout; any other root type would
      // throw ClassCastException here.
      return new ActivityOutoftheboxBinding((FrameLayout) rootView, checkNoMore, container,
          contentLayout, introBtnSkip, ootbBg, pagerIndicator, progressBar);
    }
    // The id left by the failed lookup becomes its full resource name, for example the name for
    // R.id.container when that view alone is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
