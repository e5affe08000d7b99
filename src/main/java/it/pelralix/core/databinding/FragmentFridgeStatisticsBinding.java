/*
 * Holds typed references to the views of the fridge statistics layout so callers need no id
 * lookups of their own. inflate builds R.layout.fragment_fridge_statistics and hands the root to
 * bind, which finds each of the thirteen required child views by id and passes them, with the
 * root, to the private constructor. A binding exists only when every one of those views was found;
 * otherwise bind throws and nothing is returned. All fields are final and set once, so a binding
 * stays tied to the single view tree it was built from.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;
import it.pelralix.core.washer.axibianca.ui.widget.AbProgressBar;

public final class FragmentFridgeStatisticsBinding implements ViewBinding {
  /**
   * Top of the inflated tree, private and reachable only through getRoot; typed as
   * NestedScrollView because bind casts the root to that class.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cardFreezerCount;

  @NonNull
  public final CardView cardFridgeCount;

  @NonNull
  public final CardView cardWorkingEfficiency;

  /**
   * Guidelines are ConstraintLayout helpers that draw nothing but are still views with ids, so
   * bind requires them just like the visible children.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final AbProgressBar progressEfficiency;

  @NonNull
  public final View separator1;

  @NonNull
  public final TextView tvFreezerCount;

  @NonNull
  public final TextView tvFridgeCount;

  @NonNull
  public final TextView tvLabelHigh;

  @NonNull
  public final TextView tvLabelLow;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWorkingEfficiencyDescription;

  /**
   * Private, so bind is the only way to get an instance; it stores what bind found without further
   * checks, relying on bind having rejected every null first.
   */
  private FragmentFridgeStatisticsBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cardFreezerCount, @NonNull CardView cardFridgeCount,
      @NonNull CardView cardWorkingEfficiency, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull AbProgressBar progressEfficiency,
      @NonNull View separator1, @NonNull TextView tvFreezerCount, @NonNull TextView tvFridgeCount,
      @NonNull TextView tvLabelHigh, @NonNull TextView tvLabelLow, @NonNull TextView tvTitle,
      @NonNull TextView tvWorkingEfficiencyDescription) {
    this.rootView = rootView;
    this.cardFreezerCount = cardFreezerCount;
    this.cardFridgeCount = cardFridgeCount;
    this.cardWorkingEfficiency = cardWorkingEfficiency;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.progressEfficiency = progressEfficiency;
    this.separator1 = separator1;
    this.tvFreezerCount = tvFreezerCount;
    this.tvFridgeCount = tvFridgeCount;
    this.tvLabelHigh = tvLabelHigh;
    this.tvLabelLow = tvLabelLow;
    this.tvTitle = tvTitle;
    this.tvWorkingEfficiencyDescription = tvWorkingEfficiencyDescription;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFridgeStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFridgeStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching: parent only supplies layout params, and
    // the explicit addView below does the attaching so bind receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_fridge_statistics, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFridgeStatisticsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id first, so when a check breaks out of this labeled block, id still
    // holds the resource id that was not found.
    missingId: {
      id = R.id.cardFreezerCount;
      // Looks for a descendant of rootView with this id; null means the layout has no such view.
      CardView cardFreezerCount = ViewBindings.findChildViewById(rootView, id);
      if (cardFreezerCount == null) {
        break missingId;
      }

      id = R.id.cardFridgeCount;
      CardView cardFridgeCount = ViewBindings.findChildViewById(rootView, id);
      if (cardFridgeCount == null) {
        break missingId;
      }

      id = R.id.cardWorkingEfficiency;
      CardView cardWorkingEfficiency = ViewBindings.findChildViewById(rootView, id);
      if (cardWorkingEfficiency == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.progressEfficiency;
      AbProgressBar progressEfficiency = ViewBindings.findChildViewById(rootView, id);
      if (progressEfficiency == null) {
        break missingId;
      }

      id = R.id.separator1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.tvFreezerCount;
      TextView tvFreezerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFreezerCount == null) {
        break missingId;
      }

      id = R.id.tvFridgeCount;
      TextView tvFridgeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFridgeCount == null) {
        break missingId;
      }

      id = R.id.tvLabelHigh;
      TextView tvLabelHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelHigh == null) {
        break missingId;
      }

      // Views are checked in this fixed order and only the first missing one is reported: if
      // tvLabelLow and tvTitle were both absent, the message names tvLabelLow.
      id = R.id.tvLabelLow;
      TextView tvLabelLow = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelLow == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWorkingEfficiencyDescription;
      TextView tvWorkingEfficiencyDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkingEfficiencyDescription == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView; any other root class throws
      // ClassCastException here, after all child lookups succeeded.
      return new FragmentFridgeStatisticsBinding((NestedScrollView) rootView, cardFreezerCount,
          cardFridgeCount, cardWorkingEfficiency, guidelineEnd, guidelineStart,
          progressEfficiency, separator1, tvFreezerCount, tvFridgeCount, tvLabelHigh, tvLabelLow,
          tvTitle, tvWorkingEfficiencyDescription);
    }
    // getResourceName gives the full package:type/entry name, such as one ending in id/tvTitle, so
    // the message names the layout entry instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
