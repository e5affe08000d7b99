/*
 * Binds the dialog_fragment_ab_stats_info layout's views to typed fields: an app bar, a toolbar, a
 * close button, a title and a frame that serves as a container. inflate creates the tree and
 * passes its root to bind. bind finds five required children by id before it constructs the
 * binding, and throws a NullPointerException naming the first id it cannot find. Unlike the
 * RelativeLayout dialogs, this root is a LinearLayout, and bind casts to that type.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import it.pelralix.core.R;

public final class DialogFragmentAbStatsInfoBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, which is also the declared return type of getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Material AppBarLayout and appcompat Toolbar are looked up as separate required views.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageButton close;

  /**
   * A FrameLayout container; nothing in this class adds content to it.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView statsInfoTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so only bind can construct the binding, after all five lookups have passed.
   */
  private DialogFragmentAbStatsInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageButton close,
      @NonNull FrameLayout fragmentContainer, @NonNull TextView statsInfoTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.close = close;
    this.fragmentContainer = fragmentContainer;
    this.statsInfoTitle = statsInfoTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentAbStatsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentAbStatsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_ab_stats_info, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentAbStatsInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Order appBarLayout, close, fragment_container, stats_info_title, toolbar decides which
    // missing id is reported first.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.stats_info_title;
      TextView statsInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (statsInfoTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root element is a LinearLayout.
      return new DialogFragmentAbStatsInfoBinding((LinearLayout) rootView, appBarLayout, close,
          fragmentContainer, statsInfoTitle, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
