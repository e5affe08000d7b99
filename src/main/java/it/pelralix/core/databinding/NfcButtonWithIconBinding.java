/*
 * Holds typed references to the views of the nfc_button_with_icon layout: a LinearLayout root that
 * also serves as the button background, an icon ImageView and a TextView. Both inflate overloads
 * end in bind. bind looks up the two children by id and either builds the holder or throws, naming
 * the first id that was not found.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class NfcButtonWithIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind passes the root twice.
   */
  @NonNull
  public final LinearLayout cellNfcButtonIconBg;

  @NonNull
  public final ImageView cellNfcButtonIconIcon;

  @NonNull
  public final TextView cellNfcButtonIconText;

  private NfcButtonWithIconBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cellNfcButtonIconBg, @NonNull ImageView cellNfcButtonIconIcon,
      @NonNull TextView cellNfcButtonIconText) {
    this.rootView = rootView;
    this.cellNfcButtonIconBg = cellNfcButtonIconBg;
    this.cellNfcButtonIconIcon = cellNfcButtonIconIcon;
    this.cellNfcButtonIconText = cellNfcButtonIconText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NfcButtonWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NfcButtonWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned View is the layout's own root, which bind needs;
    // parent still supplies the layout params. Attaching is done by hand below, and a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.nfc_button_with_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NfcButtonWithIconBinding bind(@NonNull View rootView) {
    // The cast comes first, so a root that is not a LinearLayout fails with ClassCastException
    // before any lookup is made.
    LinearLayout rootView1 = (LinearLayout) rootView;

    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order only decides the message: if both views are absent, the icon id is the
      // one reported.
      id = R.id.cell_nfc_button_icon_icon;
      ImageView cellNfcButtonIconIcon = ViewBindings.findChildViewById(rootView, id);
      if (cellNfcButtonIconIcon == null) {
        break missingId;
      }

      id = R.id.cell_nfc_button_icon_text;
      TextView cellNfcButtonIconText = ViewBindings.findChildViewById(rootView, id);
      if (cellNfcButtonIconText == null) {
        break missingId;
      }

      return new NfcButtonWithIconBinding(rootView1, rootView1,
          cellNfcButtonIconIcon, cellNfcButtonIconText);
    }
    // id still holds the failed lookup's id. getResourceName expands it to a full
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
