/*
 * Binds the activity_nfc_inventoryassistant layout to ten typed child views beneath a
 * RelativeLayout root: an AppBarLayout, a FrameLayout, a CheckBox, a Button, a Toolbar, three
 * RelativeLayouts and two TextViews. Callers get an instance from inflate, which loads the layout
 * and delegates to bind, or from bind on a root already in the view tree. bind resolves the IDs in
 * declaration order and stops at the first absent one, throwing a NullPointerException with that
 * ID's resource name. No lookups happen after construction; the fields are fixed references.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import it.pelralix.core.R;

public final class ActivityNfcInventoryassistantBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * R.id.content here comes from this module's R class, a separate constant from
   * android.R.id.content, so the lookup matches this layout's FrameLayout and not the window's
   * content frame.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final CheckBox disclaimerCheck;

  /**
   * One of three RelativeLayout fields; a view of another type under disclaimer_container makes
   * bind fail at assignment.
   */
  @NonNull
  public final RelativeLayout disclaimerContainer;

  @NonNull
  public final Button disclaimerOkButton;

  @NonNull
  public final RelativeLayout flagBarContainer;

  @NonNull
  public final TextView textDisclaimer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as RelativeLayout, so bind needs a RelativeLayout or subclass under voice_control_close.
   */
  @NonNull
  public final RelativeLayout voiceControlClose;

  @NonNull
  public final TextView voiceControlTitle;

  /**
   * Three RelativeLayout and two TextView parameters share types, so swapping their positions at
   * the call in bind would still compile; keep the order aligned with the field list.
   */
  private ActivityNfcInventoryassistantBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FrameLayout content,
      @NonNull CheckBox disclaimerCheck, @NonNull RelativeLayout disclaimerContainer,
      @NonNull Button disclaimerOkButton, @NonNull RelativeLayout flagBarContainer,
      @NonNull TextView textDisclaimer, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout voiceControlClose, @NonNull TextView voiceControlTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.content = content;
    this.disclaimerCheck = disclaimerCheck;
    this.disclaimerContainer = disclaimerContainer;
    this.disclaimerOkButton = disclaimerOkButton;
    this.flagBarContainer = flagBarContainer;
    this.textDisclaimer = textDisclaimer;
    this.toolbar = toolbar;
    this.voiceControlClose = voiceControlClose;
    this.voiceControlTitle = voiceControlTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNfcInventoryassistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNfcInventoryassistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the inflated root is returned in the binding
    // whether or not it is attached.
    View root = inflater.inflate(R.layout.activity_nfc_inventoryassistant, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNfcInventoryassistantBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends up in the exception below.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // Found beneath the root like the others; the root itself is never matched.
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.disclaimer_check;
      CheckBox disclaimerCheck = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerCheck == null) {
        break missingId;
      }

      id = R.id.disclaimer_container;
      RelativeLayout disclaimerContainer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerContainer == null) {
        break missingId;
      }

      id = R.id.disclaimer_ok_button;
      Button disclaimerOkButton = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerOkButton == null) {
        break missingId;
      }

      id = R.id.flag_bar_container;
      RelativeLayout flagBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (flagBarContainer == null) {
        break missingId;
      }

      id = R.id.text_disclaimer;
      TextView textDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (textDisclaimer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.voice_control_close;
      RelativeLayout voiceControlClose = ViewBindings.findChildViewById(rootView, id);
      if (voiceControlClose == null) {
        break missingId;
      }

      id = R.id.voice_control_title;
      TextView voiceControlTitle = ViewBindings.findChildViewById(rootView, id);
      if (voiceControlTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type fails at this cast after all ten lookups
      // have passed.
      return new ActivityNfcInventoryassistantBinding((RelativeLayout) rootView, appbar, content,
          disclaimerCheck, disclaimerContainer, disclaimerOkButton, flagBarContainer, textDisclaimer,
          toolbar, voiceControlClose, voiceControlTitle);
    }
    // For example, with disclaimer_check present but disclaimer_container missing, id holds
    // R.id.disclaimer_container here and the later six IDs are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
