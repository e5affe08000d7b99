/*
 * Binds the cell_mw_filter layout: a RelativeLayout root holding a LinearLayout container, an
 * image and a text view, all exposed as final fields. The inflate overloads inflate the layout and
 * delegate to bind. bind looks up the three children in order and fails with the resource name of
 * the first one that is missing.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class CellMwFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout cellMwFilterContainer;

  @NonNull
  public final ImageView cellMwFilterImage;

  @NonNull
  public final TextView cellMwFilterText;

  private CellMwFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout cellMwFilterContainer, @NonNull ImageView cellMwFilterImage,
      @NonNull TextView cellMwFilterText) {
    this.rootView = rootView;
    this.cellMwFilterContainer = cellMwFilterContainer;
    this.cellMwFilterImage = cellMwFilterImage;
    this.cellMwFilterText = cellMwFilterText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellMwFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellMwFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout parameters here. The root is attached below only
    // when attachToParent is true, and that path requires a non-null parent.
    View root = inflater.inflate(R.layout.cell_mw_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellMwFilterBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    // Lookup order decides the error. If the container and the text are both absent, the message
    // names cell_mw_filter_container, because that check breaks first.
    missingId: {
      id = R.id.cell_mw_filter_container;
      LinearLayout cellMwFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (cellMwFilterContainer == null) {
        break missingId;
      }

      id = R.id.cell_mw_filter_image;
      ImageView cellMwFilterImage = ViewBindings.findChildViewById(rootView, id);
      if (cellMwFilterImage == null) {
        break missingId;
      }

      id = R.id.cell_mw_filter_text;
      TextView cellMwFilterText = ViewBindings.findChildViewById(rootView, id);
      if (cellMwFilterText == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the layout's root is not a RelativeLayout.
      return new CellMwFilterBinding((RelativeLayout) rootView, cellMwFilterContainer,
          cellMwFilterImage, cellMwFilterText);
    }
    // The numeric id is converted to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
