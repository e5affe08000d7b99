/*
 * Wraps the include_checkdw_fail layout so callers reach its seven child views through typed final
 * fields. Both inflate overloads build the view tree and pass its root to bind. bind looks up each
 * child by ID in a fixed order and calls the private constructor only once all are found. A
 * missing view ends binding with an exception that names its ID.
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

public final class IncludeCheckdwFailBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout; getRoot returns this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout erroricon;

  @NonNull
  public final ListView errorlist;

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
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private IncludeCheckdwFailBinding(@NonNull RelativeLayout rootView,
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
  public static IncludeCheckdwFailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCheckdwFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater only uses parent to build layout parameters; the addView
    // below does any attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_checkdw_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCheckdwFailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that, after a break, it names the first view not found in
    // this order; with errorlist and sugg both absent, errorlist is reported.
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

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new IncludeCheckdwFailBinding((RelativeLayout) rootView, erroricon, errorlist,
          failCard, gohelponline, nfcResultFailErrorSubtitle, nfcResultFailErrorTitle, sugg);
    }
    // getResourceName turns the number into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
