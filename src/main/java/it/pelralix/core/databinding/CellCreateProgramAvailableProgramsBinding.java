/*
 * Holds typed references to the cell_create_program_available_programs layout: a card, a title, a
 * description, and an icon inside an icon container, all beneath a RelativeLayout root. Both
 * inflate methods feed bind, which searches the root's descendants for five ids in order and
 * throws for the first one missing. The root serves twice, as rootView and as
 * cellCreateProgramAvailableContainer, so the container field needs no lookup.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class CellCreateProgramAvailableProgramsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * The root view itself, not a child; bind assigns the cast root here.
   */
  @NonNull
  public final RelativeLayout cellCreateProgramAvailableContainer;

  @NonNull
  public final TextView cellCreateProgramAvailableDescription;

  @NonNull
  public final ImageView cellCreateProgramAvailableIcon;

  /**
   * The icon's holder, found by its own id. This holder and cellCreateProgramAvailableIcon are
   * each looked up from the root separately; the icon is not searched for inside the holder.
   */
  @NonNull
  public final RelativeLayout cellCreateProgramAvailableIconContainer;

  @NonNull
  public final TextView cellCreateProgramAvailableTitle;

  private CellCreateProgramAvailableProgramsBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardView, @NonNull RelativeLayout cellCreateProgramAvailableContainer,
      @NonNull TextView cellCreateProgramAvailableDescription,
      @NonNull ImageView cellCreateProgramAvailableIcon,
      @NonNull RelativeLayout cellCreateProgramAvailableIconContainer,
      @NonNull TextView cellCreateProgramAvailableTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cellCreateProgramAvailableContainer = cellCreateProgramAvailableContainer;
    this.cellCreateProgramAvailableDescription = cellCreateProgramAvailableDescription;
    this.cellCreateProgramAvailableIcon = cellCreateProgramAvailableIcon;
    this.cellCreateProgramAvailableIconContainer = cellCreateProgramAvailableIconContainer;
    this.cellCreateProgramAvailableTitle = cellCreateProgramAvailableTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCreateProgramAvailableProgramsBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached cell with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCreateProgramAvailableProgramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when the caller asks to attach. Otherwise the inflater would
    // return the parent, and bind would receive the parent instead of the cell.
    View root = inflater.inflate(R.layout.cell_create_program_available_programs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCreateProgramAvailableProgramsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The container is the root, so it is taken by a cast rather than a search, since
      // findChildViewById does not match the root itself. Because of where this cast sits, a root
      // of the wrong type throws ClassCastException only after card_view was found.
      RelativeLayout cellCreateProgramAvailableContainer = (RelativeLayout) rootView;

      id = R.id.cell_create_program_available_description;
      TextView cellCreateProgramAvailableDescription = ViewBindings.findChildViewById(rootView, id);
      if (cellCreateProgramAvailableDescription == null) {
        break missingId;
      }

      id = R.id.cell_create_program_available_icon;
      ImageView cellCreateProgramAvailableIcon = ViewBindings.findChildViewById(rootView, id);
      if (cellCreateProgramAvailableIcon == null) {
        break missingId;
      }

      id = R.id.cell_create_program_available_icon_container;
      RelativeLayout cellCreateProgramAvailableIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (cellCreateProgramAvailableIconContainer == null) {
        break missingId;
      }

      id = R.id.cell_create_program_available_title;
      TextView cellCreateProgramAvailableTitle = ViewBindings.findChildViewById(rootView, id);
      if (cellCreateProgramAvailableTitle == null) {
        break missingId;
      }

      return new CellCreateProgramAvailableProgramsBinding((RelativeLayout) rootView, cardView,
          cellCreateProgramAvailableContainer, cellCreateProgramAvailableDescription,
          cellCreateProgramAvailableIcon, cellCreateProgramAvailableIconContainer,
          cellCreateProgramAvailableTitle);
    }
    // For example, if the description view is absent, id holds
    // cell_create_program_available_description when the break fires, and that name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
