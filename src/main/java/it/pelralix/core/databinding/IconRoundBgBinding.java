/*
 * Binds the round icon background layout, whose only bound view is its RelativeLayout root.
 * inflate builds the layout and passes the root to bind. bind does no child lookups: it checks the
 * root for null and stores the same object as both the root and dialogWaitNfcIconContainer.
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

public final class IconRoundBgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, since bind takes it from the root rather than from a
   * child lookup.
   */
  @NonNull
  public final RelativeLayout dialogWaitNfcIconContainer;

  private IconRoundBgBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogWaitNfcIconContainer) {
    this.rootView = rootView;
    this.dialogWaitNfcIconContainer = dialogWaitNfcIconContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconRoundBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconRoundBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.icon_round_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconRoundBgBinding bind(@NonNull View rootView) {
    // No child ids are checked, so the only failure reported by name is a null root, which throws
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws a ClassCastException here.
    RelativeLayout dialogWaitNfcIconContainer = (RelativeLayout) rootView;

    return new IconRoundBgBinding((RelativeLayout) rootView, dialogWaitNfcIconContainer);
  }
}
