/*
 * Binds the fragment_fridge_calendar layout, whose root is a FrameLayout. The holder exposes a
 * MaterialCalendarView, an ImageButton, two text views and two untyped views. Both inflate
 * overloads inflate the layout and pass the root to bind. bind checks all six views in declaration
 * order and constructs the holder only when none is missing. A missing view makes bind throw with
 * that view's resource name.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import it.pelralix.core.R;

import me.grantland.widget.AutofitTextView;

public final class FragmentFridgeCalendarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCalendarView calendar;

  @NonNull
  public final ImageButton expireArrow;

  @NonNull
  public final TextView expireText;

  @NonNull
  public final AutofitTextView expireTextLabel;

  /**
   * This is typed as plain View, so any widget class under this id is accepted. Only its presence
   * is checked.
   */
  @NonNull
  public final View expireThisMonthContainer;

  @NonNull
  public final View separator;

  private FragmentFridgeCalendarBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCalendarView calendar, @NonNull ImageButton expireArrow,
      @NonNull TextView expireText, @NonNull AutofitTextView expireTextLabel,
      @NonNull View expireThisMonthContainer, @NonNull View separator) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.expireArrow = expireArrow;
    this.expireText = expireText;
    this.expireTextLabel = expireTextLabel;
    this.expireThisMonthContainer = expireThisMonthContainer;
    this.separator = separator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFridgeCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFridgeCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching happens through addView, which fails if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_fridge_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFridgeCalendarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // For example, if calendar is found but expire_arrow is absent, id is R.id.expire_arrow at
      // the break. The remaining four lookups are skipped.
      id = R.id.calendar;
      MaterialCalendarView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.expire_arrow;
      ImageButton expireArrow = ViewBindings.findChildViewById(rootView, id);
      if (expireArrow == null) {
        break missingId;
      }

      id = R.id.expire_text;
      TextView expireText = ViewBindings.findChildViewById(rootView, id);
      if (expireText == null) {
        break missingId;
      }

      id = R.id.expire_text_label;
      // AutofitTextView comes from a third-party library. The generic lookup casts to it, so a
      // plain TextView under this id throws ClassCastException.
      AutofitTextView expireTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (expireTextLabel == null) {
        break missingId;
      }

      id = R.id.expire_this_month_container;
      View expireThisMonthContainer = ViewBindings.findChildViewById(rootView, id);
      if (expireThisMonthContainer == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Unlike the other holders here, this root must be a FrameLayout. A different top view
      // throws ClassCastException once all six views were found.
      return new FragmentFridgeCalendarBinding((FrameLayout) rootView, calendar, expireArrow,
          expireText, expireTextLabel, expireThisMonthContainer, separator);
    }
    // This is reached only after a break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
