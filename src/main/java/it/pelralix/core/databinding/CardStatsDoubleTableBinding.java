/*
 * Wraps an inflated card_stats_double_table view tree and keeps typed references to its card,
 * table, no-cycles text and temperature text. A caller either inflates the layout through inflate,
 * which always ends in bind, or hands an already inflated tree to bind directly. bind resolves
 * every required child once, so later code reads final fields instead of repeating lookups, and it
 * stops with an exception as soon as any child is absent.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class CardStatsDoubleTableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TableLayout nfcTable;

  @NonNull
  public final TextView nfcTableNocycles;

  @NonNull
  public final TextView tempText;

  private CardStatsDoubleTableBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull TableLayout nfcTable, @NonNull TextView nfcTableNocycles,
      @NonNull TextView tempText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.nfcTable = nfcTable;
    this.nfcTableNocycles = nfcTableNocycles;
    this.tempText = tempText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardStatsDoubleTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout parameters from a parent and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardStatsDoubleTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for it, while false defers
    // attaching so that addView below runs only on request; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.card_stats_double_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardStatsDoubleTableBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in field order and the first null breaks out of the block, skipping the return;
    // for example, with nfc_table absent, id is left at R.id.nfc_table and the last two lookups
    // never run.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.nfc_table;
      TableLayout nfcTable = ViewBindings.findChildViewById(rootView, id);
      if (nfcTable == null) {
        break missingId;
      }

      id = R.id.nfc_table_nocycles;
      TextView nfcTableNocycles = ViewBindings.findChildViewById(rootView, id);
      if (nfcTableNocycles == null) {
        break missingId;
      }

      id = R.id.temp_text;
      TextView tempText = ViewBindings.findChildViewById(rootView, id);
      if (tempText == null) {
        break missingId;
      }

      return new CardStatsDoubleTableBinding((RelativeLayout) rootView, cardView, nfcTable,
          nfcTableNocycles, tempText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
