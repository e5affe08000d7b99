/*
 * Binds the cell_washer_program layout to typed final fields: the program icon, the name and
 * description labels, a delete image button, the makefav and select groups (each with a container
 * and its inner views) and a ScrollView. The two inflate methods inflate the layout and hand the
 * root to bind. bind looks up eleven children in a fixed order and is the only caller of the
 * private constructor. An object therefore exists only when every view was found, and any gap ends
 * in an exception naming the first missing id.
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

public final class CellWasherProgramBinding implements ViewBinding {
  /**
   * The root is kept only here and reached through getRoot; unlike some sibling bindings, it is
   * not also exposed as a public field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton cellProgramWasherDeleteImagebutton;

  @NonNull
  public final ImageView cellProgramWasherImageProgramicon;

  @NonNull
  public final TextView cellProgramWasherLabelProgramname;

  @NonNull
  public final TextView cellProgramWasherLblDescription;

  /**
   * The container, icon and image button of the makefav group are each bound on their own, and
   * each is looked up separately in bind, so the absence of any one of them stops bind.
   */
  @NonNull
  public final RelativeLayout cellProgramWasherMakefavContainer;

  @NonNull
  public final ImageView cellProgramWasherMakefavIcon;

  @NonNull
  public final ImageButton cellProgramWasherMakefavImagebutton;

  /**
   * The select group is bound the same way, as a container, an image button and a text, so each
   * can be reached without walking the container's children.
   */
  @NonNull
  public final RelativeLayout cellProgramWasherSelectContainer;

  @NonNull
  public final ImageButton cellProgramWasherSelectImagebutton;

  @NonNull
  public final TextView cellProgramWasherSelectText;

  /**
   * scrollView1 is found by id like the other children and is checked last, so its absence is
   * reported only when all ten views before it exist.
   */
  @NonNull
  public final ScrollView scrollView1;

  private CellWasherProgramBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton cellProgramWasherDeleteImagebutton,
      @NonNull ImageView cellProgramWasherImageProgramicon,
      @NonNull TextView cellProgramWasherLabelProgramname,
      @NonNull TextView cellProgramWasherLblDescription,
      @NonNull RelativeLayout cellProgramWasherMakefavContainer,
      @NonNull ImageView cellProgramWasherMakefavIcon,
      @NonNull ImageButton cellProgramWasherMakefavImagebutton,
      @NonNull RelativeLayout cellProgramWasherSelectContainer,
      @NonNull ImageButton cellProgramWasherSelectImagebutton,
      @NonNull TextView cellProgramWasherSelectText, @NonNull ScrollView scrollView1) {
    // The constructor only stores references; all null checks happen in bind before it is called.
    this.rootView = rootView;
    this.cellProgramWasherDeleteImagebutton = cellProgramWasherDeleteImagebutton;
    this.cellProgramWasherImageProgramicon = cellProgramWasherImageProgramicon;
    this.cellProgramWasherLabelProgramname = cellProgramWasherLabelProgramname;
    this.cellProgramWasherLblDescription = cellProgramWasherLblDescription;
    this.cellProgramWasherMakefavContainer = cellProgramWasherMakefavContainer;
    this.cellProgramWasherMakefavIcon = cellProgramWasherMakefavIcon;
    this.cellProgramWasherMakefavImagebutton = cellProgramWasherMakefavImagebutton;
    this.cellProgramWasherSelectContainer = cellProgramWasherSelectContainer;
    this.cellProgramWasherSelectImagebutton = cellProgramWasherSelectImagebutton;
    this.cellProgramWasherSelectText = cellProgramWasherSelectText;
    this.scrollView1 = scrollView1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellWasherProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root has no parent-based layout params until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellWasherProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build matching layout params;
    // attaching is left to the explicit addView.
    View root = inflater.inflate(R.layout.cell_washer_program, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static CellWasherProgramBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Because id is written before each search, a break carries the failing id out of the block.
    // For example, if the delete image button is missing, the block is left on the first check
    // with id equal to R.id.cell_program_washer_delete_imagebutton, and none of the later lookups
    // run.
    missingId: {
      id = R.id.cell_program_washer_delete_imagebutton;
      ImageButton cellProgramWasherDeleteImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (cellProgramWasherDeleteImagebutton == null) {
        break missingId;
      }

      id = R.id.cell_program_washer_image_programicon;
      ImageView cellProgramWasherImageProgramicon = ViewBindings.findChildViewById(rootView, id);
      if (cellProgramWasherImageProgramicon == null) {
        break missingId;
      }

      id = R.id.cell_program_washer_label_programname;
      TextView cellProgramWasherLabelProgramname = ViewBindings.findChildViewById(rootView, id);
      if (cellProgramWasherLabelProgramname == null) {
        break missingId;
      }

      id = R.id.cell_program_washer_lbl_description;
      TextView cellProgramWasherLblDescription = ViewBindings.findChildViewById(rootView, id);
      if (cellProgramWasherLblDescription == null) {
        break missingId;
      }

      id = R.id.cell_program_washer_makefav_container;
      RelativeLayout cellProgramWasherMakefavContainer = ViewBindings.findChildViewById(rootView, id);
      if (cellProgramWasherMakefavContainer == null) {
        break missingId;
      }

      id = R.id.cell_program_washer_makefav_icon;
      ImageView cellProgramWasherMakefavIcon = ViewBindings.findChildViewById(rootView, id);
      if (cellProgramWasherMakefavIcon == null) {
        break missingId;
      }

      id = R.id.cell_program_washer_makefav_imagebutton;
      ImageButton cellProgramWasherMakefavImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (cellProgramWasherMakefavImagebutton == null) {
        break missingId;
      }

      id = R.id.cell_program_washer_select_container;
      RelativeLayout cellProgramWasherSelectContainer = ViewBindings.findChildViewById(rootView, id);
      if (cellProgramWasherSelectContainer == null) {
        break missingId;
      }

      id = R.id.cell_program_washer_select_imagebutton;
      ImageButton cellProgramWasherSelectImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (cellProgramWasherSelectImagebutton == null) {
        break missingId;
      }

      id = R.id.cell_program_washer_select_text;
      TextView cellProgramWasherSelectText = ViewBindings.findChildViewById(rootView, id);
      if (cellProgramWasherSelectText == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all eleven children were found, so a missing
      // child is reported before a wrong root type would throw ClassCastException.
      return new CellWasherProgramBinding((RelativeLayout) rootView,
          cellProgramWasherDeleteImagebutton, cellProgramWasherImageProgramicon,
          cellProgramWasherLabelProgramname, cellProgramWasherLblDescription,
          cellProgramWasherMakefavContainer, cellProgramWasherMakefavIcon,
          cellProgramWasherMakefavImagebutton, cellProgramWasherSelectContainer,
          cellProgramWasherSelectImagebutton, cellProgramWasherSelectText, scrollView1);
    }
    // Converts the numeric id to its resource name, so the NullPointerException message names the
    // missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
