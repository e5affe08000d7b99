/*
 * Wraps the drs_advanced_settings_cell layout, a ConstraintLayout root holding one Button, one
 * ProgressBar and seven TextViews. Inflate builds the layout, attaches it to a parent only on
 * request, and passes the new root to bind. Bind finds the nine children by id in a fixed order
 * and passes them to the private constructor. The first child it cannot find ends bind with a
 * NullPointerException naming that child's id.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class DrsAdvancedSettingsCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button editButton;

  @NonNull
  public final TextView enabledLabel;

  @NonNull
  public final TextView fabricTypesLegend;

  @NonNull
  public final TextView fabricTypesValue;

  @NonNull
  public final TextView idLabel;

  /**
   * This is a plain ProgressBar; a view of another class under the progressView id fails the cast
   * in bind.
   */
  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final TextView remainingLabel;

  @NonNull
  public final TextView thresholdLegend;

  @NonNull
  public final TextView thresholdValue;

  /**
   * Only bind calls this constructor, after all nine lookups succeed, so every field is non-null.
   * Seven of the parameters are TextViews, so swapping two of them in bind's call would still
   * compile; the argument order must follow this list.
   */
  private DrsAdvancedSettingsCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button editButton, @NonNull TextView enabledLabel,
      @NonNull TextView fabricTypesLegend, @NonNull TextView fabricTypesValue,
      @NonNull TextView idLabel, @NonNull ProgressBar progressView,
      @NonNull TextView remainingLabel, @NonNull TextView thresholdLegend,
      @NonNull TextView thresholdValue) {
    this.rootView = rootView;
    this.editButton = editButton;
    this.enabledLabel = enabledLabel;
    this.fabricTypesLegend = fabricTypesLegend;
    this.fabricTypesValue = fabricTypesValue;
    this.idLabel = idLabel;
    this.progressView = progressView;
    this.remainingLabel = remainingLabel;
    this.thresholdLegend = thresholdLegend;
    this.thresholdValue = thresholdValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrsAdvancedSettingsCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrsAdvancedSettingsCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so inflate returns the cell's own ConstraintLayout
    // and bind can use it. Attaching is done afterwards by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.drs_advanced_settings_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrsAdvancedSettingsCellBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in field order, and a null stops at that id. For example, if idLabel and
    // thresholdValue are both missing, the message names idLabel only. Most ids match their field
    // names, but remainingLabel is found under the id remaining_label.
    missingId: {
      id = R.id.editButton;
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.enabledLabel;
      TextView enabledLabel = ViewBindings.findChildViewById(rootView, id);
      if (enabledLabel == null) {
        break missingId;
      }

      id = R.id.fabricTypesLegend;
      TextView fabricTypesLegend = ViewBindings.findChildViewById(rootView, id);
      if (fabricTypesLegend == null) {
        break missingId;
      }

      id = R.id.fabricTypesValue;
      TextView fabricTypesValue = ViewBindings.findChildViewById(rootView, id);
      if (fabricTypesValue == null) {
        break missingId;
      }

      id = R.id.idLabel;
      TextView idLabel = ViewBindings.findChildViewById(rootView, id);
      if (idLabel == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.remaining_label;
      TextView remainingLabel = ViewBindings.findChildViewById(rootView, id);
      if (remainingLabel == null) {
        break missingId;
      }

      id = R.id.thresholdLegend;
      TextView thresholdLegend = ViewBindings.findChildViewById(rootView, id);
      if (thresholdLegend == null) {
        break missingId;
      }

      id = R.id.thresholdValue;
      TextView thresholdValue = ViewBindings.findChildViewById(rootView, id);
      if (thresholdValue == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once every child is found, so a root of another
      // class throws ClassCastException at this step.
      return new DrsAdvancedSettingsCellBinding((ConstraintLayout) rootView, editButton,
          enabledLabel, fabricTypesLegend, fabricTypesValue, idLabel, progressView, remainingLabel,
          thresholdLegend, thresholdValue);
    }
    // The message carries the full resource name of the id that broke the block, ending in id/ and
    // that id's name. Because this throws, no partly filled binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
