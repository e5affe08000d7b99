/*
 * Binds the chart_key layout, a LinearLayout root holding a TextView key and a keyIndicator View.
 * bind checks key first and key_indicator second. It throws a NullPointerException naming
 * whichever id is absent first, and only then constructs the binding.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

/**
 * A view binding for layout {@code chart_key.xml}.
 */
public final class ChartKeyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @SuppressWarnings("unused")
  @NonNull
  public final TextView key;

  /**
   * Held as a plain View, so key_indicator may be any view class in the layout.
   */
  @SuppressWarnings("unused")
  @NonNull
  public final View keyIndicator;

  private ChartKeyBinding(@NonNull final LinearLayout rootView, @NonNull final TextView key,
      @NonNull final View keyIndicator) {
    this.rootView = rootView;
    this.key = key;
    this.keyIndicator = keyIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartKeyBinding inflate(@NonNull final LayoutInflater inflater) {
    // Null parent and no attaching, so the returned root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartKeyBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater uses parent only to build layout params. addView below does the attaching and
    // needs a non-null parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.chart_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartKeyBinding bind(@NonNull final View rootView) {
    final TextView key;
    int id_key = R.id.key;
    key = ViewBindings.findChildViewById(rootView, id_key);

    if (key == null) {
      String missingId = rootView.getResources().getResourceName(id_key);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    final View keyIndicator;
    int id_keyIndicator = R.id.key_indicator;
    keyIndicator = ViewBindings.findChildViewById(rootView, id_keyIndicator);

    if (keyIndicator == null) {
      String missingId = rootView.getResources().getResourceName(id_keyIndicator);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    // A root that is not a LinearLayout fails this cast with a ClassCastException.
    return new ChartKeyBinding((LinearLayout) rootView, key, keyIndicator);
  }
}
