/*
 * Connects the card_stats_double_header layout to typed references. inflate builds the tree and
 * hands the root to bind, which finds five required children, four TextViews and one ImageView, in
 * a fixed order. bind then passes them to the private constructor, so every field of a returned
 * instance is set. Unlike the other card bindings, this one has no card_view lookup. A missing ID
 * throws NullPointerException naming it, and a root other than a RelativeLayout fails bind's cast.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class CardStatsDoubleHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView headerLaststoreName;

  @NonNull
  public final TextView headerLaststoreTitle;

  @NonNull
  public final ImageView headerPlace;

  @NonNull
  public final TextView headerSynchTime;

  @NonNull
  public final TextView headerSynchTitle;

  private CardStatsDoubleHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView headerLaststoreName, @NonNull TextView headerLaststoreTitle,
      @NonNull ImageView headerPlace, @NonNull TextView headerSynchTime,
      @NonNull TextView headerSynchTitle) {
    this.rootView = rootView;
    this.headerLaststoreName = headerLaststoreName;
    this.headerLaststoreTitle = headerLaststoreTitle;
    this.headerPlace = headerPlace;
    this.headerSynchTime = headerSynchTime;
    this.headerSynchTitle = headerSynchTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardStatsDoubleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is left detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardStatsDoubleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attachment is done by hand below, so bind gets
    // the inflated root and not the parent.
    View root = inflater.inflate(R.layout.card_stats_double_header, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardStatsDoubleHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.header_laststore_name;
      // findChildViewById looks beneath rootView, not at rootView itself, and returns null when
      // the ID is absent.
      TextView headerLaststoreName = ViewBindings.findChildViewById(rootView, id);
      if (headerLaststoreName == null) {
        break missingId;
      }

      id = R.id.header_laststore_title;
      TextView headerLaststoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerLaststoreTitle == null) {
        break missingId;
      }

      id = R.id.header_place;
      // The found view must be an ImageView or a subclass, or this assignment throws
      // ClassCastException.
      ImageView headerPlace = ViewBindings.findChildViewById(rootView, id);
      if (headerPlace == null) {
        break missingId;
      }

      id = R.id.header_synch_time;
      TextView headerSynchTime = ViewBindings.findChildViewById(rootView, id);
      if (headerSynchTime == null) {
        break missingId;
      }

      id = R.id.header_synch_title;
      TextView headerSynchTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerSynchTitle == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed.
      return new CardStatsDoubleHeaderBinding((RelativeLayout) rootView, headerLaststoreName,
          headerLaststoreTitle, headerPlace, headerSynchTime, headerSynchTitle);
    }
    // For example, if header_synch_time is absent, id holds that ID, its full resource name goes
    // into the message, and header_synch_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
