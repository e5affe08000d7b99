/*
 * Holds typed references to the views of the nfc_failure_fragment layout: a RelativeLayout root
 * with an error title, a fail title, a help UnderlineButtonView, a read/write ImageView and a
 * try-again Button. inflate inflates the layout detached, adds it to parent when asked, and passes
 * the root to bind. bind finds the five children by id in order and constructs the holder only if
 * every one exists. A missing child ends bind with a NullPointerException that carries that
 * child's resource name.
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

import it.pelralix.clickwash.ui.view.UnderlineButtonView;
import it.pelralix.core.R;

public final class NfcFailureFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView nfcErrorTitle;

  @NonNull
  public final TextView nfcFailTitle;

  @NonNull
  public final UnderlineButtonView nfcFailureHelp;

  @NonNull
  public final ImageView nfcReadWriteImage;

  @NonNull
  public final Button nfcTryagainButton;

  private NfcFailureFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView nfcErrorTitle, @NonNull TextView nfcFailTitle,
      @NonNull UnderlineButtonView nfcFailureHelp, @NonNull ImageView nfcReadWriteImage,
      @NonNull Button nfcTryagainButton) {
    this.rootView = rootView;
    this.nfcErrorTitle = nfcErrorTitle;
    this.nfcFailTitle = nfcFailTitle;
    this.nfcFailureHelp = nfcFailureHelp;
    this.nfcReadWriteImage = nfcReadWriteImage;
    this.nfcTryagainButton = nfcTryagainButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NfcFailureFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NfcFailureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root. Attaching is done
    // separately, and it throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.nfc_failure_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NfcFailureFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order decides which id is reported when several are missing: nfc_error_title is
      // checked first and nfc_tryagain_button last.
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

      id = R.id.nfc_failure_help;
      // findChildViewById is generic, so the result is cast to UnderlineButtonView by the
      // assignment. A view of another class under this id fails with ClassCastException rather
      // than the missing-view error.
      UnderlineButtonView nfcFailureHelp = ViewBindings.findChildViewById(rootView, id);
      if (nfcFailureHelp == null) {
        break missingId;
      }

      id = R.id.nfc_read_write_image;
      ImageView nfcReadWriteImage = ViewBindings.findChildViewById(rootView, id);
      if (nfcReadWriteImage == null) {
        break missingId;
      }

      id = R.id.nfc_tryagain_button;
      Button nfcTryagainButton = ViewBindings.findChildViewById(rootView, id);
      if (nfcTryagainButton == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after all the lookups, so a wrong root type shows up only
      // once every child has been found.
      return new NfcFailureFragmentBinding((RelativeLayout) rootView, nfcErrorTitle, nfcFailTitle,
          nfcFailureHelp, nfcReadWriteImage, nfcTryagainButton);
    }
    // getResourceName turns the failing int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
