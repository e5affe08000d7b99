/*
 * Binds the children of a RelativeLayout-rooted layout to typed fields. The fields cover three
 * CheckBoxes, a ScrollView with its LinearLayout content, a WebView and several TextView and
 * RelativeLayout views. The inflate overloads build the layout and pass its root to bind. bind
 * requires all nine children and throws on the first one it cannot find, so any instance that
 * exists has every field non-null.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

/**
 * Instances come only from bind, and the fields refer to the live views in the layout tree.
 */
public final class ActivityNrlmNfcDngPrivacyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox1;

  @NonNull
  public final CheckBox checkbox2;

  @NonNull
  public final CheckBox checkbox3;

  @NonNull
  public final TextView privactTitle;

  @NonNull
  public final LinearLayout privacyScrollContent;

  @NonNull
  public final ScrollView privacyScrollview;

  @NonNull
  public final WebView privacyWeb;

  @NonNull
  public final RelativeLayout simplyGreenButton;

  @NonNull
  public final TextView simplyGreenText;

  /**
   * Private. bind is the only caller, after checking each view for null.
   */
  private ActivityNrlmNfcDngPrivacyBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkbox1, @NonNull CheckBox checkbox2, @NonNull CheckBox checkbox3,
      @NonNull TextView privactTitle, @NonNull LinearLayout privacyScrollContent,
      @NonNull ScrollView privacyScrollview, @NonNull WebView privacyWeb,
      @NonNull RelativeLayout simplyGreenButton, @NonNull TextView simplyGreenText) {
    this.rootView = rootView;
    this.checkbox1 = checkbox1;
    this.checkbox2 = checkbox2;
    this.checkbox3 = checkbox3;
    this.privactTitle = privactTitle;
    this.privacyScrollContent = privacyScrollContent;
    this.privacyScrollview = privacyScrollview;
    this.privacyWeb = privacyWeb;
    this.simplyGreenButton = simplyGreenButton;
    this.simplyGreenText = simplyGreenText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNrlmNfcDngPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNrlmNfcDngPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's own top view. inflate with true would return the parent
    // instead, and the RelativeLayout cast in bind depends on getting the layout's root.
    View root = inflater.inflate(R.layout.activity_nrlm_nfc_dng_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNrlmNfcDngPrivacyBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    missingId: {
      id = R.id.checkbox_1;
      CheckBox checkbox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox1 == null) {
        break missingId;
      }

      id = R.id.checkbox_2;
      CheckBox checkbox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox2 == null) {
        break missingId;
      }

      id = R.id.checkbox_3;
      CheckBox checkbox3 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox3 == null) {
        break missingId;
      }

      id = R.id.privact_title;
      TextView privactTitle = ViewBindings.findChildViewById(rootView, id);
      if (privactTitle == null) {
        break missingId;
      }

      id = R.id.privacy_scroll_content;
      LinearLayout privacyScrollContent = ViewBindings.findChildViewById(rootView, id);
      if (privacyScrollContent == null) {
        break missingId;
      }

      id = R.id.privacy_scrollview;
      ScrollView privacyScrollview = ViewBindings.findChildViewById(rootView, id);
      if (privacyScrollview == null) {
        break missingId;
      }

      id = R.id.privacy_web;
      WebView privacyWeb = ViewBindings.findChildViewById(rootView, id);
      if (privacyWeb == null) {
        break missingId;
      }

      id = R.id.simply_green_button;
      RelativeLayout simplyGreenButton = ViewBindings.findChildViewById(rootView, id);
      if (simplyGreenButton == null) {
        break missingId;
      }

      id = R.id.simply_green_text;
      TextView simplyGreenText = ViewBindings.findChildViewById(rootView, id);
      if (simplyGreenText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new ActivityNrlmNfcDngPrivacyBinding((RelativeLayout) rootView, checkbox1, checkbox2,
          checkbox3, privactTitle, privacyScrollContent, privacyScrollview, privacyWeb,
          simplyGreenButton, simplyGreenText);
    }
    // getResourceName gives the package:type/name form of id for the message. It throws
    // Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
