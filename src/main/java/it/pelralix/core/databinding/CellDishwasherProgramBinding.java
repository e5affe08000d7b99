/*
 * Binds the cell_dishwasher_program layout: a RelativeLayout root whose twelve descendants become
 * public final fields. They are the delete, favourite and select controls, the program code, icon,
 * name and description views, and a ScrollView. The inflate overloads inflate the layout and
 * delegate to bind. bind looks up each id in field order and stops at the first one it cannot
 * find, throwing a NullPointerException with that resource name. A binding is therefore only ever
 * constructed with every reference non-null, and it holds no state beyond these references.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class CellDishwasherProgramBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the LinearLayout cells, the root is not repeated in a public
   * field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton cellProgramDishwasherDeleteImagebutton;

  /**
   * Held as a TextView, and bind assigns its lookup to that type, so a view of another type under
   * this id would fail the assignment.
   */
  @NonNull
  public final TextView cellProgramDishwasherImageProgramcode;

  @NonNull
  public final ImageView cellProgramDishwasherImageProgramicon;

  @NonNull
  public final TextView cellProgramDishwasherLabelProgramname;

  @NonNull
  public final TextView cellProgramDishwasherLblDescription;

  /**
   * The favourite container, icon and image button are looked up as three separate ids. bind fails
   * if any one of them is absent, even when the other two exist.
   */
  @NonNull
  public final RelativeLayout cellProgramDishwasherMakefavContainer;

  @NonNull
  public final ImageView cellProgramDishwasherMakefavIcon;

  @NonNull
  public final ImageButton cellProgramDishwasherMakefavImagebutton;

  @NonNull
  public final RelativeLayout cellProgramDishwasherSelectContainer;

  @NonNull
  public final ImageButton cellProgramDishwasherSelectImagebutton;

  @NonNull
  public final TextView cellProgramDishwasherSelectText;

  /**
   * Found by the id scrollView1, the last lookup in bind. A layout lacking only this view still
   * fails, but only after all eleven earlier lookups have succeeded.
   */
  @NonNull
  public final ScrollView scrollView1;

  /**
   * Private; reached only from bind once all twelve lookups returned non-null views.
   */
  private CellDishwasherProgramBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton cellProgramDishwasherDeleteImagebutton,
      @NonNull TextView cellProgramDishwasherImageProgramcode,
      @NonNull ImageView cellProgramDishwasherImageProgramicon,
      @NonNull TextView cellProgramDishwasherLabelProgramname,
      @NonNull TextView cellProgramDishwasherLblDescription,
      @NonNull RelativeLayout cellProgramDishwasherMakefavContainer,
      @NonNull ImageView cellProgramDishwasherMakefavIcon,
      @NonNull ImageButton cellProgramDishwasherMakefavImagebutton,
      @NonNull RelativeLayout cellProgramDishwasherSelectContainer,
      @NonNull ImageButton cellProgramDishwasherSelectImagebutton,
      @NonNull TextView cellProgramDishwasherSelectText,
      @NonNull ScrollView scrollView1) {
    this.rootView = rootView;
    this.cellProgramDishwasherDeleteImagebutton = cellProgramDishwasherDeleteImagebutton;
    this.cellProgramDishwasherImageProgramcode = cellProgramDishwasherImageProgramcode;
    this.cellProgramDishwasherImageProgramicon = cellProgramDishwasherImageProgramicon;
    this.cellProgramDishwasherLabelProgramname = cellProgramDishwasherLabelProgramname;
    this.cellProgramDishwasherLblDescription = cellProgramDishwasherLblDescription;
    this.cellProgramDishwasherMakefavContainer = cellProgramDishwasherMakefavContainer;
    this.cellProgramDishwasherMakefavIcon = cellProgramDishwasherMakefavIcon;
    this.cellProgramDishwasherMakefavImagebutton = cellProgramDishwasherMakefavImagebutton;
    this.cellProgramDishwasherSelectContainer = cellProgramDishwasherSelectContainer;
    this.cellProgramDishwasherSelectImagebutton = cellProgramDishwasherSelectImagebutton;
    this.cellProgramDishwasherSelectText = cellProgramDishwasherSelectText;
    this.scrollView1 = scrollView1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached, with no layout params from a parent. This is the same as
   * inflate(inflater, null, false).
   */
  @NonNull
  public static CellDishwasherProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation, but the view is attached only by the addView
   * below. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static CellDishwasherProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_dishwasher_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root already inflated from this layout, such as a reused list cell view. The
   * RelativeLayout cast at the end throws ClassCastException for any other root type.
   */
  @NonNull
  public static CellDishwasherProgramBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the failing view. Example: if
    // the first five views exist and the favourite container does not, the block exits with id
    // equal to R.id.cell_program_dishwasher_makefav_container, and the remaining six lookups never
    // run.
    missingId: {
      id = R.id.cell_program_dishwasher_delete_imagebutton;
      ImageButton cellProgramDishwasherDeleteImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (cellProgramDishwasherDeleteImagebutton == null) {
        break missingId;
      }

      id = R.id.cell_program_dishwasher_image_programcode;
      TextView cellProgramDishwasherImageProgramcode = ViewBindings.findChildViewById(rootView, id);
      if (cellProgramDishwasherImageProgramcode == null) {
        break missingId;
      }

      id = R.id.cell_program_dishwasher_image_programicon;
      ImageView cellProgramDishwasherImageProgramicon = ViewBindings.findChildViewById(rootView, id);
      if (cellProgramDishwasherImageProgramicon == null) {
        break missingId;
      }

      id = R.id.cell_program_dishwasher_label_programname;
      TextView cellProgramDishwasherLabelProgramname = ViewBindings.findChildViewById(rootView, id);
      if (cellProgramDishwasherLabelProgramname == null) {
        break missingId;
      }

      id = R.id.cell_program_dishwasher_lbl_description;
      TextView cellProgramDishwasherLblDescription = ViewBindings.findChildViewById(rootView, id);
      if (cellProgramDishwasherLblDescription == null) {
        break missingId;
      }

      id = R.id.cell_program_dishwasher_makefav_container;
      RelativeLayout cellProgramDishwasherMakefavContainer = ViewBindings.findChildViewById(rootView, id);
      if (cellProgramDishwasherMakefavContainer == null) {
        break missingId;
      }

      id = R.id.cell_program_dishwasher_makefav_icon;
      ImageView cellProgramDishwasherMakefavIcon = ViewBindings.findChildViewById(rootView, id);
      if (cellProgramDishwasherMakefavIcon == null) {
        break missingId;
      }

      id = R.id.cell_program_dishwasher_makefav_imagebutton;
      ImageButton cellProgramDishwasherMakefavImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (cellProgramDishwasherMakefavImagebutton == null) {
        break missingId;
      }

      id = R.id.cell_program_dishwasher_select_container;
      RelativeLayout cellProgramDishwasherSelectContainer = ViewBindings.findChildViewById(rootView, id);
      if (cellProgramDishwasherSelectContainer == null) {
        break missingId;
      }

      id = R.id.cell_program_dishwasher_select_imagebutton;
      ImageButton cellProgramDishwasherSelectImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (cellProgramDishwasherSelectImagebutton == null) {
        break missingId;
      }

      id = R.id.cell_program_dishwasher_select_text;
      TextView cellProgramDishwasherSelectText = ViewBindings.findChildViewById(rootView, id);
      if (cellProgramDishwasherSelectText == null) {
        break missingId;
      }

      // The search covers all descendants of the root, so this view is found whether it is a
      // direct child or nested deeper.
      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      return new CellDishwasherProgramBinding((RelativeLayout) rootView,
          cellProgramDishwasherDeleteImagebutton, cellProgramDishwasherImageProgramcode,
          cellProgramDishwasherImageProgramicon, cellProgramDishwasherLabelProgramname,
          cellProgramDishwasherLblDescription, cellProgramDishwasherMakefavContainer,
          cellProgramDishwasherMakefavIcon, cellProgramDishwasherMakefavImagebutton,
          cellProgramDishwasherSelectContainer, cellProgramDishwasherSelectImagebutton,
          cellProgramDishwasherSelectText, scrollView1);
    }
    // Only a break gets here. getResourceName turns the failing id into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
