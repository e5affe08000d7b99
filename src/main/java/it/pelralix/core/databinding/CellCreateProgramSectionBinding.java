/*
 * Wraps an inflated cell_create_program_section layout, whose LinearLayout root holds four
 * TextViews and a nested LinearLayout, and exposes those views and the root as final fields. Both
 * inflate overloads end in bind, which casts the root and looks up each child by id in a fixed
 * order. If every child is found, bind builds the instance through the private constructor;
 * otherwise it throws naming the first id it could not find. Each field is set once and never
 * reassigned.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class CellCreateProgramSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the cast root for both constructor
   * arguments.
   */
  @NonNull
  public final LinearLayout cellCreateProgramMainContainer;

  @NonNull
  public final TextView cellCreateProgramNanTitle;

  @NonNull
  public final TextView cellCreateProgramStepNumber;

  @NonNull
  public final TextView cellCreateProgramTitle;

  @NonNull
  public final LinearLayout cellCreateProgramTitlevalueContainer;

  @NonNull
  public final TextView cellCreateProgramValue;

  private CellCreateProgramSectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cellCreateProgramMainContainer,
      @NonNull TextView cellCreateProgramNanTitle, @NonNull TextView cellCreateProgramStepNumber,
      @NonNull TextView cellCreateProgramTitle,
      @NonNull LinearLayout cellCreateProgramTitlevalueContainer,
      @NonNull TextView cellCreateProgramValue) {
    this.rootView = rootView;
    this.cellCreateProgramMainContainer = cellCreateProgramMainContainer;
    this.cellCreateProgramNanTitle = cellCreateProgramNanTitle;
    this.cellCreateProgramStepNumber = cellCreateProgramStepNumber;
    this.cellCreateProgramTitle = cellCreateProgramTitle;
    this.cellCreateProgramTitlevalueContainer = cellCreateProgramTitlevalueContainer;
    this.cellCreateProgramValue = cellCreateProgramValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCreateProgramSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller has to add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCreateProgramSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view, and keeps the returned view the layout's own root rather than
    // parent. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.cell_create_program_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCreateProgramSectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than with the missing-id error below.
      LinearLayout cellCreateProgramMainContainer = (LinearLayout) rootView;

      // Each lookup first stores its id so that, on a break, id still names the view that was not
      // found. Lookups stop at the first miss: if step_number is absent, the title and later ids
      // are never searched.
      id = R.id.cell_create_program_nan_title;
      TextView cellCreateProgramNanTitle = ViewBindings.findChildViewById(rootView, id);
      if (cellCreateProgramNanTitle == null) {
        break missingId;
      }

      id = R.id.cell_create_program_step_number;
      TextView cellCreateProgramStepNumber = ViewBindings.findChildViewById(rootView, id);
      if (cellCreateProgramStepNumber == null) {
        break missingId;
      }

      id = R.id.cell_create_program_title;
      TextView cellCreateProgramTitle = ViewBindings.findChildViewById(rootView, id);
      if (cellCreateProgramTitle == null) {
        break missingId;
      }

      id = R.id.cell_create_program_titlevalue_container;
      LinearLayout cellCreateProgramTitlevalueContainer = ViewBindings.findChildViewById(rootView, id);
      if (cellCreateProgramTitlevalueContainer == null) {
        break missingId;
      }

      id = R.id.cell_create_program_value;
      TextView cellCreateProgramValue = ViewBindings.findChildViewById(rootView, id);
      if (cellCreateProgramValue == null) {
        break missingId;
      }

      return new CellCreateProgramSectionBinding((LinearLayout) rootView,
          cellCreateProgramMainContainer, cellCreateProgramNanTitle, cellCreateProgramStepNumber,
          cellCreateProgramTitle, cellCreateProgramTitlevalueContainer, cellCreateProgramValue);
    }
    // Reached only through a break; turns the numeric id of the first missing child into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
