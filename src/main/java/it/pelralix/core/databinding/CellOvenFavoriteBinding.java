/*
 * Binds the seven required child views of the cell_oven_favorite layout, whose root is a
 * RelativeLayout, to final fields. inflate creates the tree and passes it to bind. bind finds each
 * child by id in a fixed order, and the first miss ends the search with a NullPointerException
 * that carries the id's resource name. Unlike a binding that reuses its root as a container, every
 * field other than rootView here comes from an id lookup.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

@SuppressWarnings("all")
public final class CellOvenFavoriteBinding implements ViewBinding {
  /**
   * Handed back by getRoot; cast from the view given to bind, so a root of another type fails
   * there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton cellFavOvenDelete;

  @NonNull
  public final TextView cellFavOvenLabelProgramdescription;

  @NonNull
  public final TextView cellFavOvenLabelProgramname;

  /**
   * Found by id under the root, so it is a different view from rootView.
   */
  @NonNull
  public final RelativeLayout cellFavOvenSelectContainer;

  @NonNull
  public final ImageButton cellFavOvenSelectImagebutton;

  @NonNull
  public final TextView cellFavOvenSelectTxt;

  /**
   * A required child like the others; views inside it are still found, because the lookup searches
   * all descendants of the root.
   */
  @NonNull
  public final ScrollView scrollView1;

  /**
   * Called only from bind once all seven references are known to be non-null.
   */
  private CellOvenFavoriteBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton cellFavOvenDelete, @NonNull TextView cellFavOvenLabelProgramdescription,
      @NonNull TextView cellFavOvenLabelProgramname,
      @NonNull RelativeLayout cellFavOvenSelectContainer,
      @NonNull ImageButton cellFavOvenSelectImagebutton, @NonNull TextView cellFavOvenSelectTxt,
      @NonNull ScrollView scrollView1) {
    this.rootView = rootView;
    this.cellFavOvenDelete = cellFavOvenDelete;
    this.cellFavOvenLabelProgramdescription = cellFavOvenLabelProgramdescription;
    this.cellFavOvenLabelProgramname = cellFavOvenLabelProgramname;
    this.cellFavOvenSelectContainer = cellFavOvenSelectContainer;
    this.cellFavOvenSelectImagebutton = cellFavOvenSelectImagebutton;
    this.cellFavOvenSelectTxt = cellFavOvenSelectTxt;
    this.scrollView1 = scrollView1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellOvenFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout parameters until a
    // caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellOvenFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView, so bind always receives the inflated root; that
    // branch needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_oven_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellOvenFavoriteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cell_fav_oven_delete;
      // Returns null when no descendant carries this id; a view of another class under it throws
      // ClassCastException at this assignment.
      ImageButton cellFavOvenDelete = ViewBindings.findChildViewById(rootView, id);
      if (cellFavOvenDelete == null) {
        break missingId;
      }

      id = R.id.cell_fav_oven_label_programdescription;
      TextView cellFavOvenLabelProgramdescription = ViewBindings.findChildViewById(rootView, id);
      if (cellFavOvenLabelProgramdescription == null) {
        break missingId;
      }

      id = R.id.cell_fav_oven_label_programname;
      TextView cellFavOvenLabelProgramname = ViewBindings.findChildViewById(rootView, id);
      if (cellFavOvenLabelProgramname == null) {
        break missingId;
      }

      id = R.id.cell_fav_oven_select_container;
      RelativeLayout cellFavOvenSelectContainer = ViewBindings.findChildViewById(rootView, id);
      if (cellFavOvenSelectContainer == null) {
        break missingId;
      }

      id = R.id.cell_fav_oven_select_imagebutton;
      ImageButton cellFavOvenSelectImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (cellFavOvenSelectImagebutton == null) {
        break missingId;
      }

      id = R.id.cell_fav_oven_select_txt;
      TextView cellFavOvenSelectTxt = ViewBindings.findChildViewById(rootView, id);
      if (cellFavOvenSelectTxt == null) {
        break missingId;
      }

      // This id is checked last, so a layout that lacks both the scroll view and an earlier view
      // reports the earlier one.
      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      // Reached only when all seven lookups have succeeded; only here is the root cast to
      // RelativeLayout, after every lookup.
      return new CellOvenFavoriteBinding((RelativeLayout) rootView, cellFavOvenDelete,
          cellFavOvenLabelProgramdescription, cellFavOvenLabelProgramname,
          cellFavOvenSelectContainer, cellFavOvenSelectImagebutton, cellFavOvenSelectTxt,
          scrollView1);
    }
    // The resource name of the failing id is looked up through the root's Resources; an id those
    // resources do not know makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
