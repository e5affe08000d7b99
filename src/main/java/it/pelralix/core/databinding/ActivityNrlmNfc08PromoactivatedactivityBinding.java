/*
 * Binds the children of one RelativeLayout-rooted layout to typed fields so callers skip their own
 * ID lookups. Either inflate overload builds the layout and passes its root to bind. bind can also
 * wrap a view that is already inflated. It finds eleven children by ID and throws on the first one
 * that is missing. The resulting object holds the root and those children, and getRoot returns the
 * root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

/**
 * bind is the only way to obtain an instance, so every public field is non-null on any instance
 * that exists. The fields are final and refer to the same view objects that sit in the layout
 * tree.
 */
public final class ActivityNrlmNfc08PromoactivatedactivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView activatedBody1;

  @NonNull
  public final TextView activatedBody2;

  @NonNull
  public final TextView activatedBody3;

  @NonNull
  public final RelativeLayout activatedExtendButton;

  @NonNull
  public final TextView activatedExtendButtonText;

  @NonNull
  public final RelativeLayout activatedHomepage;

  @NonNull
  public final TextView activatedHomepageText;

  @NonNull
  public final RelativeLayout activatedNoextendsHomepage;

  @NonNull
  public final TextView activatedNoextendsHomepageText;

  @NonNull
  public final TextView activatedTitle;

  @NonNull
  public final LinearLayout buttonContainer;

  /**
   * Private. bind is the only caller, and it passes views it has already checked for null.
   */
  private ActivityNrlmNfc08PromoactivatedactivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView activatedBody1, @NonNull TextView activatedBody2,
      @NonNull TextView activatedBody3, @NonNull RelativeLayout activatedExtendButton,
      @NonNull TextView activatedExtendButtonText, @NonNull RelativeLayout activatedHomepage,
      @NonNull TextView activatedHomepageText,
      @NonNull RelativeLayout activatedNoextendsHomepage,
      @NonNull TextView activatedNoextendsHomepageText, @NonNull TextView activatedTitle,
      @NonNull LinearLayout buttonContainer) {
    this.rootView = rootView;
    this.activatedBody1 = activatedBody1;
    this.activatedBody2 = activatedBody2;
    this.activatedBody3 = activatedBody3;
    this.activatedExtendButton = activatedExtendButton;
    this.activatedExtendButtonText = activatedExtendButtonText;
    this.activatedHomepage = activatedHomepage;
    this.activatedHomepageText = activatedHomepageText;
    this.activatedNoextendsHomepage = activatedNoextendsHomepage;
    this.activatedNoextendsHomepageText = activatedNoextendsHomepageText;
    this.activatedTitle = activatedTitle;
    this.buttonContainer = buttonContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNrlmNfc08PromoactivatedactivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNrlmNfc08PromoactivatedactivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here because inflate with true returns the parent instead of the layout's
    // own root. That would break the RelativeLayout cast in bind, so attaching is done by hand
    // afterwards.
    View root = inflater.inflate(R.layout.activity_nrlm_nfc_08_promoactivatedactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNrlmNfc08PromoactivatedactivityBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    missingId: {
      id = R.id.activated_body_1;
      TextView activatedBody1 = ViewBindings.findChildViewById(rootView, id);
      if (activatedBody1 == null) {
        break missingId;
      }

      id = R.id.activated_body_2;
      TextView activatedBody2 = ViewBindings.findChildViewById(rootView, id);
      if (activatedBody2 == null) {
        break missingId;
      }

      id = R.id.activated_body_3;
      TextView activatedBody3 = ViewBindings.findChildViewById(rootView, id);
      if (activatedBody3 == null) {
        break missingId;
      }

      id = R.id.activated_extend_button;
      RelativeLayout activatedExtendButton = ViewBindings.findChildViewById(rootView, id);
      if (activatedExtendButton == null) {
        break missingId;
      }

      id = R.id.activated_extend_button_text;
      TextView activatedExtendButtonText = ViewBindings.findChildViewById(rootView, id);
      if (activatedExtendButtonText == null) {
        break missingId;
      }

      id = R.id.activated_homepage;
      RelativeLayout activatedHomepage = ViewBindings.findChildViewById(rootView, id);
      if (activatedHomepage == null) {
        break missingId;
      }

      id = R.id.activated_homepage_text;
      TextView activatedHomepageText = ViewBindings.findChildViewById(rootView, id);
      if (activatedHomepageText == null) {
        break missingId;
      }

      id = R.id.activated_noextends_homepage;
      RelativeLayout activatedNoextendsHomepage = ViewBindings.findChildViewById(rootView, id);
      if (activatedNoextendsHomepage == null) {
        break missingId;
      }

      id = R.id.activated_noextends_homepage_text;
      TextView activatedNoextendsHomepageText = ViewBindings.findChildViewById(rootView, id);
      if (activatedNoextendsHomepageText == null) {
        break missingId;
      }

      id = R.id.activated_title;
      TextView activatedTitle = ViewBindings.findChildViewById(rootView, id);
      if (activatedTitle == null) {
        break missingId;
      }

      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view.
      return new ActivityNrlmNfc08PromoactivatedactivityBinding((RelativeLayout) rootView,
          activatedBody1, activatedBody2, activatedBody3, activatedExtendButton,
          activatedExtendButtonText, activatedHomepage, activatedHomepageText,
          activatedNoextendsHomepage, activatedNoextendsHomepageText, activatedTitle,
          buttonContainer);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. It
    // throws Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
