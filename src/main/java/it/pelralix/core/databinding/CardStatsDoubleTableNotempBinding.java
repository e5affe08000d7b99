/*
 * Binds the card_stats_double_table_notemp view tree to the same four typed children as the
 * double-table card: card, table, no-cycles text and temperature text. Even this layout must
 * therefore contain a temp_text view, or bind throws. inflate builds the tree and forwards it to
 * bind, and bind can also wrap a tree inflated elsewhere; either way each child is found once and
 * held in a final field.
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

public final class CardStatsDoubleTableNotempBinding implements ViewBinding {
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

  private CardStatsDoubleTableNotempBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardView, @NonNull TableLayout nfcTable,
      @NonNull TextView nfcTableNocycles, @NonNull TextView tempText) {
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
  public static CardStatsDoubleTableNotempBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root receives no layout parameters and must be added to a container by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardStatsDoubleTableNotempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is done by addView only when asked, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.card_stats_double_table_notemp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardStatsDoubleTableNotempBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step sets id before its lookup, so when a break jumps past the return, id still names
    // the view that was not found.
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

      return new CardStatsDoubleTableNotempBinding((RelativeLayout) rootView, cardView, nfcTable,
          nfcTableNocycles, tempText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; an id
    // the resources do not know would throw here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
