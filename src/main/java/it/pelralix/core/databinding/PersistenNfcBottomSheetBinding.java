/*
 * Binds the persisten_nfc_bottom_sheet layout, whose RelativeLayout root is itself the sheet and
 * holds two text views. Both inflate overloads end in bind, which returns a holder or throws when
 * a text view is absent.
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

public final class PersistenNfcBottomSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: the root is exposed a second time under this name.
   */
  @NonNull
  public final RelativeLayout persistenNfcBottomSheet;

  @NonNull
  public final TextView textViewMoreContent;

  @NonNull
  public final TextView textViewSheetTitle;

  private PersistenNfcBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout persistenNfcBottomSheet, @NonNull TextView textViewMoreContent,
      @NonNull TextView textViewSheetTitle) {
    this.rootView = rootView;
    this.persistenNfcBottomSheet = persistenNfcBottomSheet;
    this.textViewMoreContent = textViewMoreContent;
    this.textViewSheetTitle = textViewSheetTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersistenNfcBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersistenNfcBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.persisten_nfc_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersistenNfcBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The sheet is taken by casting the root instead of by a lookup, because findChildViewById
      // searches only below rootView and would not match the root's own id. A root that is not a
      // RelativeLayout fails here with ClassCastException.
      RelativeLayout persistenNfcBottomSheet = (RelativeLayout) rootView;

      // Only the two text views are checked. If text_view_more_content is missing, id holds that
      // value at the break and text_view_sheet_title is never searched.
      id = R.id.text_view_more_content;
      TextView textViewMoreContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewMoreContent == null) {
        break missingId;
      }

      id = R.id.text_view_sheet_title;
      TextView textViewSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSheetTitle == null) {
        break missingId;
      }

      return new PersistenNfcBottomSheetBinding((RelativeLayout) rootView,
          persistenNfcBottomSheet, textViewMoreContent, textViewSheetTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
