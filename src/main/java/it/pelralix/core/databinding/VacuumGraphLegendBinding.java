/*
 * Binds the vacuum_graph_legend layout, a TableRow holding two TextViews: one for a legend colour
 * and one for its label. The inflate overloads create the row and delegate to bind. bind finds
 * both children by id and fails fast with the name of the first one that is absent.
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

public final class VacuumGraphLegendBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView includeGenericLegendColor;

  @NonNull
  public final TextView includeGenericLegendLabel;

  private VacuumGraphLegendBinding(@NonNull TableRow rootView,
      @NonNull TextView includeGenericLegendColor, @NonNull TextView includeGenericLegendLabel) {
    this.rootView = rootView;
    this.includeGenericLegendColor = includeGenericLegendColor;
    this.includeGenericLegendLabel = includeGenericLegendLabel;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static VacuumGraphLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VacuumGraphLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides LayoutParams here; adding the row to it is left to the
    // addView call, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.vacuum_graph_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VacuumGraphLegendBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The colour view is checked before the label, so a row lacking both reports
    // include_generic_legend_color; id always holds the last id tried when the block is left.
    missingId: {
      id = R.id.include_generic_legend_color;
      TextView includeGenericLegendColor = ViewBindings.findChildViewById(rootView, id);
      if (includeGenericLegendColor == null) {
        break missingId;
      }

      id = R.id.include_generic_legend_label;
      TextView includeGenericLegendLabel = ViewBindings.findChildViewById(rootView, id);
      if (includeGenericLegendLabel == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a TableRow; any other root type
      // throws ClassCastException even though both children were found.
      return new VacuumGraphLegendBinding((TableRow) rootView, includeGenericLegendColor,
          includeGenericLegendLabel);
    }
    // Only reached through a break, so id is never unset here; the message carries the resource
    // name of the missing view rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
