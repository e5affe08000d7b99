/*
 * Collects the eleven views of the activity_nrlm_nfc_08_nopromo_activity layout into typed fields.
 * These are the root, a bar and close button, a container holding two texts and a URL text, a
 * go-home button with its label, and a second container with one text. Callers use an inflate
 * overload, which inflates the layout and calls bind, or call bind on an existing view. bind
 * checks ten IDs in a fixed order and throws at the first one that is missing. Only when all are
 * present does it construct the object, so each field is non-null afterwards.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class ActivityNrlmNfc08NopromoActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bar;

  @NonNull
  public final Button closeButtonBar;

  /**
   * The two LinearLayout containers are required views in their own right, alongside the text
   * views declared after each of them.
   */
  @NonNull
  public final LinearLayout nopromoCanregisterContainer;

  @NonNull
  public final TextView nopromoCanregisterText1;

  @NonNull
  public final TextView nopromoCanregisterText2;

  /**
   * Held as a plain TextView, so the binding adds no link handling of its own to this view.
   */
  @NonNull
  public final TextView nopromoCanregisterUrl;

  /**
   * The go-home control is a RelativeLayout whose label is the separate nopromoGohomeText field.
   */
  @NonNull
  public final RelativeLayout nopromoGohome;

  @NonNull
  public final TextView nopromoGohomeText;

  @NonNull
  public final LinearLayout nopromoNoregisterContainer;

  @NonNull
  public final TextView nopromoNoregisterText1;

  /**
   * Private, so bind is the only way in, and it passes only references it has already checked.
   */
  private ActivityNrlmNfc08NopromoActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bar, @NonNull Button closeButtonBar,
      @NonNull LinearLayout nopromoCanregisterContainer,
      @NonNull TextView nopromoCanregisterText1, @NonNull TextView nopromoCanregisterText2,
      @NonNull TextView nopromoCanregisterUrl, @NonNull RelativeLayout nopromoGohome,
      @NonNull TextView nopromoGohomeText, @NonNull LinearLayout nopromoNoregisterContainer,
      @NonNull TextView nopromoNoregisterText1) {
    this.rootView = rootView;
    this.bar = bar;
    this.closeButtonBar = closeButtonBar;
    this.nopromoCanregisterContainer = nopromoCanregisterContainer;
    this.nopromoCanregisterText1 = nopromoCanregisterText1;
    this.nopromoCanregisterText2 = nopromoCanregisterText2;
    this.nopromoCanregisterUrl = nopromoCanregisterUrl;
    this.nopromoGohome = nopromoGohome;
    this.nopromoGohomeText = nopromoGohomeText;
    this.nopromoNoregisterContainer = nopromoNoregisterContainer;
    this.nopromoNoregisterText1 = nopromoNoregisterText1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNrlmNfc08NopromoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not resolved against a container
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNrlmNfc08NopromoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind expects, not
    // the parent.
    View root = inflater.inflate(R.layout.activity_nrlm_nfc_08_nopromo_activity, parent, false);
    if (attachToParent) {
      // Adding the view by hand means a non-null parent is required whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNrlmNfc08NopromoActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its ID.
    int id;
    // Checks run bar, close_button_bar, the can-register container and its three texts, the
    // go-home pair, then the no-register pair; if several are missing, only the earliest in that
    // order is reported.
    missingId: {
      id = R.id.bar;
      LinearLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.close_button_bar;
      Button closeButtonBar = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonBar == null) {
        break missingId;
      }

      id = R.id.nopromo_canregister_container;
      // The container and the views listed after it are each found from rootView, so none of these
      // lookups depends on what encloses them in the layout.
      LinearLayout nopromoCanregisterContainer = ViewBindings.findChildViewById(rootView, id);
      if (nopromoCanregisterContainer == null) {
        break missingId;
      }

      id = R.id.nopromo_canregister_text1;
      TextView nopromoCanregisterText1 = ViewBindings.findChildViewById(rootView, id);
      if (nopromoCanregisterText1 == null) {
        break missingId;
      }

      id = R.id.nopromo_canregister_text2;
      TextView nopromoCanregisterText2 = ViewBindings.findChildViewById(rootView, id);
      if (nopromoCanregisterText2 == null) {
        break missingId;
      }

      id = R.id.nopromo_canregister_url;
      TextView nopromoCanregisterUrl = ViewBindings.findChildViewById(rootView, id);
      if (nopromoCanregisterUrl == null) {
        break missingId;
      }

      id = R.id.nopromo_gohome;
      RelativeLayout nopromoGohome = ViewBindings.findChildViewById(rootView, id);
      if (nopromoGohome == null) {
        break missingId;
      }

      id = R.id.nopromo_gohome_text;
      TextView nopromoGohomeText = ViewBindings.findChildViewById(rootView, id);
      if (nopromoGohomeText == null) {
        break missingId;
      }

      id = R.id.nopromo_noregister_container;
      LinearLayout nopromoNoregisterContainer = ViewBindings.findChildViewById(rootView, id);
      if (nopromoNoregisterContainer == null) {
        break missingId;
      }

      id = R.id.nopromo_noregister_text1;
      TextView nopromoNoregisterText1 = ViewBindings.findChildViewById(rootView, id);
      if (nopromoNoregisterText1 == null) {
        break missingId;
      }

      // Every one of the ten lookups has passed by this point; the cast still requires the layout
      // root to be a RelativeLayout.
      return new ActivityNrlmNfc08NopromoActivityBinding((RelativeLayout) rootView, bar,
          closeButtonBar, nopromoCanregisterContainer, nopromoCanregisterText1,
          nopromoCanregisterText2, nopromoCanregisterUrl, nopromoGohome, nopromoGohomeText,
          nopromoNoregisterContainer, nopromoNoregisterText1);
    }
    // If nopromo_noregister_text1 is the only missing view, id holds it here, and the exception
    // names its full resource name, such as it.pelralix.core:id/nopromo_noregister_text1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
