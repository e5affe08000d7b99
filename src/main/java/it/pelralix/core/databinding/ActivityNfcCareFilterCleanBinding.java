/*
 * Gives typed, final references to the views of the activity_nfc_care_filter_clean layout. Both
 * inflate methods build the tree and pass it to bind, which looks up seven required children by
 * id, wraps the two included cards in their own CardStatsSingleBinding, and only then builds the
 * holder. bind can also be called on a tree inflated elsewhere. A missing view fails the whole
 * bind, so a returned instance never has a null field.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import it.pelralix.core.R;

public final class ActivityNfcCareFilterCleanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CardStatsSingleBinding careFilterCleanCard1;

  @NonNull
  public final CardStatsSingleBinding careFilterCleanCard2;

  @NonNull
  public final TextView explanation;

  @NonNull
  public final TextView notifText;

  @NonNull
  public final Switch switch1;

  @NonNull
  public final Toolbar toolbar;

  private ActivityNfcCareFilterCleanBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CardStatsSingleBinding careFilterCleanCard1,
      @NonNull CardStatsSingleBinding careFilterCleanCard2, @NonNull TextView explanation,
      @NonNull TextView notifText, @NonNull Switch switch1, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.careFilterCleanCard1 = careFilterCleanCard1;
    this.careFilterCleanCard2 = careFilterCleanCard2;
    this.explanation = explanation;
    this.notifText = notifText;
    this.switch1 = switch1;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNfcCareFilterCleanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container supplies layout parameters and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNfcCareFilterCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build fitting layout parameters, while false keeps it from
    // attaching, so the addView below is the only attach; attachToParent true with a null parent
    // throws there.
    View root = inflater.inflate(R.layout.activity_nfc_care_filter_clean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNfcCareFilterCleanBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Each step sets id before searching, so breaking out leaves id naming the first missing view.
    // Checks run in the order shown: if appbar and toolbar were both absent, only appbar would be
    // reported.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.care_filter_clean_card1;
      View careFilterCleanCard1 = ViewBindings.findChildViewById(rootView, id);
      if (careFilterCleanCard1 == null) {
        break missingId;
      }
      CardStatsSingleBinding binding_careFilterCleanCard1 = CardStatsSingleBinding.bind(careFilterCleanCard1);

      id = R.id.care_filter_clean_card2;
      View careFilterCleanCard2 = ViewBindings.findChildViewById(rootView, id);
      if (careFilterCleanCard2 == null) {
        break missingId;
      }
      CardStatsSingleBinding binding_careFilterCleanCard2 = CardStatsSingleBinding.bind(careFilterCleanCard2);

      id = R.id.explanation;
      TextView explanation = ViewBindings.findChildViewById(rootView, id);
      if (explanation == null) {
        break missingId;
      }

      id = R.id.notif_text;
      TextView notifText = ViewBindings.findChildViewById(rootView, id);
      if (notifText == null) {
        break missingId;
      }

      id = R.id.switch1;
      Switch switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the tree's root is not a RelativeLayout, even though every
      // lookup succeeded.
      return new ActivityNfcCareFilterCleanBinding((RelativeLayout) rootView, appbar,
          binding_careFilterCleanCard1, binding_careFilterCleanCard2, explanation, notifText,
          switch1, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
