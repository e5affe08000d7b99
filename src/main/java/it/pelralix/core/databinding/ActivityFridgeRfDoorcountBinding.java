/*
 * Collects the required child views of the fridge door-count layout into one object, with a
 * RelativeLayout as its root. The two inflate overloads build the view tree and pass its root to
 * bind. bind looks up each child by id and returns an instance only when all of them are present.
 * One child is an included layout, so it is wrapped in its own binding and exposed that way
 * instead of as a raw View. A missing child ends the lookups at once, and bind throws with the
 * name of that id.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;
import it.pelralix.core.customviews.CandyDutyRFBarView;

public final class ActivityFridgeRfDoorcountBinding implements ViewBinding {
  /**
   * Typed as the layout's root class so getRoot returns it without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding of an included layout, so its inner views are reached through this object's
   * own fields, not by searching this layout again.
   */
  @NonNull
  public final IncludePhoneBackbuttonFridgeBinding backButton;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView contentBackground;

  @NonNull
  public final TextView rfDoorCounter;

  /**
   * A custom view from this program's customviews package; the lookup returns it already typed, so
   * callers can use its own methods directly.
   */
  @NonNull
  public final CandyDutyRFBarView rfDoorCounterEfficiencyGraph;

  @NonNull
  public final TextView rfDoorCounterEfficiencyTip;

  @NonNull
  public final TextView rfDoorCounterEfficiencyTitle;

  @NonNull
  public final TextView rfDoorCounterHigh;

  @NonNull
  public final TextView rfDoorCounterLow;

  @NonNull
  public final TextView rfDoorCounterMedium;

  @NonNull
  public final TextView rfDoorCounterSubtitle;

  @NonNull
  public final TextView rfDoorMainTitle;

  /**
   * Private, so every instance comes from bind, after each view has been found.
   */
  private ActivityFridgeRfDoorcountBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludePhoneBackbuttonFridgeBinding backButton, @NonNull FrameLayout content,
      @NonNull ImageView contentBackground, @NonNull TextView rfDoorCounter,
      @NonNull CandyDutyRFBarView rfDoorCounterEfficiencyGraph,
      @NonNull TextView rfDoorCounterEfficiencyTip,
      @NonNull TextView rfDoorCounterEfficiencyTitle, @NonNull TextView rfDoorCounterHigh,
      @NonNull TextView rfDoorCounterLow, @NonNull TextView rfDoorCounterMedium,
      @NonNull TextView rfDoorCounterSubtitle, @NonNull TextView rfDoorMainTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.content = content;
    this.contentBackground = contentBackground;
    this.rfDoorCounter = rfDoorCounter;
    this.rfDoorCounterEfficiencyGraph = rfDoorCounterEfficiencyGraph;
    this.rfDoorCounterEfficiencyTip = rfDoorCounterEfficiencyTip;
    this.rfDoorCounterEfficiencyTitle = rfDoorCounterEfficiencyTitle;
    this.rfDoorCounterHigh = rfDoorCounterHigh;
    this.rfDoorCounterLow = rfDoorCounterLow;
    this.rfDoorCounterMedium = rfDoorCounterMedium;
    this.rfDoorCounterSubtitle = rfDoorCounterSubtitle;
    this.rfDoorMainTitle = rfDoorMainTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFridgeRfDoorcountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFridgeRfDoorcountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root rather than the parent;
    // that root is what bind must receive.
    View root = inflater.inflate(R.layout.activity_fridge_rf_doorcount, parent, false);
    // attachToParent true with a null parent fails at addView, so callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFridgeRfDoorcountBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.back_button;
      // Looked up as a plain View because only the included layout's root is needed here; its own
      // binding does the typed lookups.
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      // The included binding is built before the remaining lookups, so any failure inside it
      // surfaces before the later ids are checked.
      IncludePhoneBackbuttonFridgeBinding binding_backButton = IncludePhoneBackbuttonFridgeBinding.bind(backButton);

      // From here on, lookups run in field order, and the first null breaks out with id still set
      // to that view's id.
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_background;
      ImageView contentBackground = ViewBindings.findChildViewById(rootView, id);
      if (contentBackground == null) {
        break missingId;
      }

      id = R.id.rf_door_counter;
      TextView rfDoorCounter = ViewBindings.findChildViewById(rootView, id);
      if (rfDoorCounter == null) {
        break missingId;
      }

      id = R.id.rf_door_counter_efficiency_graph;
      CandyDutyRFBarView rfDoorCounterEfficiencyGraph = ViewBindings.findChildViewById(rootView, id);
      if (rfDoorCounterEfficiencyGraph == null) {
        break missingId;
      }

      id = R.id.rf_door_counter_efficiency_tip;
      TextView rfDoorCounterEfficiencyTip = ViewBindings.findChildViewById(rootView, id);
      if (rfDoorCounterEfficiencyTip == null) {
        break missingId;
      }

      id = R.id.rf_door_counter_efficiency_title;
      TextView rfDoorCounterEfficiencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (rfDoorCounterEfficiencyTitle == null) {
        break missingId;
      }

      id = R.id.rf_door_counter_high;
      TextView rfDoorCounterHigh = ViewBindings.findChildViewById(rootView, id);
      if (rfDoorCounterHigh == null) {
        break missingId;
      }

      id = R.id.rf_door_counter_low;
      TextView rfDoorCounterLow = ViewBindings.findChildViewById(rootView, id);
      if (rfDoorCounterLow == null) {
        break missingId;
      }

      id = R.id.rf_door_counter_medium;
      TextView rfDoorCounterMedium = ViewBindings.findChildViewById(rootView, id);
      if (rfDoorCounterMedium == null) {
        break missingId;
      }

      id = R.id.rf_door_counter_subtitle;
      TextView rfDoorCounterSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (rfDoorCounterSubtitle == null) {
        break missingId;
      }

      id = R.id.rf_door_main_title;
      TextView rfDoorMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (rfDoorMainTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when rootView is not a RelativeLayout, as when bind
      // gets a view from a different layout.
      return new ActivityFridgeRfDoorcountBinding((RelativeLayout) rootView, binding_backButton,
          content, contentBackground, rfDoorCounter, rfDoorCounterEfficiencyGraph,
          rfDoorCounterEfficiencyTip, rfDoorCounterEfficiencyTitle, rfDoorCounterHigh,
          rfDoorCounterLow, rfDoorCounterMedium, rfDoorCounterSubtitle, rfDoorMainTitle);
    }
    // Only a break reaches this line, so id is the id of the view that was missing; its resource
    // name makes the message readable instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
