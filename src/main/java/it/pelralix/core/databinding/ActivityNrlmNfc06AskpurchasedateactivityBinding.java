/*
 * Binds the seven named views of the activity_nrlm_nfc_06_askpurchasedateactivity layout to typed
 * public fields. Both inflate overloads end in bind, which can also be called directly on an
 * inflated view. bind looks each view up by ID from the root in a fixed order and constructs the
 * object only when none is missing. As a result, every field is non-null for the whole life of an
 * instance, and getRoot gives back the RelativeLayout that holds them.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class ActivityNrlmNfc06AskpurchasedateactivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each field's type must match the class of the view with that ID in the layout, because the
   * lookup's result is cast to it on assignment.
   */
  @NonNull
  public final Button closeButtonBar;

  @NonNull
  public final LinearLayout dateContainer;

  @NonNull
  public final TextView enterDate;

  @NonNull
  public final TextView nrlmNfc06AskpurchasedateInput;

  @NonNull
  public final Button proceedButtonText;

  /**
   * Declared as a RelativeLayout, not a Button, so any click handling is set on the layout
   * container itself.
   */
  @NonNull
  public final RelativeLayout selectDateButton;

  @NonNull
  public final ImageView selectDateImage;

  /**
   * Private, so the only route to an instance is through bind, after every view has been found.
   */
  private ActivityNrlmNfc06AskpurchasedateactivityBinding(@NonNull RelativeLayout rootView,
      @NonNull Button closeButtonBar, @NonNull LinearLayout dateContainer,
      @NonNull TextView enterDate, @NonNull TextView nrlmNfc06AskpurchasedateInput,
      @NonNull Button proceedButtonText, @NonNull RelativeLayout selectDateButton,
      @NonNull ImageView selectDateImage) {
    this.rootView = rootView;
    this.closeButtonBar = closeButtonBar;
    this.dateContainer = dateContainer;
    this.enterDate = enterDate;
    this.nrlmNfc06AskpurchasedateInput = nrlmNfc06AskpurchasedateInput;
    this.proceedButtonText = proceedButtonText;
    this.selectDateButton = selectDateButton;
    this.selectDateImage = selectDateImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNrlmNfc06AskpurchasedateactivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false gives a root that is not attached and whose
    // root-level layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNrlmNfc06AskpurchasedateactivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the inflated root instead of the parent;
    // the parent argument still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_nrlm_nfc_06_askpurchasedateactivity, parent, false);
    if (attachToParent) {
      // Attachment is done by hand so that bind still receives the layout root; callers that pass
      // true must also pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNrlmNfc06AskpurchasedateactivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its ID.
    int id;
    // The checks run in ID order from close_button_bar to select_date_image, so if both enter_date
    // and select_date_image are missing, the message names only enter_date.
    missingId: {
      id = R.id.close_button_bar;
      Button closeButtonBar = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonBar == null) {
        break missingId;
      }

      id = R.id.date_container;
      LinearLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.enter_date;
      TextView enterDate = ViewBindings.findChildViewById(rootView, id);
      if (enterDate == null) {
        break missingId;
      }

      id = R.id.nrlm_nfc_06_askpurchasedate_input;
      TextView nrlmNfc06AskpurchasedateInput = ViewBindings.findChildViewById(rootView, id);
      if (nrlmNfc06AskpurchasedateInput == null) {
        break missingId;
      }

      id = R.id.proceed_button_text;
      Button proceedButtonText = ViewBindings.findChildViewById(rootView, id);
      if (proceedButtonText == null) {
        break missingId;
      }

      id = R.id.select_date_button;
      RelativeLayout selectDateButton = ViewBindings.findChildViewById(rootView, id);
      if (selectDateButton == null) {
        break missingId;
      }

      id = R.id.select_date_image;
      ImageView selectDateImage = ViewBindings.findChildViewById(rootView, id);
      if (selectDateImage == null) {
        break missingId;
      }

      // The RelativeLayout cast on rootView is reached only after all seven lookups pass; any
      // other root type throws ClassCastException here.
      return new ActivityNrlmNfc06AskpurchasedateactivityBinding((RelativeLayout) rootView,
          closeButtonBar, dateContainer, enterDate, nrlmNfc06AskpurchasedateInput,
          proceedButtonText, selectDateButton, selectDateImage);
    }
    // getResourceName turns the stored int ID back into its full resource name for the message,
    // for example it.pelralix.core:id/select_date_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
