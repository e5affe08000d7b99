/*
 * Wraps the view tree of the layout activity_nrlm_ble_turnonble in six typed, non-null view fields
 * plus the root. The inflate overloads inflate the layout and pass its root to bind. bind looks up
 * every view by ID and throws NullPointerException naming the first missing one, so a returned
 * binding always has all fields set. The views form a bar with a close button and a text container
 * with title, subtitle and a button.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class ActivityNrlmBleTurnonbleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Its ID begins with activity_nrlm_05, unlike the other IDs here, yet bind finds it in this
   * layout like any other view.
   */
  @NonNull
  public final LinearLayout activityNrlm05CongratsMaintextContainer;

  @NonNull
  public final Button activityNrlmBleButton;

  @NonNull
  public final TextView activityNrlmBleSubtitle;

  @NonNull
  public final TextView activityNrlmBleTitle;

  /**
   * bar and closeButtonBar use the same ID names as in the searching layout's binding, and Android
   * gives equal ID names the same R.id constant, so each binding resolves the constant within its
   * own root only.
   */
  @NonNull
  public final LinearLayout bar;

  @NonNull
  public final Button closeButtonBar;

  /**
   * Private, so bind is the only path to an instance and no field can be null.
   */
  private ActivityNrlmBleTurnonbleBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout activityNrlm05CongratsMaintextContainer,
      @NonNull Button activityNrlmBleButton, @NonNull TextView activityNrlmBleSubtitle,
      @NonNull TextView activityNrlmBleTitle, @NonNull LinearLayout bar,
      @NonNull Button closeButtonBar) {
    this.rootView = rootView;
    this.activityNrlm05CongratsMaintextContainer = activityNrlm05CongratsMaintextContainer;
    this.activityNrlmBleButton = activityNrlmBleButton;
    this.activityNrlmBleSubtitle = activityNrlmBleSubtitle;
    this.activityNrlmBleTitle = activityNrlmBleTitle;
    this.bar = bar;
    this.closeButtonBar = closeButtonBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNrlmBleTurnonbleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned unattached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNrlmBleTurnonbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root, which is what bind must
    // search.
    View root = inflater.inflate(R.layout.activity_nrlm_ble_turnonble, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNrlmBleTurnonbleBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then holds its ID.
    int id;
    missingId: {
      id = R.id.activity_nrlm_05_congrats_maintext_container;
      LinearLayout activityNrlm05CongratsMaintextContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm05CongratsMaintextContainer == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_ble_button;
      Button activityNrlmBleButton = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlmBleButton == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_ble_subtitle;
      TextView activityNrlmBleSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlmBleSubtitle == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_ble_title;
      TextView activityNrlmBleTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlmBleTitle == null) {
        break missingId;
      }

      id = R.id.bar;
      LinearLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.close_button_bar;
      Button closeButtonBar = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonBar == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null views.
      return new ActivityNrlmBleTurnonbleBinding((RelativeLayout) rootView,
          activityNrlm05CongratsMaintextContainer, activityNrlmBleButton, activityNrlmBleSubtitle,
          activityNrlmBleTitle, bar, closeButtonBar);
    }
    // Only reached via a break, so id names the first view found missing in the check order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
