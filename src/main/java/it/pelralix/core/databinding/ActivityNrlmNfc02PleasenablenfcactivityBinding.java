/*
 * Binds a small layout in which every view is required: an image, an included header, a settings
 * Button and a text. inflate produces the root detached and passes it to bind. bind looks up each
 * id in order and throws a NullPointerException naming the first id it cannot find. Unlike the
 * optional header elsewhere, the header must be present here before its nested binding is created.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

/**
 * A view binding for the {@code R.layout.activity_nrlm_nfc_02_pleasenablenfcactivity} layout,
 * equivalent to {@code activity_nrlm_nfc_02_pleasenablenfcactivity.xml}.
 */
@SuppressWarnings("checkstyle:Indentation")
public final class ActivityNrlmNfc02PleasenablenfcactivityBinding implements ViewBinding {
  @SuppressWarnings("checkstyle:MemberNameCheck")
  @NonNull
  private final RelativeLayout rootView;

  @SuppressWarnings("checkstyle:MemberNameCheck")
  @NonNull
  public final ImageView bgimage;

  /**
   * Never null: bind breaks out before building this if the header view is missing.
   */
  @SuppressWarnings("checkstyle:MemberNameCheck")
  @NonNull
  public final IncludeNrlmNfcHeaderBinding nrlmNfc0101ApplianceHeader;

  @SuppressWarnings("checkstyle:MemberNameCheck")
  @NonNull
  public final Button nrlmNfc02NFCSettings;

  @SuppressWarnings("checkstyle:MemberNameCheck")
  @NonNull
  public final TextView plaseEnableNfc;

  private ActivityNrlmNfc02PleasenablenfcactivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgimage, @NonNull IncludeNrlmNfcHeaderBinding nrlmNfc0101ApplianceHeader,
      @NonNull Button nrlmNfc02NFCSettings, @NonNull TextView plaseEnableNfc) {
    this.rootView = rootView;
    this.bgimage = bgimage;
    this.nrlmNfc0101ApplianceHeader = nrlmNfc0101ApplianceHeader;
    this.nrlmNfc02NFCSettings = nrlmNfc02NFCSettings;
    this.plaseEnableNfc = plaseEnableNfc;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityNrlmNfc02PleasenablenfcactivityBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityNrlmNfc02PleasenablenfcactivityBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; the view is attached below when requested.
    View root = inflater.inflate(R.layout.activity_nrlm_nfc_02_pleasenablenfcactivity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityNrlmNfc02PleasenablenfcactivityBinding bind(
      @androidx.annotation.NonNull View rootView) {
    int id;
    // Every lookup in this block is required, so any null breaks to the throw with id still naming
    // that view.
    missingId: {
      id = R.id.bgimage;
      ImageView bgimage = ViewBindings.findChildViewById(rootView, id);
      if (bgimage == null) {
        break missingId;
      }

      id = R.id.nrlm_nfc_01_01_appliance_header;
      View nrlmNfc0101ApplianceHeader = ViewBindings.findChildViewById(rootView, id);
      // The header is checked before its binding is created, so the nested bind never receives
      // null.
      if (nrlmNfc0101ApplianceHeader == null) {
        break missingId;
      }
      IncludeNrlmNfcHeaderBinding binding_nrlmNfc0101ApplianceHeader = IncludeNrlmNfcHeaderBinding.bind(nrlmNfc0101ApplianceHeader);

      id = R.id.nrlm_nfc_02_NFC_settings;
      Button nrlmNfc02NFCSettings = ViewBindings.findChildViewById(rootView, id);
      if (nrlmNfc02NFCSettings == null) {
        break missingId;
      }

      id = R.id.plase_enable_nfc;
      TextView plaseEnableNfc = ViewBindings.findChildViewById(rootView, id);
      if (plaseEnableNfc == null) {
        break missingId;
      }

      // Fails with ClassCastException if the supplied root is not a RelativeLayout.
      return new ActivityNrlmNfc02PleasenablenfcactivityBinding((RelativeLayout) rootView, bgimage,
          binding_nrlmNfc0101ApplianceHeader, nrlmNfc02NFCSettings, plaseEnableNfc);
    }
    // Builds the message from the resource name of the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
