/*
 * Wraps the list_item_nfc_error layout, whose RelativeLayout root is also exposed as
 * containerView, together with a required ImageView and TextView found by ID. The inflate
 * overloads create the views and delegate to bind; bind fills the two child fields or throws a
 * NullPointerException naming the first ID it could not find. containerView and getRoot()
 * therefore return the same object.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class ListItemNfcErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final ImageView hardnessRadioButton;

  @NonNull
  public final TextView nfcErrorText;

  private ListItemNfcErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerView, @NonNull ImageView hardnessRadioButton,
      @NonNull TextView nfcErrorText) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.hardnessRadioButton = hardnessRadioButton;
    this.nfcErrorText = nfcErrorText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNfcErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNfcErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so the returned root is the layout's own view;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_nfc_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNfcErrorBinding bind(@NonNull View rootView) {
    // containerView is the root itself, not a looked-up child, and this cast runs before any
    // lookup, so a root that is not a RelativeLayout throws ClassCastException before a missing ID
    // could be reported.
    RelativeLayout containerView = (RelativeLayout) rootView;

    // hardness_radio_button is checked before nfc_error_text; when both are missing, id still
    // holds R.id.hardness_radio_button after the break and that name goes into the message.
    int id;
    missingId: {
      id = R.id.hardness_radio_button;
      ImageView hardnessRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (hardnessRadioButton == null) {
        break missingId;
      }

      id = R.id.nfc_error_text;
      TextView nfcErrorText = ViewBindings.findChildViewById(rootView, id);
      if (nfcErrorText == null) {
        break missingId;
      }

      return new ListItemNfcErrorBinding((RelativeLayout) rootView, containerView,
          hardnessRadioButton, nfcErrorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
