/*
 * Binds the children of a LinearLayout-rooted layout to typed fields. The fields cover two
 * Buttons, two ImageButtons, an inner LinearLayout, a RecyclerView and a TextView. The inflate
 * overloads build the layout and hand its root to bind. bind requires all seven children and
 * throws on the first one missing.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

/**
 * Unlike the other bindings here, this one has a LinearLayout root. getRoot and the cast in bind
 * both depend on that type.
 */
public final class ActivityNrlmResetDtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button activityNrlm0302WifisettingsWithssidButtonNext;

  @NonNull
  public final ImageButton backImageButton;

  @NonNull
  public final LinearLayout bar;

  @NonNull
  public final Button closeButtonBar;

  @NonNull
  public final ImageButton nextImageButton;

  /**
   * The androidx RecyclerView found in the layout. It holds no adapter or layout manager until a
   * caller sets them.
   */
  @NonNull
  public final RecyclerView recyclerViewNrlmreset;

  @NonNull
  public final TextView titleLabel;

  /**
   * Private. bind is the only caller, and it passes views already checked for null.
   */
  private ActivityNrlmResetDtBinding(@NonNull LinearLayout rootView,
      @NonNull Button activityNrlm0302WifisettingsWithssidButtonNext,
      @NonNull ImageButton backImageButton, @NonNull LinearLayout bar,
      @NonNull Button closeButtonBar, @NonNull ImageButton nextImageButton,
      @NonNull RecyclerView recyclerViewNrlmreset, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.activityNrlm0302WifisettingsWithssidButtonNext = activityNrlm0302WifisettingsWithssidButtonNext;
    this.backImageButton = backImageButton;
    this.bar = bar;
    this.closeButtonBar = closeButtonBar;
    this.nextImageButton = nextImageButton;
    this.recyclerViewNrlmreset = recyclerViewNrlmreset;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNrlmResetDtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNrlmResetDtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's own LinearLayout. inflate with true would return the parent
    // instead, which breaks the cast in bind.
    View root = inflater.inflate(R.layout.activity_nrlm_reset_dt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNrlmResetDtBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    missingId: {
      id = R.id.activity_nrlm_03_02_wifisettings_withssid_button_next;
      Button activityNrlm0302WifisettingsWithssidButtonNext = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0302WifisettingsWithssidButtonNext == null) {
        break missingId;
      }

      id = R.id.back_image_button;
      ImageButton backImageButton = ViewBindings.findChildViewById(rootView, id);
      if (backImageButton == null) {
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

      id = R.id.next_image_button;
      ImageButton nextImageButton = ViewBindings.findChildViewById(rootView, id);
      if (nextImageButton == null) {
        break missingId;
      }

      id = R.id.recyclerView_nrlmreset;
      RecyclerView recyclerViewNrlmreset = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNrlmreset == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view.
      return new ActivityNrlmResetDtBinding((LinearLayout) rootView,
          activityNrlm0302WifisettingsWithssidButtonNext, backImageButton, bar, closeButtonBar,
          nextImageButton, recyclerViewNrlmreset, titleLabel);
    }
    // Converts id to its resource name for the message. getResourceName throws
    // Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
