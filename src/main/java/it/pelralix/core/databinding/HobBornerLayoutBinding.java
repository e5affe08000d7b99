/*
 * Wraps the hob_borner_layout layout, a LinearLayout holding four HobBurnerView children with the
 * ids hob_zone_0 to hob_zone_3. The inflate overloads inflate the layout and hand it to bind. bind
 * finds the four zones in index order and returns a binding only if all four exist. The fields
 * hobZone0 to hobZone3 map one to one to those ids, so callers can reach a zone by its number
 * without searching the tree again.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;
import it.pelralix.core.hob.widgets.HobBurnerView;

public final class HobBornerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HobBurnerView hobZone0;

  @NonNull
  public final HobBurnerView hobZone1;

  @NonNull
  public final HobBurnerView hobZone2;

  @NonNull
  public final HobBurnerView hobZone3;

  private HobBornerLayoutBinding(@NonNull LinearLayout rootView, @NonNull HobBurnerView hobZone0,
      @NonNull HobBurnerView hobZone1, @NonNull HobBurnerView hobZone2,
      @NonNull HobBurnerView hobZone3) {
    this.rootView = rootView;
    this.hobZone0 = hobZone0;
    this.hobZone1 = hobZone1;
    this.hobZone2 = hobZone2;
    this.hobZone3 = hobZone3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HobBornerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HobBornerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; it is applied afterwards by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.hob_borner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HobBornerLayoutBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Zones are checked from 0 to 3. Say hob_zone_2 is missing: zones 0 and 1 are found, id is set
    // to hob_zone_2, the lookup returns null, and the break skips the rest. The message then names
    // hob_zone_2, not hob_zone_3.
    missingId: {
      id = R.id.hob_zone_0;
      HobBurnerView hobZone0 = ViewBindings.findChildViewById(rootView, id);
      if (hobZone0 == null) {
        break missingId;
      }

      id = R.id.hob_zone_1;
      HobBurnerView hobZone1 = ViewBindings.findChildViewById(rootView, id);
      if (hobZone1 == null) {
        break missingId;
      }

      id = R.id.hob_zone_2;
      HobBurnerView hobZone2 = ViewBindings.findChildViewById(rootView, id);
      if (hobZone2 == null) {
        break missingId;
      }

      id = R.id.hob_zone_3;
      HobBurnerView hobZone3 = ViewBindings.findChildViewById(rootView, id);
      if (hobZone3 == null) {
        break missingId;
      }

      // The root view must be a LinearLayout, or the cast throws. Each zone is passed in the
      // position that matches its field.
      return new HobBornerLayoutBinding((LinearLayout) rootView, hobZone0, hobZone1, hobZone2,
          hobZone3);
    }
    // Converts the failed id into its resource name, so the exception text identifies the layout
    // element rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
