/*
 * Wraps the cell_addappliance_appliance layout, a LinearLayout row with a check icon and a text,
 * in typed fields. bind looks up the icon and then the text below the root. It throws a
 * NullPointerException naming the first one that is absent. Both inflate forms end in bind.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class CellAddapplianceApplianceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the id cell_check_icon. bind checks it before cellText, so a row lacking both reports
   * this one.
   */
  @NonNull
  public final ImageView cellCheckIcon;

  @NonNull
  public final TextView cellText;

  private CellAddapplianceApplianceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cellCheckIcon, @NonNull TextView cellText) {
    this.rootView = rootView;
    this.cellCheckIcon = cellCheckIcon;
    this.cellText = cellText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellAddapplianceApplianceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellAddapplianceApplianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_addappliance_appliance, parent, false);
    // addView runs only when asked. Passing true with a null parent throws NullPointerException
    // here, after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellAddapplianceApplianceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.cell_check_icon;
      ImageView cellCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (cellCheckIcon == null) {
        break missingId;
      }

      id = R.id.cell_text;
      TextView cellText = ViewBindings.findChildViewById(rootView, id);
      if (cellText == null) {
        break missingId;
      }

      // The root is cast here, after both lookups. A wrong root type therefore surfaces as
      // ClassCastException only when both children were found.
      return new CellAddapplianceApplianceBinding((LinearLayout) rootView, cellCheckIcon, cellText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
