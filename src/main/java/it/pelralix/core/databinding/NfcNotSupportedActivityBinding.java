/*
 * Binds the nfc_not_supported_activity layout by looking up eight child views by id and keeping
 * them in final fields next to the ScrollView root. inflate always inflates without attaching,
 * adds the root to parent itself when asked, and then passes the root to bind. bind resolves the
 * ids one at a time, in a fixed order, inside a labeled block. If all of them are found it returns
 * a new binding; the first lookup that yields null jumps out and ends in a NullPointerException
 * naming that resource.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.clickwash.ui.view.UnderlineButtonView;
import it.pelralix.core.R;

public final class NfcNotSupportedActivityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout back;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final TextView nfcErrorTitle;

  @NonNull
  public final TextView nfcFailTitle;

  @NonNull
  public final UnderlineButtonView nfcNeedHelp;

  @NonNull
  public final ImageView nfcReadWriteImage;

  @NonNull
  public final Toolbar nfcToolbar;

  @NonNull
  public final TextView toolbarTitleTextView;

  /**
   * Private, so bind is the only way to create an instance, and bind passes no null view.
   */
  private NfcNotSupportedActivityBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout back, @NonNull ImageView closeImg, @NonNull TextView nfcErrorTitle,
      @NonNull TextView nfcFailTitle, @NonNull UnderlineButtonView nfcNeedHelp,
      @NonNull ImageView nfcReadWriteImage, @NonNull Toolbar nfcToolbar,
      @NonNull TextView toolbarTitleTextView) {
    this.rootView = rootView;
    this.back = back;
    this.closeImg = closeImg;
    this.nfcErrorTitle = nfcErrorTitle;
    this.nfcFailTitle = nfcFailTitle;
    this.nfcNeedHelp = nfcNeedHelp;
    this.nfcReadWriteImage = nfcReadWriteImage;
    this.nfcToolbar = nfcToolbar;
    this.toolbarTitleTextView = toolbarTitleTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NfcNotSupportedActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NfcNotSupportedActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView separately lets bind receive the
    // inflated root rather than parent. parent must be non-null when attachToParent is true,
    // otherwise parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.nfc_not_supported_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NfcNotSupportedActivityBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id reported in the exception below.
    int id;
    missingId: {
      id = R.id.back;
      // ViewBindings.findChildViewById searches only the descendants of rootView, so the root
      // itself never matches an id.
      RelativeLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.nfc_error_title;
      TextView nfcErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (nfcErrorTitle == null) {
        break missingId;
      }

      id = R.id.nfc_fail_title;
      TextView nfcFailTitle = ViewBindings.findChildViewById(rootView, id);
      if (nfcFailTitle == null) {
        break missingId;
      }

      id = R.id.nfc_need_help;
      UnderlineButtonView nfcNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (nfcNeedHelp == null) {
        break missingId;
      }

      id = R.id.nfc_read_write_image;
      ImageView nfcReadWriteImage = ViewBindings.findChildViewById(rootView, id);
      if (nfcReadWriteImage == null) {
        break missingId;
      }

      id = R.id.nfc_toolbar;
      Toolbar nfcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (nfcToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title_textView;
      TextView toolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTextView == null) {
        break missingId;
      }

      // rootView must be a ScrollView here, otherwise the cast throws ClassCastException.
      return new NfcNotSupportedActivityBinding((ScrollView) rootView, back, closeImg,
          nfcErrorTitle, nfcFailTitle, nfcNeedHelp, nfcReadWriteImage, nfcToolbar,
          toolbarTitleTextView);
    }
    // Example: if back through nfc_read_write_image resolve but nfc_toolbar does not, id is
    // R.id.nfc_toolbar and the last lookup never runs. getResourceName then yields the full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
