/*
 * Binds the nfc_preperation_fragment layout by finding four child views by id under a
 * RelativeLayout root and keeping them in final fields. inflate inflates the layout detached, adds
 * the root to parent only when attachToParent is true, and then calls bind. bind checks the ids in
 * a fixed order inside a labeled block. It either returns a complete binding or, at the first
 * missing view, breaks out and throws a NullPointerException naming that id.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class NfcPreperationFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView nfcErrorDescription;

  @NonNull
  public final TextView nfcErrorTitle;

  @NonNull
  public final Button nfcPreperationButton;

  @NonNull
  public final ImageView nfcReadWriteImage;

  /**
   * Private, so instances only come from bind, which has already checked each view for null.
   */
  private NfcPreperationFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView nfcErrorDescription, @NonNull TextView nfcErrorTitle,
      @NonNull Button nfcPreperationButton, @NonNull ImageView nfcReadWriteImage) {
    this.rootView = rootView;
    this.nfcErrorDescription = nfcErrorDescription;
    this.nfcErrorTitle = nfcErrorTitle;
    this.nfcPreperationButton = nfcPreperationButton;
    this.nfcReadWriteImage = nfcReadWriteImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NfcPreperationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NfcPreperationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView separately lets parent supply layout
    // parameters while bind still receives the inflated root rather than parent. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.nfc_preperation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NfcPreperationFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id reported in the exception below.
    int id;
    missingId: {
      id = R.id.nfc_error_description;
      TextView nfcErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (nfcErrorDescription == null) {
        break missingId;
      }

      id = R.id.nfc_error_title;
      TextView nfcErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (nfcErrorTitle == null) {
        break missingId;
      }

      id = R.id.nfc_preperation_button;
      // Example: if this lookup returns null, id stays R.id.nfc_preperation_button,
      // nfc_read_write_image is never looked up, and the exception names the button's id.
      Button nfcPreperationButton = ViewBindings.findChildViewById(rootView, id);
      if (nfcPreperationButton == null) {
        break missingId;
      }

      id = R.id.nfc_read_write_image;
      ImageView nfcReadWriteImage = ViewBindings.findChildViewById(rootView, id);
      if (nfcReadWriteImage == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, otherwise the cast throws ClassCastException.
      return new NfcPreperationFragmentBinding((RelativeLayout) rootView, nfcErrorDescription,
          nfcErrorTitle, nfcPreperationButton, nfcReadWriteImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
