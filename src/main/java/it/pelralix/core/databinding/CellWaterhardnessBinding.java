/*
 * Wraps the cell_waterhardness layout, a LinearLayout root with four required TextViews, text1
 * through text4. bind looks them up in numeric order and throws a NullPointerException naming the
 * first id it cannot find, so a layout missing text2 and text4 reports text2 only. The inflate
 * overloads only create the view tree and pass it to bind. The binding holds the root and the four
 * views in final fields and has no other state.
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

/**
 * A view binding for layout {@code cell_waterhardness.xml}.
 */
public final class CellWaterhardnessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @SuppressWarnings("unused")
  @NonNull
  public final TextView text1;

  @SuppressWarnings("unused")
  @NonNull
  public final TextView text2;

  @SuppressWarnings("unused")
  @NonNull
  public final TextView text3;

  @SuppressWarnings("unused")
  @NonNull
  public final TextView text4;

  /**
   * Private, so each instance comes from bind with all four views already confirmed non-null.
   */
  private CellWaterhardnessBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView text1, @NonNull final TextView text2, @NonNull final TextView text3,
      @NonNull final TextView text4) {
    this.rootView = rootView;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellWaterhardnessBinding inflate(@NonNull final LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the inflated root detached and
    // without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellWaterhardnessBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent lends layout params only. addView does the attaching, which requires a non-null
    // parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.cell_waterhardness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellWaterhardnessBinding bind(@NonNull final View rootView) {
    final TextView text1;
    int id_text1 = R.id.text1;
    text1 = ViewBindings.findChildViewById(rootView, id_text1);

    // The resource name, such as package:id/text1, makes the failure message point at the layout
    // element instead of a bare integer id.
    if (text1 == null) {
      String missingId = rootView.getResources().getResourceName(id_text1);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    final TextView text2;
    int id_text2 = R.id.text2;
    text2 = ViewBindings.findChildViewById(rootView, id_text2);

    if (text2 == null) {
      String missingId = rootView.getResources().getResourceName(id_text2);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    final TextView text3;
    int id_text3 = R.id.text3;
    text3 = ViewBindings.findChildViewById(rootView, id_text3);

    if (text3 == null) {
      String missingId = rootView.getResources().getResourceName(id_text3);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    final TextView text4;
    int id_text4 = R.id.text4;
    text4 = ViewBindings.findChildViewById(rootView, id_text4);

    if (text4 == null) {
      String missingId = rootView.getResources().getResourceName(id_text4);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    // Requires a LinearLayout root; otherwise the cast throws a ClassCastException after all four
    // lookups have passed.
    return new CellWaterhardnessBinding((LinearLayout) rootView, text1, text2, text3, text4);
  }
}
