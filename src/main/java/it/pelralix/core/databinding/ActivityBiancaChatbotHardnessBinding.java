/*
 * Binds the chatbot hardness layout to a LinearLayout root and five required views: app bar, close
 * area, toolbar, toolbar title text and the water-hardness container. Either inflate method
 * inflates the layout and hands the result to bind, or a caller passes an existing root to bind
 * directly. bind checks the five ids in declaration order, stops at the first one missing and
 * throws a NullPointerException naming it. Otherwise it builds an instance whose fields never
 * change. Since every view is required, no field of a successful binding is null.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import it.pelralix.core.R;

public final class ActivityBiancaChatbotHardnessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RelativeLayout close;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitleTextView;

  @NonNull
  public final FrameLayout waterHardnessContainer;

  private ActivityBiancaChatbotHardnessBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RelativeLayout close, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitleTextView, @NonNull FrameLayout waterHardnessContainer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.close = close;
    this.toolbar = toolbar;
    this.toolbarTitleTextView = toolbarTitleTextView;
    this.waterHardnessContainer = waterHardnessContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBiancaChatbotHardnessBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root that belongs to no parent and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBiancaChatbotHardnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params, with attaching left to the
    // next lines. This means parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bianca_chatbot_hardness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBiancaChatbotHardnessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // Each required lookup assigns id first, so a break leaves id on the view just missed. For
    // example, a layout that has the app bar, close area and toolbar but no title text view fails
    // naming toolbar_title_textView, and the container lookup never runs.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.close;
      RelativeLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title_textView;
      TextView toolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTextView == null) {
        break missingId;
      }

      id = R.id.water_hardness_container;
      FrameLayout waterHardnessContainer = ViewBindings.findChildViewById(rootView, id);
      if (waterHardnessContainer == null) {
        break missingId;
      }

      // All five views exist here. The cast ties the root to LinearLayout, and any other root
      // class throws a ClassCastException.
      return new ActivityBiancaChatbotHardnessBinding((LinearLayout) rootView, appBarLayout, close,
          toolbar, toolbarTitleTextView, waterHardnessContainer);
    }
    // getResourceName gives the full name for the id, so the message identifies the view instead
    // of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
