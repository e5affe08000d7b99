/*
 * Wraps the card_maintenance layout, exposing its root RelativeLayout and eleven required child
 * views as final fields: a card, a gradient frame, an info image, min and max labels, a
 * notification label and switch, reset, time and title texts, and a nested RelativeLayout. Objects
 * are made only through inflate or bind. Inflate always finishes in bind, and bind resolves all
 * eleven children before calling the private constructor, so a built binding never carries a null
 * view. If any child is absent, bind throws instead of returning a partial binding.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class CardMaintenanceBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as the RelativeLayout the layout's root must
   * be.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout gradientView;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final TextView maxLabelText;

  @NonNull
  public final TextView minLabelText;

  @NonNull
  public final TextView notificationLabel;

  /**
   * Typed as the appcompat SwitchCompat, so the layout element with this id must be that class or
   * a subclass.
   */
  @NonNull
  public final SwitchCompat notificationSwitch;

  @NonNull
  public final TextView resetButton;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout triangle;

  private CardMaintenanceBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull FrameLayout gradientView, @NonNull ImageView infoButton,
      @NonNull TextView maxLabelText, @NonNull TextView minLabelText,
      @NonNull TextView notificationLabel, @NonNull SwitchCompat notificationSwitch,
      @NonNull TextView resetButton, @NonNull TextView timeText, @NonNull TextView titleText,
      @NonNull RelativeLayout triangle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.gradientView = gradientView;
    this.infoButton = infoButton;
    this.maxLabelText = maxLabelText;
    this.minLabelText = minLabelText;
    this.notificationLabel = notificationLabel;
    this.notificationSwitch = notificationSwitch;
    this.resetButton = resetButton;
    this.timeText = timeText;
    this.titleText = titleText;
    this.triangle = triangle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes are not applied and the caller must add the view somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent is passed as false here and handled
    // below, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.card_maintenance, parent, false);
    if (attachToParent) {
      // addView puts the root after any children the parent already has.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardMaintenanceBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and lands on the error code below, with
    // id still holding the lookup that failed.
    missingId: {
      id = R.id.card_view;
      // findChildViewById searches beneath rootView and returns null when nothing has this id; a
      // view of the wrong class fails the assignment with ClassCastException instead of being
      // reported as missing.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.gradient_view;
      FrameLayout gradientView = ViewBindings.findChildViewById(rootView, id);
      if (gradientView == null) {
        break missingId;
      }

      id = R.id.info_button;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.max_label_text;
      TextView maxLabelText = ViewBindings.findChildViewById(rootView, id);
      if (maxLabelText == null) {
        break missingId;
      }

      id = R.id.min_label_text;
      TextView minLabelText = ViewBindings.findChildViewById(rootView, id);
      if (minLabelText == null) {
        break missingId;
      }

      id = R.id.notification_label;
      TextView notificationLabel = ViewBindings.findChildViewById(rootView, id);
      if (notificationLabel == null) {
        break missingId;
      }

      id = R.id.notification_switch;
      SwitchCompat notificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitch == null) {
        break missingId;
      }

      id = R.id.reset_button;
      TextView resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Checked last, so if several views are missing the message names the earliest one in this
      // sequence, the card first.
      id = R.id.triangle;
      RelativeLayout triangle = ViewBindings.findChildViewById(rootView, id);
      if (triangle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new CardMaintenanceBinding((RelativeLayout) rootView, cardView, gradientView, infoButton,
          maxLabelText, minLabelText, notificationLabel, notificationSwitch, resetButton, timeText,
          titleText, triangle);
    }
    // Resolves the id to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
