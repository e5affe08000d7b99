/*
 * Binds a TableRow layout whose three TextView children are exposed as the legend colour, label
 * and value fields. The inflate overloads create the row and pass it to bind. bind looks the three
 * views up in a fixed order and returns a binding only if all of them are present.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class IncludeNfcGraphLegendBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView includeNfcLegendTempColor;

  @NonNull
  public final TextView includeNfcLegendTempLabel;

  @NonNull
  public final TextView includeNfcLegendTempValue;

  private IncludeNfcGraphLegendBinding(@NonNull TableRow rootView,
      @NonNull TextView includeNfcLegendTempColor, @NonNull TextView includeNfcLegendTempLabel,
      @NonNull TextView includeNfcLegendTempValue) {
    this.rootView = rootView;
    this.includeNfcLegendTempColor = includeNfcLegendTempColor;
    this.includeNfcLegendTempLabel = includeNfcLegendTempLabel;
    this.includeNfcLegendTempValue = includeNfcLegendTempValue;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNfcGraphLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNfcGraphLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only supplies layout params here. With attachToParent true it must
    // be non-null, because the row is added to it directly.
    View root = inflater.inflate(R.layout.include_nfc_graph_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNfcGraphLegendBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run colour, then label, then value. The first one that returns null breaks out with
    // id naming that view, so only one missing view is reported even if several are absent.
    missingId: {
      id = R.id.include_nfc_legend_temp_color;
      TextView includeNfcLegendTempColor = ViewBindings.findChildViewById(rootView, id);
      if (includeNfcLegendTempColor == null) {
        break missingId;
      }

      id = R.id.include_nfc_legend_temp_label;
      TextView includeNfcLegendTempLabel = ViewBindings.findChildViewById(rootView, id);
      if (includeNfcLegendTempLabel == null) {
        break missingId;
      }

      id = R.id.include_nfc_legend_temp_value;
      TextView includeNfcLegendTempValue = ViewBindings.findChildViewById(rootView, id);
      if (includeNfcLegendTempValue == null) {
        break missingId;
      }

      // The cast requires a TableRow root. The children may sit at any depth below it, because
      // findChildViewById searches below the root but not the root itself.
      return new IncludeNfcGraphLegendBinding((TableRow) rootView, includeNfcLegendTempColor,
          includeNfcLegendTempLabel, includeNfcLegendTempValue);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
