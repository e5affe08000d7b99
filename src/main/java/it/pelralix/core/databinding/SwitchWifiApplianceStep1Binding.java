/*
 * Gives typed access to the switch_wifi_appliance_step1 layout: two images, a card and two text
 * views under a RelativeLayout root. Either inflate overload inflates the layout and hands the
 * root to bind. bind resolves each child once by id and keeps it in a final field, so callers read
 * views from fields without repeated lookups. A missing child raises a NullPointerException naming
 * its id, and a root of another type raises a ClassCastException.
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

public final class SwitchWifiApplianceStep1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final CardView willswitchWifiStep1Box1;

  @NonNull
  public final TextView willswitchWifiStep1Box1Istru1;

  @NonNull
  public final TextView willswitchWifiStep1Box1Number;

  private SwitchWifiApplianceStep1Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull CardView willswitchWifiStep1Box1,
      @NonNull TextView willswitchWifiStep1Box1Istru1,
      @NonNull TextView willswitchWifiStep1Box1Number) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.willswitchWifiStep1Box1 = willswitchWifiStep1Box1;
    this.willswitchWifiStep1Box1Istru1 = willswitchWifiStep1Box1Istru1;
    this.willswitchWifiStep1Box1Number = willswitchWifiStep1Box1Number;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchWifiApplianceStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout params declared on the root element are not generated, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchWifiApplianceStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can build layout params; attaching is done separately below,
    // so parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.switch_wifi_appliance_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchWifiApplianceStep1Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out with id still set to the failing resource, so lookup order
    // decides what is reported: if imageView2 is found but imageView3 is not, the message names
    // imageView3 and the last three ids are never searched.
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.willswitch_wifi_step1_box1;
      CardView willswitchWifiStep1Box1 = ViewBindings.findChildViewById(rootView, id);
      if (willswitchWifiStep1Box1 == null) {
        break missingId;
      }

      id = R.id.willswitch_wifi_step1_box1_istru_1;
      TextView willswitchWifiStep1Box1Istru1 = ViewBindings.findChildViewById(rootView, id);
      if (willswitchWifiStep1Box1Istru1 == null) {
        break missingId;
      }

      id = R.id.willswitch_wifi_step1_box1_number;
      TextView willswitchWifiStep1Box1Number = ViewBindings.findChildViewById(rootView, id);
      if (willswitchWifiStep1Box1Number == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all five children are found, so a wrong root type
      // surfaces as ClassCastException, not a missing-view error.
      return new SwitchWifiApplianceStep1Binding((RelativeLayout) rootView, imageView2, imageView3,
          willswitchWifiStep1Box1, willswitchWifiStep1Box1Istru1, willswitchWifiStep1Box1Number);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
