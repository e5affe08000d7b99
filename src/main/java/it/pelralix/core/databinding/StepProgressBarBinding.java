/*
 * Binds the step_progress_bar layout, whose only bound view is its LinearLayout root. Both inflate
 * overloads end in bind. bind performs no id lookups; it exposes the root both through getRoot and
 * as stepBarRoot.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.pelralix.core.R;

public final class StepProgressBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout stepBarRoot;

  private StepProgressBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout stepBarRoot) {
    this.rootView = rootView;
    this.stepBarRoot = stepBarRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.step_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepProgressBarBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only place a null root is rejected. The
    // exception message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    LinearLayout stepBarRoot = (LinearLayout) rootView;

    return new StepProgressBarBinding((LinearLayout) rootView, stepBarRoot);
  }
}
