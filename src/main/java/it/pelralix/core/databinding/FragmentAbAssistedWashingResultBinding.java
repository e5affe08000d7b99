/*
 * Binds the fragment_ab_assisted_washing_result layout: a ConstraintLayout root plus fourteen
 * descendants. These are nine plain text views, two buttons, a LinearLayout, a CardView and an
 * AutofitTextView. Both inflate overloads build the tree and call bind. bind looks up the fourteen
 * IDs in a fixed order and passes the views to the private constructor only if all are found. The
 * binding holds only these final references, so it is valid as long as the views are.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

import me.grantland.widget.AutofitTextView;

public final class FragmentAbAssistedWashingResultBinding implements ViewBinding {
  /**
   * Private and returned by getRoot with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextView notFound;

  @NonNull
  public final CardView programContainer;

  /**
   * Typed as AutofitTextView rather than TextView, so bind fails with ClassCastException if the
   * layout puts a different view class under this ID.
   */
  @NonNull
  public final AutofitTextView programDescription;

  @NonNull
  public final TextView programDry;

  @NonNull
  public final TextView programDryLabel;

  @NonNull
  public final TextView programName;

  @NonNull
  public final TextView programSpin;

  @NonNull
  public final TextView programSpinLabel;

  @NonNull
  public final TextView programTemperature;

  @NonNull
  public final TextView programTemperatureLabel;

  @NonNull
  public final Button select;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances are made only by bind after every lookup has succeeded. It only stores
   * the arguments.
   */
  private FragmentAbAssistedWashingResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttons, @NonNull Button cancel, @NonNull TextView notFound,
      @NonNull CardView programContainer, @NonNull AutofitTextView programDescription,
      @NonNull TextView programDry, @NonNull TextView programDryLabel, @NonNull TextView programName,
      @NonNull TextView programSpin, @NonNull TextView programSpinLabel,
      @NonNull TextView programTemperature, @NonNull TextView programTemperatureLabel,
      @NonNull Button select, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.cancel = cancel;
    this.notFound = notFound;
    this.programContainer = programContainer;
    this.programDescription = programDescription;
    this.programDry = programDry;
    this.programDryLabel = programDryLabel;
    this.programName = programName;
    this.programSpin = programSpin;
    this.programSpinLabel = programSpinLabel;
    this.programTemperature = programTemperature;
    this.programTemperatureLabel = programTemperatureLabel;
    this.select = select;
    this.title = title;
  }

  /**
   * Returns the ConstraintLayout type in place of the plain View from the interface.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so container layout parameters are not applied and nothing is attached.
   */
  @NonNull
  public static FragmentAbAssistedWashingResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so the parent only shapes layout parameters. The optional
   * attach follows through addView and requires a non-null parent.
   */
  @NonNull
  public static FragmentAbAssistedWashingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ab_assisted_washing_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any tree containing all fourteen IDs can be bound, but its root must be a ConstraintLayout for
   * the cast in the constructor call.
   */
  @NonNull
  public static FragmentAbAssistedWashingResultBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // The first null lookup jumps past the constructor call with id still set to that ID.
    missingId: {
      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.not_found;
      TextView notFound = ViewBindings.findChildViewById(rootView, id);
      if (notFound == null) {
        break missingId;
      }

      id = R.id.program_container;
      CardView programContainer = ViewBindings.findChildViewById(rootView, id);
      if (programContainer == null) {
        break missingId;
      }

      // This lookup returns the view through a generic type, so the assignment to AutofitTextView
      // fails with ClassCastException if the view under this ID is of another class.
      id = R.id.program_description;
      AutofitTextView programDescription = ViewBindings.findChildViewById(rootView, id);
      if (programDescription == null) {
        break missingId;
      }

      id = R.id.program_dry;
      TextView programDry = ViewBindings.findChildViewById(rootView, id);
      if (programDry == null) {
        break missingId;
      }

      id = R.id.program_dry_label;
      TextView programDryLabel = ViewBindings.findChildViewById(rootView, id);
      if (programDryLabel == null) {
        break missingId;
      }

      id = R.id.program_name;
      TextView programName = ViewBindings.findChildViewById(rootView, id);
      if (programName == null) {
        break missingId;
      }

      id = R.id.program_spin;
      TextView programSpin = ViewBindings.findChildViewById(rootView, id);
      if (programSpin == null) {
        break missingId;
      }

      id = R.id.program_spin_label;
      TextView programSpinLabel = ViewBindings.findChildViewById(rootView, id);
      if (programSpinLabel == null) {
        break missingId;
      }

      id = R.id.program_temperature;
      TextView programTemperature = ViewBindings.findChildViewById(rootView, id);
      if (programTemperature == null) {
        break missingId;
      }

      id = R.id.program_temperature_label;
      TextView programTemperatureLabel = ViewBindings.findChildViewById(rootView, id);
      if (programTemperatureLabel == null) {
        break missingId;
      }

      id = R.id.select;
      Button select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      // Last lookup. Getting here means the thirteen before it all succeeded.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when none of the fourteen lookups returned null.
      return new FragmentAbAssistedWashingResultBinding((ConstraintLayout) rootView, buttons, cancel,
          notFound, programContainer, programDescription, programDry, programDryLabel, programName,
          programSpin, programSpinLabel, programTemperature, programTemperatureLabel, select, title);
    }
    // Example: if buttons, cancel and not_found are found but program_container is missing, id is
    // R.id.program_container, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Views after the first missing one are not checked, so fixing one reported ID may reveal the
    // next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
