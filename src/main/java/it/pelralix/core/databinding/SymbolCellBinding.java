/*
 * Gives typed access to the symbol_cell layout: an image, an inner LinearLayout and an
 * AutofitTextView from the me.grantland.widget library, all inside a CardView root. Both inflate
 * overloads inflate the layout and delegate to bind. bind resolves the three children by id,
 * stores them in final fields and fails with a NullPointerException naming the first id it cannot
 * find.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

import me.grantland.widget.AutofitTextView;

public final class SymbolCellBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView symbolImageview;

  /**
   * symbolRoot is a child LinearLayout found by id, distinct from the CardView returned by
   * getRoot.
   */
  @NonNull
  public final LinearLayout symbolRoot;

  @NonNull
  public final AutofitTextView symbolTitle;

  private SymbolCellBinding(@NonNull CardView rootView, @NonNull ImageView symbolImageview,
      @NonNull LinearLayout symbolRoot, @NonNull AutofitTextView symbolTitle) {
    this.rootView = rootView;
    this.symbolImageview = symbolImageview;
    this.symbolRoot = symbolRoot;
    this.symbolTitle = symbolTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SymbolCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SymbolCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout params; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.symbol_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SymbolCellBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Order matters for the report: if symbol_imageview is found but symbol_root is not,
    // symbol_root is named and symbol_title is never searched.
    missingId: {
      id = R.id.symbol_imageview;
      ImageView symbolImageview = ViewBindings.findChildViewById(rootView, id);
      if (symbolImageview == null) {
        break missingId;
      }

      id = R.id.symbol_root;
      LinearLayout symbolRoot = ViewBindings.findChildViewById(rootView, id);
      if (symbolRoot == null) {
        break missingId;
      }

      id = R.id.symbol_title;
      AutofitTextView symbolTitle = ViewBindings.findChildViewById(rootView, id);
      if (symbolTitle == null) {
        break missingId;
      }

      // Casting to CardView fails with ClassCastException if the layout's root is another type,
      // after all children are found.
      return new SymbolCellBinding((CardView) rootView, symbolImageview, symbolRoot, symbolTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
