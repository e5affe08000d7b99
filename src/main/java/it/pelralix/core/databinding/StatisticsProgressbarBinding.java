/*
 * Binds the statistics_progressbar layout, a LinearLayout root, to six typed child views: three
 * TextView labels, their LinearLayout container, a ProgressBar and a title. Both inflate overloads
 * end in bind. bind checks the six ids in turn and builds the binding only when all are present.
 * Otherwise it throws a NullPointerException naming the first missing id, so callers never see a
 * binding with null fields.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;
import it.pelralix.core.washer.axibianca.ui.widget.AbTypedFaceTextView;

public final class StatisticsProgressbarBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView finalLabel;

  @NonNull
  public final TextView initialLabel;

  /**
   * Looked up directly from the root by its own id, so it must be present in the layout for bind
   * to succeed.
   */
  @NonNull
  public final LinearLayout labelsContainer;

  @NonNull
  public final TextView midLabel;

  @NonNull
  public final ProgressBar progress;

  /**
   * AbTypedFaceTextView is a widget from this project's axibianca ui.widget package. The layout
   * must place that class at the title id.
   */
  @NonNull
  public final AbTypedFaceTextView title;

  /**
   * Called only from bind, once every lookup has returned a view.
   */
  private StatisticsProgressbarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView finalLabel, @NonNull TextView initialLabel,
      @NonNull LinearLayout labelsContainer, @NonNull TextView midLabel,
      @NonNull ProgressBar progress, @NonNull AbTypedFaceTextView title) {
    this.rootView = rootView;
    this.finalLabel = finalLabel;
    this.initialLabel = initialLabel;
    this.labelsContainer = labelsContainer;
    this.midLabel = midLabel;
    this.progress = progress;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatisticsProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatisticsProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here. Attaching is done below on request and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.statistics_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatisticsProgressbarBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // The order is final_label, initial_label, labels_container, mid_label, progress, title. For
    // example, if only mid_label and title are absent, id is R.id.mid_label when the block is
    // left, and the error names mid_label. progress and title are never looked up.
    missingId: {
      id = R.id.final_label;
      TextView finalLabel = ViewBindings.findChildViewById(rootView, id);
      if (finalLabel == null) {
        break missingId;
      }

      id = R.id.initial_label;
      TextView initialLabel = ViewBindings.findChildViewById(rootView, id);
      if (initialLabel == null) {
        break missingId;
      }

      id = R.id.labels_container;
      LinearLayout labelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelsContainer == null) {
        break missingId;
      }

      id = R.id.mid_label;
      TextView midLabel = ViewBindings.findChildViewById(rootView, id);
      if (midLabel == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      AbTypedFaceTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or a ClassCastException is thrown.
      return new StatisticsProgressbarBinding((LinearLayout) rootView, finalLabel, initialLabel,
          labelsContainer, midLabel, progress, title);
    }
    // getResourceName converts the id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
