/*
 * Binds a RelativeLayout header holding a back ImageButton inside its own RelativeLayout
 * container, an ImageView and a TextView. The inflate overloads pass the view to bind, which finds
 * the children in order and also exposes the root itself as nrlmNfc0101ApplianceHeader. A binding
 * is returned only when all four looked-up views exist.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class IncludeNrlmNfcHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton nfcRnlBack;

  @NonNull
  public final RelativeLayout nfcRnlBackContainer;

  /**
   * Holds the same object as rootView, because it is set from the root cast rather than from a
   * lookup.
   */
  @NonNull
  public final RelativeLayout nrlmNfc0101ApplianceHeader;

  @NonNull
  public final ImageView nrlmNfc0101ApplianceImage;

  @NonNull
  public final TextView nrlmNfc0101ApplianceLabel;

  private IncludeNrlmNfcHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton nfcRnlBack, @NonNull RelativeLayout nfcRnlBackContainer,
      @NonNull RelativeLayout nrlmNfc0101ApplianceHeader,
      @NonNull ImageView nrlmNfc0101ApplianceImage,
      @NonNull TextView nrlmNfc0101ApplianceLabel) {
    this.rootView = rootView;
    this.nfcRnlBack = nfcRnlBack;
    this.nfcRnlBackContainer = nfcRnlBackContainer;
    this.nrlmNfc0101ApplianceHeader = nrlmNfc0101ApplianceHeader;
    this.nrlmNfc0101ApplianceImage = nrlmNfc0101ApplianceImage;
    this.nrlmNfc0101ApplianceLabel = nrlmNfc0101ApplianceLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNrlmNfcHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNrlmNfcHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view. The addView below attaches it
    // instead, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_nrlm_nfc_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNrlmNfcHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break leaves it pointing at the view that was not found.
    // nfc_rnl_back is checked before its container, so if both are missing, the button is the one
    // reported.
    missingId: {
      id = R.id.nfc_rnl_back;
      ImageButton nfcRnlBack = ViewBindings.findChildViewById(rootView, id);
      if (nfcRnlBack == null) {
        break missingId;
      }

      id = R.id.nfc_rnl_back_container;
      RelativeLayout nfcRnlBackContainer = ViewBindings.findChildViewById(rootView, id);
      if (nfcRnlBackContainer == null) {
        break missingId;
      }

      // The header field takes the root directly and cannot fail a lookup, so id is not set for
      // it. A root that is not a RelativeLayout throws ClassCastException here, before the image
      // and label are checked.
      RelativeLayout nrlmNfc0101ApplianceHeader = (RelativeLayout) rootView;

      id = R.id.nrlm_nfc_01_01_appliance_image;
      ImageView nrlmNfc0101ApplianceImage = ViewBindings.findChildViewById(rootView, id);
      if (nrlmNfc0101ApplianceImage == null) {
        break missingId;
      }

      id = R.id.nrlm_nfc_01_01_appliance_label;
      TextView nrlmNfc0101ApplianceLabel = ViewBindings.findChildViewById(rootView, id);
      if (nrlmNfc0101ApplianceLabel == null) {
        break missingId;
      }

      return new IncludeNrlmNfcHeaderBinding((RelativeLayout) rootView, nfcRnlBack,
          nfcRnlBackContainer, nrlmNfc0101ApplianceHeader, nrlmNfc0101ApplianceImage,
          nrlmNfc0101ApplianceLabel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
