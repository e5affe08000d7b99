/*
 * Gives typed access to the switch_wifi_appliance_step3 layout: two images, an instruction text, a
 * card and a number text under a RelativeLayout root. Inflation in either overload ends in bind.
 * bind resolves the five children once, in a fixed order, and keeps them in final fields for
 * callers. A missing child aborts with a NullPointerException naming its resource, and a root of
 * another type fails at the RelativeLayout cast.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class SwitchWifiApplianceStep3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ImageView03;

  @NonNull
  public final ImageView ImageView04;

  @NonNull
  public final TextView willswitchWifiStep3Box1Istru3;

  @NonNull
  public final CardView willswitchWifiStep3Box3;

  @NonNull
  public final TextView willswitchWifiStep3Box3Number;

  private SwitchWifiApplianceStep3Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ImageView03, @NonNull ImageView ImageView04,
      @NonNull TextView willswitchWifiStep3Box1Istru3,
      @NonNull CardView willswitchWifiStep3Box3,
      @NonNull TextView willswitchWifiStep3Box3Number) {
    this.rootView = rootView;
    this.ImageView03 = ImageView03;
    this.ImageView04 = ImageView04;
    this.willswitchWifiStep3Box1Istru3 = willswitchWifiStep3Box1Istru3;
    this.willswitchWifiStep3Box3 = willswitchWifiStep3Box3;
    this.willswitchWifiStep3Box3Number = willswitchWifiStep3Box3Number;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchWifiApplianceStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root element's layout params ungenerated and the view
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchWifiApplianceStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; it must be non-null when attachToParent is true,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.switch_wifi_appliance_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchWifiApplianceStep3Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The break leaves id at the failing lookup: if ImageView03 and ImageView04 are found but
    // willswitch_wifi_step3_box1_istru_3 is not, that id is reported, and the box3 card and number
    // are never searched.
    missingId: {
      id = R.id.ImageView03;
      ImageView ImageView03 = ViewBindings.findChildViewById(rootView, id);
      if (ImageView03 == null) {
        break missingId;
      }

      id = R.id.ImageView04;
      ImageView ImageView04 = ViewBindings.findChildViewById(rootView, id);
      if (ImageView04 == null) {
        break missingId;
      }

      id = R.id.willswitch_wifi_step3_box1_istru_3;
      TextView willswitchWifiStep3Box1Istru3 = ViewBindings.findChildViewById(rootView, id);
      if (willswitchWifiStep3Box1Istru3 == null) {
        break missingId;
      }

      id = R.id.willswitch_wifi_step3_box3;
      CardView willswitchWifiStep3Box3 = ViewBindings.findChildViewById(rootView, id);
      if (willswitchWifiStep3Box3 == null) {
        break missingId;
      }

      id = R.id.willswitch_wifi_step3_box3_number;
      TextView willswitchWifiStep3Box3Number = ViewBindings.findChildViewById(rootView, id);
      if (willswitchWifiStep3Box3Number == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after every child is found, so a wrong root type appears
      // as ClassCastException.
      return new SwitchWifiApplianceStep3Binding((RelativeLayout) rootView, ImageView03, ImageView04,
          willswitchWifiStep3Box1Istru3, willswitchWifiStep3Box3, willswitchWifiStep3Box3Number);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
