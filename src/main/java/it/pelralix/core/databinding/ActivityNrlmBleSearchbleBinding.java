/*
 * Wraps the view tree of the layout activity_nrlm_ble_searchble in typed fields. Both inflate
 * overloads funnel into bind, which looks up ten views by ID and constructs the binding only if
 * every one is present; all fields are therefore @NonNull. The views fall into a bar with a close
 * button, a searching layer with a title and a CandyProgressBall, and an error layer with title,
 * text and two buttons. The binding only exposes these views, and switching between layers is left
 * to its callers.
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
import it.pelralix.core.customviews.CandyProgressBall;

public final class ActivityNrlmBleSearchbleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bar;

  /**
   * Every view field is guaranteed non-null, because bind throws before the private constructor
   * runs if any lookup fails.
   */
  @NonNull
  public final Button closeButtonBar;

  @NonNull
  public final LinearLayout errorLayer;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final Button proceedWithWifi;

  @NonNull
  public final Button retryWithBluetooth;

  @NonNull
  public final LinearLayout searchingLayer;

  /**
   * A view of the custom CandyProgressBall class; bind casts the found view to this type, so a
   * different class under this ID would throw ClassCastException.
   */
  @NonNull
  public final CandyProgressBall searchingProgress;

  @NonNull
  public final TextView searchingTitle;

  private ActivityNrlmBleSearchbleBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bar, @NonNull Button closeButtonBar,
      @NonNull LinearLayout errorLayer, @NonNull TextView errorText,
      @NonNull TextView errorTitle, @NonNull Button proceedWithWifi,
      @NonNull Button retryWithBluetooth, @NonNull LinearLayout searchingLayer,
      @NonNull CandyProgressBall searchingProgress, @NonNull TextView searchingTitle) {
    this.rootView = rootView;
    this.bar = bar;
    this.closeButtonBar = closeButtonBar;
    this.errorLayer = errorLayer;
    this.errorText = errorText;
    this.errorTitle = errorTitle;
    this.proceedWithWifi = proceedWithWifi;
    this.retryWithBluetooth = retryWithBluetooth;
    this.searchingLayer = searchingLayer;
    this.searchingProgress = searchingProgress;
    this.searchingTitle = searchingTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNrlmBleSearchbleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must attach the returned root, for example via
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNrlmBleSearchbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs;
    // attachment is done separately below.
    View root = inflater.inflate(R.layout.activity_nrlm_ble_searchble, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNrlmBleSearchbleBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then holds its ID.
    int id;
    missingId: {
      // Checked first, so if this and any later view are both absent the error names bar.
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

      id = R.id.error_layer;
      LinearLayout errorLayer = ViewBindings.findChildViewById(rootView, id);
      if (errorLayer == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.error_title;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.proceed_with_wifi;
      Button proceedWithWifi = ViewBindings.findChildViewById(rootView, id);
      if (proceedWithWifi == null) {
        break missingId;
      }

      id = R.id.retry_with_bluetooth;
      Button retryWithBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (retryWithBluetooth == null) {
        break missingId;
      }

      id = R.id.searching_layer;
      LinearLayout searchingLayer = ViewBindings.findChildViewById(rootView, id);
      if (searchingLayer == null) {
        break missingId;
      }

      id = R.id.searching_progress;
      CandyProgressBall searchingProgress = ViewBindings.findChildViewById(rootView, id);
      if (searchingProgress == null) {
        break missingId;
      }

      id = R.id.searching_title;
      TextView searchingTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchingTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; rootView is cast to RelativeLayout here.
      return new ActivityNrlmBleSearchbleBinding((RelativeLayout) rootView, bar, closeButtonBar,
          errorLayer, errorText, errorTitle, proceedWithWifi, retryWithBluetooth, searchingLayer,
          searchingProgress, searchingTitle);
    }
    // id still holds the ID whose lookup returned null, and getResourceName converts it to a
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
