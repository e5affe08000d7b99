/*
 * Binds the nfc_approach_fragment layout, whose root is a ScrollView, to five children: an
 * UnderlineButtonView for help, the approach Button, error title and description TextViews, and an
 * ImageView. Both inflate overloads end in bind, the only path to the private constructor. bind
 * builds a binding only when all five ids resolve. The fields are final, so a binding keeps
 * pointing at the views it found at bind time.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.clickwash.ui.view.UnderlineButtonView;
import it.pelralix.core.R;

public final class NfcApproachFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed with the UnderlineButtonView class from another package of the app, so the view with id
   * help_button must be of that class or the assignment in bind fails.
   */
  @NonNull
  public final UnderlineButtonView helpButton;

  @NonNull
  public final Button nfcApproachButton;

  @NonNull
  public final TextView nfcErrorDescription;

  @NonNull
  public final TextView nfcErrorTitle;

  @NonNull
  public final ImageView nfcReadWriteImage;

  private NfcApproachFragmentBinding(@NonNull ScrollView rootView,
      @NonNull UnderlineButtonView helpButton, @NonNull Button nfcApproachButton,
      @NonNull TextView nfcErrorDescription, @NonNull TextView nfcErrorTitle,
      @NonNull ImageView nfcReadWriteImage) {
    this.rootView = rootView;
    this.helpButton = helpButton;
    this.nfcApproachButton = nfcApproachButton;
    this.nfcErrorDescription = nfcErrorDescription;
    this.nfcErrorTitle = nfcErrorTitle;
    this.nfcReadWriteImage = nfcReadWriteImage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NfcApproachFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NfcApproachFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the ScrollView itself comes back. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.nfc_approach_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NfcApproachFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the alphabetical order of their ids, and a break carries the current id. If
    // both nfc_error_title and nfc_read_write_image are absent, the message names nfc_error_title.
    missingId: {
      id = R.id.help_button;
      UnderlineButtonView helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.nfc_approach_button;
      Button nfcApproachButton = ViewBindings.findChildViewById(rootView, id);
      if (nfcApproachButton == null) {
        break missingId;
      }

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

      id = R.id.nfc_read_write_image;
      ImageView nfcReadWriteImage = ViewBindings.findChildViewById(rootView, id);
      if (nfcReadWriteImage == null) {
        break missingId;
      }

      return new NfcApproachFragmentBinding((ScrollView) rootView, helpButton, nfcApproachButton,
          nfcErrorDescription, nfcErrorTitle, nfcReadWriteImage);
    }
    // Resolves the failed id to its resource name, so the NullPointerException points at the
    // layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
