/*
 * Binds the include_tablet_searching layout, a RelativeLayout root holding a ProgressBar. The
 * inflate overloads create the view and pass it to bind. bind needs only one lookup, so it throws
 * directly instead of using a labeled block. The root is stored both as rootView and as
 * activityWasher00ActiveSearchingContainer.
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

public final class IncludeTabletSearchingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityWasher00ActiveSearchingContainer;

  @NonNull
  public final ProgressBar progressBar1;

  private IncludeTabletSearchingBinding(@NonNull RelativeLayout rootView,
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
  public static IncludeTabletSearchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTabletSearchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by inflate, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.include_tablet_searching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTabletSearchingBinding bind(@NonNull View rootView) {
    // The cast happens before the lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException before the progress bar is checked.
    RelativeLayout activityWasher00ActiveSearchingContainer = (RelativeLayout) rootView;

    int id = R.id.progressBar1;
    ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
    // The only required child; if it is absent, the message names progressBar1's resource name and
    // no binding is built.
    if (progressBar1 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new IncludeTabletSearchingBinding((RelativeLayout) rootView,
        activityWasher00ActiveSearchingContainer, progressBar1);
  }
}
