/*
 * Gives typed access to the switch_wifi_appliance_step2 layout: a card, an image, an instruction
 * text and three LinearLayout rows, each paired with its own text view, under a RelativeLayout
 * root. Both inflate overloads inflate the layout and pass the root to bind. bind resolves the
 * nine children in a fixed order and stores them in final fields. It throws a NullPointerException
 * naming the first id it cannot find, and a ClassCastException if the root is not a
 * RelativeLayout.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class SwitchWifiApplianceStep2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Despite its name, this field holds a CardView; bind finds it by the ImageView01 id and types
   * it as CardView.
   */
  @NonNull
  public final CardView ImageView01;

  @NonNull
  public final ImageView ImageView04;

  @NonNull
  public final TextView willswitchWifiStep2Box1Istru2;

  /**
   * Each NetN row has a matching NetNT text view under its own id; bind checks each row before its
   * text, from net1 through net3.
   */
  @NonNull
  public final LinearLayout willswitchWifiStep2Box2Net1;

  @NonNull
  public final TextView willswitchWifiStep2Box2Net1T;

  @NonNull
  public final LinearLayout willswitchWifiStep2Box2Net2;

  @NonNull
  public final TextView willswitchWifiStep2Box2Net2T;

  @NonNull
  public final LinearLayout willswitchWifiStep2Box2Net3;

  @NonNull
  public final TextView willswitchWifiStep2Box2Net3T;

  private SwitchWifiApplianceStep2Binding(@NonNull RelativeLayout rootView,
      @NonNull CardView ImageView01, @NonNull ImageView ImageView04,
      @NonNull TextView willswitchWifiStep2Box1Istru2,
      @NonNull LinearLayout willswitchWifiStep2Box2Net1,
      @NonNull TextView willswitchWifiStep2Box2Net1T,
      @NonNull LinearLayout willswitchWifiStep2Box2Net2,
      @NonNull TextView willswitchWifiStep2Box2Net2T,
      @NonNull LinearLayout willswitchWifiStep2Box2Net3,
      @NonNull TextView willswitchWifiStep2Box2Net3T) {
    this.rootView = rootView;
    this.ImageView01 = ImageView01;
    this.ImageView04 = ImageView04;
    this.willswitchWifiStep2Box1Istru2 = willswitchWifiStep2Box1Istru2;
    this.willswitchWifiStep2Box2Net1 = willswitchWifiStep2Box2Net1;
    this.willswitchWifiStep2Box2Net1T = willswitchWifiStep2Box2Net1T;
    this.willswitchWifiStep2Box2Net2 = willswitchWifiStep2Box2Net2;
    this.willswitchWifiStep2Box2Net2T = willswitchWifiStep2Box2Net2T;
    this.willswitchWifiStep2Box2Net3 = willswitchWifiStep2Box2Net3;
    this.willswitchWifiStep2Box2Net3T = willswitchWifiStep2Box2Net3T;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchWifiApplianceStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are generated for the root element and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchWifiApplianceStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only shapes layout params; a true attachToParent
    // needs a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.switch_wifi_appliance_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchWifiApplianceStep2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in declaration order and stop at the first miss. For example, if net1 and net1_t
    // are found but the net2 row is not, id holds willswitch_wifi_step2_box2_net2 when the block
    // is left. net2_t, net3 and net3_t are then never searched.
    missingId: {
      id = R.id.ImageView01;
      CardView ImageView01 = ViewBindings.findChildViewById(rootView, id);
      if (ImageView01 == null) {
        break missingId;
      }

      id = R.id.ImageView04;
      ImageView ImageView04 = ViewBindings.findChildViewById(rootView, id);
      if (ImageView04 == null) {
        break missingId;
      }

      id = R.id.willswitch_wifi_step2_box1_istru_2;
      TextView willswitchWifiStep2Box1Istru2 = ViewBindings.findChildViewById(rootView, id);
      if (willswitchWifiStep2Box1Istru2 == null) {
        break missingId;
      }

      id = R.id.willswitch_wifi_step2_box2_net1;
      LinearLayout willswitchWifiStep2Box2Net1 = ViewBindings.findChildViewById(rootView, id);
      if (willswitchWifiStep2Box2Net1 == null) {
        break missingId;
      }

      id = R.id.willswitch_wifi_step2_box2_net1_t;
      TextView willswitchWifiStep2Box2Net1T = ViewBindings.findChildViewById(rootView, id);
      if (willswitchWifiStep2Box2Net1T == null) {
        break missingId;
      }

      id = R.id.willswitch_wifi_step2_box2_net2;
      LinearLayout willswitchWifiStep2Box2Net2 = ViewBindings.findChildViewById(rootView, id);
      if (willswitchWifiStep2Box2Net2 == null) {
        break missingId;
      }

      id = R.id.willswitch_wifi_step2_box2_net2_t;
      TextView willswitchWifiStep2Box2Net2T = ViewBindings.findChildViewById(rootView, id);
      if (willswitchWifiStep2Box2Net2T == null) {
        break missingId;
      }

      id = R.id.willswitch_wifi_step2_box2_net3;
      LinearLayout willswitchWifiStep2Box2Net3 = ViewBindings.findChildViewById(rootView, id);
      if (willswitchWifiStep2Box2Net3 == null) {
        break missingId;
      }

      id = R.id.willswitch_wifi_step2_box2_net3_t;
      TextView willswitchWifiStep2Box2Net3T = ViewBindings.findChildViewById(rootView, id);
      if (willswitchWifiStep2Box2Net3T == null) {
        break missingId;
      }

      // The cast happens only after all nine children are resolved; a root that is not a
      // RelativeLayout then fails with ClassCastException.
      return new SwitchWifiApplianceStep2Binding((RelativeLayout) rootView, ImageView01, ImageView04,
          willswitchWifiStep2Box1Istru2, willswitchWifiStep2Box2Net1, willswitchWifiStep2Box2Net1T,
          willswitchWifiStep2Box2Net2, willswitchWifiStep2Box2Net2T, willswitchWifiStep2Box2Net3,
          willswitchWifiStep2Box2Net3T);
    }
    // getResourceName yields the full package:type/entry form, so the message identifies the exact
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
