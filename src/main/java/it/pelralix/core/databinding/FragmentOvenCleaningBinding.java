/*
 * Turns the fragment_oven_cleaning layout into an object of typed references to its root CardView
 * and seven children: four text views, an AbProgressBar, a reset button and a SwitchCompat. The
 * inflate overloads create the tree and defer to bind, which can also bind an existing tree. bind
 * checks each id in a fixed order and builds the object only when every child is present, so the
 * public fields are never null.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;
import it.pelralix.core.washer.axibianca.ui.widget.AbProgressBar;

public final class FragmentOvenCleaningBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView checkupInfo;

  @NonNull
  public final AbProgressBar checkupMaintenance;

  @NonNull
  public final TextView ovenCellDate;

  @NonNull
  public final TextView ovenCellName;

  @NonNull
  public final TextView ovenCellTitle;

  /**
   * Field names follow the ids, so reset_Button maps to resetButton and switch_1 to switch1.
   */
  @NonNull
  public final Button resetButton;

  @NonNull
  public final SwitchCompat switch1;

  private FragmentOvenCleaningBinding(@NonNull CardView rootView, @NonNull TextView checkupInfo,
      @NonNull AbProgressBar checkupMaintenance, @NonNull TextView ovenCellDate,
      @NonNull TextView ovenCellName, @NonNull TextView ovenCellTitle,
      @NonNull Button resetButton, @NonNull SwitchCompat switch1) {
    this.rootView = rootView;
    this.checkupInfo = checkupInfo;
    this.checkupMaintenance = checkupMaintenance;
    this.ovenCellDate = ovenCellDate;
    this.ovenCellName = ovenCellName;
    this.ovenCellTitle = ovenCellTitle;
    this.resetButton = resetButton;
    this.switch1 = switch1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOvenCleaningBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOvenCleaningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value at the layout root that bind expects. Attaching is
    // then done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_oven_cleaning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOvenCleaningBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Any miss breaks to the throw below with id left on that view. Because checks stop at the
    // first miss, a layout without checkup_maintenance and switch_1 reports checkup_maintenance.
    missingId: {
      id = R.id.checkup_info;
      TextView checkupInfo = ViewBindings.findChildViewById(rootView, id);
      if (checkupInfo == null) {
        break missingId;
      }

      id = R.id.checkup_maintenance;
      AbProgressBar checkupMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (checkupMaintenance == null) {
        break missingId;
      }

      id = R.id.oven_cell_date;
      TextView ovenCellDate = ViewBindings.findChildViewById(rootView, id);
      if (ovenCellDate == null) {
        break missingId;
      }

      id = R.id.oven_cell_name;
      TextView ovenCellName = ViewBindings.findChildViewById(rootView, id);
      if (ovenCellName == null) {
        break missingId;
      }

      id = R.id.oven_cell_title;
      TextView ovenCellTitle = ViewBindings.findChildViewById(rootView, id);
      if (ovenCellTitle == null) {
        break missingId;
      }

      id = R.id.reset_Button;
      Button resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.switch_1;
      SwitchCompat switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      // A root that is not a CardView fails this cast with a ClassCastException.
      return new FragmentOvenCleaningBinding((CardView) rootView, checkupInfo, checkupMaintenance,
          ovenCellDate, ovenCellName, ovenCellTitle, resetButton, switch1);
    }
    // The resource name, not the raw int, goes into the message, for example one ending in
    // id/reset_Button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
