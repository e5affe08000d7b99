/*
 * Wraps the drs_liquid_detergent_fragment layout, a ConstraintLayout root holding six TextViews, a
 * Button and a SwitchCompat. Inflate builds that layout, attaches it to a parent only when asked,
 * and passes the root to bind. Bind looks up the eight children by id in a fixed order and builds
 * the binding only when all of them are found. Otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class DrsLiquidDetergentFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView drsAutoreorderResultTextview;

  @NonNull
  public final TextView drsAutoreorderTextview;

  @NonNull
  public final Button drsFragmentEditButton;

  @NonNull
  public final TextView drsLiquidTitle;

  @NonNull
  public final TextView drsRemainingWashes;

  @NonNull
  public final TextView drsUsedForResultTextview;

  @NonNull
  public final TextView drsUsedForTextview;

  /**
   * Bound as a SwitchCompat, so the switch_order view must be a SwitchCompat or a subclass of it.
   * A platform Switch with this id fails the cast in bind.
   */
  @NonNull
  public final SwitchCompat switchOrder;

  /**
   * Only bind calls this constructor, after all eight lookups succeed, so every field is non-null.
   * Six parameters are TextViews, so two swapped arguments in bind's call would compile unnoticed;
   * the order must follow this list.
   */
  private DrsLiquidDetergentFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView drsAutoreorderResultTextview, @NonNull TextView drsAutoreorderTextview,
      @NonNull Button drsFragmentEditButton, @NonNull TextView drsLiquidTitle,
      @NonNull TextView drsRemainingWashes, @NonNull TextView drsUsedForResultTextview,
      @NonNull TextView drsUsedForTextview, @NonNull SwitchCompat switchOrder) {
    this.rootView = rootView;
    this.drsAutoreorderResultTextview = drsAutoreorderResultTextview;
    this.drsAutoreorderTextview = drsAutoreorderTextview;
    this.drsFragmentEditButton = drsFragmentEditButton;
    this.drsLiquidTitle = drsLiquidTitle;
    this.drsRemainingWashes = drsRemainingWashes;
    this.drsUsedForResultTextview = drsUsedForResultTextview;
    this.drsUsedForTextview = drsUsedForTextview;
    this.switchOrder = switchOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrsLiquidDetergentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrsLiquidDetergentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the fragment layout's own root for bind, while parent, when
    // given, still supplies layout parameters for that root. Attaching is done separately below
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.drs_liquid_detergent_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrsLiquidDetergentFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The eight lookups run in field order. If drs_liquid_title and switch_order are both missing,
    // the break comes at drs_liquid_title, so only that id reaches the message.
    missingId: {
      id = R.id.drs_autoreorder_result_textview;
      TextView drsAutoreorderResultTextview = ViewBindings.findChildViewById(rootView, id);
      if (drsAutoreorderResultTextview == null) {
        break missingId;
      }

      id = R.id.drs_autoreorder_textview;
      TextView drsAutoreorderTextview = ViewBindings.findChildViewById(rootView, id);
      if (drsAutoreorderTextview == null) {
        break missingId;
      }

      id = R.id.drs_fragment_edit_button;
      Button drsFragmentEditButton = ViewBindings.findChildViewById(rootView, id);
      if (drsFragmentEditButton == null) {
        break missingId;
      }

      id = R.id.drs_liquid_title;
      TextView drsLiquidTitle = ViewBindings.findChildViewById(rootView, id);
      if (drsLiquidTitle == null) {
        break missingId;
      }

      id = R.id.drs_remaining_washes;
      TextView drsRemainingWashes = ViewBindings.findChildViewById(rootView, id);
      if (drsRemainingWashes == null) {
        break missingId;
      }

      id = R.id.drs_used_for_result_textview;
      TextView drsUsedForResultTextview = ViewBindings.findChildViewById(rootView, id);
      if (drsUsedForResultTextview == null) {
        break missingId;
      }

      id = R.id.drs_used_for_textview;
      TextView drsUsedForTextview = ViewBindings.findChildViewById(rootView, id);
      if (drsUsedForTextview == null) {
        break missingId;
      }

      id = R.id.switch_order;
      // The last lookup: a null here still breaks out, with id set to switch_order.
      SwitchCompat switchOrder = ViewBindings.findChildViewById(rootView, id);
      if (switchOrder == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child is found, so a root of
      // another class throws ClassCastException at this step.
      return new DrsLiquidDetergentFragmentBinding((ConstraintLayout) rootView,
          drsAutoreorderResultTextview, drsAutoreorderTextview, drsFragmentEditButton,
          drsLiquidTitle, drsRemainingWashes, drsUsedForResultTextview, drsUsedForTextview,
          switchOrder);
    }
    // getResourceName turns the failing id into its full package:type/entry name for the message.
    // The exception replaces any return, so callers never receive a binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
