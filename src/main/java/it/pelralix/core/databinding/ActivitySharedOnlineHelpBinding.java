/*
 * Binds a ScrollView-rooted layout to eight typed views: an ImageButton, a TextView, a
 * LinearLayout, two Buttons and three AutofitTextViews. inflate produces the view tree and passes
 * it to bind, and only bind calls the private constructor, after confirming every view is present.
 * Lookups run in field order, so if several views are absent the exception names only the first of
 * them. The root and every field are final and are never null in a constructed binding.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

import me.grantland.widget.AutofitTextView;

public final class ActivitySharedOnlineHelpBinding implements ViewBinding {
  /**
   * Typed as ScrollView rather than View, so getRoot returns the concrete class and call sites
   * need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final TextView noSupport;

  @NonNull
  public final LinearLayout normalContent;

  @NonNull
  public final Button numberButton;

  @NonNull
  public final Button onlineHelpWebsiteButton;

  /**
   * The three AutofitTextView fields come from the me.grantland library. If the layout held a
   * plain TextView under one of these ids, the assignment in bind would throw ClassCastException
   * instead of reaching the null check.
   */
  @NonNull
  public final AutofitTextView onlineHelpWebsiteButtonTitle;

  @NonNull
  public final AutofitTextView serialNumber;

  @NonNull
  public final AutofitTextView typedFaceAutoFitTextView;

  private ActivitySharedOnlineHelpBinding(@NonNull ScrollView rootView,
      @NonNull ImageButton close, @NonNull TextView noSupport,
      @NonNull LinearLayout normalContent, @NonNull Button numberButton,
      @NonNull Button onlineHelpWebsiteButton,
      @NonNull AutofitTextView onlineHelpWebsiteButtonTitle,
      @NonNull AutofitTextView serialNumber,
      @NonNull AutofitTextView typedFaceAutoFitTextView) {
    this.rootView = rootView;
    this.close = close;
    this.noSupport = noSupport;
    this.normalContent = normalContent;
    this.numberButton = numberButton;
    this.onlineHelpWebsiteButton = onlineHelpWebsiteButton;
    this.onlineHelpWebsiteButtonTitle = onlineHelpWebsiteButtonTitle;
    this.serialNumber = serialNumber;
    this.typedFaceAutoFitTextView = typedFaceAutoFitTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharedOnlineHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so bind receives the inflated ScrollView and not the parent.
   * addView then attaches it when asked, which requires parent to be non-null.
   */
  @NonNull
  public static ActivitySharedOnlineHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_shared_online_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharedOnlineHelpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each of the eight checks sets id before its lookup, so a break carries the value of the view
    // being searched for. Moving an assignment after its lookup would report the previous view's
    // id instead.
    missingId: {
      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.noSupport;
      TextView noSupport = ViewBindings.findChildViewById(rootView, id);
      if (noSupport == null) {
        break missingId;
      }

      id = R.id.normalContent;
      LinearLayout normalContent = ViewBindings.findChildViewById(rootView, id);
      if (normalContent == null) {
        break missingId;
      }

      id = R.id.number_button;
      Button numberButton = ViewBindings.findChildViewById(rootView, id);
      if (numberButton == null) {
        break missingId;
      }

      id = R.id.online_help_website_button;
      Button onlineHelpWebsiteButton = ViewBindings.findChildViewById(rootView, id);
      if (onlineHelpWebsiteButton == null) {
        break missingId;
      }

      id = R.id.online_help_website_button_title;
      AutofitTextView onlineHelpWebsiteButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (onlineHelpWebsiteButtonTitle == null) {
        break missingId;
      }

      id = R.id.serial_number;
      AutofitTextView serialNumber = ViewBindings.findChildViewById(rootView, id);
      if (serialNumber == null) {
        break missingId;
      }

      id = R.id.typedFaceAutoFitTextView;
      AutofitTextView typedFaceAutoFitTextView = ViewBindings.findChildViewById(rootView, id);
      if (typedFaceAutoFitTextView == null) {
        break missingId;
      }

      // All eight views were found at this point, and a root that is not a ScrollView fails this
      // cast with ClassCastException.
      return new ActivitySharedOnlineHelpBinding((ScrollView) rootView, close, noSupport,
          normalContent, numberButton, onlineHelpWebsiteButton, onlineHelpWebsiteButtonTitle,
          serialNumber, typedFaceAutoFitTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
