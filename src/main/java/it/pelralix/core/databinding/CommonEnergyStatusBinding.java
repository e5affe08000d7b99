/*
 * Binds the energy status layout and exposes its selection button, energy icon, title and value
 * texts, plus the container. The inflate overloads inflate the layout and pass its root to bind.
 * Bind resolves each child by id and stops at the first one that is absent. The container field is
 * not looked up at all: it is the root view itself. So commonEnergyTxtEnergyContainer and getRoot
 * return the same object.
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

public final class CommonEnergyStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button commonEnergyButtonSelected;

  @NonNull
  public final ImageView commonEnergyImgEnergy;

  /**
   * The same object as rootView. Changing its layout params or visibility affects the whole bound
   * layout.
   */
  @NonNull
  public final RelativeLayout commonEnergyTxtEnergyContainer;

  @NonNull
  public final TextView commonEnergyTxtEnergyTitle;

  @NonNull
  public final TextView commonEnergyTxtEnergyValue;

  private CommonEnergyStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull Button commonEnergyButtonSelected, @NonNull ImageView commonEnergyImgEnergy,
      @NonNull RelativeLayout commonEnergyTxtEnergyContainer,
      @NonNull TextView commonEnergyTxtEnergyTitle, @NonNull TextView commonEnergyTxtEnergyValue) {
    this.rootView = rootView;
    this.commonEnergyButtonSelected = commonEnergyButtonSelected;
    this.commonEnergyImgEnergy = commonEnergyImgEnergy;
    this.commonEnergyTxtEnergyContainer = commonEnergyTxtEnergyContainer;
    this.commonEnergyTxtEnergyTitle = commonEnergyTxtEnergyTitle;
    this.commonEnergyTxtEnergyValue = commonEnergyTxtEnergyValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonEnergyStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonEnergyStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that inflate returns the layout root, which bind needs, rather
    // than the parent. A true attachToParent adds the root afterwards and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.common_energy_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonEnergyStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups search beneath the root, so the root's own id never matches here. That is why the
      // container is taken from rootView instead.
      id = R.id.common_energy_button_selected;
      Button commonEnergyButtonSelected = ViewBindings.findChildViewById(rootView, id);
      if (commonEnergyButtonSelected == null) {
        break missingId;
      }

      id = R.id.common_energy_img_energy;
      ImageView commonEnergyImgEnergy = ViewBindings.findChildViewById(rootView, id);
      if (commonEnergyImgEnergy == null) {
        break missingId;
      }

      // No lookup and no null check are needed. The cast assumes the root is a RelativeLayout, and
      // a different root type throws ClassCastException.
      RelativeLayout commonEnergyTxtEnergyContainer = (RelativeLayout) rootView;

      id = R.id.common_energy_txt_energy_title;
      TextView commonEnergyTxtEnergyTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonEnergyTxtEnergyTitle == null) {
        break missingId;
      }

      id = R.id.common_energy_txt_energy_value;
      TextView commonEnergyTxtEnergyValue = ViewBindings.findChildViewById(rootView, id);
      if (commonEnergyTxtEnergyValue == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so both RelativeLayout fields end up
      // pointing to one view.
      return new CommonEnergyStatusBinding((RelativeLayout) rootView, commonEnergyButtonSelected,
          commonEnergyImgEnergy, commonEnergyTxtEnergyContainer, commonEnergyTxtEnergyTitle,
          commonEnergyTxtEnergyValue);
    }
    // id holds whichever of the four looked-up ids failed last. The container can never be the
    // missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
