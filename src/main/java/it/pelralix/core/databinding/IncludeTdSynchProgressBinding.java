/*
 * Binds the include_td_synch_progress layout: a LinearLayout root with one ProgressBar. bind looks
 * up the bar by ID and throws a NullPointerException with its resource name when it is absent.
 * Only then does it cast the root, which is stored both as rootView and as tdSynchInProgress.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class IncludeTdSynchProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final LinearLayout tdSynchInProgress;

  private IncludeTdSynchProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar3, @NonNull LinearLayout tdSynchInProgress) {
    this.rootView = rootView;
    this.progressBar3 = progressBar3;
    this.tdSynchInProgress = tdSynchInProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTdSynchProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTdSynchProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here; attaching is done by the branch
    // below.
    View root = inflater.inflate(R.layout.include_td_synch_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTdSynchProgressBinding bind(@NonNull View rootView) {
    // Here the child is checked before the root is cast, the reverse of the wannasynch binding, so
    // a missing bar is reported even when the root type is also wrong.
    int id = R.id.progressBar3;
    ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
    if (progressBar3 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    LinearLayout tdSynchInProgress = (LinearLayout) rootView;

    return new IncludeTdSynchProgressBinding((LinearLayout) rootView, progressBar3,
        tdSynchInProgress);
  }
}
