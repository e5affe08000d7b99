/*
 * Binds the activity_nfc_check_result layout, whose tree holds two included layouts under ids
 * negative and positive alongside the app bar and toolbar. inflate builds the tree and hands it to
 * bind. bind finds the four children in a fixed order and wraps each include in its own binding
 * before constructing the holder. Both includes are required, so a successful bind always returns
 * both sub-bindings.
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

public final class ActivityNfcCheckResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Binding of the include found under id negative; its views are reached through its fields
   * rather than looked up here.
   */
  @NonNull
  public final IncludeCheckFailBinding negative;

  @NonNull
  public final IncludeCheckSuccessBinding positive;

  @NonNull
  public final Toolbar toolbar;

  private ActivityNfcCheckResultBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull IncludeCheckFailBinding negative,
      @NonNull IncludeCheckSuccessBinding positive, @NonNull Toolbar toolbar) {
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
  public static ActivityNfcCheckResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNfcCheckResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here; attaching happens below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_nfc_check_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNfcCheckResultBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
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
      // The include is bound only after its view is found, so a missing negative is reported by
      // this class before the include's own bind runs.
      IncludeCheckFailBinding binding_negative = IncludeCheckFailBinding.bind(negative);

      id = R.id.positive;
      View positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }
      IncludeCheckSuccessBinding binding_positive = IncludeCheckSuccessBinding.bind(positive);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityNfcCheckResultBinding((RelativeLayout) rootView, appbar, binding_negative,
          binding_positive, toolbar);
    }
    // getResourceName yields the package:type/entry name of the first id that failed, e.g.
    // negative when both includes are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
