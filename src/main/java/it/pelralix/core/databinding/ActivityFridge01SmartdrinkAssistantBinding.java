/*
 * Holds typed references to the views of the activity_fridge_01_smartdrink_assistant layout, so
 * callers can reach them without repeated id lookups. Either inflate overload builds the view tree
 * and hands its root to bind. bind looks up fourteen required views by id, wraps the two included
 * containers in their own binding objects, and builds the instance through the private
 * constructor. If any required view is absent, bind stops at the first one and throws a
 * NullPointerException naming its resource. Otherwise every field is non-null and fixed for the
 * object's lifetime.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

/**
 * Instances exist only through bind, so a caller holding one can rely on every field having been
 * found under the same root that getRoot returns.
 */
public final class ActivityFridge01SmartdrinkAssistantBinding implements ViewBinding {
  /**
   * The inflated layout root. It is kept private and exposed only through getRoot, as the
   * ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityFridge02TemperatureConfirmContainer;

  @NonNull
  public final ImageButton activityFridge02TemperatureImagebuttonConfirm;

  @NonNull
  public final TextView activityFridge02TemperatureTextConfirm;

  @NonNull
  public final ImageView activityShowFridgeTempBg;

  @NonNull
  public final ImageView activityShowFridgeTempBgBottomShelf;

  /**
   * Holds the binding built from the view with id back_button_container, not that view itself, so
   * its inner views are reached through this object; confirmButtonContainer works the same way.
   */
  @NonNull
  public final IncludePhoneBackbuttonFridgeBinding backButtonContainer;

  @NonNull
  public final IncludePhoneNextbuttonFridgeBinding confirmButtonContainer;

  @NonNull
  public final RelativeLayout confirmContainer;

  @NonNull
  public final FrameLayout disclaimerContainer;

  @NonNull
  public final ImageButton drinkAssistantConfirm;

  @NonNull
  public final TextView drinkAssistantConfirmText;

  @NonNull
  public final GridView smartDrinkStepGrid;

  @NonNull
  public final TextView smartDrinkStepTitle;

  @NonNull
  public final TextView suggest;

  /**
   * Private so that only bind can construct an instance, after it has checked that every argument
   * was found; the constructor only stores references and checks nothing itself.
   */
  private ActivityFridge01SmartdrinkAssistantBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityFridge02TemperatureConfirmContainer,
      @NonNull ImageButton activityFridge02TemperatureImagebuttonConfirm,
      @NonNull TextView activityFridge02TemperatureTextConfirm,
      @NonNull ImageView activityShowFridgeTempBg,
      @NonNull ImageView activityShowFridgeTempBgBottomShelf,
      @NonNull IncludePhoneBackbuttonFridgeBinding backButtonContainer,
      @NonNull IncludePhoneNextbuttonFridgeBinding confirmButtonContainer,
      @NonNull RelativeLayout confirmContainer, @NonNull FrameLayout disclaimerContainer,
      @NonNull ImageButton drinkAssistantConfirm, @NonNull TextView drinkAssistantConfirmText,
      @NonNull GridView smartDrinkStepGrid, @NonNull TextView smartDrinkStepTitle,
      @NonNull TextView suggest) {
    this.rootView = rootView;
    this.activityFridge02TemperatureConfirmContainer = activityFridge02TemperatureConfirmContainer;
    this.activityFridge02TemperatureImagebuttonConfirm = activityFridge02TemperatureImagebuttonConfirm;
    this.activityFridge02TemperatureTextConfirm = activityFridge02TemperatureTextConfirm;
    this.activityShowFridgeTempBg = activityShowFridgeTempBg;
    this.activityShowFridgeTempBgBottomShelf = activityShowFridgeTempBgBottomShelf;
    this.backButtonContainer = backButtonContainer;
    this.confirmButtonContainer = confirmButtonContainer;
    this.confirmContainer = confirmContainer;
    this.disclaimerContainer = disclaimerContainer;
    this.drinkAssistantConfirm = drinkAssistantConfirm;
    this.drinkAssistantConfirmText = drinkAssistantConfirmText;
    this.smartDrinkStepGrid = smartDrinkStepGrid;
    this.smartDrinkStepTitle = smartDrinkStepTitle;
    this.suggest = suggest;
  }

  /**
   * Returns the same RelativeLayout object that bind received, not a copy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent, LayoutInflater has no group to
   * build LayoutParams from, so the root's layout_* attributes are not applied.
   */
  @NonNull
  public static ActivityFridge01SmartdrinkAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since it receives addView; when false,
   * parent only supplies LayoutParams for the root, and the root stays detached.
   */
  @NonNull
  public static ActivityFridge01SmartdrinkAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches separately, so root is the inflated layout itself and not
    // the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.activity_fridge_01_smartdrink_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only inside rootView through ViewBindings.findChildViewById, in the order below. The
   * view found under each id must match the declared local type, or the implicit cast throws
   * ClassCastException before any later check runs.
   */
  @NonNull
  public static ActivityFridge01SmartdrinkAssistantBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup, so a break leaves the block with the id that could
      // not be found; if disclaimer_container and suggest are both absent, the search ends at
      // disclaimer_container and only that id is reported.
      id = R.id.activity_fridge_02_temperature_confirm_container;
      RelativeLayout activityFridge02TemperatureConfirmContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityFridge02TemperatureConfirmContainer == null) {
        break missingId;
      }

      id = R.id.activity_fridge_02_temperature_imagebutton_confirm;
      ImageButton activityFridge02TemperatureImagebuttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (activityFridge02TemperatureImagebuttonConfirm == null) {
        break missingId;
      }

      id = R.id.activity_fridge_02_temperature_text_confirm;
      TextView activityFridge02TemperatureTextConfirm = ViewBindings.findChildViewById(rootView, id);
      if (activityFridge02TemperatureTextConfirm == null) {
        break missingId;
      }

      id = R.id.activity_show_fridge_temp_bg;
      ImageView activityShowFridgeTempBg = ViewBindings.findChildViewById(rootView, id);
      if (activityShowFridgeTempBg == null) {
        break missingId;
      }

      id = R.id.activity_show_fridge_temp_bg_bottom_shelf;
      ImageView activityShowFridgeTempBgBottomShelf = ViewBindings.findChildViewById(rootView, id);
      if (activityShowFridgeTempBgBottomShelf == null) {
        break missingId;
      }

      id = R.id.back_button_container;
      View backButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (backButtonContainer == null) {
        break missingId;
      }
      // The found view is handed to IncludePhoneBackbuttonFridgeBinding.bind, and only the
      // resulting binding is kept; the raw View is not stored in a field.
      IncludePhoneBackbuttonFridgeBinding binding_backButtonContainer = IncludePhoneBackbuttonFridgeBinding.bind(backButtonContainer);

      id = R.id.confirm_button_container;
      View confirmButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (confirmButtonContainer == null) {
        break missingId;
      }
      IncludePhoneNextbuttonFridgeBinding binding_confirmButtonContainer = IncludePhoneNextbuttonFridgeBinding.bind(confirmButtonContainer);

      id = R.id.confirm_container;
      RelativeLayout confirmContainer = ViewBindings.findChildViewById(rootView, id);
      if (confirmContainer == null) {
        break missingId;
      }

      id = R.id.disclaimer_container;
      FrameLayout disclaimerContainer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerContainer == null) {
        break missingId;
      }

      id = R.id.drink_assistant_confirm;
      ImageButton drinkAssistantConfirm = ViewBindings.findChildViewById(rootView, id);
      if (drinkAssistantConfirm == null) {
        break missingId;
      }

      id = R.id.drink_assistant_confirm_text;
      TextView drinkAssistantConfirmText = ViewBindings.findChildViewById(rootView, id);
      if (drinkAssistantConfirmText == null) {
        break missingId;
      }

      id = R.id.smart_drink_step_grid;
      GridView smartDrinkStepGrid = ViewBindings.findChildViewById(rootView, id);
      if (smartDrinkStepGrid == null) {
        break missingId;
      }

      id = R.id.smart_drink_step_title;
      TextView smartDrinkStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (smartDrinkStepTitle == null) {
        break missingId;
      }

      id = R.id.suggest;
      TextView suggest = ViewBindings.findChildViewById(rootView, id);
      if (suggest == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; rootView must be a RelativeLayout, or
      // this cast throws ClassCastException.
      return new ActivityFridge01SmartdrinkAssistantBinding((RelativeLayout) rootView,
          activityFridge02TemperatureConfirmContainer, activityFridge02TemperatureImagebuttonConfirm,
          activityFridge02TemperatureTextConfirm, activityShowFridgeTempBg,
          activityShowFridgeTempBgBottomShelf, binding_backButtonContainer,
          binding_confirmButtonContainer, confirmContainer, disclaimerContainer,
          drinkAssistantConfirm, drinkAssistantConfirmText, smartDrinkStepGrid, smartDrinkStepTitle,
          suggest);
    }
    // Resources.getResourceName turns the numeric id into its package:type/entry name, so the
    // message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
