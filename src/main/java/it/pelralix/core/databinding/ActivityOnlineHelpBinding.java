/*
 * Binds the activity_online_help layout, rooted at a ScrollView, to a holder of eight required
 * views: a close ImageButton, two Buttons, a TextView, a LinearLayout and three AutofitTextViews
 * from the me.grantland widget library. The inflate overloads inflate that layout unattached,
 * optionally add it to a parent, and pass the root to bind. bind looks the ids up in field order
 * and throws NullPointerException with the resource name of the first one missing. A constructed
 * instance therefore never holds a null view.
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

public final class ActivityOnlineHelpBinding implements ViewBinding {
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
   * These three fields are AutofitTextView; a plain TextView under one of these ids makes bind
   * fail with ClassCastException, which the null checks do not catch.
   */
  @NonNull
  public final AutofitTextView onlineHelpWebsiteButtonTitle;

  @NonNull
  public final AutofitTextView serialNumber;

  @NonNull
  public final AutofitTextView typedFaceAutoFitTextView;

  private ActivityOnlineHelpBinding(@NonNull ScrollView rootView, @NonNull ImageButton close,
      @NonNull TextView noSupport, @NonNull LinearLayout normalContent,
      @NonNull Button numberButton, @NonNull Button onlineHelpWebsiteButton,
      @NonNull AutofitTextView onlineHelpWebsiteButtonTitle, @NonNull AutofitTextView serialNumber,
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
  public static ActivityOnlineHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout parameters here; attaching happens below, and needs a
    // non-null parent when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_online_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineHelpBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Example: if close through number_button exist but online_help_website_button does not, id
      // holds that id at the break, and the three AutofitTextView lookups never run.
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

      // The cast throws ClassCastException if the view passed to bind is not a ScrollView.
      return new ActivityOnlineHelpBinding((ScrollView) rootView, close, noSupport, normalContent,
          numberButton, onlineHelpWebsiteButton, onlineHelpWebsiteButtonTitle, serialNumber,
          typedFaceAutoFitTextView);
    }
    // Reached only through a break; the package:type/entry name from getResourceName tells which
    // of the eight ids was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
