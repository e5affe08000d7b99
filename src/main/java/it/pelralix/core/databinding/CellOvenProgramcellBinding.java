/*
 * Wraps one inflated cell layout and exposes its root plus twelve child views: a central button
 * and icon, and mirrored left and right groups. Each side group holds a container, a button
 * container, a button, an icon and a label. Both inflate overloads funnel into bind, which looks
 * each child up by id and passes all of them to the private constructor in one call. Unlike the
 * other bindings in this package, a missing child never aborts binding; its field is left null, so
 * callers must null-check every field before use. The root is kept as a plain View, so no cast is
 * made and any root type is accepted.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

/**
 * Holds references only, and every field is final, so the binding reflects the tree as it was at
 * bind time.
 */
public final class CellOvenProgramcellBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @Nullable
  public final ImageButton cellOvenProgButton;

  @Nullable
  public final ImageView cellOvenProgIcon;

  @Nullable
  public final ImageButton cellOvenProgLeftButton;

  @Nullable
  public final RelativeLayout cellOvenProgLeftButtonContainer;

  @Nullable
  public final RelativeLayout cellOvenProgLeftContainer;

  @Nullable
  public final ImageView cellOvenProgLeftIcon;

  @Nullable
  public final TextView cellOvenProgLeftLabel;

  @Nullable
  public final ImageButton cellOvenProgRightButton;

  @Nullable
  public final RelativeLayout cellOvenProgRightButtonContainer;

  @Nullable
  public final RelativeLayout cellOvenProgRightContainer;

  @Nullable
  public final ImageView cellOvenProgRightIcon;

  @Nullable
  public final TextView cellOvenProgRightLabel;

  /**
   * Private, so bind is the only way to build an instance; arguments arrive in field declaration
   * order and are stored unchanged.
   */
  private CellOvenProgramcellBinding(@NonNull View rootView, @Nullable ImageButton cellOvenProgButton,
      @Nullable ImageView cellOvenProgIcon, @Nullable ImageButton cellOvenProgLeftButton,
      @Nullable RelativeLayout cellOvenProgLeftButtonContainer,
      @Nullable RelativeLayout cellOvenProgLeftContainer, @Nullable ImageView cellOvenProgLeftIcon,
      @Nullable TextView cellOvenProgLeftLabel, @Nullable ImageButton cellOvenProgRightButton,
      @Nullable RelativeLayout cellOvenProgRightButtonContainer,
      @Nullable RelativeLayout cellOvenProgRightContainer, @Nullable ImageView cellOvenProgRightIcon,
      @Nullable TextView cellOvenProgRightLabel) {
    this.rootView = rootView;
    this.cellOvenProgButton = cellOvenProgButton;
    this.cellOvenProgIcon = cellOvenProgIcon;
    this.cellOvenProgLeftButton = cellOvenProgLeftButton;
    this.cellOvenProgLeftButtonContainer = cellOvenProgLeftButtonContainer;
    this.cellOvenProgLeftContainer = cellOvenProgLeftContainer;
    this.cellOvenProgLeftIcon = cellOvenProgLeftIcon;
    this.cellOvenProgLeftLabel = cellOvenProgLeftLabel;
    this.cellOvenProgRightButton = cellOvenProgRightButton;
    this.cellOvenProgRightButtonContainer = cellOvenProgRightButtonContainer;
    this.cellOvenProgRightContainer = cellOvenProgRightContainer;
    this.cellOvenProgRightIcon = cellOvenProgRightIcon;
    this.cellOvenProgRightLabel = cellOvenProgRightLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CellOvenProgramcellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellOvenProgramcellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating with attach set to false lets the inflater derive layout
    // params from the parent without attaching; attaching is then done explicitly below. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.cell_oven_programcell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static CellOvenProgramcellBinding bind(@NonNull View rootView) {
    // All child views are optional in this layout and may be null.
    ImageButton cellOvenProgButton = ViewBindings.findChildViewById(rootView, R.id.cell_oven_prog_button);
    ImageView cellOvenProgIcon = ViewBindings.findChildViewById(rootView, R.id.cell_oven_prog_icon);
    ImageButton cellOvenProgLeftButton = ViewBindings.findChildViewById(rootView, R.id.cell_oven_prog_left_button);
    RelativeLayout cellOvenProgLeftButtonContainer = ViewBindings.findChildViewById(rootView,
        R.id.cell_oven_prog_left_button_container);
    RelativeLayout cellOvenProgLeftContainer = ViewBindings.findChildViewById(rootView,
        R.id.cell_oven_prog_left_container);
    ImageView cellOvenProgLeftIcon = ViewBindings.findChildViewById(rootView, R.id.cell_oven_prog_left_icon);
    TextView cellOvenProgLeftLabel = ViewBindings.findChildViewById(rootView, R.id.cell_oven_prog_left_label);
    ImageButton cellOvenProgRightButton = ViewBindings.findChildViewById(rootView, R.id.cell_oven_prog_right_button);
    RelativeLayout cellOvenProgRightButtonContainer = ViewBindings.findChildViewById(rootView,
        R.id.cell_oven_prog_right_button_container);
    RelativeLayout cellOvenProgRightContainer = ViewBindings.findChildViewById(rootView,
        R.id.cell_oven_prog_right_container);
    ImageView cellOvenProgRightIcon = ViewBindings.findChildViewById(rootView, R.id.cell_oven_prog_right_icon);
    TextView cellOvenProgRightLabel = ViewBindings.findChildViewById(rootView, R.id.cell_oven_prog_right_label);

    // Every lookup result, null or not, goes straight through; no rule ties the presence of one
    // field to another, so for example a left label may be present while the left button is null.
    return new CellOvenProgramcellBinding(rootView, cellOvenProgButton, cellOvenProgIcon,
        cellOvenProgLeftButton, cellOvenProgLeftButtonContainer, cellOvenProgLeftContainer,
        cellOvenProgLeftIcon, cellOvenProgLeftLabel, cellOvenProgRightButton,
        cellOvenProgRightButtonContainer, cellOvenProgRightContainer, cellOvenProgRightIcon,
        cellOvenProgRightLabel);
  }
}
