/*
 * Binds the round icon background with a check image: a RelativeLayout root plus one ImageView.
 * inflate builds the layout and passes the root to bind. bind looks up the image by id and reuses
 * the root itself as dialogWaitNfcIconContainer, so that field and getRoot return the same object.
 * An absent image makes bind throw a NullPointerException naming dialog_wait_nfc_icon.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class IconRoundBgCheckBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogWaitNfcIcon;

  @NonNull
  public final RelativeLayout dialogWaitNfcIconContainer;

  private IconRoundBgCheckBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dialogWaitNfcIcon,
      @NonNull RelativeLayout dialogWaitNfcIconContainer) {
    this.rootView = rootView;
    this.dialogWaitNfcIcon = dialogWaitNfcIcon;
    this.dialogWaitNfcIconContainer = dialogWaitNfcIconContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconRoundBgCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconRoundBgCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.icon_round_bg_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconRoundBgCheckBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported below.
    int id;
    missingId: {
      id = R.id.dialog_wait_nfc_icon;
      ImageView dialogWaitNfcIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogWaitNfcIcon == null) {
        break missingId;
      }

      // No lookup is made for the container; the root itself fills that field, so it can never be
      // reported as missing.
      RelativeLayout dialogWaitNfcIconContainer = (RelativeLayout) rootView;

      // A root that is not a RelativeLayout fails in the cast above, with a ClassCastException.
      return new IconRoundBgCheckBinding((RelativeLayout) rootView, dialogWaitNfcIcon,
          dialogWaitNfcIconContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
