/*
 * Binds the activity_nfc_checkdw_result layout to typed fields: the app bar, the toolbar and two
 * included layouts under ids negative and positive, each wrapped in its own binding. Either
 * inflate method produces the tree and forwards it to bind. bind is the only caller of the private
 * constructor, so every instance holds four non-null references tied to a single tree.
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

public final class ActivityNfcCheckdwResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * The include's own views are reached through this object and are not looked up by this class.
   */
  @NonNull
  public final IncludeCheckdwFailBinding negative;

  @NonNull
  public final IncludeCheckdwSuccessBinding positive;

  @NonNull
  public final Toolbar toolbar;

  private ActivityNfcCheckdwResultBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull IncludeCheckdwFailBinding negative,
      @NonNull IncludeCheckdwSuccessBinding positive, @NonNull Toolbar toolbar) {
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
  public static ActivityNfcCheckdwResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNfcCheckdwResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the inflater never adds the root itself; the root
    // is added below only when asked.
    View root = inflater.inflate(R.layout.activity_nfc_checkdw_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNfcCheckdwResultBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // id is assigned before every lookup, so a break leaves it holding the id that failed. Lookups
    // run appbar, negative, positive, toolbar, and only the first miss is reported.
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
      IncludeCheckdwFailBinding binding_negative = IncludeCheckdwFailBinding.bind(negative);

      id = R.id.positive;
      View positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }
      IncludeCheckdwSuccessBinding binding_positive = IncludeCheckdwSuccessBinding.bind(positive);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; another root type throws ClassCastException.
      return new ActivityNfcCheckdwResultBinding((RelativeLayout) rootView, appbar,
          binding_negative, binding_positive, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
