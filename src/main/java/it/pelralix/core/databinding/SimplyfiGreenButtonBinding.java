/*
 * Binds the simplyfi_green_button layout, whose root is a RelativeLayout, to a typed object.
 * simplyGreenButton is that root itself rather than a child. Both inflate overloads feed bind,
 * which looks up only simply_green_text and throws if it is missing.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class SimplyfiGreenButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, since bind assigns the cast root to it. It is exposed
   * publicly under its own name, while rootView is reached only through getRoot.
   */
  @NonNull
  public final RelativeLayout simplyGreenButton;

  @NonNull
  public final TextView simplyGreenText;

  private SimplyfiGreenButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout simplyGreenButton, @NonNull TextView simplyGreenText) {
    this.rootView = rootView;
    this.simplyGreenButton = simplyGreenButton;
    this.simplyGreenText = simplyGreenText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimplyfiGreenButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no attaching and no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimplyfiGreenButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.simplyfi_green_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimplyfiGreenButtonBinding bind(@NonNull View rootView) {
    // The root is used directly, with no id lookup, so this field can never be missing. The cast
    // fails with ClassCastException if the root is not a RelativeLayout.
    RelativeLayout simplyGreenButton = (RelativeLayout) rootView;

    int id = R.id.simply_green_text;
    // The only child that must be found. Its absence makes bind throw a NullPointerException
    // naming simply_green_text.
    TextView simplyGreenText = ViewBindings.findChildViewById(rootView, id);
    if (simplyGreenText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SimplyfiGreenButtonBinding((RelativeLayout) rootView, simplyGreenButton,
        simplyGreenText);
  }
}
