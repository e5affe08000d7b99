/*
 * Binds the cell_demo_button layout, whose root is itself a Button, so there are no children to
 * look up: bind only checks for null and casts the root. getRoot and the text field return the
 * same Button.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.pelralix.core.R;

public final class CellDemoButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button text;

  private CellDemoButtonBinding(@NonNull Button rootView, @NonNull Button text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static CellDemoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellDemoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_demo_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellDemoButtonBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would pass both casts and
    // produce a binding with null fields. A non-null root that is not a Button fails at the cast
    // with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    Button text = (Button) rootView;

    return new CellDemoButtonBinding((Button) rootView, text);
  }
}
