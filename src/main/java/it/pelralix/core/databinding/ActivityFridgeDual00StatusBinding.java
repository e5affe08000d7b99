/*
 * Builds a typed holder for the views of the activity_fridge_dual_00_status layout, so callers can
 * reach each widget through a final field instead of looking it up by id. Callers either inflate
 * the layout through an inflate overload, which hands the new tree to bind, or call bind directly
 * on a tree that has already been inflated. bind looks up every required view under the root in a
 * fixed order and stops at the first one that is absent, naming its resource id in a
 * NullPointerException. Two of the ids point at included layouts, and those are wrapped in their
 * own binding classes before the private constructor stores everything.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

/**
 * Instances exist only after bind has found every view, so no field of a built object is ever null
 * and fields can be used without checks.
 */
public final class ActivityFridgeDual00StatusBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns; bind casts it to RelativeLayout, so a layout whose top
   * element is another type fails with ClassCastException instead of binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView activityFridge00ActiveLblOffline;

  @NonNull
  public final TextView activityFridge00ActiveLblStatus;

  @NonNull
  public final RelativeLayout activityFridge00ActiveOfflineContainer;

  @NonNull
  public final RelativeLayout activityFridge00ActiveSearchingContainer;

  @NonNull
  public final RelativeLayout activityFridge00InventoryListContainer;

  @NonNull
  public final ImageButton activityFridge00InventoryListImagebutton;

  @NonNull
  public final RelativeLayout activityFridge00InventorySettingsContainer;

  @NonNull
  public final RelativeLayout activityFridge00SettingsContainer;

  @NonNull
  public final ImageButton activityFridge00SettingsImagebutton;

  @NonNull
  public final TextView activityFridge00StatusLabelFreezerTemp;

  @NonNull
  public final TextView activityFridge00StatusLabelFridgeTemp;

  @NonNull
  public final LinearLayout activityFridge00StatusTempsContainer;

  @NonNull
  public final TextView activityFridgeDual00ActiveLblProgramName;

  @NonNull
  public final RelativeLayout activityFridgeDual00StatusActiveBubbleContainer;

  @NonNull
  public final LinearLayout activityNrlm02RegisterAppliancedataScrollContainer;

  @NonNull
  public final ScrollView activityShowSelectedApplianceBobblecontainer;

  @NonNull
  public final TextView activityShowSelectedApplianceImagebuttonInventory;

  @NonNull
  public final TextView activityShowSelectedApplianceImagebuttonSmartdrinkAssistant;

  @NonNull
  public final TextView activityShowSelectedApplianceImagebuttonTemperature;

  /**
   * Holds the binding of an included layout rather than a plain view; the view found under this id
   * is the root handed to IncludePhoneHomeLogoBinding.bind, and its inner widgets are reached
   * through that object.
   */
  @NonNull
  public final IncludePhoneHomeLogoBinding activityShowSelectedFridgeImagebuttonBack;

  @NonNull
  public final ImageButton activityShowSelectedFridgeImagebuttonSettings;

  @NonNull
  public final LinearLayout activityStatusTitleFridgeContainer;

  @NonNull
  public final TextView childButton;

  @NonNull
  public final ImageView childlock;

  @NonNull
  public final RelativeLayout errorEntryPoint;

  @NonNull
  public final ImageView fridgeFreezeImageview;

  @NonNull
  public final ImageView fridgeFridgeImageview;

  @NonNull
  public final RelativeLayout messageEntryPoint;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ImageButton researchButton;

  @NonNull
  public final RelativeLayout settingsContainerFridge;

  @NonNull
  public final TextView smartCounter;

  /**
   * Like activityShowSelectedFridgeImagebuttonBack, this wraps the view found under stop_button in
   * its own binding, so its children are reached through IncludePhoneStopButtonBinding.
   */
  @NonNull
  public final IncludePhoneStopButtonBinding stopButton;

  /**
   * Private so the only way in is through bind, which checks each argument for null before calling
   * here; the constructor itself only stores references.
   */
  private ActivityFridgeDual00StatusBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView activityFridge00ActiveLblOffline,
      @NonNull TextView activityFridge00ActiveLblStatus,
      @NonNull RelativeLayout activityFridge00ActiveOfflineContainer,
      @NonNull RelativeLayout activityFridge00ActiveSearchingContainer,
      @NonNull RelativeLayout activityFridge00InventoryListContainer,
      @NonNull ImageButton activityFridge00InventoryListImagebutton,
      @NonNull RelativeLayout activityFridge00InventorySettingsContainer,
      @NonNull RelativeLayout activityFridge00SettingsContainer,
      @NonNull ImageButton activityFridge00SettingsImagebutton,
      @NonNull TextView activityFridge00StatusLabelFreezerTemp,
      @NonNull TextView activityFridge00StatusLabelFridgeTemp,
      @NonNull LinearLayout activityFridge00StatusTempsContainer,
      @NonNull TextView activityFridgeDual00ActiveLblProgramName,
      @NonNull RelativeLayout activityFridgeDual00StatusActiveBubbleContainer,
      @NonNull LinearLayout activityNrlm02RegisterAppliancedataScrollContainer,
      @NonNull ScrollView activityShowSelectedApplianceBobblecontainer,
      @NonNull TextView activityShowSelectedApplianceImagebuttonInventory,
      @NonNull TextView activityShowSelectedApplianceImagebuttonSmartdrinkAssistant,
      @NonNull TextView activityShowSelectedApplianceImagebuttonTemperature,
      @NonNull IncludePhoneHomeLogoBinding activityShowSelectedFridgeImagebuttonBack,
      @NonNull ImageButton activityShowSelectedFridgeImagebuttonSettings,
      @NonNull LinearLayout activityStatusTitleFridgeContainer, @NonNull TextView childButton,
      @NonNull ImageView childlock, @NonNull RelativeLayout errorEntryPoint,
      @NonNull ImageView fridgeFreezeImageview, @NonNull ImageView fridgeFridgeImageview,
      @NonNull RelativeLayout messageEntryPoint, @NonNull ProgressBar progressBar1,
      @NonNull ImageButton researchButton, @NonNull RelativeLayout settingsContainerFridge,
      @NonNull TextView smartCounter, @NonNull IncludePhoneStopButtonBinding stopButton) {
    this.rootView = rootView;
    this.activityFridge00ActiveLblOffline = activityFridge00ActiveLblOffline;
    this.activityFridge00ActiveLblStatus = activityFridge00ActiveLblStatus;
    this.activityFridge00ActiveOfflineContainer = activityFridge00ActiveOfflineContainer;
    this.activityFridge00ActiveSearchingContainer = activityFridge00ActiveSearchingContainer;
    this.activityFridge00InventoryListContainer = activityFridge00InventoryListContainer;
    this.activityFridge00InventoryListImagebutton = activityFridge00InventoryListImagebutton;
    this.activityFridge00InventorySettingsContainer = activityFridge00InventorySettingsContainer;
    this.activityFridge00SettingsContainer = activityFridge00SettingsContainer;
    this.activityFridge00SettingsImagebutton = activityFridge00SettingsImagebutton;
    this.activityFridge00StatusLabelFreezerTemp = activityFridge00StatusLabelFreezerTemp;
    this.activityFridge00StatusLabelFridgeTemp = activityFridge00StatusLabelFridgeTemp;
    this.activityFridge00StatusTempsContainer = activityFridge00StatusTempsContainer;
    this.activityFridgeDual00ActiveLblProgramName = activityFridgeDual00ActiveLblProgramName;
    this.activityFridgeDual00StatusActiveBubbleContainer = activityFridgeDual00StatusActiveBubbleContainer;
    this.activityNrlm02RegisterAppliancedataScrollContainer = activityNrlm02RegisterAppliancedataScrollContainer;
    this.activityShowSelectedApplianceBobblecontainer = activityShowSelectedApplianceBobblecontainer;
    this.activityShowSelectedApplianceImagebuttonInventory = activityShowSelectedApplianceImagebuttonInventory;
    this.activityShowSelectedApplianceImagebuttonSmartdrinkAssistant = activityShowSelectedApplianceImagebuttonSmartdrinkAssistant;
    this.activityShowSelectedApplianceImagebuttonTemperature = activityShowSelectedApplianceImagebuttonTemperature;
    this.activityShowSelectedFridgeImagebuttonBack = activityShowSelectedFridgeImagebuttonBack;
    this.activityShowSelectedFridgeImagebuttonSettings = activityShowSelectedFridgeImagebuttonSettings;
    this.activityStatusTitleFridgeContainer = activityStatusTitleFridgeContainer;
    this.childButton = childButton;
    this.childlock = childlock;
    this.errorEntryPoint = errorEntryPoint;
    this.fridgeFreezeImageview = fridgeFreezeImageview;
    this.fridgeFridgeImageview = fridgeFridgeImageview;
    this.messageEntryPoint = messageEntryPoint;
    this.progressBar1 = progressBar1;
    this.researchButton = researchButton;
    this.settingsContainerFridge = settingsContainerFridge;
    this.smartCounter = smartCounter;
    this.stopButton = stopButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFridgeDual00StatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFridgeDual00StatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout parameters
    // suited to the parent's type, while still returning the layout's own root rather than the
    // parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_fridge_dual_00_status, parent, false);
    // The view is added by hand only on request; calling with attachToParent true and a null
    // parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFridgeDual00StatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block has one normal exit, the return at its end; every failed lookup breaks out
    // of it, and because id was declared outside and set just before each lookup, it still holds
    // the id that was not found.
    missingId: {
      id = R.id.activity_fridge_00_active_lbl_offline;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns the match
      // cast to the variable's type, so a view carrying this id but of another class fails with
      // ClassCastException rather than a missing-view error.
      TextView activityFridge00ActiveLblOffline = ViewBindings.findChildViewById(rootView, id);
      if (activityFridge00ActiveLblOffline == null) {
        // Lookups run in this fixed order, so when several views are missing, only the first one
        // reached here is reported; changing the order changes which id the exception names.
        break missingId;
      }

      id = R.id.activity_fridge_00_active_lbl_status;
      TextView activityFridge00ActiveLblStatus = ViewBindings.findChildViewById(rootView, id);
      if (activityFridge00ActiveLblStatus == null) {
        break missingId;
      }

      id = R.id.activity_fridge_00_active_offline_container;
      RelativeLayout activityFridge00ActiveOfflineContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityFridge00ActiveOfflineContainer == null) {
        break missingId;
      }

      id = R.id.activity_fridge_00_active_searching_container;
      RelativeLayout activityFridge00ActiveSearchingContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityFridge00ActiveSearchingContainer == null) {
        break missingId;
      }

      id = R.id.activity_fridge_00_inventory_list_container;
      RelativeLayout activityFridge00InventoryListContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityFridge00InventoryListContainer == null) {
        break missingId;
      }

      id = R.id.activity_fridge_00_inventory_list_imagebutton;
      ImageButton activityFridge00InventoryListImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (activityFridge00InventoryListImagebutton == null) {
        break missingId;
      }

      id = R.id.activity_fridge_00_inventory_settings_container;
      RelativeLayout activityFridge00InventorySettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityFridge00InventorySettingsContainer == null) {
        break missingId;
      }

      id = R.id.activity_fridge_00_settings_container;
      RelativeLayout activityFridge00SettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityFridge00SettingsContainer == null) {
        break missingId;
      }

      id = R.id.activity_fridge_00_settings_imagebutton;
      ImageButton activityFridge00SettingsImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (activityFridge00SettingsImagebutton == null) {
        break missingId;
      }

      id = R.id.activity_fridge_00_status_label_freezer_temp;
      TextView activityFridge00StatusLabelFreezerTemp = ViewBindings.findChildViewById(rootView, id);
      if (activityFridge00StatusLabelFreezerTemp == null) {
        break missingId;
      }

      id = R.id.activity_fridge_00_status_label_fridge_temp;
      TextView activityFridge00StatusLabelFridgeTemp = ViewBindings.findChildViewById(rootView, id);
      if (activityFridge00StatusLabelFridgeTemp == null) {
        break missingId;
      }

      id = R.id.activity_fridge_00_status_temps_container;
      LinearLayout activityFridge00StatusTempsContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityFridge00StatusTempsContainer == null) {
        break missingId;
      }

      id = R.id.activity_fridge_dual_00_active_lbl_program_name;
      TextView activityFridgeDual00ActiveLblProgramName = ViewBindings.findChildViewById(rootView, id);
      if (activityFridgeDual00ActiveLblProgramName == null) {
        break missingId;
      }

      id = R.id.activity_fridge_dual_00_status_active_bubble_container;
      RelativeLayout activityFridgeDual00StatusActiveBubbleContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityFridgeDual00StatusActiveBubbleContainer == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_02_register_appliancedata_scroll_container;
      LinearLayout activityNrlm02RegisterAppliancedataScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm02RegisterAppliancedataScrollContainer == null) {
        break missingId;
      }

      id = R.id.activity_show_selected_appliance_bobblecontainer;
      ScrollView activityShowSelectedApplianceBobblecontainer = ViewBindings.findChildViewById(rootView, id);
      if (activityShowSelectedApplianceBobblecontainer == null) {
        break missingId;
      }

      id = R.id.activity_show_selected_appliance_imagebutton_inventory;
      TextView activityShowSelectedApplianceImagebuttonInventory = ViewBindings.findChildViewById(rootView, id);
      if (activityShowSelectedApplianceImagebuttonInventory == null) {
        break missingId;
      }

      id = R.id.activity_show_selected_appliance_imagebutton_smartdrink_assistant;
      TextView activityShowSelectedApplianceImagebuttonSmartdrinkAssistant = ViewBindings.findChildViewById(rootView, id);
      if (activityShowSelectedApplianceImagebuttonSmartdrinkAssistant == null) {
        break missingId;
      }

      id = R.id.activity_show_selected_appliance_imagebutton_temperature;
      TextView activityShowSelectedApplianceImagebuttonTemperature = ViewBindings.findChildViewById(rootView, id);
      if (activityShowSelectedApplianceImagebuttonTemperature == null) {
        break missingId;
      }

      id = R.id.activity_show_selected_fridge_imagebutton_back;
      // Typed as View because only the root of the included layout is needed here; its concrete
      // type is checked later by IncludePhoneHomeLogoBinding.bind.
      View activityShowSelectedFridgeImagebuttonBack = ViewBindings.findChildViewById(rootView, id);
      if (activityShowSelectedFridgeImagebuttonBack == null) {
        break missingId;
      }
      // The nested bind performs its own lookups inside the included tree and may throw for a view
      // missing there, in which case the exception names an id from the included layout, not one
      // from this method.
      IncludePhoneHomeLogoBinding binding_activityShowSelectedFridgeImagebuttonBack = IncludePhoneHomeLogoBinding.bind(activityShowSelectedFridgeImagebuttonBack);

      id = R.id.activity_show_selected_fridge_imagebutton_settings;
      ImageButton activityShowSelectedFridgeImagebuttonSettings = ViewBindings.findChildViewById(rootView, id);
      if (activityShowSelectedFridgeImagebuttonSettings == null) {
        break missingId;
      }

      id = R.id.activity_status_title_fridge_container;
      LinearLayout activityStatusTitleFridgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityStatusTitleFridgeContainer == null) {
        break missingId;
      }

      id = R.id.child_button;
      TextView childButton = ViewBindings.findChildViewById(rootView, id);
      if (childButton == null) {
        break missingId;
      }

      id = R.id.childlock;
      ImageView childlock = ViewBindings.findChildViewById(rootView, id);
      if (childlock == null) {
        break missingId;
      }

      id = R.id.error_entry_point;
      RelativeLayout errorEntryPoint = ViewBindings.findChildViewById(rootView, id);
      if (errorEntryPoint == null) {
        break missingId;
      }

      id = R.id.fridge_freeze_imageview;
      ImageView fridgeFreezeImageview = ViewBindings.findChildViewById(rootView, id);
      if (fridgeFreezeImageview == null) {
        break missingId;
      }

      id = R.id.fridge_fridge_imageview;
      ImageView fridgeFridgeImageview = ViewBindings.findChildViewById(rootView, id);
      if (fridgeFridgeImageview == null) {
        break missingId;
      }

      id = R.id.message_entry_point;
      RelativeLayout messageEntryPoint = ViewBindings.findChildViewById(rootView, id);
      if (messageEntryPoint == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.researchButton;
      ImageButton researchButton = ViewBindings.findChildViewById(rootView, id);
      if (researchButton == null) {
        break missingId;
      }

      id = R.id.settings_container_fridge;
      RelativeLayout settingsContainerFridge = ViewBindings.findChildViewById(rootView, id);
      if (settingsContainerFridge == null) {
        break missingId;
      }

      id = R.id.smart_counter;
      TextView smartCounter = ViewBindings.findChildViewById(rootView, id);
      if (smartCounter == null) {
        break missingId;
      }

      id = R.id.stop_button;
      // Found as a plain View for the same reason as the back button include; the stop-button
      // layout's own bind checks what lies inside it.
      View stopButton = ViewBindings.findChildViewById(rootView, id);
      if (stopButton == null) {
        break missingId;
      }
      // If the included layout lacks one of its required views, the failure is raised here, after
      // every other lookup in this method has already succeeded.
      IncludePhoneStopButtonBinding binding_stopButton = IncludePhoneStopButtonBinding.bind(stopButton);

      // Reached only after all lookups succeed; the cast of rootView happens this late, so a root
      // of the wrong type surfaces only when every id is present.
      return new ActivityFridgeDual00StatusBinding((RelativeLayout) rootView,
          activityFridge00ActiveLblOffline, activityFridge00ActiveLblStatus,
          activityFridge00ActiveOfflineContainer, activityFridge00ActiveSearchingContainer,
          activityFridge00InventoryListContainer, activityFridge00InventoryListImagebutton,
          activityFridge00InventorySettingsContainer, activityFridge00SettingsContainer,
          activityFridge00SettingsImagebutton, activityFridge00StatusLabelFreezerTemp,
          activityFridge00StatusLabelFridgeTemp, activityFridge00StatusTempsContainer,
          activityFridgeDual00ActiveLblProgramName, activityFridgeDual00StatusActiveBubbleContainer,
          activityNrlm02RegisterAppliancedataScrollContainer,
          activityShowSelectedApplianceBobblecontainer,
          activityShowSelectedApplianceImagebuttonInventory,
          activityShowSelectedApplianceImagebuttonSmartdrinkAssistant,
          activityShowSelectedApplianceImagebuttonTemperature,
          binding_activityShowSelectedFridgeImagebuttonBack,
          activityShowSelectedFridgeImagebuttonSettings, activityStatusTitleFridgeContainer,
          childButton, childlock, errorEntryPoint, fridgeFreezeImageview, fridgeFridgeImageview,
          messageEntryPoint, progressBar1, researchButton, settingsContainerFridge, smartCounter,
          binding_stopButton);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so a
    // missing stop_button yields a message ending in :id/stop_button; an id unknown to these
    // resources would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding and
    // need no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
