/*
 * Binds the message entry-point layout, whose only exposed view is its RelativeLayout root. Both
 * inflate overloads end in bind, which does no child lookups and so cannot fail on a missing id.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.pelralix.core.R;

public final class IncludeMessageEntryPointBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout messageEntryPoint;

  private IncludeMessageEntryPointBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout messageEntryPoint) {
    this.rootView = rootView;
    this.messageEntryPoint = messageEntryPoint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMessageEntryPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMessageEntryPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_message_entry_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMessageEntryPointBinding bind(@NonNull View rootView) {
    // This check turns a null argument into a NullPointerException with the message rootView,
    // instead of a failure in the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout messageEntryPoint = (RelativeLayout) rootView;

    // messageEntryPoint and the root are the same object, so either field reaches the same view. A
    // root that is not a RelativeLayout throws ClassCastException.
    return new IncludeMessageEntryPointBinding((RelativeLayout) rootView, messageEntryPoint);
  }
}
