/*
 * Holds typed references to the views of the nfc_help_detail_fragment layout: a ScrollView root
 * with a title, two description TextViews and a read/write ImageView. Both inflate overloads
 * funnel into bind. bind finds the four children by id in a fixed order and builds the holder only
 * if each one is present. When a lookup returns null, bind stops there and throws a
 * NullPointerException naming that id.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class NfcHelpDetailFragmentBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the given root to it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView nfcHelpFirstDescription;

  @NonNull
  public final TextView nfcHelpSecondDescription;

  @NonNull
  public final TextView nfcHelpTitle;

  @NonNull
  public final ImageView nfcReadWriteImage;

  private NfcHelpDetailFragmentBinding(@NonNull ScrollView rootView,
      @NonNull TextView nfcHelpFirstDescription, @NonNull TextView nfcHelpSecondDescription,
      @NonNull TextView nfcHelpTitle, @NonNull ImageView nfcReadWriteImage) {
    this.rootView = rootView;
    this.nfcHelpFirstDescription = nfcHelpFirstDescription;
    this.nfcHelpSecondDescription = nfcHelpSecondDescription;
    this.nfcHelpTitle = nfcHelpTitle;
    this.nfcReadWriteImage = nfcReadWriteImage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NfcHelpDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NfcHelpDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned View is the ScrollView root bind expects. A
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.nfc_help_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NfcHelpDetailFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked in this order. For example, if both description views are absent,
      // R.id.nfc_help_first_description is the one named.
      id = R.id.nfc_help_first_description;
      TextView nfcHelpFirstDescription = ViewBindings.findChildViewById(rootView, id);
      if (nfcHelpFirstDescription == null) {
        break missingId;
      }

      id = R.id.nfc_help_second_description;
      TextView nfcHelpSecondDescription = ViewBindings.findChildViewById(rootView, id);
      if (nfcHelpSecondDescription == null) {
        break missingId;
      }

      id = R.id.nfc_help_title;
      TextView nfcHelpTitle = ViewBindings.findChildViewById(rootView, id);
      if (nfcHelpTitle == null) {
        break missingId;
      }

      id = R.id.nfc_read_write_image;
      ImageView nfcReadWriteImage = ViewBindings.findChildViewById(rootView, id);
      if (nfcReadWriteImage == null) {
        break missingId;
      }

      // The ScrollView cast happens here, after the four lookups. A root of another type therefore
      // fails with ClassCastException only when every child was found.
      return new NfcHelpDetailFragmentBinding((ScrollView) rootView, nfcHelpFirstDescription,
          nfcHelpSecondDescription, nfcHelpTitle, nfcReadWriteImage);
    }
    // id holds the id of the lookup that returned null. getResourceName expands it to a
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
