/*
 * Binds a layout made of an alert container, its text, three RelativeLayout buttons and four more
 * text views, all of them required. Both inflate methods go through bind, which looks up the nine
 * children in declaration order. It stops at the first missing one and reports it by resource name
 * in a NullPointerException. The root is kept as a plain View and never cast, so the layout's root
 * element may be of any view type.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class ActivitySynchDryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout alertcontainer;

  @NonNull
  public final TextView alerttext;

  /**
   * The three button fields are RelativeLayouts, not Button widgets, so only View and ViewGroup
   * methods are available on them through these fields.
   */
  @NonNull
  public final RelativeLayout buttonCancel;

  @NonNull
  public final RelativeLayout buttonOk;

  @NonNull
  public final RelativeLayout buttonStart;

  /**
   * texr2 and text1 are resolved by ids spelled exactly as these names. Renaming either id in the
   * layout makes bind throw.
   */
  @NonNull
  public final TextView texr2;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView textOkLabel;

  @NonNull
  public final TextView textStartLabel;

  private ActivitySynchDryBinding(@NonNull View rootView,
      @NonNull ConstraintLayout alertcontainer, @NonNull TextView alerttext,
      @NonNull RelativeLayout buttonCancel, @NonNull RelativeLayout buttonOk,
      @NonNull RelativeLayout buttonStart, @NonNull TextView texr2, @NonNull TextView text1,
      @NonNull TextView textOkLabel, @NonNull TextView textStartLabel) {
    this.rootView = rootView;
    this.alertcontainer = alertcontainer;
    this.alerttext = alerttext;
    this.buttonCancel = buttonCancel;
    this.buttonOk = buttonOk;
    this.buttonStart = buttonStart;
    this.texr2 = texr2;
    this.text1 = text1;
    this.textOkLabel = textOkLabel;
    this.textStartLabel = textStartLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySynchDryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySynchDryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached by hand below, so inflate returns the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_synch_dry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySynchDryBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the error path can name the first view not found, for example
    // button_ok when only that one is absent.
    int id;
    missingId: {
      id = R.id.alertcontainer;
      ConstraintLayout alertcontainer = ViewBindings.findChildViewById(rootView, id);
      if (alertcontainer == null) {
        break missingId;
      }

      id = R.id.alerttext;
      TextView alerttext = ViewBindings.findChildViewById(rootView, id);
      if (alerttext == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      RelativeLayout buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_ok;
      RelativeLayout buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      // button_start is looked up after button_cancel and button_ok, so if several buttons are
      // missing, the earliest in this order is the one reported.
      id = R.id.button_start;
      RelativeLayout buttonStart = ViewBindings.findChildViewById(rootView, id);
      if (buttonStart == null) {
        break missingId;
      }

      id = R.id.texr2;
      TextView texr2 = ViewBindings.findChildViewById(rootView, id);
      if (texr2 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text_ok_label;
      TextView textOkLabel = ViewBindings.findChildViewById(rootView, id);
      if (textOkLabel == null) {
        break missingId;
      }

      id = R.id.text_start_label;
      TextView textStartLabel = ViewBindings.findChildViewById(rootView, id);
      if (textStartLabel == null) {
        break missingId;
      }

      // rootView is passed through uncast, matching the plain View type of the field and of
      // getRoot.
      return new ActivitySynchDryBinding(rootView, alertcontainer, alerttext, buttonCancel,
          buttonOk, buttonStart, texr2, text1, textOkLabel, textStartLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
