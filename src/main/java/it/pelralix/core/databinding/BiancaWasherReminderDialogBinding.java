/*
 * Gives typed access to the bianca_washer_reminder_dialog layout. inflate creates the views, bind
 * finds the close button and the washer reminder FrameLayout under the LinearLayout root, and the
 * private constructor stores them. A missing view ends bind with a NullPointerException, so a
 * caller receives either a complete holder or none.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class BiancaWasherReminderDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final FrameLayout washerReminderContainer;

  private BiancaWasherReminderDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton close, @NonNull FrameLayout washerReminderContainer) {
    this.rootView = rootView;
    this.close = close;
    this.washerReminderContainer = washerReminderContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BiancaWasherReminderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BiancaWasherReminderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and is added to parent only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.bianca_washer_reminder_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BiancaWasherReminderDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run close first, then washer_reminder_container. If both are absent the message
    // names close, because the first break skips the second search.
    missingId: {
      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.washer_reminder_container;
      FrameLayout washerReminderContainer = ViewBindings.findChildViewById(rootView, id);
      if (washerReminderContainer == null) {
        break missingId;
      }

      return new BiancaWasherReminderDialogBinding((LinearLayout) rootView, close,
          washerReminderContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
