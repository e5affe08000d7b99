/*
 * Gives typed access to the six TextViews of the bianca_info_dialog layout. The inflate overloads
 * build the hierarchy and hand its root to bind. bind resolves the IDs in a fixed order and either
 * builds the binding or throws for the first ID that is absent. The root is cast to LinearLayout,
 * so the layout's top element must be one.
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

public final class BiancaInfoDialogBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which keeps its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checkPromo;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView onboarding;

  @NonNull
  public final TextView reminderView;

  @NonNull
  public final TextView remove;

  @NonNull
  public final TextView settingView;

  /**
   * All six view parameters share the TextView type, so swapped arguments would compile. The call
   * at the end of bind must keep this exact order.
   */
  private BiancaInfoDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView checkPromo,
      @NonNull TextView info, @NonNull TextView onboarding, @NonNull TextView reminderView,
      @NonNull TextView remove, @NonNull TextView settingView) {
    this.rootView = rootView;
    this.checkPromo = checkPromo;
    this.info = info;
    this.onboarding = onboarding;
    this.reminderView = reminderView;
    this.remove = remove;
    this.settingView = settingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BiancaInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no parent-derived layout parameters until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BiancaInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view equal to the layout root that bind searches;
    // the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.bianca_info_dialog, parent, false);
    // If this is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BiancaInfoDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Because every step assigns id first, the value left after a break identifies the lookup that
    // failed.
    missingId: {
      id = R.id.check_promo;
      TextView checkPromo = ViewBindings.findChildViewById(rootView, id);
      if (checkPromo == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.onboarding;
      TextView onboarding = ViewBindings.findChildViewById(rootView, id);
      if (onboarding == null) {
        break missingId;
      }

      id = R.id.reminder_view;
      TextView reminderView = ViewBindings.findChildViewById(rootView, id);
      if (reminderView == null) {
        break missingId;
      }

      // For example, if remove were the only view absent, the first four lookups would succeed and
      // the exception would name id/remove.
      id = R.id.remove;
      TextView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.setting_view;
      TextView settingView = ViewBindings.findChildViewById(rootView, id);
      if (settingView == null) {
        break missingId;
      }

      // The only normal exit, reached after all six views were found.
      return new BiancaInfoDialogBinding((LinearLayout) rootView, checkPromo, info, onboarding,
          reminderView, remove, settingView);
    }
    // The name returned here is package-qualified and includes the id type and entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
