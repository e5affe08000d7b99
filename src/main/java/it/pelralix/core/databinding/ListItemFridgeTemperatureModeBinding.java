/*
 * Binds the list_item_fridge_temperature_mode layout, a FrameLayout with a single CheckedTextView
 * title; inflate creates the item and bind looks up the title, returning the binding or throwing
 * if it is missing.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class ListItemFridgeTemperatureModeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * CheckedTextView holds a checked state along with its text, so one view carries both the label
   * and the selection mark.
   */
  @NonNull
  public final CheckedTextView title;

  private ListItemFridgeTemperatureModeBinding(@NonNull FrameLayout rootView,
      @NonNull CheckedTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFridgeTemperatureModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFridgeTemperatureModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_fridge_temperature_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFridgeTemperatureModeBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always means title was missing, and id still holds
    // R.id.title for the message.
    missingId: {
      id = R.id.title;
      CheckedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the title is found.
      return new ListItemFridgeTemperatureModeBinding((FrameLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
