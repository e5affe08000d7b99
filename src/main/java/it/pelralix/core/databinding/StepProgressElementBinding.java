/*
 * Inflates or wraps the step_progress_element layout and exposes its root view twice, through
 * getRoot and through the public value field, so both always hold the same object. Both inflate
 * overloads end in bind, which looks up no children and only rejects a null view.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.pelralix.core.R;

public final class StepProgressElementBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View value;

  private StepProgressElementBinding(@NonNull View rootView, @NonNull View value) {
    this.rootView = rootView;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StepProgressElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepProgressElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; a non-null parent is needed
    // whenever attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.step_progress_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepProgressElementBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same view fills both fields because the layout's root is the only view this binding
    // exposes.
    return new StepProgressElementBinding((View) rootView, (View) rootView);
  }
}
