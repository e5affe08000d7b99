/*
 * Binds the checkup card layout, whose root is a CardView, to typed fields for its icon,
 * last-update text, result text, last-update row and title. An inflate overload creates the layout
 * and passes the root to bind, or a caller can pass an existing root to bind directly. bind
 * resolves all five children by id and throws a NullPointerException naming the first one it
 * cannot find. Otherwise it wraps them with the root in a new instance, and none of the fields is
 * optional.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class FragmentBiancaStatsCheckupBinding implements ViewBinding {
  /**
   * Held as a CardView so that getRoot can return the narrower type and callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView checkupIImageView;

  @NonNull
  public final TextView checkupLastUpdate;

  @NonNull
  public final TextView checkupResult;

  @NonNull
  public final LinearLayout lastUpdateContainer;

  @NonNull
  public final TextView title;

  private FragmentBiancaStatsCheckupBinding(@NonNull CardView rootView,
      @NonNull ImageView checkupIImageView, @NonNull TextView checkupLastUpdate,
      @NonNull TextView checkupResult, @NonNull LinearLayout lastUpdateContainer,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.checkupIImageView = checkupIImageView;
    this.checkupLastUpdate = checkupLastUpdate;
    this.checkupResult = checkupResult;
    this.lastUpdateContainer = lastUpdateContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBiancaStatsCheckupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBiancaStatsCheckupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the inflated root apart from the parent, so bind always receives this layout's
    // CardView. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_bianca_stats_checkup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBiancaStatsCheckupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, from the image view to the title. A break leaves id set to the
    // first child whose lookup returned null.
    missingId: {
      id = R.id.checkup_i_imageView;
      ImageView checkupIImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkupIImageView == null) {
        break missingId;
      }

      id = R.id.checkup_last_update;
      TextView checkupLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (checkupLastUpdate == null) {
        break missingId;
      }

      id = R.id.checkup_result;
      TextView checkupResult = ViewBindings.findChildViewById(rootView, id);
      if (checkupResult == null) {
        break missingId;
      }

      id = R.id.last_update_container;
      // The id must name a LinearLayout in the layout; a view of another class under this id fails
      // the implicit cast with a ClassCastException.
      LinearLayout lastUpdateContainer = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdateContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the bound root to be a CardView. Binding some other view whose children
      // happen to carry these ids throws a ClassCastException here.
      return new FragmentBiancaStatsCheckupBinding((CardView) rootView, checkupIImageView,
          checkupLastUpdate, checkupResult, lastUpdateContainer, title);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
