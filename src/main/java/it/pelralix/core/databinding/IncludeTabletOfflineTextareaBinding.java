package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class IncludeTabletOfflineTextareaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView activityWasher00ActiveLblOffline;

  /**
   * Same instance as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final RelativeLayout activityWasher00ActiveOfflineContainer;

  @NonNull
  public final ImageButton researchButton;

  private IncludeTabletOfflineTextareaBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView activityWasher00ActiveLblOffline,
      @NonNull RelativeLayout activityWasher00ActiveOfflineContainer,
      @NonNull ImageButton researchButton) {
    this.rootView = rootView;
    this.activityWasher00ActiveLblOffline = activityWasher00ActiveLblOffline;
    this.activityWasher00ActiveOfflineContainer = activityWasher00ActiveOfflineContainer;
    this.researchButton = researchButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTabletOfflineTextareaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTabletOfflineTextareaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the manual addView below runs only for attachToParent true and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.include_tablet_offline_textarea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTabletOfflineTextareaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so a missing label stops binding before the root cast or the button lookup
      // happens.
      id = R.id.activity_washer_00_active_lbl_offline;
      TextView activityWasher00ActiveLblOffline = ViewBindings.findChildViewById(rootView, id);
      if (activityWasher00ActiveLblOffline == null) {
        break missingId;
      }

      // Taken from the root between the two lookups. It never triggers the missing-view path, and
      // it leaves id at activity_washer_00_active_lbl_offline.
      RelativeLayout activityWasher00ActiveOfflineContainer = (RelativeLayout) rootView;

      // If this lookup fails, id was just reassigned, so the message names researchButton rather
      // than the label.
      id = R.id.researchButton;
      ImageButton researchButton = ViewBindings.findChildViewById(rootView, id);
      if (researchButton == null) {
        break missingId;
      }

      return new IncludeTabletOfflineTextareaBinding((RelativeLayout) rootView,
          activityWasher00ActiveLblOffline, activityWasher00ActiveOfflineContainer, researchButton);
    }
    // Only reached through a break; id is the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
