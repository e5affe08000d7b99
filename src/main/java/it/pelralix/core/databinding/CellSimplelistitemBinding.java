/*
 * Binds the cell_simplelistitem layout: inflate builds it, and bind finds its single TextView by
 * id and wraps it with the LinearLayout root.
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

public final class CellSimplelistitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cellSimplelistitemText;

  private CellSimplelistitemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cellSimplelistitemText) {
    this.rootView = rootView;
    this.cellSimplelistitemText = cellSimplelistitemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellSimplelistitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellSimplelistitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attach stays off so the layout root is returned, and
    // it is added separately when asked for.
    View root = inflater.inflate(R.layout.cell_simplelistitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellSimplelistitemBinding bind(@NonNull View rootView) {
    // With one required view there is no labeled block; a null lookup throws at once with that
    // view's resource name.
    int id = R.id.cell_simplelistitem_text;
    TextView cellSimplelistitemText = ViewBindings.findChildViewById(rootView, id);
    if (cellSimplelistitemText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast expects a LinearLayout; any other root type throws ClassCastException here.
    return new CellSimplelistitemBinding((LinearLayout) rootView, cellSimplelistitemText);
  }
}
