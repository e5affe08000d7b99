/*
 * Wraps the hob_cheg_beep_button layout, whose only bound view is its LinearLayout root. inflate
 * attaches the root on request and passes it to bind, and getRoot returns it.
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

public final class HobChegBeepButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HobChegBeepButtonBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HobChegBeepButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HobChegBeepButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hob_cheg_beep_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HobChegBeepButtonBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null root is rejected here with an
    // exception named after the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child views are looked up, so any LinearLayout is accepted; other root types fail this
    // cast.
    return new HobChegBeepButtonBinding((LinearLayout) rootView);
  }
}
