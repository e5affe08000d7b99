/*
 * View-binding holder for the program section header layout, a RelativeLayout root with one
 * TextView. Both inflate overloads end in bind, which looks the TextView up by id and either
 * builds the holder or throws a NullPointerException naming that id.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class NfcSectionHeaderProgramsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView nfcTextProgramHeader;

  private NfcSectionHeaderProgramsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView nfcTextProgramHeader) {
    this.rootView = rootView;
    this.nfcTextProgramHeader = nfcTextProgramHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NfcSectionHeaderProgramsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NfcSectionHeaderProgramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout's own root comes back. When attachToParent is true
    // the view is added to parent by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.nfc_section_header_programs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NfcSectionHeaderProgramsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.nfc_text_program_header;
      TextView nfcTextProgramHeader = ViewBindings.findChildViewById(rootView, id);
      if (nfcTextProgramHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new NfcSectionHeaderProgramsBinding((RelativeLayout) rootView, nfcTextProgramHeader);
    }
    // id is the one lookup that failed, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
