/*
 * Binds the views of the activity_washer_03_myfavs layout to typed fields, so callers reach them
 * without repeated findViewById calls. Control enters through one of the inflate overloads, which
 * inflate the layout and hand its root to bind, or directly through bind when a view tree already
 * exists. bind looks up every id in a fixed order and keeps the last required id in a local, so
 * that a missing required view can be reported by name. Only then does it call the private
 * constructor. The resulting object holds no other state: each field is final and set once, and
 * getRoot returns the top RelativeLayout.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;
import it.pelralix.core.customviews.CandyHorizontalListview;
import it.pelralix.core.customviews.CandyStepperView;

/**
 * Holds the view references for one inflated instance of the layout. The fields point at the
 * specific views of the tree passed to bind and, being final, are never refreshed, so each new
 * inflation needs its own binding.
 */
public final class ActivityWasher03MyfavsBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot. bind casts the view it receives to RelativeLayout,
   * so this is the same object the caller passed in.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields marked NonNull match ids that bind checks one by one. If any of them is absent, the
   * constructor is never reached and bind throws, so a binding that was built always has these
   * set.
   */
  @NonNull
  public final RelativeLayout activityNrlm02RegisterAppliancedataScrollContainer;

  /**
   * Fields marked Nullable come from lookups that bind does not check. They hold null whenever the
   * bound tree has no view with that id, so every use needs a null check.
   */
  @Nullable
  public final LinearLayout activityNrlmConnectapplianceScrollAppliancesInsertpoint;

  @Nullable
  public final RelativeLayout activityShowSelectedApplianceApplianceimageContainer;

  @Nullable
  public final ImageView activityShowWasherFavsBg;

  @Nullable
  public final ImageView activityShowWasherFavsBgBottomShelf;

  @Nullable
  public final ImageView activityShowWasherFavsTopShelf;

  /**
   * Required, even though it is checked in bind right after five optional lookups. A tree that
   * lacks the background and shelf images but has this button still gets past this point.
   */
  @NonNull
  public final Button activityWash03FavoritesAllprogsPanelButtonBacktofav;

  @NonNull
  public final RelativeLayout activityWash03FavoritesAllprogsPanelContainer;

  @NonNull
  public final CandyHorizontalListview activityWash03FavoritesAllprogsPanelHorizontalList;

  @NonNull
  public final ImageButton activityWash03FavoritesAllprogsPanelImagebuttonBacktofav;

  @NonNull
  public final Button activityWash03FavoritesFavsPanelButtonAddfav;

  @NonNull
  public final RelativeLayout activityWash03FavoritesFavsPanelContainer;

  /**
   * Declared as plain View, so whatever view class carries this id is accepted. Using methods
   * beyond View needs a cast, which fails at run time if the layout uses an unexpected class.
   */
  @NonNull
  public final View activityWash03FavoritesFavsPanelContainerAdd;

  @NonNull
  public final LinearLayout activityWash03FavoritesFavsPanelContainerBacktofav;

  @NonNull
  public final LinearLayout activityWash03FavoritesFavsPanelContainerEdit;

  @NonNull
  public final CandyHorizontalListview activityWash03FavoritesFavsPanelHorizontalList;

  @NonNull
  public final ImageButton activityWash03FavoritesFavsPanelImagebuttonAdd;

  @NonNull
  public final Button activityWash03FavoritesFavsPanelTitleButton;

  @NonNull
  public final ImageButton activityWash03FavoritesFavsPanelTitleImagebutton;

  @NonNull
  public final RelativeLayout activityWash03FavoritesParameterPanelContainer;

  @NonNull
  public final CandyStepperView activityWash03FavoritesStepSoil;

  @NonNull
  public final CandyStepperView activityWash03FavoritesStepSpeed;

  @NonNull
  public final CandyStepperView activityWash03FavoritesStepTemperature;

  /**
   * Optional, while the edit container declared just above it is required. Code that touches this
   * image must handle null even when the edit container exists.
   */
  @Nullable
  public final ImageView activityWasher03FavoritesFavsPanelPencilImage;

  @NonNull
  public final TextView activityWasher03LblSoilLabel;

  @NonNull
  public final ImageView activityWasher03LblSpinspeedIcon;

  @NonNull
  public final TextView activityWasher03LblSpinspeedLabel;

  @NonNull
  public final ImageView activityWasher03LblTemperatureIcon;

  @NonNull
  public final TextView activityWasher03LblTemperatureLabel;

  @Nullable
  public final RelativeLayout activityWasher03MyfavsBackcontainer;

  @NonNull
  public final ImageButton activityWasher03MyfavsImagebuttonBack;

  @NonNull
  public final TextView activityWasher03MyfavsLabelBack;

  @Nullable
  public final ImageView activityWasher03MyfavsLogo;

  @Nullable
  public final RelativeLayout activityWasher03MyfavsPanelsContainer;

  @Nullable
  public final HorizontalScrollView activityWasher03MyfavsScrollAppliances;

  @NonNull
  public final LinearLayout activityWasher03OptionsContainer;

  /**
   * Like the spin and temperature containers below, typed as plain View. bind checks only that a
   * view with this id is present, not what class it is.
   */
  @NonNull
  public final View activityWasher03ParamSoilContainer;

  @NonNull
  public final View activityWasher03ParamSpinContainer;

  @NonNull
  public final View activityWasher03ParamTempContainer;

  @Nullable
  public final RelativeLayout activityWasher03QuickstartButtonstart;

  @NonNull
  public final ImageButton activityWasher03QuickstartDelaybutton;

  @Nullable
  public final RelativeLayout activityWasher03QuickstartDelaybuttonContainer;

  @NonNull
  public final TextView activityWasher03QuickstartDelaytext;

  @NonNull
  public final RelativeLayout activityWasher03QuickstartNextbuttonContainer;

  @NonNull
  public final ImageButton activityWasher03QuickstartStartbutton;

  @NonNull
  public final TextView activityWasher03QuickstartStartbuttonText;

  @NonNull
  public final TextView activityWasher03TxtSelectedProgramName;

  @NonNull
  public final RelativeLayout delayEntryPoint;

  /**
   * imageView1 is required while imageView2 below is optional. bind fails when imageView1 is
   * absent but not when imageView2 is.
   */
  @NonNull
  public final ImageView imageView1;

  @Nullable
  public final ImageView imageView2;

  /**
   * Required TextView, so code that shows or hides it can use it without a null check once bind
   * has succeeded.
   */
  @NonNull
  public final TextView noFavsPresent;

  @Nullable
  public final ImageView phoneApplianceIconLarge;

  @Nullable
  public final ImageView phoneApplianceIconLargeSelected;

  @Nullable
  public final ScrollView scrollView1;

  /**
   * Private, so the only route to an instance is bind, which has already checked the required
   * views. The arguments are positional and many share a type, so swapping two RelativeLayout or
   * ImageView arguments would compile and silently bind the wrong views. Keep this parameter list
   * in the same order as the fields and as the call in bind.
   */
  private ActivityWasher03MyfavsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityNrlm02RegisterAppliancedataScrollContainer,
      @Nullable LinearLayout activityNrlmConnectapplianceScrollAppliancesInsertpoint,
      @Nullable RelativeLayout activityShowSelectedApplianceApplianceimageContainer,
      @Nullable ImageView activityShowWasherFavsBg,
      @Nullable ImageView activityShowWasherFavsBgBottomShelf,
      @Nullable ImageView activityShowWasherFavsTopShelf,
      @NonNull Button activityWash03FavoritesAllprogsPanelButtonBacktofav,
      @NonNull RelativeLayout activityWash03FavoritesAllprogsPanelContainer,
      @NonNull CandyHorizontalListview activityWash03FavoritesAllprogsPanelHorizontalList,
      @NonNull ImageButton activityWash03FavoritesAllprogsPanelImagebuttonBacktofav,
      @NonNull Button activityWash03FavoritesFavsPanelButtonAddfav,
      @NonNull RelativeLayout activityWash03FavoritesFavsPanelContainer,
      @NonNull View activityWash03FavoritesFavsPanelContainerAdd,
      @NonNull LinearLayout activityWash03FavoritesFavsPanelContainerBacktofav,
      @NonNull LinearLayout activityWash03FavoritesFavsPanelContainerEdit,
      @NonNull CandyHorizontalListview activityWash03FavoritesFavsPanelHorizontalList,
      @NonNull ImageButton activityWash03FavoritesFavsPanelImagebuttonAdd,
      @NonNull Button activityWash03FavoritesFavsPanelTitleButton,
      @NonNull ImageButton activityWash03FavoritesFavsPanelTitleImagebutton,
      @NonNull RelativeLayout activityWash03FavoritesParameterPanelContainer,
      @NonNull CandyStepperView activityWash03FavoritesStepSoil,
      @NonNull CandyStepperView activityWash03FavoritesStepSpeed,
      @NonNull CandyStepperView activityWash03FavoritesStepTemperature,
      @Nullable ImageView activityWasher03FavoritesFavsPanelPencilImage,
      @NonNull TextView activityWasher03LblSoilLabel,
      @NonNull ImageView activityWasher03LblSpinspeedIcon,
      @NonNull TextView activityWasher03LblSpinspeedLabel,
      @NonNull ImageView activityWasher03LblTemperatureIcon,
      @NonNull TextView activityWasher03LblTemperatureLabel,
      @Nullable RelativeLayout activityWasher03MyfavsBackcontainer,
      @NonNull ImageButton activityWasher03MyfavsImagebuttonBack,
      @NonNull TextView activityWasher03MyfavsLabelBack, @Nullable ImageView activityWasher03MyfavsLogo,
      @Nullable RelativeLayout activityWasher03MyfavsPanelsContainer,
      @Nullable HorizontalScrollView activityWasher03MyfavsScrollAppliances,
      @NonNull LinearLayout activityWasher03OptionsContainer,
      @NonNull View activityWasher03ParamSoilContainer,
      @NonNull View activityWasher03ParamSpinContainer,
      @NonNull View activityWasher03ParamTempContainer,
      @Nullable RelativeLayout activityWasher03QuickstartButtonstart,
      @NonNull ImageButton activityWasher03QuickstartDelaybutton,
      @Nullable RelativeLayout activityWasher03QuickstartDelaybuttonContainer,
      @NonNull TextView activityWasher03QuickstartDelaytext,
      @NonNull RelativeLayout activityWasher03QuickstartNextbuttonContainer,
      @NonNull ImageButton activityWasher03QuickstartStartbutton,
      @NonNull TextView activityWasher03QuickstartStartbuttonText,
      @NonNull TextView activityWasher03TxtSelectedProgramName,
      @NonNull RelativeLayout delayEntryPoint, @NonNull ImageView imageView1,
      @Nullable ImageView imageView2, @NonNull TextView noFavsPresent,
      @Nullable ImageView phoneApplianceIconLarge,
      @Nullable ImageView phoneApplianceIconLargeSelected, @Nullable ScrollView scrollView1) {
    // Plain assignments with no null checks. The NonNull promise for the required fields rests
    // entirely on the checks bind makes before this call.
    this.rootView = rootView;
    this.activityNrlm02RegisterAppliancedataScrollContainer = activityNrlm02RegisterAppliancedataScrollContainer;
    this.activityNrlmConnectapplianceScrollAppliancesInsertpoint = activityNrlmConnectapplianceScrollAppliancesInsertpoint;
    this.activityShowSelectedApplianceApplianceimageContainer = activityShowSelectedApplianceApplianceimageContainer;
    this.activityShowWasherFavsBg = activityShowWasherFavsBg;
    this.activityShowWasherFavsBgBottomShelf = activityShowWasherFavsBgBottomShelf;
    this.activityShowWasherFavsTopShelf = activityShowWasherFavsTopShelf;
    this.activityWash03FavoritesAllprogsPanelButtonBacktofav = activityWash03FavoritesAllprogsPanelButtonBacktofav;
    this.activityWash03FavoritesAllprogsPanelContainer = activityWash03FavoritesAllprogsPanelContainer;
    this.activityWash03FavoritesAllprogsPanelHorizontalList = activityWash03FavoritesAllprogsPanelHorizontalList;
    this.activityWash03FavoritesAllprogsPanelImagebuttonBacktofav = activityWash03FavoritesAllprogsPanelImagebuttonBacktofav;
    this.activityWash03FavoritesFavsPanelButtonAddfav = activityWash03FavoritesFavsPanelButtonAddfav;
    this.activityWash03FavoritesFavsPanelContainer = activityWash03FavoritesFavsPanelContainer;
    this.activityWash03FavoritesFavsPanelContainerAdd = activityWash03FavoritesFavsPanelContainerAdd;
    this.activityWash03FavoritesFavsPanelContainerBacktofav = activityWash03FavoritesFavsPanelContainerBacktofav;
    this.activityWash03FavoritesFavsPanelContainerEdit = activityWash03FavoritesFavsPanelContainerEdit;
    this.activityWash03FavoritesFavsPanelHorizontalList = activityWash03FavoritesFavsPanelHorizontalList;
    this.activityWash03FavoritesFavsPanelImagebuttonAdd = activityWash03FavoritesFavsPanelImagebuttonAdd;
    this.activityWash03FavoritesFavsPanelTitleButton = activityWash03FavoritesFavsPanelTitleButton;
    this.activityWash03FavoritesFavsPanelTitleImagebutton = activityWash03FavoritesFavsPanelTitleImagebutton;
    this.activityWash03FavoritesParameterPanelContainer = activityWash03FavoritesParameterPanelContainer;
    this.activityWash03FavoritesStepSoil = activityWash03FavoritesStepSoil;
    this.activityWash03FavoritesStepSpeed = activityWash03FavoritesStepSpeed;
    this.activityWash03FavoritesStepTemperature = activityWash03FavoritesStepTemperature;
    this.activityWasher03FavoritesFavsPanelPencilImage = activityWasher03FavoritesFavsPanelPencilImage;
    this.activityWasher03LblSoilLabel = activityWasher03LblSoilLabel;
    this.activityWasher03LblSpinspeedIcon = activityWasher03LblSpinspeedIcon;
    this.activityWasher03LblSpinspeedLabel = activityWasher03LblSpinspeedLabel;
    this.activityWasher03LblTemperatureIcon = activityWasher03LblTemperatureIcon;
    this.activityWasher03LblTemperatureLabel = activityWasher03LblTemperatureLabel;
    this.activityWasher03MyfavsBackcontainer = activityWasher03MyfavsBackcontainer;
    this.activityWasher03MyfavsImagebuttonBack = activityWasher03MyfavsImagebuttonBack;
    this.activityWasher03MyfavsLabelBack = activityWasher03MyfavsLabelBack;
    this.activityWasher03MyfavsLogo = activityWasher03MyfavsLogo;
    this.activityWasher03MyfavsPanelsContainer = activityWasher03MyfavsPanelsContainer;
    this.activityWasher03MyfavsScrollAppliances = activityWasher03MyfavsScrollAppliances;
    this.activityWasher03OptionsContainer = activityWasher03OptionsContainer;
    this.activityWasher03ParamSoilContainer = activityWasher03ParamSoilContainer;
    this.activityWasher03ParamSpinContainer = activityWasher03ParamSpinContainer;
    this.activityWasher03ParamTempContainer = activityWasher03ParamTempContainer;
    this.activityWasher03QuickstartButtonstart = activityWasher03QuickstartButtonstart;
    this.activityWasher03QuickstartDelaybutton = activityWasher03QuickstartDelaybutton;
    this.activityWasher03QuickstartDelaybuttonContainer = activityWasher03QuickstartDelaybuttonContainer;
    this.activityWasher03QuickstartDelaytext = activityWasher03QuickstartDelaytext;
    this.activityWasher03QuickstartNextbuttonContainer = activityWasher03QuickstartNextbuttonContainer;
    this.activityWasher03QuickstartStartbutton = activityWasher03QuickstartStartbutton;
    this.activityWasher03QuickstartStartbuttonText = activityWasher03QuickstartStartbuttonText;
    this.activityWasher03TxtSelectedProgramName = activityWasher03TxtSelectedProgramName;
    this.delayEntryPoint = delayEntryPoint;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.noFavsPresent = noFavsPresent;
    this.phoneApplianceIconLarge = phoneApplianceIconLarge;
    this.phoneApplianceIconLargeSelected = phoneApplianceIconLargeSelected;
    this.scrollView1 = scrollView1;
  }

  /**
   * Meets ViewBinding's getRoot with the narrower RelativeLayout return type, so callers get the
   * root without a cast. After inflate with attachToParent false, this is the view the caller
   * itself must place in a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root; no lookup happens on each call.
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root therefore gets no layout parameters
   * from a parent, and the caller places getRoot() itself.
   */
  @NonNull
  public static ActivityWasher03MyfavsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it, optionally adding the root to parent. Passing a parent with
   * attachToParent false still lets the inflater build layout parameters for the root from that
   * parent, without adding the root to it.
   */
  @NonNull
  public static ActivityWasher03MyfavsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater returns the parent, not the
    // inflated root, when it attaches. Inflating unattached keeps root pointing at the layout's
    // own top view, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_washer_03_myfavs, parent, false);
    // When attachToParent is true, parent must be non-null. Nothing here checks it, so a null
    // parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. If a required view is missing, the exception is thrown
    // with the root already added to parent.
    return bind(root);
  }

  /**
   * Builds a binding over an existing tree, for example one inflated elsewhere. rootView must be a
   * RelativeLayout, or the final cast throws ClassCastException. It must also contain every
   * required id, or a NullPointerException names the first one missing, in the order checked
   * below.
   */
  @NonNull
  public static ActivityWasher03MyfavsBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent required lookup. Optional lookups pass their R.id constant
    // directly and leave it untouched, so after a break it names exactly the required view that
    // was not found.
    int id;
    // Labeled block used as a forward jump. Each failed required check breaks out to the error
    // path after the block, while success reaches the return inside it. The code after the block
    // is therefore reached only on failure.
    missingId: {
      // Checked first, so when several required views are missing, the message names this one. The
      // order of these checks decides which missing id is reported, and later ids are not looked
      // up at all.
      id = R.id.activity_nrlm_02_register_appliancedata_scroll_container;
      // findChildViewById returns null when no view has the id, which sends control to the error
      // path. For the typed lookups, a view that has the right id but an incompatible class throws
      // ClassCastException at the assignment instead of reaching the missing-id message.
      RelativeLayout activityNrlm02RegisterAppliancedataScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm02RegisterAppliancedataScrollContainer == null) {
        break missingId;
      }

      // Optional lookup: a null result is kept as is and later stored in the Nullable field, so
      // the absence of this view never stops binding.
      LinearLayout activityNrlmConnectapplianceScrollAppliancesInsertpoint = ViewBindings.findChildViewById(rootView, R.id.activity_nrlm_connectappliance_scroll_appliances_insertpoint);

      RelativeLayout activityShowSelectedApplianceApplianceimageContainer = ViewBindings.findChildViewById(rootView, R.id.activity_show_selected_appliance_applianceimage_container);

      ImageView activityShowWasherFavsBg = ViewBindings.findChildViewById(rootView, R.id.activity_show_washer_favs_bg);

      ImageView activityShowWasherFavsBgBottomShelf = ViewBindings.findChildViewById(rootView, R.id.activity_show_washer_favs_bg_bottom_shelf);

      ImageView activityShowWasherFavsTopShelf = ViewBindings.findChildViewById(rootView, R.id.activity_show_washer_favs_top_shelf);

      // Required checks resume here. id is reassigned before each required lookup, so the error
      // path always reports the view that actually failed.
      id = R.id.activity_wash_03_favorites_allprogs_panel_button_backtofav;
      Button activityWash03FavoritesAllprogsPanelButtonBacktofav = ViewBindings.findChildViewById(rootView, id);
      if (activityWash03FavoritesAllprogsPanelButtonBacktofav == null) {
        break missingId;
      }

      id = R.id.activity_wash_03_favorites_allprogs_panel_container;
      RelativeLayout activityWash03FavoritesAllprogsPanelContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityWash03FavoritesAllprogsPanelContainer == null) {
        break missingId;
      }

      id = R.id.activity_wash_03_favorites_allprogs_panel_horizontal_list;
      CandyHorizontalListview activityWash03FavoritesAllprogsPanelHorizontalList = ViewBindings.findChildViewById(rootView, id);
      if (activityWash03FavoritesAllprogsPanelHorizontalList == null) {
        break missingId;
      }

      id = R.id.activity_wash_03_favorites_allprogs_panel_imagebutton_backtofav;
      ImageButton activityWash03FavoritesAllprogsPanelImagebuttonBacktofav = ViewBindings.findChildViewById(rootView, id);
      if (activityWash03FavoritesAllprogsPanelImagebuttonBacktofav == null) {
        break missingId;
      }

      id = R.id.activity_wash_03_favorites_favs_panel_button_addfav;
      Button activityWash03FavoritesFavsPanelButtonAddfav = ViewBindings.findChildViewById(rootView, id);
      if (activityWash03FavoritesFavsPanelButtonAddfav == null) {
        break missingId;
      }

      id = R.id.activity_wash_03_favorites_favs_panel_container;
      RelativeLayout activityWash03FavoritesFavsPanelContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityWash03FavoritesFavsPanelContainer == null) {
        break missingId;
      }

      id = R.id.activity_wash_03_favorites_favs_panel_container_add;
      View activityWash03FavoritesFavsPanelContainerAdd = ViewBindings.findChildViewById(rootView, id);
      if (activityWash03FavoritesFavsPanelContainerAdd == null) {
        break missingId;
      }

      id = R.id.activity_wash_03_favorites_favs_panel_container_backtofav;
      LinearLayout activityWash03FavoritesFavsPanelContainerBacktofav = ViewBindings.findChildViewById(rootView, id);
      if (activityWash03FavoritesFavsPanelContainerBacktofav == null) {
        break missingId;
      }

      id = R.id.activity_wash_03_favorites_favs_panel_container_edit;
      LinearLayout activityWash03FavoritesFavsPanelContainerEdit = ViewBindings.findChildViewById(rootView, id);
      if (activityWash03FavoritesFavsPanelContainerEdit == null) {
        break missingId;
      }

      id = R.id.activity_wash_03_favorites_favs_panel_horizontal_list;
      CandyHorizontalListview activityWash03FavoritesFavsPanelHorizontalList = ViewBindings.findChildViewById(rootView, id);
      if (activityWash03FavoritesFavsPanelHorizontalList == null) {
        break missingId;
      }

      id = R.id.activity_wash_03_favorites_favs_panel_imagebutton_add;
      ImageButton activityWash03FavoritesFavsPanelImagebuttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (activityWash03FavoritesFavsPanelImagebuttonAdd == null) {
        break missingId;
      }

      id = R.id.activity_wash_03_favorites_favs_panel_title_button;
      Button activityWash03FavoritesFavsPanelTitleButton = ViewBindings.findChildViewById(rootView, id);
      if (activityWash03FavoritesFavsPanelTitleButton == null) {
        break missingId;
      }

      id = R.id.activity_wash_03_favorites_favs_panel_title_imagebutton;
      ImageButton activityWash03FavoritesFavsPanelTitleImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (activityWash03FavoritesFavsPanelTitleImagebutton == null) {
        break missingId;
      }

      id = R.id.activity_wash_03_favorites_parameter_panel_container;
      RelativeLayout activityWash03FavoritesParameterPanelContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityWash03FavoritesParameterPanelContainer == null) {
        break missingId;
      }

      // The soil, speed and temperature stepper lookups are each required. A tree missing any one
      // of them stops binding at that check, and the later lookups are skipped.
      id = R.id.activity_wash_03_favorites_step_soil;
      CandyStepperView activityWash03FavoritesStepSoil = ViewBindings.findChildViewById(rootView, id);
      if (activityWash03FavoritesStepSoil == null) {
        break missingId;
      }

      id = R.id.activity_wash_03_favorites_step_speed;
      CandyStepperView activityWash03FavoritesStepSpeed = ViewBindings.findChildViewById(rootView, id);
      if (activityWash03FavoritesStepSpeed == null) {
        break missingId;
      }

      id = R.id.activity_wash_03_favorites_step_temperature;
      CandyStepperView activityWash03FavoritesStepTemperature = ViewBindings.findChildViewById(rootView, id);
      if (activityWash03FavoritesStepTemperature == null) {
        break missingId;
      }

      // Optional lookup in the middle of the required run. It does not reassign id, so a later
      // failure still reports the correct required name.
      ImageView activityWasher03FavoritesFavsPanelPencilImage = ViewBindings.findChildViewById(rootView, R.id.activity_washer_03_favorites_favs_panel_pencil_image);

      id = R.id.activity_washer_03_lbl_soil_label;
      TextView activityWasher03LblSoilLabel = ViewBindings.findChildViewById(rootView, id);
      if (activityWasher03LblSoilLabel == null) {
        break missingId;
      }

      id = R.id.activity_washer_03_lbl_spinspeed_icon;
      ImageView activityWasher03LblSpinspeedIcon = ViewBindings.findChildViewById(rootView, id);
      if (activityWasher03LblSpinspeedIcon == null) {
        break missingId;
      }

      id = R.id.activity_washer_03_lbl_spinspeed_label;
      TextView activityWasher03LblSpinspeedLabel = ViewBindings.findChildViewById(rootView, id);
      if (activityWasher03LblSpinspeedLabel == null) {
        break missingId;
      }

      id = R.id.activity_washer_03_lbl_temperature_icon;
      ImageView activityWasher03LblTemperatureIcon = ViewBindings.findChildViewById(rootView, id);
      if (activityWasher03LblTemperatureIcon == null) {
        break missingId;
      }

      id = R.id.activity_washer_03_lbl_temperature_label;
      TextView activityWasher03LblTemperatureLabel = ViewBindings.findChildViewById(rootView, id);
      if (activityWasher03LblTemperatureLabel == null) {
        break missingId;
      }

      // Optional, between required checks. The back button and back label that follow are
      // required, so a tree may lack this container but must still have both of them.
      RelativeLayout activityWasher03MyfavsBackcontainer = ViewBindings.findChildViewById(rootView, R.id.activity_washer_03_myfavs_backcontainer);

      id = R.id.activity_washer_03_myfavs_imagebutton_back;
      ImageButton activityWasher03MyfavsImagebuttonBack = ViewBindings.findChildViewById(rootView, id);
      if (activityWasher03MyfavsImagebuttonBack == null) {
        break missingId;
      }

      id = R.id.activity_washer_03_myfavs_label_back;
      TextView activityWasher03MyfavsLabelBack = ViewBindings.findChildViewById(rootView, id);
      if (activityWasher03MyfavsLabelBack == null) {
        break missingId;
      }

      // Three optional lookups in a row. None of them affect id or can end binding.
      ImageView activityWasher03MyfavsLogo = ViewBindings.findChildViewById(rootView, R.id.activity_washer_03_myfavs_logo);

      RelativeLayout activityWasher03MyfavsPanelsContainer = ViewBindings.findChildViewById(rootView, R.id.activity_washer_03_myfavs_panels_container);

      HorizontalScrollView activityWasher03MyfavsScrollAppliances = ViewBindings.findChildViewById(rootView, R.id.activity_washer_03_myfavs_scroll_appliances);

      id = R.id.activity_washer_03_options_container;
      LinearLayout activityWasher03OptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityWasher03OptionsContainer == null) {
        break missingId;
      }

      id = R.id.activity_washer_03_param_soil_container;
      View activityWasher03ParamSoilContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityWasher03ParamSoilContainer == null) {
        break missingId;
      }

      id = R.id.activity_washer_03_param_spin_container;
      View activityWasher03ParamSpinContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityWasher03ParamSpinContainer == null) {
        break missingId;
      }

      id = R.id.activity_washer_03_param_temp_container;
      View activityWasher03ParamTempContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityWasher03ParamTempContainer == null) {
        break missingId;
      }

      // Optional, unlike the delay button and start button checked around it. The quick-start area
      // may lack this container and still bind.
      RelativeLayout activityWasher03QuickstartButtonstart = ViewBindings.findChildViewById(rootView, R.id.activity_washer_03_quickstart_buttonstart);

      id = R.id.activity_washer_03_quickstart_delaybutton;
      ImageButton activityWasher03QuickstartDelaybutton = ViewBindings.findChildViewById(rootView, id);
      if (activityWasher03QuickstartDelaybutton == null) {
        break missingId;
      }

      // Optional like the start container above. The delay text checked next remains required.
      RelativeLayout activityWasher03QuickstartDelaybuttonContainer = ViewBindings.findChildViewById(rootView, R.id.activity_washer_03_quickstart_delaybutton_container);

      id = R.id.activity_washer_03_quickstart_delaytext;
      TextView activityWasher03QuickstartDelaytext = ViewBindings.findChildViewById(rootView, id);
      if (activityWasher03QuickstartDelaytext == null) {
        break missingId;
      }

      id = R.id.activity_washer_03_quickstart_nextbutton_container;
      RelativeLayout activityWasher03QuickstartNextbuttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityWasher03QuickstartNextbuttonContainer == null) {
        break missingId;
      }

      id = R.id.activity_washer_03_quickstart_startbutton;
      ImageButton activityWasher03QuickstartStartbutton = ViewBindings.findChildViewById(rootView, id);
      if (activityWasher03QuickstartStartbutton == null) {
        break missingId;
      }

      id = R.id.activity_washer_03_quickstart_startbutton_text;
      TextView activityWasher03QuickstartStartbuttonText = ViewBindings.findChildViewById(rootView, id);
      if (activityWasher03QuickstartStartbuttonText == null) {
        break missingId;
      }

      id = R.id.activity_washer_03_txt_selected_program_name;
      TextView activityWasher03TxtSelectedProgramName = ViewBindings.findChildViewById(rootView, id);
      if (activityWasher03TxtSelectedProgramName == null) {
        break missingId;
      }

      id = R.id.delay_entry_point;
      RelativeLayout delayEntryPoint = ViewBindings.findChildViewById(rootView, id);
      if (delayEntryPoint == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      // No null check: a tree without imageView2 binds with that field left null.
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, R.id.imageView2);

      id = R.id.no_favs_present;
      TextView noFavsPresent = ViewBindings.findChildViewById(rootView, id);
      if (noFavsPresent == null) {
        break missingId;
      }

      ImageView phoneApplianceIconLarge = ViewBindings.findChildViewById(rootView, R.id.phone_appliance_icon_large);

      ImageView phoneApplianceIconLargeSelected = ViewBindings.findChildViewById(rootView, R.id.phone_appliance_icon_large_selected);

      // Last lookup and optional, so reaching the next statement means every required view was
      // found.
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, R.id.scrollView1);

      // The only success exit. The cast assumes the root itself is a RelativeLayout, and nothing
      // above checks the root's own class. A different root type therefore fails here with
      // ClassCastException, after all the lookups have succeeded.
      return new ActivityWasher03MyfavsBinding((RelativeLayout) rootView,
          activityNrlm02RegisterAppliancedataScrollContainer,
          activityNrlmConnectapplianceScrollAppliancesInsertpoint,
          activityShowSelectedApplianceApplianceimageContainer, activityShowWasherFavsBg,
          activityShowWasherFavsBgBottomShelf, activityShowWasherFavsTopShelf,
          activityWash03FavoritesAllprogsPanelButtonBacktofav,
          activityWash03FavoritesAllprogsPanelContainer,
          activityWash03FavoritesAllprogsPanelHorizontalList,
          activityWash03FavoritesAllprogsPanelImagebuttonBacktofav,
          activityWash03FavoritesFavsPanelButtonAddfav,
          activityWash03FavoritesFavsPanelContainer, activityWash03FavoritesFavsPanelContainerAdd,
          activityWash03FavoritesFavsPanelContainerBacktofav,
          activityWash03FavoritesFavsPanelContainerEdit,
          activityWash03FavoritesFavsPanelHorizontalList,
          activityWash03FavoritesFavsPanelImagebuttonAdd,
          activityWash03FavoritesFavsPanelTitleButton,
          activityWash03FavoritesFavsPanelTitleImagebutton,
          activityWash03FavoritesParameterPanelContainer, activityWash03FavoritesStepSoil,
          activityWash03FavoritesStepSpeed, activityWash03FavoritesStepTemperature,
          activityWasher03FavoritesFavsPanelPencilImage, activityWasher03LblSoilLabel,
          activityWasher03LblSpinspeedIcon, activityWasher03LblSpinspeedLabel,
          activityWasher03LblTemperatureIcon, activityWasher03LblTemperatureLabel,
          activityWasher03MyfavsBackcontainer, activityWasher03MyfavsImagebuttonBack,
          activityWasher03MyfavsLabelBack, activityWasher03MyfavsLogo,
          activityWasher03MyfavsPanelsContainer, activityWasher03MyfavsScrollAppliances,
          activityWasher03OptionsContainer, activityWasher03ParamSoilContainer,
          activityWasher03ParamSpinContainer, activityWasher03ParamTempContainer,
          activityWasher03QuickstartButtonstart, activityWasher03QuickstartDelaybutton,
          activityWasher03QuickstartDelaybuttonContainer, activityWasher03QuickstartDelaytext,
          activityWasher03QuickstartNextbuttonContainer, activityWasher03QuickstartStartbutton,
          activityWasher03QuickstartStartbuttonText, activityWasher03TxtSelectedProgramName,
          delayEntryPoint, imageView1, imageView2, noFavsPresent, phoneApplianceIconLarge,
          phoneApplianceIconLargeSelected, scrollView1);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, so the message is readable without looking the number up. For
    // example, the name ends in id/delay_entry_point when that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers are not forced to catch it. A missing required view surfaces at bind
    // time, naming the id, instead of as a later null dereference on a NonNull field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
