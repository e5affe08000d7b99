/*
 * Gives typed, final references to the views of the layout R.layout.activity_hood_00_status, whose
 * root is a DrawerLayout. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or call bind directly on a view tree they already hold. bind
 * looks up each required child by its resource id in a fixed order and calls the private
 * constructor only once every lookup has found a view. The first id that finds nothing stops the
 * search and is reported in a NullPointerException. The constructor just stores the references, so
 * a built instance has no null field and nothing in it changes afterwards.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import it.pelralix.core.R;

/**
 * Implements ViewBinding so that code holding only the interface type can still reach the root
 * view through getRoot.
 */
public final class ActivityHood00StatusBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same DrawerLayout instance as the
   * public drawerLayout field, because bind passes the one cast root view for both.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageView activityHood00ActiveImagebuttonInfoReadonly;

  @NonNull
  public final ImageButton activityHood00ActiveImagebuttonStop;

  @NonNull
  public final TextView activityHood00ActiveLblOffline;

  @NonNull
  public final TextView activityHood00ActiveLblStatus;

  @NonNull
  public final TextView activityHood00ActiveLblStop;

  /**
   * The three containers activityHood00ActiveOfflineContainer,
   * activityHood00ActiveSearchingContainer and activityHood00ActiveStopContainer are separate
   * required views. The binding only stores them and sets no visibility, so any switching between
   * them is left to the code that uses this binding.
   */
  @NonNull
  public final RelativeLayout activityHood00ActiveOfflineContainer;

  @NonNull
  public final RelativeLayout activityHood00ActiveSearchingContainer;

  @NonNull
  public final RelativeLayout activityHood00ActiveStopContainer;

  @NonNull
  public final TextView activityHood00ActiveTimer;

  @NonNull
  public final RelativeLayout activityHood00BottomBanconeContainer;

  @NonNull
  public final RelativeLayout activityHood00SettingsContainer;

  @NonNull
  public final RelativeLayout activityHood00StatusActiveBubbleContainer;

  /**
   * Four image buttons numbered 1 to 4, each matching by number one of the four TextViews
   * activityHood01AirTxtPow1Text to activityHood01AirTxtPow4Text. All eight, plus the LinearLayout
   * activityHood01AirPowerPanel, must exist or bind fails.
   */
  @NonNull
  public final ImageButton activityHood01AirImagebuttonPow1;

  @NonNull
  public final ImageButton activityHood01AirImagebuttonPow2;

  @NonNull
  public final ImageButton activityHood01AirImagebuttonPow3;

  @NonNull
  public final ImageButton activityHood01AirImagebuttonPow4;

  @NonNull
  public final LinearLayout activityHood01AirPowerPanel;

  @NonNull
  public final TextView activityHood01AirTxtPow1Text;

  @NonNull
  public final TextView activityHood01AirTxtPow2Text;

  @NonNull
  public final TextView activityHood01AirTxtPow3Text;

  @NonNull
  public final TextView activityHood01AirTxtPow4Text;

  /**
   * Ids with the activity_nrlm prefix are required in this layout exactly like the hood ids; bind
   * makes no distinction by prefix.
   */
  @NonNull
  public final ImageView activityNrlm01Bg;

  @NonNull
  public final RelativeLayout activityNrlm02RegisterAppliancedataScrollContainer;

  @NonNull
  public final RelativeLayout activityShowSelectedHoodApplianceimageContainer;

  @NonNull
  public final LinearLayout activityShowSelectedHoodBobblecontainer;

  /**
   * Button and ImageButton fields are not interchangeable: in Android, ImageButton extends
   * ImageView, not Button. A layout change that swaps one widget class for the other under the
   * same id makes bind throw ClassCastException.
   */
  @NonNull
  public final Button activityShowSelectedHoodButtonSettings;

  @NonNull
  public final Button activityShowSelectedHoodButtonThelight2;

  @NonNull
  public final RelativeLayout activityShowSelectedHoodContainerAir;

  @NonNull
  public final RelativeLayout activityShowSelectedHoodContainerDissuasore;

  @NonNull
  public final RelativeLayout activityShowSelectedHoodContainerLight;

  @NonNull
  public final ImageView activityShowSelectedHoodImageThelight;

  @NonNull
  public final ImageView activityShowSelectedHoodImageThelight2;

  @NonNull
  public final ImageButton activityShowSelectedHoodImagebuttonAir;

  @NonNull
  public final ImageButton activityShowSelectedHoodImagebuttonBack;

  @NonNull
  public final ImageButton activityShowSelectedHoodImagebuttonDissuasore;

  @NonNull
  public final ImageButton activityShowSelectedHoodImagebuttonSettings;

  @NonNull
  public final ImageButton activityShowSelectedHoodImagebuttonThelight;

  @NonNull
  public final TextView activityShowSelectedHoodLabelAir;

  @NonNull
  public final TextView activityShowSelectedHoodLabelThelight;

  @NonNull
  public final TextView activityShowSelectedHoodLblDissuasore;

  @NonNull
  public final RelativeLayout activityShowSelectedHoodRomContainer;

  @NonNull
  public final TextView activityShowSelectedHoodRomLbl;

  @NonNull
  public final TextView activityShowSelectedHoodTextBack;

  /**
   * Not looked up by id. bind fills it by casting the root view itself, so it is the very object
   * getRoot returns, not a nested DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * errorEntryPoint and messageEntryPoint are plain RelativeLayout containers found by id. The
   * binding adds no children to them.
   */
  @NonNull
  public final RelativeLayout errorEntryPoint;

  /**
   * The four hood_readonly_popup views (close button, container, image, text) are looked up one
   * after another in bind, and each is required on its own, not through the container.
   */
  @NonNull
  public final Button hoodReadonlyPopupCloseButton;

  @NonNull
  public final RelativeLayout hoodReadonlyPopupContainer;

  @NonNull
  public final ImageView hoodReadonlyPopupImage;

  @NonNull
  public final TextView hoodReadonlyPopupText;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RelativeLayout messageEntryPoint;

  /**
   * Typed as the Material NavigationView. bind assigns the lookup result to this type, so a view
   * of another class under this id raises ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final NavigationView navigationFragmentContainer;

  @NonNull
  public final ProgressBar progressBar1;

  /**
   * Like progressBar1 and imageView2, this id is camel-case rather than underscore-separated, and
   * the field name copies the id unchanged.
   */
  @NonNull
  public final ImageButton researchButton;

  /**
   * Private, so the only way to get an instance is bind, which calls it only after every lookup
   * has succeeded. The parameter order must match the call at the end of bind exactly, because
   * many neighbouring parameters share a type and a swap would still compile.
   */
  private ActivityHood00StatusBinding(@NonNull DrawerLayout rootView,
      @NonNull ImageView activityHood00ActiveImagebuttonInfoReadonly,
      @NonNull ImageButton activityHood00ActiveImagebuttonStop,
      @NonNull TextView activityHood00ActiveLblOffline, @NonNull TextView activityHood00ActiveLblStatus,
      @NonNull TextView activityHood00ActiveLblStop,
      @NonNull RelativeLayout activityHood00ActiveOfflineContainer,
      @NonNull RelativeLayout activityHood00ActiveSearchingContainer,
      @NonNull RelativeLayout activityHood00ActiveStopContainer,
      @NonNull TextView activityHood00ActiveTimer,
      @NonNull RelativeLayout activityHood00BottomBanconeContainer,
      @NonNull RelativeLayout activityHood00SettingsContainer,
      @NonNull RelativeLayout activityHood00StatusActiveBubbleContainer,
      @NonNull ImageButton activityHood01AirImagebuttonPow1,
      @NonNull ImageButton activityHood01AirImagebuttonPow2,
      @NonNull ImageButton activityHood01AirImagebuttonPow3,
      @NonNull ImageButton activityHood01AirImagebuttonPow4,
      @NonNull LinearLayout activityHood01AirPowerPanel,
      @NonNull TextView activityHood01AirTxtPow1Text, @NonNull TextView activityHood01AirTxtPow2Text,
      @NonNull TextView activityHood01AirTxtPow3Text, @NonNull TextView activityHood01AirTxtPow4Text,
      @NonNull ImageView activityNrlm01Bg,
      @NonNull RelativeLayout activityNrlm02RegisterAppliancedataScrollContainer,
      @NonNull RelativeLayout activityShowSelectedHoodApplianceimageContainer,
      @NonNull LinearLayout activityShowSelectedHoodBobblecontainer,
      @NonNull Button activityShowSelectedHoodButtonSettings,
      @NonNull Button activityShowSelectedHoodButtonThelight2,
      @NonNull RelativeLayout activityShowSelectedHoodContainerAir,
      @NonNull RelativeLayout activityShowSelectedHoodContainerDissuasore,
      @NonNull RelativeLayout activityShowSelectedHoodContainerLight,
      @NonNull ImageView activityShowSelectedHoodImageThelight,
      @NonNull ImageView activityShowSelectedHoodImageThelight2,
      @NonNull ImageButton activityShowSelectedHoodImagebuttonAir,
      @NonNull ImageButton activityShowSelectedHoodImagebuttonBack,
      @NonNull ImageButton activityShowSelectedHoodImagebuttonDissuasore,
      @NonNull ImageButton activityShowSelectedHoodImagebuttonSettings,
      @NonNull ImageButton activityShowSelectedHoodImagebuttonThelight,
      @NonNull TextView activityShowSelectedHoodLabelAir,
      @NonNull TextView activityShowSelectedHoodLabelThelight,
      @NonNull TextView activityShowSelectedHoodLblDissuasore,
      @NonNull RelativeLayout activityShowSelectedHoodRomContainer,
      @NonNull TextView activityShowSelectedHoodRomLbl,
      @NonNull TextView activityShowSelectedHoodTextBack, @NonNull DrawerLayout drawerLayout,
      @NonNull RelativeLayout errorEntryPoint, @NonNull Button hoodReadonlyPopupCloseButton,
      @NonNull RelativeLayout hoodReadonlyPopupContainer, @NonNull ImageView hoodReadonlyPopupImage,
      @NonNull TextView hoodReadonlyPopupText, @NonNull ImageView imageView2,
      @NonNull RelativeLayout messageEntryPoint, @NonNull NavigationView navigationFragmentContainer,
      @NonNull ProgressBar progressBar1, @NonNull ImageButton researchButton) {
    // Plain assignments with no checks of their own; the guarantee that no field is null comes
    // entirely from the lookups in bind.
    this.rootView = rootView;
    this.activityHood00ActiveImagebuttonInfoReadonly = activityHood00ActiveImagebuttonInfoReadonly;
    this.activityHood00ActiveImagebuttonStop = activityHood00ActiveImagebuttonStop;
    this.activityHood00ActiveLblOffline = activityHood00ActiveLblOffline;
    this.activityHood00ActiveLblStatus = activityHood00ActiveLblStatus;
    this.activityHood00ActiveLblStop = activityHood00ActiveLblStop;
    this.activityHood00ActiveOfflineContainer = activityHood00ActiveOfflineContainer;
    this.activityHood00ActiveSearchingContainer = activityHood00ActiveSearchingContainer;
    this.activityHood00ActiveStopContainer = activityHood00ActiveStopContainer;
    this.activityHood00ActiveTimer = activityHood00ActiveTimer;
    this.activityHood00BottomBanconeContainer = activityHood00BottomBanconeContainer;
    this.activityHood00SettingsContainer = activityHood00SettingsContainer;
    this.activityHood00StatusActiveBubbleContainer = activityHood00StatusActiveBubbleContainer;
    this.activityHood01AirImagebuttonPow1 = activityHood01AirImagebuttonPow1;
    this.activityHood01AirImagebuttonPow2 = activityHood01AirImagebuttonPow2;
    this.activityHood01AirImagebuttonPow3 = activityHood01AirImagebuttonPow3;
    this.activityHood01AirImagebuttonPow4 = activityHood01AirImagebuttonPow4;
    this.activityHood01AirPowerPanel = activityHood01AirPowerPanel;
    this.activityHood01AirTxtPow1Text = activityHood01AirTxtPow1Text;
    this.activityHood01AirTxtPow2Text = activityHood01AirTxtPow2Text;
    this.activityHood01AirTxtPow3Text = activityHood01AirTxtPow3Text;
    this.activityHood01AirTxtPow4Text = activityHood01AirTxtPow4Text;
    this.activityNrlm01Bg = activityNrlm01Bg;
    this.activityNrlm02RegisterAppliancedataScrollContainer = activityNrlm02RegisterAppliancedataScrollContainer;
    this.activityShowSelectedHoodApplianceimageContainer = activityShowSelectedHoodApplianceimageContainer;
    this.activityShowSelectedHoodBobblecontainer = activityShowSelectedHoodBobblecontainer;
    this.activityShowSelectedHoodButtonSettings = activityShowSelectedHoodButtonSettings;
    this.activityShowSelectedHoodButtonThelight2 = activityShowSelectedHoodButtonThelight2;
    this.activityShowSelectedHoodContainerAir = activityShowSelectedHoodContainerAir;
    this.activityShowSelectedHoodContainerDissuasore = activityShowSelectedHoodContainerDissuasore;
    this.activityShowSelectedHoodContainerLight = activityShowSelectedHoodContainerLight;
    this.activityShowSelectedHoodImageThelight = activityShowSelectedHoodImageThelight;
    this.activityShowSelectedHoodImageThelight2 = activityShowSelectedHoodImageThelight2;
    this.activityShowSelectedHoodImagebuttonAir = activityShowSelectedHoodImagebuttonAir;
    this.activityShowSelectedHoodImagebuttonBack = activityShowSelectedHoodImagebuttonBack;
    this.activityShowSelectedHoodImagebuttonDissuasore = activityShowSelectedHoodImagebuttonDissuasore;
    this.activityShowSelectedHoodImagebuttonSettings = activityShowSelectedHoodImagebuttonSettings;
    this.activityShowSelectedHoodImagebuttonThelight = activityShowSelectedHoodImagebuttonThelight;
    this.activityShowSelectedHoodLabelAir = activityShowSelectedHoodLabelAir;
    this.activityShowSelectedHoodLabelThelight = activityShowSelectedHoodLabelThelight;
    this.activityShowSelectedHoodLblDissuasore = activityShowSelectedHoodLblDissuasore;
    this.activityShowSelectedHoodRomContainer = activityShowSelectedHoodRomContainer;
    this.activityShowSelectedHoodRomLbl = activityShowSelectedHoodRomLbl;
    this.activityShowSelectedHoodTextBack = activityShowSelectedHoodTextBack;
    this.drawerLayout = drawerLayout;
    this.errorEntryPoint = errorEntryPoint;
    this.hoodReadonlyPopupCloseButton = hoodReadonlyPopupCloseButton;
    this.hoodReadonlyPopupContainer = hoodReadonlyPopupContainer;
    this.hoodReadonlyPopupImage = hoodReadonlyPopupImage;
    this.hoodReadonlyPopupText = hoodReadonlyPopupText;
    this.imageView2 = imageView2;
    this.messageEntryPoint = messageEntryPoint;
    this.navigationFragmentContainer = navigationFragmentContainer;
    this.progressBar1 = progressBar1;
    this.researchButton = researchButton;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHood00StatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the attach branch of the
    // three-argument form is never taken from here. The root gets no layout parameters generated
    // from a parent, and the caller must attach it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHood00StatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true. With attachment the
    // inflater would return the parent instead of the layout root, and bind would then search the
    // wrong tree. Passing parent still lets the inflater build layout parameters suited to it.
    View root = inflater.inflate(R.layout.activity_hood_00_status, parent, false);
    // Attaching is done by hand after inflation. parent must then be non-null, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when a view is missing the exception comes only after the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHood00StatusBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still holds the id that found
    // nothing, and the error path reports that id.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below, while success returns
    // from inside. Control reaches the lines after the block only when a view is missing.
    missingId: {
      id = R.id.activity_hood_00_active_imagebutton_info_readonly;
      // ViewBindings.findChildViewById searches the children of rootView for the id and returns
      // null when none matches. Its generic result is cast to the declared local type, so a view
      // of the wrong class under this id throws ClassCastException instead of reaching the break.
      ImageView activityHood00ActiveImagebuttonInfoReadonly = ViewBindings.findChildViewById(rootView, id);
      if (activityHood00ActiveImagebuttonInfoReadonly == null) {
        break missingId;
      }

      id = R.id.activity_hood_00_active_imagebutton_stop;
      ImageButton activityHood00ActiveImagebuttonStop = ViewBindings.findChildViewById(rootView, id);
      if (activityHood00ActiveImagebuttonStop == null) {
        break missingId;
      }

      id = R.id.activity_hood_00_active_lbl_offline;
      TextView activityHood00ActiveLblOffline = ViewBindings.findChildViewById(rootView, id);
      if (activityHood00ActiveLblOffline == null) {
        break missingId;
      }

      id = R.id.activity_hood_00_active_lbl_status;
      TextView activityHood00ActiveLblStatus = ViewBindings.findChildViewById(rootView, id);
      if (activityHood00ActiveLblStatus == null) {
        break missingId;
      }

      id = R.id.activity_hood_00_active_lbl_stop;
      TextView activityHood00ActiveLblStop = ViewBindings.findChildViewById(rootView, id);
      if (activityHood00ActiveLblStop == null) {
        break missingId;
      }

      id = R.id.activity_hood_00_active_offline_container;
      RelativeLayout activityHood00ActiveOfflineContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityHood00ActiveOfflineContainer == null) {
        break missingId;
      }

      id = R.id.activity_hood_00_active_searching_container;
      RelativeLayout activityHood00ActiveSearchingContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityHood00ActiveSearchingContainer == null) {
        break missingId;
      }

      id = R.id.activity_hood_00_active_stop_container;
      RelativeLayout activityHood00ActiveStopContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityHood00ActiveStopContainer == null) {
        break missingId;
      }

      id = R.id.activity_hood_00_active_timer;
      TextView activityHood00ActiveTimer = ViewBindings.findChildViewById(rootView, id);
      if (activityHood00ActiveTimer == null) {
        break missingId;
      }

      id = R.id.activity_hood_00_bottom_bancone_container;
      RelativeLayout activityHood00BottomBanconeContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityHood00BottomBanconeContainer == null) {
        break missingId;
      }

      id = R.id.activity_hood_00_settings_container;
      RelativeLayout activityHood00SettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityHood00SettingsContainer == null) {
        break missingId;
      }

      id = R.id.activity_hood_00_status_active_bubble_container;
      RelativeLayout activityHood00StatusActiveBubbleContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityHood00StatusActiveBubbleContainer == null) {
        break missingId;
      }

      id = R.id.activity_hood_01_air_imagebutton_pow1;
      ImageButton activityHood01AirImagebuttonPow1 = ViewBindings.findChildViewById(rootView, id);
      if (activityHood01AirImagebuttonPow1 == null) {
        break missingId;
      }

      id = R.id.activity_hood_01_air_imagebutton_pow2;
      ImageButton activityHood01AirImagebuttonPow2 = ViewBindings.findChildViewById(rootView, id);
      if (activityHood01AirImagebuttonPow2 == null) {
        break missingId;
      }

      // Example: if pow1 and pow2 are found but nothing carries
      // activity_hood_01_air_imagebutton_pow3, id now holds that id and the null check breaks out.
      // The exception text then ends in that id's resource name, and pow4 and every later id are
      // never looked up.
      id = R.id.activity_hood_01_air_imagebutton_pow3;
      ImageButton activityHood01AirImagebuttonPow3 = ViewBindings.findChildViewById(rootView, id);
      if (activityHood01AirImagebuttonPow3 == null) {
        break missingId;
      }

      id = R.id.activity_hood_01_air_imagebutton_pow4;
      ImageButton activityHood01AirImagebuttonPow4 = ViewBindings.findChildViewById(rootView, id);
      if (activityHood01AirImagebuttonPow4 == null) {
        break missingId;
      }

      id = R.id.activity_hood_01_air_power_panel;
      // The local's type decides the cast. Here a LinearLayout is expected, so replacing the panel
      // in the layout with another ViewGroup class breaks binding even if the id stays.
      LinearLayout activityHood01AirPowerPanel = ViewBindings.findChildViewById(rootView, id);
      if (activityHood01AirPowerPanel == null) {
        break missingId;
      }

      id = R.id.activity_hood_01_air_txt_pow1_text;
      TextView activityHood01AirTxtPow1Text = ViewBindings.findChildViewById(rootView, id);
      if (activityHood01AirTxtPow1Text == null) {
        break missingId;
      }

      id = R.id.activity_hood_01_air_txt_pow2_text;
      TextView activityHood01AirTxtPow2Text = ViewBindings.findChildViewById(rootView, id);
      if (activityHood01AirTxtPow2Text == null) {
        break missingId;
      }

      id = R.id.activity_hood_01_air_txt_pow3_text;
      TextView activityHood01AirTxtPow3Text = ViewBindings.findChildViewById(rootView, id);
      if (activityHood01AirTxtPow3Text == null) {
        break missingId;
      }

      id = R.id.activity_hood_01_air_txt_pow4_text;
      TextView activityHood01AirTxtPow4Text = ViewBindings.findChildViewById(rootView, id);
      if (activityHood01AirTxtPow4Text == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_01_bg;
      // The order of lookups matters only for which missing id is reported first. Reordering them
      // changes the error message for a layout missing several views, not the success case.
      ImageView activityNrlm01Bg = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm01Bg == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_02_register_appliancedata_scroll_container;
      RelativeLayout activityNrlm02RegisterAppliancedataScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm02RegisterAppliancedataScrollContainer == null) {
        break missingId;
      }

      id = R.id.activity_show_selected_hood_applianceimage_container;
      RelativeLayout activityShowSelectedHoodApplianceimageContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityShowSelectedHoodApplianceimageContainer == null) {
        break missingId;
      }

      id = R.id.activity_show_selected_hood_bobblecontainer;
      LinearLayout activityShowSelectedHoodBobblecontainer = ViewBindings.findChildViewById(rootView, id);
      if (activityShowSelectedHoodBobblecontainer == null) {
        break missingId;
      }

      id = R.id.activity_show_selected_hood_button_settings;
      Button activityShowSelectedHoodButtonSettings = ViewBindings.findChildViewById(rootView, id);
      if (activityShowSelectedHoodButtonSettings == null) {
        break missingId;
      }

      id = R.id.activity_show_selected_hood_button_thelight2;
      Button activityShowSelectedHoodButtonThelight2 = ViewBindings.findChildViewById(rootView, id);
      if (activityShowSelectedHoodButtonThelight2 == null) {
        break missingId;
      }

      id = R.id.activity_show_selected_hood_container_air;
      RelativeLayout activityShowSelectedHoodContainerAir = ViewBindings.findChildViewById(rootView, id);
      if (activityShowSelectedHoodContainerAir == null) {
        break missingId;
      }

      id = R.id.activity_show_selected_hood_container_dissuasore;
      RelativeLayout activityShowSelectedHoodContainerDissuasore = ViewBindings.findChildViewById(rootView, id);
      if (activityShowSelectedHoodContainerDissuasore == null) {
        break missingId;
      }

      id = R.id.activity_show_selected_hood_container_light;
      RelativeLayout activityShowSelectedHoodContainerLight = ViewBindings.findChildViewById(rootView, id);
      if (activityShowSelectedHoodContainerLight == null) {
        break missingId;
      }

      id = R.id.activity_show_selected_hood_image_thelight;
      ImageView activityShowSelectedHoodImageThelight = ViewBindings.findChildViewById(rootView, id);
      if (activityShowSelectedHoodImageThelight == null) {
        break missingId;
      }

      id = R.id.activity_show_selected_hood_image_thelight2;
      ImageView activityShowSelectedHoodImageThelight2 = ViewBindings.findChildViewById(rootView, id);
      if (activityShowSelectedHoodImageThelight2 == null) {
        break missingId;
      }

      id = R.id.activity_show_selected_hood_imagebutton_air;
      ImageButton activityShowSelectedHoodImagebuttonAir = ViewBindings.findChildViewById(rootView, id);
      if (activityShowSelectedHoodImagebuttonAir == null) {
        break missingId;
      }

      id = R.id.activity_show_selected_hood_imagebutton_back;
      ImageButton activityShowSelectedHoodImagebuttonBack = ViewBindings.findChildViewById(rootView, id);
      if (activityShowSelectedHoodImagebuttonBack == null) {
        break missingId;
      }

      id = R.id.activity_show_selected_hood_imagebutton_dissuasore;
      ImageButton activityShowSelectedHoodImagebuttonDissuasore = ViewBindings.findChildViewById(rootView, id);
      if (activityShowSelectedHoodImagebuttonDissuasore == null) {
        break missingId;
      }

      id = R.id.activity_show_selected_hood_imagebutton_settings;
      ImageButton activityShowSelectedHoodImagebuttonSettings = ViewBindings.findChildViewById(rootView, id);
      if (activityShowSelectedHoodImagebuttonSettings == null) {
        break missingId;
      }

      id = R.id.activity_show_selected_hood_imagebutton_thelight;
      ImageButton activityShowSelectedHoodImagebuttonThelight = ViewBindings.findChildViewById(rootView, id);
      if (activityShowSelectedHoodImagebuttonThelight == null) {
        break missingId;
      }

      id = R.id.activity_show_selected_hood_label_air;
      TextView activityShowSelectedHoodLabelAir = ViewBindings.findChildViewById(rootView, id);
      if (activityShowSelectedHoodLabelAir == null) {
        break missingId;
      }

      id = R.id.activity_show_selected_hood_label_thelight;
      TextView activityShowSelectedHoodLabelThelight = ViewBindings.findChildViewById(rootView, id);
      if (activityShowSelectedHoodLabelThelight == null) {
        break missingId;
      }

      id = R.id.activity_show_selected_hood_lbl_dissuasore;
      TextView activityShowSelectedHoodLblDissuasore = ViewBindings.findChildViewById(rootView, id);
      if (activityShowSelectedHoodLblDissuasore == null) {
        break missingId;
      }

      id = R.id.activity_show_selected_hood_rom_container;
      RelativeLayout activityShowSelectedHoodRomContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityShowSelectedHoodRomContainer == null) {
        break missingId;
      }

      id = R.id.activity_show_selected_hood_rom_lbl;
      TextView activityShowSelectedHoodRomLbl = ViewBindings.findChildViewById(rootView, id);
      if (activityShowSelectedHoodRomLbl == null) {
        break missingId;
      }

      id = R.id.activity_show_selected_hood_text_back;
      // Last lookup before the root cast; id keeps this value until the next assignment after the
      // cast.
      TextView activityShowSelectedHoodTextBack = ViewBindings.findChildViewById(rootView, id);
      if (activityShowSelectedHoodTextBack == null) {
        break missingId;
      }

      // The root is not searched for. It is cast straight to DrawerLayout, which throws
      // ClassCastException if bind was given another view type. id is not updated here because
      // this step cannot break to the error path.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.error_entry_point;
      // Lookups resume after the cast in the same pattern; id is reassigned first, so a failure
      // here reports error_entry_point and not the text_back id left over from before the cast.
      RelativeLayout errorEntryPoint = ViewBindings.findChildViewById(rootView, id);
      if (errorEntryPoint == null) {
        break missingId;
      }

      id = R.id.hood_readonly_popup_close_button;
      Button hoodReadonlyPopupCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (hoodReadonlyPopupCloseButton == null) {
        break missingId;
      }

      id = R.id.hood_readonly_popup_container;
      RelativeLayout hoodReadonlyPopupContainer = ViewBindings.findChildViewById(rootView, id);
      if (hoodReadonlyPopupContainer == null) {
        break missingId;
      }

      id = R.id.hood_readonly_popup_image;
      ImageView hoodReadonlyPopupImage = ViewBindings.findChildViewById(rootView, id);
      if (hoodReadonlyPopupImage == null) {
        break missingId;
      }

      id = R.id.hood_readonly_popup_text;
      TextView hoodReadonlyPopupText = ViewBindings.findChildViewById(rootView, id);
      if (hoodReadonlyPopupText == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.message_entry_point;
      RelativeLayout messageEntryPoint = ViewBindings.findChildViewById(rootView, id);
      if (messageEntryPoint == null) {
        break missingId;
      }

      id = R.id.navigation_fragment_container;
      // A NavigationView of a DrawerLayout is often a direct child of the root, and the child
      // search still finds it there, because only the root itself is excluded from the search.
      NavigationView navigationFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigationFragmentContainer == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.researchButton;
      // Final lookup. Passing this check means every required id resolved to a non-null view of
      // the expected type.
      ImageButton researchButton = ViewBindings.findChildViewById(rootView, id);
      if (researchButton == null) {
        break missingId;
      }

      // rootView is cast to DrawerLayout again for the root argument, and drawerLayout from the
      // earlier cast is also passed, so both constructor parameters receive the same object.
      return new ActivityHood00StatusBinding((DrawerLayout) rootView,
          activityHood00ActiveImagebuttonInfoReadonly, activityHood00ActiveImagebuttonStop,
          activityHood00ActiveLblOffline, activityHood00ActiveLblStatus, activityHood00ActiveLblStop,
          activityHood00ActiveOfflineContainer, activityHood00ActiveSearchingContainer,
          activityHood00ActiveStopContainer, activityHood00ActiveTimer,
          activityHood00BottomBanconeContainer, activityHood00SettingsContainer,
          activityHood00StatusActiveBubbleContainer, activityHood01AirImagebuttonPow1,
          activityHood01AirImagebuttonPow2, activityHood01AirImagebuttonPow3,
          activityHood01AirImagebuttonPow4, activityHood01AirPowerPanel, activityHood01AirTxtPow1Text,
          activityHood01AirTxtPow2Text, activityHood01AirTxtPow3Text, activityHood01AirTxtPow4Text,
          activityNrlm01Bg, activityNrlm02RegisterAppliancedataScrollContainer,
          activityShowSelectedHoodApplianceimageContainer, activityShowSelectedHoodBobblecontainer,
          activityShowSelectedHoodButtonSettings, activityShowSelectedHoodButtonThelight2,
          activityShowSelectedHoodContainerAir, activityShowSelectedHoodContainerDissuasore,
          activityShowSelectedHoodContainerLight, activityShowSelectedHoodImageThelight,
          activityShowSelectedHoodImageThelight2, activityShowSelectedHoodImagebuttonAir,
          activityShowSelectedHoodImagebuttonBack, activityShowSelectedHoodImagebuttonDissuasore,
          activityShowSelectedHoodImagebuttonSettings, activityShowSelectedHoodImagebuttonThelight,
          activityShowSelectedHoodLabelAir, activityShowSelectedHoodLabelThelight,
          activityShowSelectedHoodLblDissuasore, activityShowSelectedHoodRomContainer,
          activityShowSelectedHoodRomLbl, activityShowSelectedHoodTextBack, drawerLayout,
          errorEntryPoint, hoodReadonlyPopupCloseButton, hoodReadonlyPopupContainer,
          hoodReadonlyPopupImage, hoodReadonlyPopupText, imageView2, messageEntryPoint,
          navigationFragmentContainer, progressBar1, researchButton);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name in the
    // form package:type/entry, so the message names the missing view instead of showing a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name appended by concat. Both inflate
    // methods surface this same exception, because each ends in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
