/*
 * Ties a LinearLayout-rooted layout to typed references for an AppBarLayout, an ImageButton, a
 * Toolbar and a WebView. Either inflate overload inflates the layout and hands its root to bind,
 * and bind can also be called directly on a view tree that already exists. bind looks the four
 * views up in a fixed order and builds the binding only when all of them are present; otherwise it
 * throws a NullPointerException naming the first id it could not find. The references are final,
 * so a binding keeps pointing at the same views for as long as it lives.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import it.pelralix.core.R;

public final class ActivitySalesforceProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView wvSfProfile;

  private ActivitySalesforceProfileBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageButton closeButton,
      @NonNull Toolbar toolbar, @NonNull WebView wvSfProfile) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.closeButton = closeButton;
    this.toolbar = toolbar;
    this.wvSfProfile = wvSfProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySalesforceProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout params for it. Attaching is done
   * by addView, so bind still receives the inflated root rather than the parent. Passing true for
   * attachToParent needs a non-null parent.
   */
  @NonNull
  public static ActivitySalesforceProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_salesforce_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySalesforceProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.wv_sf_profile;
      WebView wvSfProfile = ViewBindings.findChildViewById(rootView, id);
      if (wvSfProfile == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, and a root of any other type throws
      // ClassCastException here.
      return new ActivitySalesforceProfileBinding((LinearLayout) rootView, appBarLayout,
          closeButton, toolbar, wvSfProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
