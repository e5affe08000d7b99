/*
 * Holds typed references to the views of the nfc_error_activity layout under its LinearLayout
 * root: the app bar, back control, description text, RecyclerView, toolbar and title text. Both
 * inflate overloads inflate the layout detached, optionally add it to parent, and hand the result
 * to bind. bind looks up the six children in a fixed order and builds the holder only when all of
 * them are found. Otherwise it throws, naming the first missing id, so adding or renaming a view
 * in the layout needs the lookups here changed to match.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import it.pelralix.core.R;

public final class NfcErrorActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RelativeLayout back;

  @NonNull
  public final TextView nfcErrorDescription;

  @NonNull
  public final RecyclerView nfcErrorRecycleview;

  @NonNull
  public final Toolbar nfcToolbar;

  @NonNull
  public final TextView toolbarTitleTextView;

  private NfcErrorActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RelativeLayout back,
      @NonNull TextView nfcErrorDescription, @NonNull RecyclerView nfcErrorRecycleview,
      @NonNull Toolbar nfcToolbar, @NonNull TextView toolbarTitleTextView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.back = back;
    this.nfcErrorDescription = nfcErrorDescription;
    this.nfcErrorRecycleview = nfcErrorRecycleview;
    this.nfcToolbar = nfcToolbar;
    this.toolbarTitleTextView = toolbarTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NfcErrorActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NfcErrorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root itself rather than parent. A
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.nfc_error_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NfcErrorActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. For example, if both
      // nfc_error_description and nfc_toolbar are absent, only nfc_error_description is reported.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back;
      RelativeLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.nfc_error_description;
      TextView nfcErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (nfcErrorDescription == null) {
        break missingId;
      }

      id = R.id.nfc_error_recycleview;
      RecyclerView nfcErrorRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (nfcErrorRecycleview == null) {
        break missingId;
      }

      id = R.id.nfc_toolbar;
      Toolbar nfcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (nfcToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title_textView;
      TextView toolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTextView == null) {
        break missingId;
      }

      // The root cast happens only after all six lookups succeed. A missing child is therefore
      // reported before a wrong root type, which fails here with ClassCastException.
      return new NfcErrorActivityBinding((LinearLayout) rootView, appBarLayout, back,
          nfcErrorDescription, nfcErrorRecycleview, nfcToolbar, toolbarTitleTextView);
    }
    // id still holds the failing lookup's id. getResourceName expands it to a package:type/entry
    // name, and it throws Resources.NotFoundException itself if these resources do not know the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
