/*
 * Binds the check-failure layout, a RelativeLayout root holding seven child views: an error icon
 * container, an error list, a card, a help button and three text views. inflate builds the layout
 * with the given inflater and hands the root to bind. bind looks up each child by id in a fixed
 * order and builds the binding only when all seven are found. The first absent child ends the
 * lookups, and its resource name goes into a NullPointerException, so no field of a returned
 * binding is null.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class IncludeCheckFailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout erroricon;

  @NonNull
  public final ListView errorlist;

  /**
   * A view under fail_card that is not an androidx CardView makes bind fail with a
   * ClassCastException.
   */
  @NonNull
  public final CardView failCard;

  @NonNull
  public final Button gohelponline;

  @NonNull
  public final TextView nfcResultFailErrorSubtitle;

  @NonNull
  public final TextView nfcResultFailErrorTitle;

  @NonNull
  public final TextView sugg;

  /**
   * Private, so only bind creates instances, after every lookup has succeeded.
   */
  private IncludeCheckFailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout erroricon, @NonNull ListView errorlist, @NonNull CardView failCard,
      @NonNull Button gohelponline, @NonNull TextView nfcResultFailErrorSubtitle,
      @NonNull TextView nfcResultFailErrorTitle, @NonNull TextView sugg) {
    this.rootView = rootView;
    this.erroricon = erroricon;
    this.errorlist = errorlist;
    this.failCard = failCard;
    this.gohelponline = gohelponline;
    this.nfcResultFailErrorSubtitle = nfcResultFailErrorSubtitle;
    this.nfcResultFailErrorTitle = nfcResultFailErrorTitle;
    this.sugg = sugg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCheckFailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCheckFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here; attaching happens below through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_check_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCheckFailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported below.
    int id;
    // Lookups run in the order erroricon, errorlist, fail_card, gohelponline, subtitle, title,
    // sugg. If both gohelponline and sugg were absent, gohelponline would be the one reported,
    // since id still holds it when the break happens.
    missingId: {
      id = R.id.erroricon;
      RelativeLayout erroricon = ViewBindings.findChildViewById(rootView, id);
      if (erroricon == null) {
        break missingId;
      }

      id = R.id.errorlist;
      ListView errorlist = ViewBindings.findChildViewById(rootView, id);
      if (errorlist == null) {
        break missingId;
      }

      id = R.id.fail_card;
      CardView failCard = ViewBindings.findChildViewById(rootView, id);
      if (failCard == null) {
        break missingId;
      }

      id = R.id.gohelponline;
      Button gohelponline = ViewBindings.findChildViewById(rootView, id);
      if (gohelponline == null) {
        break missingId;
      }

      id = R.id.nfc_result_fail_error_subtitle;
      TextView nfcResultFailErrorSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (nfcResultFailErrorSubtitle == null) {
        break missingId;
      }

      id = R.id.nfc_result_fail_error_title;
      TextView nfcResultFailErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (nfcResultFailErrorTitle == null) {
        break missingId;
      }

      id = R.id.sugg;
      TextView sugg = ViewBindings.findChildViewById(rootView, id);
      if (sugg == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new IncludeCheckFailBinding((RelativeLayout) rootView, erroricon, errorlist, failCard,
          gohelponline, nfcResultFailErrorSubtitle, nfcResultFailErrorTitle, sugg);
    }
    // The message carries the resource's full name rather than its number, so the absent view can
    // be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
