/*
 * Binds the cell_rf_inventory_item layout by inflating it and handing the root to bind. bind
 * resolves nine required children by id, in order from back_button to the_hint, including two
 * CandyButtonWithIcon buttons and three LinearLayouts. The FrameLayout root and all nine views are
 * fixed at construction and reached through getRoot and the public fields. A missing child aborts
 * binding with the resource name of the first one absent.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;
import it.pelralix.core.nfc.customviews.CandyButtonWithIcon;

public final class CellRfInventoryItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout micContent;

  @NonNull
  public final LinearLayout resultContent;

  @NonNull
  public final CandyButtonWithIcon resultContentConfirmButton;

  @NonNull
  public final CandyButtonWithIcon resultContentRepeatButton;

  @NonNull
  public final TextView resultContentText;

  @NonNull
  public final LinearLayout sectionContent;

  @NonNull
  public final TextView theHint;

  /**
   * Besides the root, takes three LinearLayouts, two CandyButtonWithIcon and three TextViews, so
   * arguments of the same type must stay in the order bind passes them.
   */
  private CellRfInventoryItemBinding(@NonNull FrameLayout rootView, @NonNull TextView backButton,
      @NonNull CardView cardView, @NonNull LinearLayout micContent,
      @NonNull LinearLayout resultContent,
      @NonNull CandyButtonWithIcon resultContentConfirmButton,
      @NonNull CandyButtonWithIcon resultContentRepeatButton, @NonNull TextView resultContentText,
      @NonNull LinearLayout sectionContent, @NonNull TextView theHint) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cardView = cardView;
    this.micContent = micContent;
    this.resultContent = resultContent;
    this.resultContentConfirmButton = resultContentConfirmButton;
    this.resultContentRepeatButton = resultContentRepeatButton;
    this.resultContentText = resultContentText;
    this.sectionContent = sectionContent;
    this.theHint = theHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellRfInventoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root carries no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellRfInventoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the item root, not parent; attaching, if asked
    // for, is done by the addView below.
    View root = inflater.inflate(R.layout.cell_rf_inventory_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellRfInventoryItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With nine ordered lookups, if result_content_text is missing, the six before it succeed, id
    // stays R.id.result_content_text, and section_content and the_hint are not searched.
    missingId: {
      id = R.id.back_button;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.mic_content;
      LinearLayout micContent = ViewBindings.findChildViewById(rootView, id);
      if (micContent == null) {
        break missingId;
      }

      id = R.id.result_content;
      LinearLayout resultContent = ViewBindings.findChildViewById(rootView, id);
      if (resultContent == null) {
        break missingId;
      }

      id = R.id.result_content_confirm_button;
      CandyButtonWithIcon resultContentConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (resultContentConfirmButton == null) {
        break missingId;
      }

      id = R.id.result_content_repeat_button;
      CandyButtonWithIcon resultContentRepeatButton = ViewBindings.findChildViewById(rootView, id);
      if (resultContentRepeatButton == null) {
        break missingId;
      }

      id = R.id.result_content_text;
      TextView resultContentText = ViewBindings.findChildViewById(rootView, id);
      if (resultContentText == null) {
        break missingId;
      }

      id = R.id.section_content;
      LinearLayout sectionContent = ViewBindings.findChildViewById(rootView, id);
      if (sectionContent == null) {
        break missingId;
      }

      id = R.id.the_hint;
      TextView theHint = ViewBindings.findChildViewById(rootView, id);
      if (theHint == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the root cast expects a FrameLayout
      // at the top of the layout.
      return new CellRfInventoryItemBinding((FrameLayout) rootView, backButton, cardView,
          micContent, resultContent, resultContentConfirmButton, resultContentRepeatButton,
          resultContentText, sectionContent, theHint);
    }
    // The resource name is in package:type/entry form, so the message reads as a layout id rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
