/*
 * Binds the number_row layout, whose root is a LinearLayout holding one required
 * AbTypedFaceTextView under R.id.tv. inflate builds the tree and passes the root to bind, which
 * looks up that single view before constructing the binding.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;
import it.pelralix.core.washer.axibianca.ui.widget.AbTypedFaceTextView;

public final class NumberRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child reference kept. bind fails rather than leaving it null.
   */
  @NonNull
  public final AbTypedFaceTextView tv;

  private NumberRowBinding(@NonNull LinearLayout rootView, @NonNull AbTypedFaceTextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the row gets its layout parameters only when a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters. attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.number_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberRowBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, breaking out always means R.id.tv was not found under the root.
    missingId: {
      id = R.id.tv;
      AbTypedFaceTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new NumberRowBinding((LinearLayout) rootView, tv);
    }
    // The message carries the resource name of R.id.tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
