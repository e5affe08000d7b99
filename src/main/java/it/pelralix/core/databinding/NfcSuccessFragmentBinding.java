/*
 * Binds the nfc_success_fragment layout to typed fields. inflate builds the tree and hands its
 * root to bind. bind finds four required descendants by ID and passes them, with the root cast to
 * RelativeLayout, to the private constructor. An instance exists only when every lookup succeeded.
 * Any missing ID stops bind with a NullPointerException naming that resource.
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

public final class NfcSuccessFragmentBinding implements ViewBinding {
  /**
   * bind casts the given root to RelativeLayout, so binding a tree whose top view is another type
   * fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView nfcErrorTitle;

  @NonNull
  public final TextView nfcFailTitle;

  /**
   * Must be a Button under R.id.nfc_preperation_button. Its ID and field keep that spelling, and
   * renaming one without the other breaks the lookup.
   */
  @NonNull
  public final Button nfcPreperationButton;

  @NonNull
  public final ImageView nfcReadWriteImage;

  private NfcSuccessFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView nfcErrorTitle, @NonNull TextView nfcFailTitle,
      @NonNull Button nfcPreperationButton, @NonNull ImageView nfcReadWriteImage) {
    this.rootView = rootView;
    this.nfcErrorTitle = nfcErrorTitle;
    this.nfcFailTitle = nfcFailTitle;
    this.nfcPreperationButton = nfcPreperationButton;
    this.nfcReadWriteImage = nfcReadWriteImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NfcSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, leaving the caller to add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NfcSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters. When attachToParent is true, the addView
    // call below attaches the view and needs parent to be non-null.
    View root = inflater.inflate(R.layout.nfc_success_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NfcSuccessFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // A null result leaves this block with id holding the failing ID. Because of the fixed order,
    // if both title IDs are missing, only R.id.nfc_error_title is reported.
    missingId: {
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

      id = R.id.nfc_preperation_button;
      Button nfcPreperationButton = ViewBindings.findChildViewById(rootView, id);
      if (nfcPreperationButton == null) {
        break missingId;
      }

      id = R.id.nfc_read_write_image;
      ImageView nfcReadWriteImage = ViewBindings.findChildViewById(rootView, id);
      if (nfcReadWriteImage == null) {
        break missingId;
      }

      // Reached only after all four views were found.
      return new NfcSuccessFragmentBinding((RelativeLayout) rootView, nfcErrorTitle, nfcFailTitle,
          nfcPreperationButton, nfcReadWriteImage);
    }
    // The resource name of the unresolved ID becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
