/*
 * Binds the bianca_start_delay_dialog layout, whose only required view is the
 * start_delay_container FrameLayout. inflate builds the tree, and bind checks that one view before
 * wrapping it with the LinearLayout root, which getRoot returns for display.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class BiancaStartDelayDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout startDelayContainer;

  private BiancaStartDelayDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout startDelayContainer) {
    this.rootView = rootView;
    this.startDelayContainer = startDelayContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BiancaStartDelayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BiancaStartDelayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bianca_start_delay_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BiancaStartDelayDialogBinding bind(@NonNull View rootView) {
    // With a single view there is no labelled block. A missing container throws at once, named
    // through getResourceName, and the search covers only views below rootView.
    int id = R.id.start_delay_container;
    FrameLayout startDelayContainer = ViewBindings.findChildViewById(rootView, id);
    if (startDelayContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new BiancaStartDelayDialogBinding((LinearLayout) rootView, startDelayContainer);
  }
}
