/*
 * Binds the include_phone_searching layout, whose RelativeLayout root is exposed both through
 * getRoot and as activityWasher00ActiveSearchingContainer, together with the ProgressBar
 * progressBar1. Both inflate overloads hand the inflated root to bind, which finds the progress
 * bar by id and throws a NullPointerException naming that id if it is absent.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class IncludePhoneSearchingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityWasher00ActiveSearchingContainer;

  @NonNull
  public final ProgressBar progressBar1;

  private IncludePhoneSearchingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityWasher00ActiveSearchingContainer,
      @NonNull ProgressBar progressBar1) {
    this.rootView = rootView;
    this.activityWasher00ActiveSearchingContainer = activityWasher00ActiveSearchingContainer;
    this.progressBar1 = progressBar1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePhoneSearchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePhoneSearchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root, not parent. When
    // attachment is requested, addView does it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.include_phone_searching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePhoneSearchingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The container field is the root itself, cast rather than looked up; a root of another type
      // fails here with ClassCastException.
      RelativeLayout activityWasher00ActiveSearchingContainer = (RelativeLayout) rootView;

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      return new IncludePhoneSearchingBinding((RelativeLayout) rootView,
          activityWasher00ActiveSearchingContainer, progressBar1);
    }
    // Only progressBar1 can break out of the block, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
