/*
 * Wraps the hob_borner_zone layout: a LinearLayout with a level label, a main image, a timer image
 * and a timer label. inflate creates the view tree, attaches it only on request, and passes it to
 * bind. bind checks the four ids in this order: levelLabel, mainImageView, timerImageview,
 * timerLabel. It returns a binding with all four set, or throws a NullPointerException naming the
 * first one that is absent.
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

public final class HobBornerZoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView levelLabel;

  @NonNull
  public final ImageView mainImageView;

  @NonNull
  public final ImageView timerImageview;

  @NonNull
  public final TextView timerLabel;

  private HobBornerZoneBinding(@NonNull LinearLayout rootView, @NonNull TextView levelLabel,
      @NonNull ImageView mainImageView, @NonNull ImageView timerImageview,
      @NonNull TextView timerLabel) {
    this.rootView = rootView;
    this.levelLabel = levelLabel;
    this.mainImageView = mainImageView;
    this.timerImageview = timerImageview;
    this.timerLabel = timerLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HobBornerZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HobBornerZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. Attaching is a separate
    // step, so a null parent is fine as long as attachToParent is false.
    View root = inflater.inflate(R.layout.hob_borner_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HobBornerZoneBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Each lookup first stores its id, so that after a break the throw below knows which view was
    // missing.
    missingId: {
      id = R.id.levelLabel;
      TextView levelLabel = ViewBindings.findChildViewById(rootView, id);
      if (levelLabel == null) {
        break missingId;
      }

      id = R.id.mainImageView;
      ImageView mainImageView = ViewBindings.findChildViewById(rootView, id);
      if (mainImageView == null) {
        break missingId;
      }

      id = R.id.timerImageview;
      ImageView timerImageview = ViewBindings.findChildViewById(rootView, id);
      if (timerImageview == null) {
        break missingId;
      }

      id = R.id.timerLabel;
      TextView timerLabel = ViewBindings.findChildViewById(rootView, id);
      if (timerLabel == null) {
        break missingId;
      }

      // Casting to LinearLayout means this binding only accepts roots of that type. Any other root
      // type fails here with a ClassCastException.
      return new HobBornerZoneBinding((LinearLayout) rootView, levelLabel, mainImageView,
          timerImageview, timerLabel);
    }
    // If timerLabel is the only missing view, the first three lookups succeed and the message
    // names timerLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
