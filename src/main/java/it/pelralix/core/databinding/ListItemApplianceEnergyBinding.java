/*
 * Binds the list_item_appliance_energy layout, a ConstraintLayout row showing an appliance image
 * and name, a custom AbProgressBar for energy with min and max labels, and an unavailable state
 * made of an image and a text. inflate creates the row and delegates to bind, which resolves nine
 * child views one after another. All of them are required: the first one not found stops binding
 * and is reported by resource name, so callers never receive a partly filled object.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;
import it.pelralix.core.washer.axibianca.ui.widget.AbProgressBar;

public final class ListItemApplianceEnergyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline is an invisible positioning helper of ConstraintLayout; it is looked up and required
   * like the visible views.
   */
  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView max;

  @NonNull
  public final TextView min;

  @NonNull
  public final TextView name;

  /**
   * Custom progress widget from the washer UI package; the lookup in bind assigns to this class,
   * so the layout must declare this exact type or a subclass.
   */
  @NonNull
  public final AbProgressBar progressEnergy;

  @NonNull
  public final ImageView progressUnavailable;

  /**
   * Plain View, so any view class at this ID satisfies the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvUnavailable;

  private ListItemApplianceEnergyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineCenter, @NonNull ImageView image, @NonNull TextView max,
      @NonNull TextView min, @NonNull TextView name, @NonNull AbProgressBar progressEnergy,
      @NonNull ImageView progressUnavailable, @NonNull View separator,
      @NonNull TextView tvUnavailable) {
    this.rootView = rootView;
    this.guidelineCenter = guidelineCenter;
    this.image = image;
    this.max = max;
    this.min = min;
    this.name = name;
    this.progressEnergy = progressEnergy;
    this.progressUnavailable = progressUnavailable;
    this.separator = separator;
    this.tvUnavailable = tvUnavailable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemApplianceEnergyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemApplianceEnergyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_appliance_energy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemApplianceEnergyBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in order; for example, if both name and separator were missing, name is
    // found absent first and only its ID is reported.
    missingId: {
      id = R.id.guideline_center;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.max;
      TextView max = ViewBindings.findChildViewById(rootView, id);
      if (max == null) {
        break missingId;
      }

      id = R.id.min;
      TextView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The ID keeps its mixed-case spelling progress_Energy, which must match the layout exactly.
      id = R.id.progress_Energy;
      AbProgressBar progressEnergy = ViewBindings.findChildViewById(rootView, id);
      if (progressEnergy == null) {
        break missingId;
      }

      id = R.id.progress_unavailable;
      ImageView progressUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (progressUnavailable == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tv_unavailable;
      TextView tvUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (tvUnavailable == null) {
        break missingId;
      }

      return new ListItemApplianceEnergyBinding((ConstraintLayout) rootView, guidelineCenter, image,
          max, min, name, progressEnergy, progressUnavailable, separator, tvUnavailable);
    }
    // Resolves the last assigned id, which is the first missing view, to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
