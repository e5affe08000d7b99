/*
 * Binds the nfc_waiting_fragment layout to typed fields. inflate builds the tree and passes its
 * root to bind. bind locates four required descendants by ID and passes them, with the root cast
 * to LinearLayout, to the private constructor. Because the constructor is private, each instance
 * holds non-null references that bind has checked. A layout missing any of those IDs makes bind
 * throw instead.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class NfcWaitingFragmentBinding implements ViewBinding {
  /**
   * Filled by casting bind's argument, so the bound tree's top view must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Button found under R.id.nfc_approach_button. The layout element must be a Button or a
   * subclass, or the assignment in bind throws.
   */
  @NonNull
  public final Button nfcApproachButton;

  @NonNull
  public final TextView nfcErrorDescription;

  @NonNull
  public final TextView nfcErrorTitle;

  @NonNull
  public final ImageView nfcReadWriteImage;

  private NfcWaitingFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button nfcApproachButton, @NonNull TextView nfcErrorDescription,
      @NonNull TextView nfcErrorTitle, @NonNull ImageView nfcReadWriteImage) {
    this.rootView = rootView;
    this.nfcApproachButton = nfcApproachButton;
    this.nfcErrorDescription = nfcErrorDescription;
    this.nfcErrorTitle = nfcErrorTitle;
    this.nfcReadWriteImage = nfcReadWriteImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NfcWaitingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment. The caller adds getRoot() to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NfcWaitingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach the view. With attachToParent true, addView below attaches
    // it, so parent must then be non-null.
    View root = inflater.inflate(R.layout.nfc_waiting_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NfcWaitingFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Lookups follow field order. On the first null result the block is left with id still set,
    // and later lookups and the constructor are skipped.
    missingId: {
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

      // Reached only once every lookup returned a view. For example, a layout lacking
      // R.id.nfc_error_title exits at the third lookup, and the message names that ID.
      return new NfcWaitingFragmentBinding((LinearLayout) rootView, nfcApproachButton,
          nfcErrorDescription, nfcErrorTitle, nfcReadWriteImage);
    }
    // Turns the failing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
