/*
 * Gives typed access to the ten named views of the activity_nrlm_nfc_07_promochooseractivity
 * layout. These are a top bar and close button, a proceed and a don't-proceed container each with
 * its own label, three body texts and a title. The inflate overloads inflate the layout and always
 * finish in bind, which looks each view up by ID and builds the object only when all ten are
 * found. One label is an AutofitTextView from the me.grantland widget library, so that library has
 * to be on the classpath for this type to load.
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

import me.grantland.widget.AutofitTextView;

public final class ActivityNrlmNfc07PromochooseractivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bar;

  @NonNull
  public final Button closeButtonBar;

  @NonNull
  public final RelativeLayout dontProceedWithPromo;

  @NonNull
  public final TextView dontProceedWithPromoText;

  @NonNull
  public final RelativeLayout proceedWithPromo;

  /**
   * Declared as AutofitTextView rather than TextView, so the view with this ID in the layout must
   * be that class or a subclass of it.
   */
  @NonNull
  public final AutofitTextView proceedWithPromoText;

  @NonNull
  public final TextView promoTextBody1;

  @NonNull
  public final TextView promoTextBody2;

  @NonNull
  public final TextView promoTextBody3;

  @NonNull
  public final TextView promotitle;

  /**
   * Private, so the only path to an instance is bind, after all ten views have been checked.
   */
  private ActivityNrlmNfc07PromochooseractivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bar, @NonNull Button closeButtonBar,
      @NonNull RelativeLayout dontProceedWithPromo, @NonNull TextView dontProceedWithPromoText,
      @NonNull RelativeLayout proceedWithPromo, @NonNull AutofitTextView proceedWithPromoText,
      @NonNull TextView promoTextBody1, @NonNull TextView promoTextBody2,
      @NonNull TextView promoTextBody3, @NonNull TextView promotitle) {
    this.rootView = rootView;
    this.bar = bar;
    this.closeButtonBar = closeButtonBar;
    this.dontProceedWithPromo = dontProceedWithPromo;
    this.dontProceedWithPromoText = dontProceedWithPromoText;
    this.proceedWithPromo = proceedWithPromo;
    this.proceedWithPromoText = proceedWithPromoText;
    this.promoTextBody1 = promoTextBody1;
    this.promoTextBody2 = promoTextBody2;
    this.promoTextBody3 = promoTextBody3;
    this.promotitle = promotitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNrlmNfc07PromochooseractivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no parent until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNrlmNfc07PromochooseractivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here means inflate returns the inflated root, which bind casts to
    // RelativeLayout; the parent argument still supplies that root's layout parameters.
    View root = inflater.inflate(R.layout.activity_nrlm_nfc_07_promochooseractivity, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNrlmNfc07PromochooseractivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its ID.
    int id;
    // The ten lookups run in the declared field order, so a missing promo_text_body_2 is reported
    // only if everything before it was found.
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

      id = R.id.dont_proceed_with_promo;
      RelativeLayout dontProceedWithPromo = ViewBindings.findChildViewById(rootView, id);
      if (dontProceedWithPromo == null) {
        break missingId;
      }

      id = R.id.dont_proceed_with_promo_text;
      TextView dontProceedWithPromoText = ViewBindings.findChildViewById(rootView, id);
      if (dontProceedWithPromoText == null) {
        break missingId;
      }

      id = R.id.proceed_with_promo;
      RelativeLayout proceedWithPromo = ViewBindings.findChildViewById(rootView, id);
      if (proceedWithPromo == null) {
        break missingId;
      }

      id = R.id.proceed_with_promo_text;
      // The generic lookup result is cast to AutofitTextView on assignment, so a plain TextView
      // with this ID throws ClassCastException here instead of producing the missing-view error.
      AutofitTextView proceedWithPromoText = ViewBindings.findChildViewById(rootView, id);
      if (proceedWithPromoText == null) {
        break missingId;
      }

      id = R.id.promo_text_body_1;
      // The three body texts have separate IDs and fields, and each is required on its own.
      TextView promoTextBody1 = ViewBindings.findChildViewById(rootView, id);
      if (promoTextBody1 == null) {
        break missingId;
      }

      id = R.id.promo_text_body_2;
      TextView promoTextBody2 = ViewBindings.findChildViewById(rootView, id);
      if (promoTextBody2 == null) {
        break missingId;
      }

      id = R.id.promo_text_body_3;
      TextView promoTextBody3 = ViewBindings.findChildViewById(rootView, id);
      if (promoTextBody3 == null) {
        break missingId;
      }

      id = R.id.promotitle;
      TextView promotitle = ViewBindings.findChildViewById(rootView, id);
      if (promotitle == null) {
        break missingId;
      }

      // Reached only with all ten references non-null; a root that is not a RelativeLayout fails
      // on this cast.
      return new ActivityNrlmNfc07PromochooseractivityBinding((RelativeLayout) rootView, bar,
          closeButtonBar, dontProceedWithPromo, dontProceedWithPromoText, proceedWithPromo,
          proceedWithPromoText, promoTextBody1, promoTextBody2, promoTextBody3, promotitle);
    }
    // id names the lookup that broke out, for example R.id.promotitle, which gives a message
    // ending in its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
