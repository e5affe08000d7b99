/*
 * Gives typed, final references to the eleven required views of the fragment_clickwash_result
 * layout. These cover the cycle name, spin and temperature labels with their values, the
 * suggestion and tips texts, the tips list, and the start and delay-start controls. inflate
 * creates the view tree and bind resolves each view by id in a fixed order. The first absent id
 * aborts binding with a NullPointerException that names it. Code that fills the texts or sets an
 * adapter on the list works through these fields after binding returns.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.clickwash.ui.view.UnderlineButtonView;
import it.pelralix.core.R;

public final class FragmentClickwashResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cycleNameTextView;

  @NonNull
  public final TextView cycleSpinLabelTextView;

  @NonNull
  public final TextView cycleSpinValueTextView;

  @NonNull
  public final TextView cycleTemperatureLabelTextView;

  @NonNull
  public final TextView cycleTemperatureValueTextView;

  /**
   * Typed as the project's own UnderlineButtonView, so the layout must declare that exact class
   * under this id, or the assignment in bind fails with a cast error.
   */
  @NonNull
  public final UnderlineButtonView delayStartButton;

  @NonNull
  public final CardView resultContainer;

  @NonNull
  public final Button startWashButton;

  @NonNull
  public final TextView suggestedWashTextView;

  @NonNull
  public final TextView tipsHeaderTextView;

  /**
   * Only the view is bound here; no adapter or layout manager is set, so the tips list shows
   * nothing until the caller supplies them.
   */
  @NonNull
  public final RecyclerView tipsRecyclerView;

  /**
   * Private so the only way to obtain an instance is through bind, which guarantees every argument
   * is non-null before it gets here.
   */
  private FragmentClickwashResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cycleNameTextView, @NonNull TextView cycleSpinLabelTextView,
      @NonNull TextView cycleSpinValueTextView, @NonNull TextView cycleTemperatureLabelTextView,
      @NonNull TextView cycleTemperatureValueTextView,
      @NonNull UnderlineButtonView delayStartButton, @NonNull CardView resultContainer,
      @NonNull Button startWashButton, @NonNull TextView suggestedWashTextView,
      @NonNull TextView tipsHeaderTextView, @NonNull RecyclerView tipsRecyclerView) {
    this.rootView = rootView;
    this.cycleNameTextView = cycleNameTextView;
    this.cycleSpinLabelTextView = cycleSpinLabelTextView;
    this.cycleSpinValueTextView = cycleSpinValueTextView;
    this.cycleTemperatureLabelTextView = cycleTemperatureLabelTextView;
    this.cycleTemperatureValueTextView = cycleTemperatureValueTextView;
    this.delayStartButton = delayStartButton;
    this.resultContainer = resultContainer;
    this.startWashButton = startWashButton;
    this.suggestedWashTextView = suggestedWashTextView;
    this.tipsHeaderTextView = tipsHeaderTextView;
    this.tipsRecyclerView = tipsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClickwashResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_ attributes, so the caller's
    // container decides the root's size when it is later added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClickwashResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded; the root is attached below after inflation,
    // and bind always receives the new root, not the parent.
    View root = inflater.inflate(R.layout.fragment_clickwash_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClickwashResultBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups run in a fixed order; id is updated before each one, so a break reports
    // exactly the view that was not found, and later lookups are skipped.
    missingId: {
      id = R.id.cycle_name_text_view;
      // findChildViewById is generic, so the cast to TextView happens at this assignment; an id
      // pointing at another widget class throws ClassCastException instead of returning null.
      TextView cycleNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (cycleNameTextView == null) {
        break missingId;
      }

      id = R.id.cycle_spin_label_text_view;
      TextView cycleSpinLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cycleSpinLabelTextView == null) {
        break missingId;
      }

      id = R.id.cycle_spin_value_text_view;
      TextView cycleSpinValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (cycleSpinValueTextView == null) {
        break missingId;
      }

      id = R.id.cycle_temperature_label_text_view;
      TextView cycleTemperatureLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cycleTemperatureLabelTextView == null) {
        break missingId;
      }

      id = R.id.cycle_temperature_value_text_view;
      TextView cycleTemperatureValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (cycleTemperatureValueTextView == null) {
        break missingId;
      }

      id = R.id.delay_start_button;
      UnderlineButtonView delayStartButton = ViewBindings.findChildViewById(rootView, id);
      if (delayStartButton == null) {
        break missingId;
      }

      id = R.id.result_container;
      // The card is bound like any other child; the views above are looked up from rootView
      // directly, whether or not they sit inside this card.
      CardView resultContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultContainer == null) {
        break missingId;
      }

      id = R.id.start_wash_button;
      Button startWashButton = ViewBindings.findChildViewById(rootView, id);
      if (startWashButton == null) {
        break missingId;
      }

      id = R.id.suggested_wash_text_view;
      TextView suggestedWashTextView = ViewBindings.findChildViewById(rootView, id);
      if (suggestedWashTextView == null) {
        break missingId;
      }

      id = R.id.tips_header_text_view;
      TextView tipsHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (tipsHeaderTextView == null) {
        break missingId;
      }

      id = R.id.tips_recycler_view;
      RecyclerView tipsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tipsRecyclerView == null) {
        break missingId;
      }

      // Arguments are positional and several share the TextView type, so swapping two of them
      // would compile and silently cross-wire the labels.
      return new FragmentClickwashResultBinding((ConstraintLayout) rootView, cycleNameTextView,
          cycleSpinLabelTextView, cycleSpinValueTextView, cycleTemperatureLabelTextView,
          cycleTemperatureValueTextView, delayStartButton, resultContainer, startWashButton,
          suggestedWashTextView, tipsHeaderTextView, tipsRecyclerView);
    }
    // Reached only through a break, when id holds the missing view's resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
