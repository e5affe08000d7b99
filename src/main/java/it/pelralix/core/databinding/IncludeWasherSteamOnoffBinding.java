/*
 * Holds typed references to the steam-on and steam-off image and text views of the
 * include_washer_steam_onoff layout, whose root is a LinearLayout. inflate inflates the layout
 * without attaching, attaches it if asked, then passes the root to bind. bind looks up the four
 * children by id in a fixed order and throws as soon as one is missing, so a built binding has no
 * null fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class IncludeWasherSteamOnoffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView washerSteamOff;

  @NonNull
  public final TextView washerSteamOffText;

  @NonNull
  public final ImageView washerSteamOn;

  @NonNull
  public final TextView washerSteamOnText;

  private IncludeWasherSteamOnoffBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView washerSteamOff, @NonNull TextView washerSteamOffText,
      @NonNull ImageView washerSteamOn, @NonNull TextView washerSteamOnText) {
    this.rootView = rootView;
    this.washerSteamOff = washerSteamOff;
    this.washerSteamOffText = washerSteamOffText;
    this.washerSteamOn = washerSteamOn;
    this.washerSteamOnText = washerSteamOnText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWasherSteamOnoffBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWasherSteamOnoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always turned off here and done by hand below, so a given parent only supplies
    // layout params and bind gets the same root either way.
    View root = inflater.inflate(R.layout.include_washer_steam_onoff, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWasherSteamOnoffBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it holds the id of the child that was not
    // found, and the lookup order decides which missing child is reported first.
    missingId: {
      id = R.id.washer_steam_off;
      ImageView washerSteamOff = ViewBindings.findChildViewById(rootView, id);
      if (washerSteamOff == null) {
        break missingId;
      }

      id = R.id.washer_steam_off_text;
      TextView washerSteamOffText = ViewBindings.findChildViewById(rootView, id);
      if (washerSteamOffText == null) {
        break missingId;
      }

      id = R.id.washer_steam_on;
      ImageView washerSteamOn = ViewBindings.findChildViewById(rootView, id);
      if (washerSteamOn == null) {
        break missingId;
      }

      id = R.id.washer_steam_on_text;
      TextView washerSteamOnText = ViewBindings.findChildViewById(rootView, id);
      if (washerSteamOnText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new IncludeWasherSteamOnoffBinding((LinearLayout) rootView, washerSteamOff,
          washerSteamOffText, washerSteamOn, washerSteamOnText);
    }
    // The id is converted to its resource name, package:type/entry, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
