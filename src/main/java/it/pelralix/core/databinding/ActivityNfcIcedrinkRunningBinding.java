/*
 * Binds the activity_nfc_icedrink_running layout, with a RelativeLayout root, to an AppBarLayout,
 * a TextView, a Button and a Toolbar found by ID. inflate loads the layout and passes its root to
 * bind. bind checks four IDs in order and either builds the binding or throws a
 * NullPointerException naming the first ID it could not find. The fields are final, so a binding
 * keeps the views found at bind time.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import it.pelralix.core.R;

public final class ActivityNfcIcedrinkRunningBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView countdownPlace;

  /**
   * Typed as Button, so a view under stop_timer that is not a Button makes bind fail with a
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final Button stopTimer;

  @NonNull
  public final Toolbar toolbar;

  private ActivityNfcIcedrinkRunningBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull TextView countdownPlace, @NonNull Button stopTimer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.countdownPlace = countdownPlace;
    this.stopTimer = stopTimer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNfcIcedrinkRunningBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false to the overload below.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNfcIcedrinkRunningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to addView, so the returned
    // root is the inflated view.
    View root = inflater.inflate(R.layout.activity_nfc_icedrink_running, parent, false);
    // Needs a non-null parent when true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNfcIcedrinkRunningBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends up in the exception below.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.countdown_place;
      TextView countdownPlace = ViewBindings.findChildViewById(rootView, id);
      if (countdownPlace == null) {
        break missingId;
      }

      id = R.id.stop_timer;
      Button stopTimer = ViewBindings.findChildViewById(rootView, id);
      if (stopTimer == null) {
        break missingId;
      }

      // toolbar is searched under the root independently of appbar, so it is found whether or not
      // it sits inside the app bar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityNfcIcedrinkRunningBinding((RelativeLayout) rootView, appbar,
          countdownPlace, stopTimer, toolbar);
    }
    // If stop_timer is absent, id still holds R.id.stop_timer here, so the message names that
    // resource and toolbar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
