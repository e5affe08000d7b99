/*
 * Maps the activity_nrlm_nfc_07_confirmdataactivity layout onto seven typed fields, among them a
 * home button and a proceed button, each with a separate label view. The inflate overloads inflate
 * the layout and delegate to bind, and bind can also take an already inflated view. bind finds
 * each view by ID, breaks out of a labelled block at the first one that is missing, and turns that
 * ID into a NullPointerException message. Otherwise it builds the object, so callers can use every
 * field without null checks.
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

public final class ActivityNrlmNfc07ConfirmdataactivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bar;

  @NonNull
  public final Button closeButtonBar;

  /**
   * The home button is a RelativeLayout; its label is a separate TextView field, and each has its
   * own ID and lookup.
   */
  @NonNull
  public final RelativeLayout confirmdataHomeButton;

  @NonNull
  public final TextView confirmdataHomeButtonText;

  @NonNull
  public final RelativeLayout confirmdataProceedButton;

  @NonNull
  public final TextView confirmdataProceedButtonText;

  @NonNull
  public final TextView promotitle;

  /**
   * Private, so construction always goes through bind and every reference it receives has already
   * passed a null check.
   */
  private ActivityNrlmNfc07ConfirmdataactivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bar, @NonNull Button closeButtonBar,
      @NonNull RelativeLayout confirmdataHomeButton, @NonNull TextView confirmdataHomeButtonText,
      @NonNull RelativeLayout confirmdataProceedButton,
      @NonNull TextView confirmdataProceedButtonText, @NonNull TextView promotitle) {
    this.rootView = rootView;
    this.bar = bar;
    this.closeButtonBar = closeButtonBar;
    this.confirmdataHomeButton = confirmdataHomeButton;
    this.confirmdataHomeButtonText = confirmdataHomeButtonText;
    this.confirmdataProceedButton = confirmdataProceedButton;
    this.confirmdataProceedButtonText = confirmdataProceedButtonText;
    this.promotitle = promotitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNrlmNfc07ConfirmdataactivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller is responsible for placing getRoot into a
    // view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNrlmNfc07ConfirmdataactivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's own root rather than the parent, while the parent
    // still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_nrlm_nfc_07_confirmdataactivity, parent, false);
    if (attachToParent) {
      // The explicit addView needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNrlmNfc07ConfirmdataactivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its ID.
    int id;
    // Lookups follow the order bar, close_button_bar, the two home views, the two proceed views,
    // then promotitle, and the first one that fails decides the ID reported.
    missingId: {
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

      id = R.id.confirmdata_home_button;
      // Found from rootView rather than from any button container, so the lookup does not depend
      // on which view encloses it in the layout.
      RelativeLayout confirmdataHomeButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmdataHomeButton == null) {
        break missingId;
      }

      id = R.id.confirmdata_home_button_text;
      TextView confirmdataHomeButtonText = ViewBindings.findChildViewById(rootView, id);
      if (confirmdataHomeButtonText == null) {
        break missingId;
      }

      id = R.id.confirmdata_proceed_button;
      RelativeLayout confirmdataProceedButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmdataProceedButton == null) {
        break missingId;
      }

      id = R.id.confirmdata_proceed_button_text;
      TextView confirmdataProceedButtonText = ViewBindings.findChildViewById(rootView, id);
      if (confirmdataProceedButtonText == null) {
        break missingId;
      }

      id = R.id.promotitle;
      TextView promotitle = ViewBindings.findChildViewById(rootView, id);
      if (promotitle == null) {
        break missingId;
      }

      // This point is reached only when all seven lookups have succeeded; the cast also requires
      // the layout's top view to be a RelativeLayout.
      return new ActivityNrlmNfc07ConfirmdataactivityBinding((RelativeLayout) rootView, bar,
          closeButtonBar, confirmdataHomeButton, confirmdataHomeButtonText,
          confirmdataProceedButton, confirmdataProceedButtonText, promotitle);
    }
    // If bar is missing, id is still R.id.bar here and the message ends with that ID's full
    // resource name; a missing name lookup throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
