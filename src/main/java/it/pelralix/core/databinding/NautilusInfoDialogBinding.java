/*
 * Holds the nautilus_info_dialog layout's LinearLayout root and its four required TextViews.
 * Either inflate overload inflates the layout detached, attaches it only on request, and passes it
 * to bind. bind resolves the four children in order and constructs the holder once all are
 * present; the first missing one ends the lookup with a NullPointerException.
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

public final class NautilusInfoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checkPromo;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView remove;

  @NonNull
  public final TextView settingView;

  private NautilusInfoDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView checkPromo,
      @NonNull TextView info, @NonNull TextView remove, @NonNull TextView settingView) {
    this.rootView = rootView;
    this.checkPromo = checkPromo;
    this.info = info;
    this.remove = remove;
    this.settingView = settingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NautilusInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NautilusInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the dialog root as the returned view while still letting a given parent
    // supply layout params; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.nautilus_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NautilusInfoDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.check_promo;
      // Example: if check_promo and info exist but remove does not, the break leaves id as
      // R.id.remove, setting_view is never looked up, and the error names remove.
      TextView checkPromo = ViewBindings.findChildViewById(rootView, id);
      if (checkPromo == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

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

      // Only reached when all four TextViews were found; the root must be a LinearLayout for this
      // cast to succeed.
      return new NautilusInfoDialogBinding((LinearLayout) rootView, checkPromo, info, remove,
          settingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
