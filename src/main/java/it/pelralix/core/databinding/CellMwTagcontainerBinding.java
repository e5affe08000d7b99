/*
 * Binds the cell_mw_tagcontainer layout, exposing its RelativeLayout root and two text views as
 * final fields. The inflate overloads inflate the layout, attach it when requested, and hand it to
 * bind. bind either returns a fully populated instance or throws, naming the first missing view.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class CellMwTagcontainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cellMwTagText1;

  @NonNull
  public final TextView cellMwTagText2;

  private CellMwTagcontainerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cellMwTagText1, @NonNull TextView cellMwTagText2) {
    this.rootView = rootView;
    this.cellMwTagText1 = cellMwTagText1;
    this.cellMwTagText2 = cellMwTagText2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellMwTagcontainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellMwTagcontainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means inflate returns the layout's root view. Manual attachment below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cell_mw_tagcontainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellMwTagcontainerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    // cell_mw_tag_text1 is checked first, so if both tags are absent, the message names text1.
    missingId: {
      id = R.id.cell_mw_tag_text1;
      TextView cellMwTagText1 = ViewBindings.findChildViewById(rootView, id);
      if (cellMwTagText1 == null) {
        break missingId;
      }

      id = R.id.cell_mw_tag_text2;
      TextView cellMwTagText2 = ViewBindings.findChildViewById(rootView, id);
      if (cellMwTagText2 == null) {
        break missingId;
      }

      // A root of any class other than RelativeLayout makes this cast throw ClassCastException.
      return new CellMwTagcontainerBinding((RelativeLayout) rootView, cellMwTagText1,
          cellMwTagText2);
    }
    // The id kept by the failed check is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
