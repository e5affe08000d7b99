/*
 * Typed view holder for the activity_nfc_checktd_result layout, covering the app bar, the toolbar
 * and two includes under ids negative and positive. bind walks those four ids in order and stops
 * at the first one absent from the tree. Otherwise it wraps each include in its Checktd binding
 * and builds the holder. The inflate overloads only produce a tree and call bind.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import it.pelralix.core.R;

public final class ActivityNfcChecktdResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final IncludeChecktdFailBinding negative;

  /**
   * Sub-binding for the include under id positive; it is constructed only after the view with that
   * id is found.
   */
  @NonNull
  public final IncludeChecktdSuccessBinding positive;

  @NonNull
  public final Toolbar toolbar;

  private ActivityNfcChecktdResultBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull IncludeChecktdFailBinding negative,
      @NonNull IncludeChecktdSuccessBinding positive, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.negative = negative;
    this.positive = positive;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNfcChecktdResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNfcChecktdResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching yields layout parameters matched to it; with attachToParent
    // true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_nfc_checktd_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNfcChecktdResultBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the throw,
    // with id left at the lookup that failed, e.g. toolbar when the other three were found.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.negative;
      View negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }
      IncludeChecktdFailBinding binding_negative = IncludeChecktdFailBinding.bind(negative);

      id = R.id.positive;
      View positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }
      // An exception from the include's own bind propagates straight out, bypassing this block's
      // missing-id message.
      IncludeChecktdSuccessBinding binding_positive = IncludeChecktdSuccessBinding.bind(positive);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityNfcChecktdResultBinding((RelativeLayout) rootView, appbar,
          binding_negative, binding_positive, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying its resource name, never as a
    // null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
