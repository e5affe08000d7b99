/*
 * Wraps the fragment_drs_quick_settings layout in a holder with eighteen typed view references
 * plus the root. Either inflate overload builds the tree and passes its root to bind. bind can
 * also be called directly on a root that already holds these views. bind looks up every view in a
 * fixed order and builds the holder only when all of them were found. Otherwise it throws and
 * names the first missing id. The holder has no state of its own beyond these final references.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;
import it.pelralix.core.activities.enrollment.drs.widget.DRSBoxControl;
import it.pelralix.core.customviews.CandyPagerView;

public final class FragmentDrsQuickSettingsBinding implements ViewBinding {
  /**
   * This is the top view of the inflated layout. It is kept private and exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button advanceSettingsButton;

  @NonNull
  public final DRSBoxControl boxControl;

  @NonNull
  public final LinearLayout boxSizeButtonMinus;

  @NonNull
  public final LinearLayout boxSizeButtonPlus;

  @NonNull
  public final TextView boxSizeLegend;

  @NonNull
  public final LinearLayout boxSizeLegendContainer;

  @NonNull
  public final TextView boxSizeValue;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final CheckBox noDetergentButton;

  @NonNull
  public final CandyPagerView pageControl;

  @NonNull
  public final LinearLayout remainingButtonMinus;

  @NonNull
  public final LinearLayout remainingButtonPlus;

  @NonNull
  public final LinearLayout remainingContainer;

  @NonNull
  public final TextView remainingLegend;

  @NonNull
  public final TextView remainingValue;

  @NonNull
  public final Button saveButton;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument. Each field is final and set once.
   */
  private FragmentDrsQuickSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button advanceSettingsButton, @NonNull DRSBoxControl boxControl,
      @NonNull LinearLayout boxSizeButtonMinus, @NonNull LinearLayout boxSizeButtonPlus,
      @NonNull TextView boxSizeLegend, @NonNull LinearLayout boxSizeLegendContainer,
      @NonNull TextView boxSizeValue, @NonNull CardView card, @NonNull TextView nameLabel,
      @NonNull Button nextButton, @NonNull CheckBox noDetergentButton,
      @NonNull CandyPagerView pageControl, @NonNull LinearLayout remainingButtonMinus,
      @NonNull LinearLayout remainingButtonPlus, @NonNull LinearLayout remainingContainer,
      @NonNull TextView remainingLegend, @NonNull TextView remainingValue,
      @NonNull Button saveButton) {
    this.rootView = rootView;
    this.advanceSettingsButton = advanceSettingsButton;
    this.boxControl = boxControl;
    this.boxSizeButtonMinus = boxSizeButtonMinus;
    this.boxSizeButtonPlus = boxSizeButtonPlus;
    this.boxSizeLegend = boxSizeLegend;
    this.boxSizeLegendContainer = boxSizeLegendContainer;
    this.boxSizeValue = boxSizeValue;
    this.card = card;
    this.nameLabel = nameLabel;
    this.nextButton = nextButton;
    this.noDetergentButton = noDetergentButton;
    this.pageControl = pageControl;
    this.remainingButtonMinus = remainingButtonMinus;
    this.remainingButtonPlus = remainingButtonPlus;
    this.remainingContainer = remainingContainer;
    this.remainingLegend = remainingLegend;
    this.remainingValue = remainingValue;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This is shorthand for inflating with no parent. The result gets no container layout params and
   * stays detached for the caller to add.
   */
  @NonNull
  public static FragmentDrsQuickSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because attaching is
   * done through parent.addView.
   */
  @NonNull
  public static FragmentDrsQuickSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false here, so the same bind path runs whether or not the view
    // ends up attached. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_drs_quick_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind inflates nothing; it only reads views out of a tree that already exists.
   */
  @NonNull
  public static FragmentDrsQuickSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below. Reaching the
    // return means every lookup succeeded.
    missingId: {
      // Lookups stop at the first gap, so only one missing id is ever reported. For example, if
      // advance_settings_button is found but box_control is not, id still holds R.id.box_control
      // when the block exits. The message names that view, and the other sixteen lookups never
      // run.
      id = R.id.advance_settings_button;
      Button advanceSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (advanceSettingsButton == null) {
        break missingId;
      }

      id = R.id.box_control;
      // The generic lookup returns whatever type the variable asks for. A view of another class
      // under this id therefore throws ClassCastException, not the missing-view error.
      DRSBoxControl boxControl = ViewBindings.findChildViewById(rootView, id);
      if (boxControl == null) {
        break missingId;
      }

      id = R.id.box_size_button_minus;
      LinearLayout boxSizeButtonMinus = ViewBindings.findChildViewById(rootView, id);
      if (boxSizeButtonMinus == null) {
        break missingId;
      }

      id = R.id.box_size_button_plus;
      LinearLayout boxSizeButtonPlus = ViewBindings.findChildViewById(rootView, id);
      if (boxSizeButtonPlus == null) {
        break missingId;
      }

      id = R.id.box_size_legend;
      TextView boxSizeLegend = ViewBindings.findChildViewById(rootView, id);
      if (boxSizeLegend == null) {
        break missingId;
      }

      id = R.id.box_size_legend_container;
      LinearLayout boxSizeLegendContainer = ViewBindings.findChildViewById(rootView, id);
      if (boxSizeLegendContainer == null) {
        break missingId;
      }

      id = R.id.box_size_value;
      TextView boxSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (boxSizeValue == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.name_label;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.no_detergent_button;
      CheckBox noDetergentButton = ViewBindings.findChildViewById(rootView, id);
      if (noDetergentButton == null) {
        break missingId;
      }

      id = R.id.pageControl;
      CandyPagerView pageControl = ViewBindings.findChildViewById(rootView, id);
      if (pageControl == null) {
        break missingId;
      }

      id = R.id.remaining_button_minus;
      LinearLayout remainingButtonMinus = ViewBindings.findChildViewById(rootView, id);
      if (remainingButtonMinus == null) {
        break missingId;
      }

      id = R.id.remaining_button_plus;
      LinearLayout remainingButtonPlus = ViewBindings.findChildViewById(rootView, id);
      if (remainingButtonPlus == null) {
        break missingId;
      }

      id = R.id.remaining_container;
      LinearLayout remainingContainer = ViewBindings.findChildViewById(rootView, id);
      if (remainingContainer == null) {
        break missingId;
      }

      id = R.id.remaining_legend;
      TextView remainingLegend = ViewBindings.findChildViewById(rootView, id);
      if (remainingLegend == null) {
        break missingId;
      }

      id = R.id.remaining_value;
      TextView remainingValue = ViewBindings.findChildViewById(rootView, id);
      if (remainingValue == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout. Any other root throws
      // ClassCastException, and only after all eighteen lookups have passed.
      return new FragmentDrsQuickSettingsBinding((ConstraintLayout) rootView, advanceSettingsButton,
          boxControl, boxSizeButtonMinus, boxSizeButtonPlus, boxSizeLegend, boxSizeLegendContainer,
          boxSizeValue, card, nameLabel, nextButton, noDetergentButton, pageControl,
          remainingButtonMinus, remainingButtonPlus, remainingContainer, remainingLegend,
          remainingValue, saveButton);
    }
    // This is reached only through a break, with id holding the view that was not found.
    // getResourceName turns that id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a holder with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
