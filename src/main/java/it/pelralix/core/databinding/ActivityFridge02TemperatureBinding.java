/*
 * Holds typed references to the views of the activity_fridge_02_temperature layout, including two
 * CandyStepperView instances and seven included option buttons. inflate builds the view tree
 * without attaching it, attaches it to the parent only when asked, and then passes the root to
 * bind. bind resolves twenty-five required views in a fixed order. It wraps each of the seven
 * included button roots in its own FridgeTemperatureButtonBinding, so every option button exposes
 * the same set of inner views. A missing id stops the search at that id and raises a
 * NullPointerException naming the resource; otherwise the private constructor stores every
 * reference once, and getRoot exposes the root.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;
import it.pelralix.core.customviews.CandyStepperView;

/**
 * Instances exist only through bind, so every public field is non-null and was found as a
 * descendant of the root that getRoot returns; all fields are final and never reassigned.
 */
public final class ActivityFridge02TemperatureBinding implements ViewBinding {
  /**
   * The inflated layout root, exposed only through getRoot to meet the ViewBinding interface.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as CandyStepperView, so the view under this id must be that class or a subclass;
   * otherwise the lookup in bind fails with ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final CandyStepperView activityFridge02FavoritesStepFreezer;

  @NonNull
  public final CandyStepperView activityFridge02FavoritesStepFridge;

  @NonNull
  public final LinearLayout activityFridge02OptsContainer;

  @NonNull
  public final HorizontalScrollView activityFridge02OptsScroll;

  @NonNull
  public final LinearLayout activityFridge02SpecialopzContainer;

  @NonNull
  public final TextView activityFridge02SpecialopzText;

  @NonNull
  public final TextView activityFridge02SuperfreezeTxt;

  @NonNull
  public final LinearLayout activityFridge02TemperatureContainer;

  @NonNull
  public final ImageButton activityFridge02TemperatureImagebuttonBackt;

  @NonNull
  public final TextView activityFridge02TemperatureLabelFreezer;

  @NonNull
  public final LinearLayout activityFridge02TemperatureLabelFreezerContainer;

  @NonNull
  public final TextView activityFridge02TemperatureLabelFridge;

  @NonNull
  public final RelativeLayout confirmButton;

  /**
   * The seven option fields share the type FridgeTemperatureButtonBinding and differ only by the
   * include id they were bound from, so code can handle them uniformly, for example by passing
   * each one to a common helper.
   */
  @NonNull
  public final FridgeTemperatureButtonBinding fridgeTemperatureButtonAlwaysFresh;

  @NonNull
  public final FridgeTemperatureButtonBinding fridgeTemperatureButtonAntiBacterial;

  @NonNull
  public final FridgeTemperatureButtonBinding fridgeTemperatureButtonEco;

  @NonNull
  public final FridgeTemperatureButtonBinding fridgeTemperatureButtonPuractionEvo;

  @NonNull
  public final FridgeTemperatureButtonBinding fridgeTemperatureButtonSuperBoost;

  @NonNull
  public final FridgeTemperatureButtonBinding fridgeTemperatureButtonSuperCooling;

  @NonNull
  public final FridgeTemperatureButtonBinding fridgeTemperatureButtonSuperFreezing;

  @NonNull
  public final LinearLayout navigationBar;

  @NonNull
  public final RelativeLayout tempTitleContainer;

  @NonNull
  public final ImageView temperatureFreezeImageview;

  @NonNull
  public final ImageView temperatureFridgeImageview;

  @NonNull
  public final RelativeLayout wakeupButton;

  /**
   * Private so that only bind, after every lookup has succeeded, can build an instance; it stores
   * the twenty-five references plus the root and checks nothing itself.
   */
  private ActivityFridge02TemperatureBinding(@NonNull RelativeLayout rootView,
      @NonNull CandyStepperView activityFridge02FavoritesStepFreezer,
      @NonNull CandyStepperView activityFridge02FavoritesStepFridge,
      @NonNull LinearLayout activityFridge02OptsContainer,
      @NonNull HorizontalScrollView activityFridge02OptsScroll,
      @NonNull LinearLayout activityFridge02SpecialopzContainer,
      @NonNull TextView activityFridge02SpecialopzText,
      @NonNull TextView activityFridge02SuperfreezeTxt,
      @NonNull LinearLayout activityFridge02TemperatureContainer,
      @NonNull ImageButton activityFridge02TemperatureImagebuttonBackt,
      @NonNull TextView activityFridge02TemperatureLabelFreezer,
      @NonNull LinearLayout activityFridge02TemperatureLabelFreezerContainer,
      @NonNull TextView activityFridge02TemperatureLabelFridge,
      @NonNull RelativeLayout confirmButton,
      @NonNull FridgeTemperatureButtonBinding fridgeTemperatureButtonAlwaysFresh,
      @NonNull FridgeTemperatureButtonBinding fridgeTemperatureButtonAntiBacterial,
      @NonNull FridgeTemperatureButtonBinding fridgeTemperatureButtonEco,
      @NonNull FridgeTemperatureButtonBinding fridgeTemperatureButtonPuractionEvo,
      @NonNull FridgeTemperatureButtonBinding fridgeTemperatureButtonSuperBoost,
      @NonNull FridgeTemperatureButtonBinding fridgeTemperatureButtonSuperCooling,
      @NonNull FridgeTemperatureButtonBinding fridgeTemperatureButtonSuperFreezing,
      @NonNull LinearLayout navigationBar, @NonNull RelativeLayout tempTitleContainer,
      @NonNull ImageView temperatureFreezeImageview,
      @NonNull ImageView temperatureFridgeImageview, @NonNull RelativeLayout wakeupButton) {
    this.rootView = rootView;
    this.activityFridge02FavoritesStepFreezer = activityFridge02FavoritesStepFreezer;
    this.activityFridge02FavoritesStepFridge = activityFridge02FavoritesStepFridge;
    this.activityFridge02OptsContainer = activityFridge02OptsContainer;
    this.activityFridge02OptsScroll = activityFridge02OptsScroll;
    this.activityFridge02SpecialopzContainer = activityFridge02SpecialopzContainer;
    this.activityFridge02SpecialopzText = activityFridge02SpecialopzText;
    this.activityFridge02SuperfreezeTxt = activityFridge02SuperfreezeTxt;
    this.activityFridge02TemperatureContainer = activityFridge02TemperatureContainer;
    this.activityFridge02TemperatureImagebuttonBackt = activityFridge02TemperatureImagebuttonBackt;
    this.activityFridge02TemperatureLabelFreezer = activityFridge02TemperatureLabelFreezer;
    this.activityFridge02TemperatureLabelFreezerContainer = activityFridge02TemperatureLabelFreezerContainer;
    this.activityFridge02TemperatureLabelFridge = activityFridge02TemperatureLabelFridge;
    this.confirmButton = confirmButton;
    this.fridgeTemperatureButtonAlwaysFresh = fridgeTemperatureButtonAlwaysFresh;
    this.fridgeTemperatureButtonAntiBacterial = fridgeTemperatureButtonAntiBacterial;
    this.fridgeTemperatureButtonEco = fridgeTemperatureButtonEco;
    this.fridgeTemperatureButtonPuractionEvo = fridgeTemperatureButtonPuractionEvo;
    this.fridgeTemperatureButtonSuperBoost = fridgeTemperatureButtonSuperBoost;
    this.fridgeTemperatureButtonSuperCooling = fridgeTemperatureButtonSuperCooling;
    this.fridgeTemperatureButtonSuperFreezing = fridgeTemperatureButtonSuperFreezing;
    this.navigationBar = navigationBar;
    this.tempTitleContainer = tempTitleContainer;
    this.temperatureFreezeImageview = temperatureFreezeImageview;
    this.temperatureFridgeImageview = temperatureFridgeImageview;
    this.wakeupButton = wakeupButton;
  }

  /**
   * Returns the RelativeLayout that bind received, cast but otherwise unchanged.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root comes back detached and without LayoutParams
   * derived from a parent; those must be set before adding it to a group if its layout_*
   * attributes matter.
   */
  @NonNull
  public static ActivityFridge02TemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent may be null only when attachToParent is false, because parent.addView
   * would otherwise throw NullPointerException after inflation has already happened.
   */
  @NonNull
  public static ActivityFridge02TemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so inflate returns the layout's own root and not the
    // parent; a non-null parent still lets LayoutInflater build matching LayoutParams for that
    // root.
    View root = inflater.inflate(R.layout.activity_fridge_02_temperature, parent, false);
    if (attachToParent) {
      // Adding the root here rather than through LayoutInflater keeps the value passed to bind the
      // same in both cases, so bind always receives the layout root and its RelativeLayout cast
      // holds.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks each id up only among rootView's descendants, in the order written below; a view
   * carrying an id on rootView itself would not be found by ViewBindings.findChildViewById.
   */
  @NonNull
  public static ActivityFridge02TemperatureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block lets every failed lookup share one throw below; leaving it by break skips
    // the return, while a complete pass returns from inside.
    missingId: {
      // Assigning id before the lookup is what makes the throw report the right view; with both
      // confirm_button and wakeup_button absent, id equals R.id.confirm_button at the break, and
      // wakeup_button is never searched.
      id = R.id.activity_fridge_02_favorites_step_freezer;
      // The generic result is cast implicitly to CandyStepperView, so a view of another class
      // under this id throws ClassCastException here instead of reaching the missing-view path.
      CandyStepperView activityFridge02FavoritesStepFreezer = ViewBindings.findChildViewById(rootView, id);
      if (activityFridge02FavoritesStepFreezer == null) {
        break missingId;
      }

      id = R.id.activity_fridge_02_favorites_step_fridge;
      CandyStepperView activityFridge02FavoritesStepFridge = ViewBindings.findChildViewById(rootView, id);
      if (activityFridge02FavoritesStepFridge == null) {
        break missingId;
      }

      id = R.id.activity_fridge_02_opts_container;
      LinearLayout activityFridge02OptsContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityFridge02OptsContainer == null) {
        break missingId;
      }

      id = R.id.activity_fridge_02_opts_scroll;
      HorizontalScrollView activityFridge02OptsScroll = ViewBindings.findChildViewById(rootView, id);
      if (activityFridge02OptsScroll == null) {
        break missingId;
      }

      id = R.id.activity_fridge_02_specialopz_container;
      LinearLayout activityFridge02SpecialopzContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityFridge02SpecialopzContainer == null) {
        break missingId;
      }

      id = R.id.activity_fridge_02_specialopz_text;
      TextView activityFridge02SpecialopzText = ViewBindings.findChildViewById(rootView, id);
      if (activityFridge02SpecialopzText == null) {
        break missingId;
      }

      id = R.id.activity_fridge_02_superfreeze_txt;
      TextView activityFridge02SuperfreezeTxt = ViewBindings.findChildViewById(rootView, id);
      if (activityFridge02SuperfreezeTxt == null) {
        break missingId;
      }

      id = R.id.activity_fridge_02_temperature_container;
      LinearLayout activityFridge02TemperatureContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityFridge02TemperatureContainer == null) {
        break missingId;
      }

      id = R.id.activity_fridge_02_temperature_imagebutton_backt;
      ImageButton activityFridge02TemperatureImagebuttonBackt = ViewBindings.findChildViewById(rootView, id);
      if (activityFridge02TemperatureImagebuttonBackt == null) {
        break missingId;
      }

      id = R.id.activity_fridge_02_temperature_label_freezer;
      TextView activityFridge02TemperatureLabelFreezer = ViewBindings.findChildViewById(rootView, id);
      if (activityFridge02TemperatureLabelFreezer == null) {
        break missingId;
      }

      id = R.id.activity_fridge_02_temperature_label_freezer_container;
      LinearLayout activityFridge02TemperatureLabelFreezerContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityFridge02TemperatureLabelFreezerContainer == null) {
        break missingId;
      }

      id = R.id.activity_fridge_02_temperature_label_fridge;
      TextView activityFridge02TemperatureLabelFridge = ViewBindings.findChildViewById(rootView, id);
      if (activityFridge02TemperatureLabelFridge == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      RelativeLayout confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // For an included layout, the view found under the include id is that layout's root, so it
      // is typed only as View here and handed to the nested binding.
      id = R.id.fridge_temperature_button_always_fresh;
      View fridgeTemperatureButtonAlwaysFresh = ViewBindings.findChildViewById(rootView, id);
      if (fridgeTemperatureButtonAlwaysFresh == null) {
        break missingId;
      }
      // Only the nested binding is kept; the raw View local goes out of scope, and code reaches
      // the button's inner views through the FridgeTemperatureButtonBinding fields.
      FridgeTemperatureButtonBinding binding_fridgeTemperatureButtonAlwaysFresh = FridgeTemperatureButtonBinding.bind(fridgeTemperatureButtonAlwaysFresh);

      // Each of the remaining six option lookups repeats the always_fresh pattern with its own
      // include id, so all seven end up as separate FridgeTemperatureButtonBinding instances over
      // different subtrees.
      id = R.id.fridge_temperature_button_anti_bacterial;
      View fridgeTemperatureButtonAntiBacterial = ViewBindings.findChildViewById(rootView, id);
      if (fridgeTemperatureButtonAntiBacterial == null) {
        break missingId;
      }
      FridgeTemperatureButtonBinding binding_fridgeTemperatureButtonAntiBacterial = FridgeTemperatureButtonBinding.bind(fridgeTemperatureButtonAntiBacterial);

      id = R.id.fridge_temperature_button_eco;
      View fridgeTemperatureButtonEco = ViewBindings.findChildViewById(rootView, id);
      if (fridgeTemperatureButtonEco == null) {
        break missingId;
      }
      FridgeTemperatureButtonBinding binding_fridgeTemperatureButtonEco = FridgeTemperatureButtonBinding.bind(fridgeTemperatureButtonEco);

      id = R.id.fridge_temperature_button_puraction_evo;
      View fridgeTemperatureButtonPuractionEvo = ViewBindings.findChildViewById(rootView, id);
      if (fridgeTemperatureButtonPuractionEvo == null) {
        break missingId;
      }
      FridgeTemperatureButtonBinding binding_fridgeTemperatureButtonPuractionEvo = FridgeTemperatureButtonBinding.bind(fridgeTemperatureButtonPuractionEvo);

      id = R.id.fridge_temperature_button_super_boost;
      View fridgeTemperatureButtonSuperBoost = ViewBindings.findChildViewById(rootView, id);
      if (fridgeTemperatureButtonSuperBoost == null) {
        break missingId;
      }
      FridgeTemperatureButtonBinding binding_fridgeTemperatureButtonSuperBoost = FridgeTemperatureButtonBinding.bind(fridgeTemperatureButtonSuperBoost);

      id = R.id.fridge_temperature_button_super_cooling;
      View fridgeTemperatureButtonSuperCooling = ViewBindings.findChildViewById(rootView, id);
      if (fridgeTemperatureButtonSuperCooling == null) {
        break missingId;
      }
      FridgeTemperatureButtonBinding binding_fridgeTemperatureButtonSuperCooling = FridgeTemperatureButtonBinding.bind(fridgeTemperatureButtonSuperCooling);

      id = R.id.fridge_temperature_button_super_freezing;
      View fridgeTemperatureButtonSuperFreezing = ViewBindings.findChildViewById(rootView, id);
      if (fridgeTemperatureButtonSuperFreezing == null) {
        break missingId;
      }
      // Last of the seven nested bindings; the lookups after it return to plain views whose types
      // come straight from the field declarations.
      FridgeTemperatureButtonBinding binding_fridgeTemperatureButtonSuperFreezing = FridgeTemperatureButtonBinding.bind(fridgeTemperatureButtonSuperFreezing);

      // Checked after all seven nested bindings have been created, so a missing navigation_bar
      // still aborts the whole bind, and those bindings are discarded because nothing returned
      // them.
      id = R.id.navigation_bar;
      LinearLayout navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.temp_title_container;
      RelativeLayout tempTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (tempTitleContainer == null) {
        break missingId;
      }

      id = R.id.temperature_freeze_imageview;
      ImageView temperatureFreezeImageview = ViewBindings.findChildViewById(rootView, id);
      if (temperatureFreezeImageview == null) {
        break missingId;
      }

      id = R.id.temperature_fridge_imageview;
      ImageView temperatureFridgeImageview = ViewBindings.findChildViewById(rootView, id);
      if (temperatureFridgeImageview == null) {
        break missingId;
      }

      // Final lookup; passing this check is the only way to reach the constructor call below.
      id = R.id.wakeup_button;
      RelativeLayout wakeupButton = ViewBindings.findChildViewById(rootView, id);
      if (wakeupButton == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded; the argument order must match the
      // constructor's parameter order, and rootView must be a RelativeLayout or the cast throws
      // ClassCastException.
      return new ActivityFridge02TemperatureBinding((RelativeLayout) rootView,
          activityFridge02FavoritesStepFreezer, activityFridge02FavoritesStepFridge,
          activityFridge02OptsContainer, activityFridge02OptsScroll,
          activityFridge02SpecialopzContainer, activityFridge02SpecialopzText,
          activityFridge02SuperfreezeTxt, activityFridge02TemperatureContainer,
          activityFridge02TemperatureImagebuttonBackt, activityFridge02TemperatureLabelFreezer,
          activityFridge02TemperatureLabelFreezerContainer, activityFridge02TemperatureLabelFridge,
          confirmButton, binding_fridgeTemperatureButtonAlwaysFresh,
          binding_fridgeTemperatureButtonAntiBacterial, binding_fridgeTemperatureButtonEco,
          binding_fridgeTemperatureButtonPuractionEvo, binding_fridgeTemperatureButtonSuperBoost,
          binding_fridgeTemperatureButtonSuperCooling, binding_fridgeTemperatureButtonSuperFreezing,
          navigationBar, tempTitleContainer, temperatureFreezeImageview, temperatureFridgeImageview,
          wakeupButton);
    }
    // Reached only through a break, with id holding the first id that had no view; getResourceName
    // gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, so only the first missing
    // view in the order above is named, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
