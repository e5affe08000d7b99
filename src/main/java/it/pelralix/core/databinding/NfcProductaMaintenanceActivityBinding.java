/*
 * Binds the nfc_producta_maintenance_activity layout, keeping its RelativeLayout root and seven
 * child views found by id. These are a back container, three TextViews for the description and
 * title, a Toolbar, a store Button and the toolbar title. inflate inflates the layout detached,
 * adds the result to parent only on request, and hands the root to bind. bind looks up the ids one
 * by one in declaration order inside a labeled block. If all are found it returns a new binding;
 * the first null breaks out to a NullPointerException that names the missing resource.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class NfcProductaMaintenanceActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A separate RelativeLayout found among the descendants, distinct from rootView even though both
   * have the same type.
   */
  @NonNull
  public final RelativeLayout back;

  @NonNull
  public final TextView nfcErrorDescription;

  @NonNull
  public final TextView nfcMaintenanceDescription;

  @NonNull
  public final TextView nfcMaintenanceTitle;

  @NonNull
  public final Toolbar nfcToolbar;

  @NonNull
  public final Button storeButton;

  @NonNull
  public final TextView toolbarTitleTextView;

  /**
   * Private, so only bind constructs instances, after every lookup has succeeded.
   */
  private NfcProductaMaintenanceActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout back, @NonNull TextView nfcErrorDescription,
      @NonNull TextView nfcMaintenanceDescription, @NonNull TextView nfcMaintenanceTitle,
      @NonNull Toolbar nfcToolbar, @NonNull Button storeButton,
      @NonNull TextView toolbarTitleTextView) {
    this.rootView = rootView;
    this.back = back;
    this.nfcErrorDescription = nfcErrorDescription;
    this.nfcMaintenanceDescription = nfcMaintenanceDescription;
    this.nfcMaintenanceTitle = nfcMaintenanceTitle;
    this.nfcToolbar = nfcToolbar;
    this.storeButton = storeButton;
    this.toolbarTitleTextView = toolbarTitleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NfcProductaMaintenanceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout parameters apply and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NfcProductaMaintenanceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that bind receives the inflated root, not parent. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.nfc_producta_maintenance_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NfcProductaMaintenanceActivityBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id reported in the exception below.
    int id;
    missingId: {
      id = R.id.back;
      // findChildViewById looks only below rootView, so the root itself cannot satisfy R.id.back.
      RelativeLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.nfc_error_description;
      TextView nfcErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (nfcErrorDescription == null) {
        break missingId;
      }

      id = R.id.nfc_maintenance_description;
      TextView nfcMaintenanceDescription = ViewBindings.findChildViewById(rootView, id);
      if (nfcMaintenanceDescription == null) {
        break missingId;
      }

      id = R.id.nfc_maintenance_title;
      TextView nfcMaintenanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (nfcMaintenanceTitle == null) {
        break missingId;
      }

      id = R.id.nfc_toolbar;
      Toolbar nfcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (nfcToolbar == null) {
        break missingId;
      }

      // Example: if every earlier id resolves but store_button does not, id is R.id.store_button,
      // toolbar_title_textView is never looked up, and the message reports store_button.
      id = R.id.store_button;
      Button storeButton = ViewBindings.findChildViewById(rootView, id);
      if (storeButton == null) {
        break missingId;
      }

      id = R.id.toolbar_title_textView;
      TextView toolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTextView == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new NfcProductaMaintenanceActivityBinding((RelativeLayout) rootView, back,
          nfcErrorDescription, nfcMaintenanceDescription, nfcMaintenanceTitle, nfcToolbar,
          storeButton, toolbarTitleTextView);
    }
    // The name is resolved through the root view's resources, and getResourceName gives the full
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
