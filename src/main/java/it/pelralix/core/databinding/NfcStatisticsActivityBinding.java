/*
 * View-binding holder for the NFC statistics layout, made of a LinearLayout root and ten child
 * views. These are an app bar with its toolbar, back area and title, two FrameLayout containers,
 * three more message TextViews and a start_read_flow button. Both inflate overloads inflate the
 * layout unattached and pass its root to bind, and bind can also take a tree inflated elsewhere.
 * bind checks each id in turn, builds the holder only when all ten views exist, and otherwise
 * throws a NullPointerException naming the first id that was not found.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import it.pelralix.core.R;

public final class NfcStatisticsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RelativeLayout back;

  /**
   * Exposed only as a FrameLayout container; bind looks up nothing inside it, and the same holds
   * for totalGraphNFC.
   */
  @NonNull
  public final FrameLayout circleGraphNFC;

  @NonNull
  public final TextView nfcErrorDescription;

  @NonNull
  public final TextView nfcLastUpdateDescription;

  @NonNull
  public final Toolbar nfcToolbar;

  @NonNull
  public final TextView notEnoughDataMessage;

  @NonNull
  public final Button startReadFlow;

  @NonNull
  public final TextView toolbarTitleTextView;

  @NonNull
  public final FrameLayout totalGraphNFC;

  /**
   * Private, and bind is its only caller, so every argument has already passed a null check.
   */
  private NfcStatisticsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RelativeLayout back,
      @NonNull FrameLayout circleGraphNFC, @NonNull TextView nfcErrorDescription,
      @NonNull TextView nfcLastUpdateDescription, @NonNull Toolbar nfcToolbar,
      @NonNull TextView notEnoughDataMessage, @NonNull Button startReadFlow,
      @NonNull TextView toolbarTitleTextView, @NonNull FrameLayout totalGraphNFC) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.back = back;
    this.circleGraphNFC = circleGraphNFC;
    this.nfcErrorDescription = nfcErrorDescription;
    this.nfcLastUpdateDescription = nfcLastUpdateDescription;
    this.nfcToolbar = nfcToolbar;
    this.notEnoughDataMessage = notEnoughDataMessage;
    this.startReadFlow = startReadFlow;
    this.toolbarTitleTextView = toolbarTitleTextView;
    this.totalGraphNFC = totalGraphNFC;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NfcStatisticsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NfcStatisticsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the layout's own LinearLayout root is returned. If
    // attachToParent is true, the root is added to parent just after, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.nfc_statistics_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NfcStatisticsActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups go in alphabetical order of id name, from appBarLayout to total_graph_NFC. The
      // first absent id ends the block, so a layout lacking both back and start_read_flow reports
      // only back.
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

      id = R.id.circle_graph_NFC;
      FrameLayout circleGraphNFC = ViewBindings.findChildViewById(rootView, id);
      if (circleGraphNFC == null) {
        break missingId;
      }

      id = R.id.nfc_error_description;
      TextView nfcErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (nfcErrorDescription == null) {
        break missingId;
      }

      id = R.id.nfc_last_update_description;
      TextView nfcLastUpdateDescription = ViewBindings.findChildViewById(rootView, id);
      if (nfcLastUpdateDescription == null) {
        break missingId;
      }

      id = R.id.nfc_toolbar;
      Toolbar nfcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (nfcToolbar == null) {
        break missingId;
      }

      id = R.id.not_enough_data_message;
      TextView notEnoughDataMessage = ViewBindings.findChildViewById(rootView, id);
      if (notEnoughDataMessage == null) {
        break missingId;
      }

      id = R.id.start_read_flow;
      Button startReadFlow = ViewBindings.findChildViewById(rootView, id);
      if (startReadFlow == null) {
        break missingId;
      }

      id = R.id.toolbar_title_textView;
      TextView toolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTextView == null) {
        break missingId;
      }

      id = R.id.total_graph_NFC;
      FrameLayout totalGraphNFC = ViewBindings.findChildViewById(rootView, id);
      if (totalGraphNFC == null) {
        break missingId;
      }

      // Reached only when all ten views were found. The root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new NfcStatisticsActivityBinding((LinearLayout) rootView, appBarLayout, back,
          circleGraphNFC, nfcErrorDescription, nfcLastUpdateDescription, nfcToolbar,
          notEnoughDataMessage, startReadFlow, toolbarTitleTextView, totalGraphNFC);
    }
    // id still holds the failed lookup's id, so the thrown NullPointerException carries its
    // resource name, such as one ending in id/start_read_flow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
