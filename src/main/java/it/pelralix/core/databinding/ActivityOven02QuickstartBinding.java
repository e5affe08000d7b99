/*
 * Gives typed, final references to the views of the activity_oven_02_quickstart layout, so callers
 * avoid repeated id lookups and casts. Either inflate overload inflates that layout and hands its
 * root to bind. bind looks up every id in a fixed order and passes the results to the private
 * constructor. Ten views are required: if any of them is absent, bind throws a
 * NullPointerException naming that id and builds no binding. The other views are stored as found,
 * so their fields are null when the inflated layout lacks them, and callers must check before use.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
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
import it.pelralix.core.customviews.CandyThermometerView;

public final class ActivityOven02QuickstartBinding implements ViewBinding {
   /**
    * Root of the inflated layout. bind casts the view it is given to RelativeLayout before storing
    * it here, and getRoot returns this same instance on every call.
    */
   @NonNull
   private final RelativeLayout rootView;

   @Nullable
   public final ImageView ImageView02;

   @Nullable
   public final LinearLayout LinearLayout01;

   /**
    * Required. This is the first required view bind checks, so if several required views are
    * missing, the exception names this id.
    */
   @NonNull
   public final ImageButton activityNrlm02QuickstartImagebuttonBack;

   @Nullable
   public final TextView activityNrlm02QuickstartLblBack;

   @Nullable
   public final TextView activityNrlm02QuickstartTextBack;

   /**
    * Required; its absence makes bind throw rather than store null.
    */
   @NonNull
   public final RelativeLayout activityNrlm02RegisterAppliancedataScrollContainer;

   @Nullable
   public final RelativeLayout activityNrlm02RegisterAppliancedataScrollContainerContainer;

   @Nullable
   public final LinearLayout activityNrlmConnectapplianceScrollAppliancesInsertpoint;

   @Nullable
   public final ImageButton activityOven01QuickstartImagebuttonDelay;

   @Nullable
   public final RelativeLayout activityOven01QuickstartImagebuttonDelayContainer;

   @Nullable
   public final ImageButton activityOven01QuickstartImagebuttonStart;

   @Nullable
   public final TextView activityOven01QuickstartLblDelay;

   @Nullable
   public final TextView activityOven01QuickstartLblStart;

   /**
    * Typed as plain View, so any view class carrying this id passes the lookup's cast; bind only
    * demands that it is non-null.
    */
   @NonNull
   public final View activityOven02QuickstartBackbuttonContainer;

   @Nullable
   public final ImageButton activityOven02QuickstartDelaybutton;

   @Nullable
   public final RelativeLayout activityOven02QuickstartDelaybuttonContainer;

   @Nullable
   public final TextView activityOven02QuickstartDelaybuttonText;

   /**
    * Required GridView. If the view with this id has another class, the assignment in bind fails
    * with ClassCastException instead of the missing-view exception.
    */
   @NonNull
   public final GridView activityOven02QuickstartGrid;

   @Nullable
   public final ImageView activityOven02QuickstartLogo;

   @NonNull
   public final ImageButton activityOven02QuickstartNextbutton;

   @NonNull
   public final RelativeLayout activityOven02QuickstartNextbuttonContainer;

   @NonNull
   public final TextView activityOven02QuickstartNextbuttonText;

   @Nullable
   public final LinearLayout activityOven02QuickstartPanelsContainer;

   @Nullable
   public final HorizontalScrollView activityOven02QuickstartScrollAppliances;

   @NonNull
   public final LinearLayout activityOven02QuickstartTempStepsLayout;

   @Nullable
   public final TextView activityOven02QuickstartTemperature;

   @Nullable
   public final TextView activityOven02QuickstartTextMode;

   /**
    * Required view of type CandyThermometerView. The other field of this type further down uses a
    * different id and is optional.
    */
   @NonNull
   public final CandyThermometerView activityOven02QuickstartTherm;

   @Nullable
   public final ImageView activityOvenQuickstartPhoneBg;

   @Nullable
   public final ImageView activityOvenQuickstartPhoneBottom;

   @Nullable
   public final ImageView activityOvenQuickstartPhoneTop;

   /**
    * Optional, like the other step containers and titles. bind requires no step view, so code
    * using this binding must handle each of them being null.
    */
   @Nullable
   public final RelativeLayout activityOvenQuickstartStep1Container;

   @Nullable
   public final TextView activityOvenQuickstartStep1Message;

   @Nullable
   public final TextView activityOvenQuickstartStep1Title;

   @Nullable
   public final RelativeLayout activityOvenQuickstartStep2Container;

   @Nullable
   public final TextView activityOvenQuickstartStep2Title;

   @Nullable
   public final LinearLayout activityOvenQuickstartStep3ButtonsContainer;

   @Nullable
   public final RelativeLayout activityOvenQuickstartStep3Container;

   @Nullable
   public final ImageView activityOvenQuickstartStep3ReviewPrgIcon;

   @Nullable
   public final TextView activityOvenQuickstartStep3ReviewPrgName;

   @Nullable
   public final RelativeLayout activityOvenQuickstartStep3ReviewTemperatureContainer;

   /**
    * Same type as activityOven02QuickstartTherm but optional, so it may be null even when that one
    * is present.
    */
   @Nullable
   public final CandyThermometerView activityOvenQuickstartStep3ReviewTherm;

   @Nullable
   public final RelativeLayout activityOvenQuickstartStep3TemperaturestepContainer;

   @Nullable
   public final TextView activityOvenQuickstartStep3TemperaturestepText;

   @Nullable
   public final TextView activityOvenQuickstartStep3Title;

   @Nullable
   public final RelativeLayout activityShowSelectedApplianceApplianceimageContainer;

   @Nullable
   public final ImageView cellOvenProgButton;

   @Nullable
   public final RelativeLayout cellOvenProgButtonContainer;

   /**
    * Required, and the last id bind checks; every other required view has already been found when
    * this check runs.
    */
   @NonNull
   public final RelativeLayout delayEntryPoint;

   @Nullable
   public final ImageView imageView2;

   @Nullable
   public final ImageView phoneApplianceIconLarge;

   @Nullable
   public final ImageView phoneApplianceIconLargeSelected;

   private ActivityOven02QuickstartBinding(@NonNull RelativeLayout rootView,
       @Nullable ImageView ImageView02, @Nullable LinearLayout LinearLayout01,
       @NonNull ImageButton activityNrlm02QuickstartImagebuttonBack,
       @Nullable TextView activityNrlm02QuickstartLblBack,
       @Nullable TextView activityNrlm02QuickstartTextBack,
       @NonNull RelativeLayout activityNrlm02RegisterAppliancedataScrollContainer,
       @Nullable RelativeLayout activityNrlm02RegisterAppliancedataScrollContainerContainer,
       @Nullable LinearLayout activityNrlmConnectapplianceScrollAppliancesInsertpoint,
       @Nullable ImageButton activityOven01QuickstartImagebuttonDelay,
       @Nullable RelativeLayout activityOven01QuickstartImagebuttonDelayContainer,
       @Nullable ImageButton activityOven01QuickstartImagebuttonStart,
       @Nullable TextView activityOven01QuickstartLblDelay,
       @Nullable TextView activityOven01QuickstartLblStart,
       @NonNull View activityOven02QuickstartBackbuttonContainer,
       @Nullable ImageButton activityOven02QuickstartDelaybutton,
       @Nullable RelativeLayout activityOven02QuickstartDelaybuttonContainer,
       @Nullable TextView activityOven02QuickstartDelaybuttonText,
       @NonNull GridView activityOven02QuickstartGrid, @Nullable ImageView activityOven02QuickstartLogo,
       @NonNull ImageButton activityOven02QuickstartNextbutton,
       @NonNull RelativeLayout activityOven02QuickstartNextbuttonContainer,
       @NonNull TextView activityOven02QuickstartNextbuttonText,
       @Nullable LinearLayout activityOven02QuickstartPanelsContainer,
       @Nullable HorizontalScrollView activityOven02QuickstartScrollAppliances,
       @NonNull LinearLayout activityOven02QuickstartTempStepsLayout,
       @Nullable TextView activityOven02QuickstartTemperature,
       @Nullable TextView activityOven02QuickstartTextMode,
       @NonNull CandyThermometerView activityOven02QuickstartTherm,
       @Nullable ImageView activityOvenQuickstartPhoneBg,
       @Nullable ImageView activityOvenQuickstartPhoneBottom,
       @Nullable ImageView activityOvenQuickstartPhoneTop,
       @Nullable RelativeLayout activityOvenQuickstartStep1Container,
       @Nullable TextView activityOvenQuickstartStep1Message,
       @Nullable TextView activityOvenQuickstartStep1Title,
       @Nullable RelativeLayout activityOvenQuickstartStep2Container,
       @Nullable TextView activityOvenQuickstartStep2Title,
       @Nullable LinearLayout activityOvenQuickstartStep3ButtonsContainer,
       @Nullable RelativeLayout activityOvenQuickstartStep3Container,
       @Nullable ImageView activityOvenQuickstartStep3ReviewPrgIcon,
       @Nullable TextView activityOvenQuickstartStep3ReviewPrgName,
       @Nullable RelativeLayout activityOvenQuickstartStep3ReviewTemperatureContainer,
       @Nullable CandyThermometerView activityOvenQuickstartStep3ReviewTherm,
       @Nullable RelativeLayout activityOvenQuickstartStep3TemperaturestepContainer,
       @Nullable TextView activityOvenQuickstartStep3TemperaturestepText,
       @Nullable TextView activityOvenQuickstartStep3Title,
       @Nullable RelativeLayout activityShowSelectedApplianceApplianceimageContainer,
       @Nullable ImageView cellOvenProgButton,
       @Nullable RelativeLayout cellOvenProgButtonContainer,
       @NonNull RelativeLayout delayEntryPoint, @Nullable ImageView imageView2,
       @Nullable ImageView phoneApplianceIconLarge,
       @Nullable ImageView phoneApplianceIconLargeSelected) {
     // Since every field is final, these assignments are the only place each field is set.
     this.rootView = rootView;
     this.ImageView02 = ImageView02;
     this.LinearLayout01 = LinearLayout01;
     this.activityNrlm02QuickstartImagebuttonBack = activityNrlm02QuickstartImagebuttonBack;
     this.activityNrlm02QuickstartLblBack = activityNrlm02QuickstartLblBack;
     this.activityNrlm02QuickstartTextBack = activityNrlm02QuickstartTextBack;
     this.activityNrlm02RegisterAppliancedataScrollContainer = activityNrlm02RegisterAppliancedataScrollContainer;
     this.activityNrlm02RegisterAppliancedataScrollContainerContainer = activityNrlm02RegisterAppliancedataScrollContainerContainer;
     this.activityNrlmConnectapplianceScrollAppliancesInsertpoint = activityNrlmConnectapplianceScrollAppliancesInsertpoint;
     this.activityOven01QuickstartImagebuttonDelay = activityOven01QuickstartImagebuttonDelay;
     this.activityOven01QuickstartImagebuttonDelayContainer = activityOven01QuickstartImagebuttonDelayContainer;
     this.activityOven01QuickstartImagebuttonStart = activityOven01QuickstartImagebuttonStart;
     this.activityOven01QuickstartLblDelay = activityOven01QuickstartLblDelay;
     this.activityOven01QuickstartLblStart = activityOven01QuickstartLblStart;
     this.activityOven02QuickstartBackbuttonContainer = activityOven02QuickstartBackbuttonContainer;
     this.activityOven02QuickstartDelaybutton = activityOven02QuickstartDelaybutton;
     this.activityOven02QuickstartDelaybuttonContainer = activityOven02QuickstartDelaybuttonContainer;
     this.activityOven02QuickstartDelaybuttonText = activityOven02QuickstartDelaybuttonText;
     this.activityOven02QuickstartGrid = activityOven02QuickstartGrid;
     this.activityOven02QuickstartLogo = activityOven02QuickstartLogo;
     this.activityOven02QuickstartNextbutton = activityOven02QuickstartNextbutton;
     this.activityOven02QuickstartNextbuttonContainer = activityOven02QuickstartNextbuttonContainer;
     this.activityOven02QuickstartNextbuttonText = activityOven02QuickstartNextbuttonText;
     this.activityOven02QuickstartPanelsContainer = activityOven02QuickstartPanelsContainer;
     this.activityOven02QuickstartScrollAppliances = activityOven02QuickstartScrollAppliances;
     this.activityOven02QuickstartTempStepsLayout = activityOven02QuickstartTempStepsLayout;
     this.activityOven02QuickstartTemperature = activityOven02QuickstartTemperature;
     this.activityOven02QuickstartTextMode = activityOven02QuickstartTextMode;
     this.activityOven02QuickstartTherm = activityOven02QuickstartTherm;
     this.activityOvenQuickstartPhoneBg = activityOvenQuickstartPhoneBg;
     this.activityOvenQuickstartPhoneBottom = activityOvenQuickstartPhoneBottom;
     this.activityOvenQuickstartPhoneTop = activityOvenQuickstartPhoneTop;
     this.activityOvenQuickstartStep1Container = activityOvenQuickstartStep1Container;
     this.activityOvenQuickstartStep1Message = activityOvenQuickstartStep1Message;
     this.activityOvenQuickstartStep1Title = activityOvenQuickstartStep1Title;
     this.activityOvenQuickstartStep2Container = activityOvenQuickstartStep2Container;
     this.activityOvenQuickstartStep2Title = activityOvenQuickstartStep2Title;
     this.activityOvenQuickstartStep3ButtonsContainer = activityOvenQuickstartStep3ButtonsContainer;
     this.activityOvenQuickstartStep3Container = activityOvenQuickstartStep3Container;
     this.activityOvenQuickstartStep3ReviewPrgIcon = activityOvenQuickstartStep3ReviewPrgIcon;
     this.activityOvenQuickstartStep3ReviewPrgName = activityOvenQuickstartStep3ReviewPrgName;
     this.activityOvenQuickstartStep3ReviewTemperatureContainer = activityOvenQuickstartStep3ReviewTemperatureContainer;
     this.activityOvenQuickstartStep3ReviewTherm = activityOvenQuickstartStep3ReviewTherm;
     this.activityOvenQuickstartStep3TemperaturestepContainer = activityOvenQuickstartStep3TemperaturestepContainer;
     this.activityOvenQuickstartStep3TemperaturestepText = activityOvenQuickstartStep3TemperaturestepText;
     this.activityOvenQuickstartStep3Title = activityOvenQuickstartStep3Title;
     this.activityShowSelectedApplianceApplianceimageContainer = activityShowSelectedApplianceApplianceimageContainer;
     this.cellOvenProgButton = cellOvenProgButton;
     this.cellOvenProgButtonContainer = cellOvenProgButtonContainer;
     this.delayEntryPoint = delayEntryPoint;
     this.imageView2 = imageView2;
     this.phoneApplianceIconLarge = phoneApplianceIconLarge;
     this.phoneApplianceIconLargeSelected = phoneApplianceIconLargeSelected;
   }

   /**
    * Satisfies ViewBinding with a narrowed return type, so callers get a RelativeLayout without
    * casting, for example to pass to setContentView.
    */
   @Override
   @NonNull
   public RelativeLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static ActivityOven02QuickstartBinding inflate(@NonNull LayoutInflater inflater) {
     // Delegates with a null parent and false, so the result is never attached. With a null
     // parent, LayoutInflater applies no layout parameters from the layout's root element, so
     // whoever adds the root to a container must supply them.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityOven02QuickstartBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Always passes false, even when attachToParent is true. With true, LayoutInflater would
     // return the parent instead of the layout's root, and bind needs the root. The parent, when
     // given, still supplies layout parameters for the root.
     View root = inflater.inflate(R.layout.activity_oven_02_quickstart, parent, false);
     // Attaching is done here by hand instead. When attachToParent is true the parent must be
     // non-null, because addView is called on it.
     if (attachToParent) {
       parent.addView(root);
     }
     // The root goes to bind whether attached or not. bind may throw if a required view is
     // missing; in the attached case the root has already been added to the parent by then.
     return bind(root);
   }

   /**
    * Works on any view, not only one from inflate, as long as it is a RelativeLayout holding the
    * ten required ids. An activity that inflated the layout itself can pass its root here.
    */
   @NonNull
   public static ActivityOven02QuickstartBinding bind(@NonNull View rootView) {
     // Only the required views are checked; the others may be absent from some layout variants.
     int id;
     // Labeled block: a break from any failed required check jumps past the return to the lines
     // after the block, which report the missing id. The block can only be left through that
     // return or a break.
     missingId: {
       // id is set before every lookup, not only before required ones, so that at a break it holds
       // exactly the id whose lookup came back null. Example: if everything up to the grid is
       // present but the grid is not, id equals R.id.activity_oven_02_quickstart_grid at the
       // break, and the message names that id.
       id = R.id.ImageView02;
       // The lookup returns null when the id is not found. The result is cast to the declared
       // local type, so a view of the wrong class throws ClassCastException here rather than
       // yielding null.
       ImageView ImageView02 = ViewBindings.findChildViewById(rootView, id);

       id = R.id.LinearLayout01;
       LinearLayout LinearLayout01 = ViewBindings.findChildViewById(rootView, id);

       id = R.id.activity_nrlm_02_quickstart_imagebutton_back;
       ImageButton activityNrlm02QuickstartImagebuttonBack = ViewBindings.findChildViewById(rootView, id);
       // First required check. When it fails, the optional lookups already done are discarded and
       // no later id is looked up.
       if (activityNrlm02QuickstartImagebuttonBack == null) {
         break missingId;
       }

       id = R.id.activity_nrlm_02_quickstart_lbl_back;
       TextView activityNrlm02QuickstartLblBack = ViewBindings.findChildViewById(rootView, id);

       id = R.id.activity_nrlm_02_quickstart_text_back;
       TextView activityNrlm02QuickstartTextBack = ViewBindings.findChildViewById(rootView, id);

       id = R.id.activity_nrlm_02_register_appliancedata_scroll_container;
       RelativeLayout activityNrlm02RegisterAppliancedataScrollContainer = ViewBindings.findChildViewById(rootView, id);
       // The order of the checks decides which id is reported when more than one required view is
       // missing, since only the first failure is reached.
       if (activityNrlm02RegisterAppliancedataScrollContainer == null) {
         break missingId;
       }

       id = R.id.activity_nrlm_02_register_appliancedata_scroll_container_container;
       RelativeLayout activityNrlm02RegisterAppliancedataScrollContainerContainer = ViewBindings.findChildViewById(rootView, id);

       id = R.id.activity_nrlm_connectappliance_scroll_appliances_insertpoint;
       LinearLayout activityNrlmConnectapplianceScrollAppliancesInsertpoint = ViewBindings.findChildViewById(rootView, id);

       id = R.id.activity_oven_01_quickstart_imagebutton_delay;
       ImageButton activityOven01QuickstartImagebuttonDelay = ViewBindings.findChildViewById(rootView, id);

       id = R.id.activity_oven_01_quickstart_imagebutton_delay_container;
       RelativeLayout activityOven01QuickstartImagebuttonDelayContainer = ViewBindings.findChildViewById(rootView, id);

       id = R.id.activity_oven_01_quickstart_imagebutton_start;
       ImageButton activityOven01QuickstartImagebuttonStart = ViewBindings.findChildViewById(rootView, id);

       id = R.id.activity_oven_01_quickstart_lbl_delay;
       TextView activityOven01QuickstartLblDelay = ViewBindings.findChildViewById(rootView, id);

       id = R.id.activity_oven_01_quickstart_lbl_start;
       TextView activityOven01QuickstartLblStart = ViewBindings.findChildViewById(rootView, id);

       id = R.id.activity_oven_02_quickstart_backbutton_container;
       View activityOven02QuickstartBackbuttonContainer = ViewBindings.findChildViewById(rootView, id);
       // Any view class is accepted here; only null fails.
       if (activityOven02QuickstartBackbuttonContainer == null) {
         break missingId;
       }

       id = R.id.activity_oven_02_quickstart_delaybutton;
       ImageButton activityOven02QuickstartDelaybutton = ViewBindings.findChildViewById(rootView, id);

       id = R.id.activity_oven_02_quickstart_delaybutton_container;
       RelativeLayout activityOven02QuickstartDelaybuttonContainer = ViewBindings.findChildViewById(rootView, id);

       id = R.id.activity_oven_02_quickstart_delaybutton_text;
       TextView activityOven02QuickstartDelaybuttonText = ViewBindings.findChildViewById(rootView, id);

       id = R.id.activity_oven_02_quickstart_grid;
       GridView activityOven02QuickstartGrid = ViewBindings.findChildViewById(rootView, id);
       // Required. When it is absent, the optional views after it are never looked up.
       if (activityOven02QuickstartGrid == null) {
         break missingId;
       }

       id = R.id.activity_oven_02_quickstart_logo;
       ImageView activityOven02QuickstartLogo = ViewBindings.findChildViewById(rootView, id);

       id = R.id.activity_oven_02_quickstart_nextbutton;
       ImageButton activityOven02QuickstartNextbutton = ViewBindings.findChildViewById(rootView, id);
       // The next button, its container and its text are each required on their own; any one of
       // them missing stops bind at that check.
       if (activityOven02QuickstartNextbutton == null) {
         break missingId;
       }

       id = R.id.activity_oven_02_quickstart_nextbutton_container;
       RelativeLayout activityOven02QuickstartNextbuttonContainer = ViewBindings.findChildViewById(rootView, id);
       if (activityOven02QuickstartNextbuttonContainer == null) {
         break missingId;
       }

       id = R.id.activity_oven_02_quickstart_nextbutton_text;
       TextView activityOven02QuickstartNextbuttonText = ViewBindings.findChildViewById(rootView, id);
       if (activityOven02QuickstartNextbuttonText == null) {
         break missingId;
       }

       id = R.id.activity_oven_02_quickstart_panels_container;
       LinearLayout activityOven02QuickstartPanelsContainer = ViewBindings.findChildViewById(rootView, id);

       id = R.id.activity_oven_02_quickstart_scroll_appliances;
       HorizontalScrollView activityOven02QuickstartScrollAppliances = ViewBindings.findChildViewById(rootView, id);

       id = R.id.activity_oven_02_quickstart_temp_steps_layout;
       LinearLayout activityOven02QuickstartTempStepsLayout = ViewBindings.findChildViewById(rootView, id);
       // Passing this check means the temperature-steps layout exists. The optional temperature
       // and mode texts that follow may still be null.
       if (activityOven02QuickstartTempStepsLayout == null) {
         break missingId;
       }

       id = R.id.activity_oven_02_quickstart_temperature;
       TextView activityOven02QuickstartTemperature = ViewBindings.findChildViewById(rootView, id);

       id = R.id.activity_oven_02_quickstart_text_mode;
       TextView activityOven02QuickstartTextMode = ViewBindings.findChildViewById(rootView, id);

       id = R.id.activity_oven_02_quickstart_therm;
       CandyThermometerView activityOven02QuickstartTherm = ViewBindings.findChildViewById(rootView, id);
       // Required CandyThermometerView. A view with this id of another class throws
       // ClassCastException on the line above and never reaches this check.
       if (activityOven02QuickstartTherm == null) {
         break missingId;
       }

       id = R.id.activity_oven_quickstart_phone_bg;
       ImageView activityOvenQuickstartPhoneBg = ViewBindings.findChildViewById(rootView, id);

       id = R.id.activity_oven_quickstart_phone_bottom;
       ImageView activityOvenQuickstartPhoneBottom = ViewBindings.findChildViewById(rootView, id);

       id = R.id.activity_oven_quickstart_phone_top;
       ImageView activityOvenQuickstartPhoneTop = ViewBindings.findChildViewById(rootView, id);

       id = R.id.activity_oven_quickstart_step1_container;
       RelativeLayout activityOvenQuickstartStep1Container = ViewBindings.findChildViewById(rootView, id);

       id = R.id.activity_oven_quickstart_step1_message;
       TextView activityOvenQuickstartStep1Message = ViewBindings.findChildViewById(rootView, id);

       id = R.id.activity_oven_quickstart_step1_title;
       TextView activityOvenQuickstartStep1Title = ViewBindings.findChildViewById(rootView, id);

       id = R.id.activity_oven_quickstart_step2_container;
       RelativeLayout activityOvenQuickstartStep2Container = ViewBindings.findChildViewById(rootView, id);

       id = R.id.activity_oven_quickstart_step2_title;
       TextView activityOvenQuickstartStep2Title = ViewBindings.findChildViewById(rootView, id);

       id = R.id.activity_oven_quickstart_step3_buttons_container;
       LinearLayout activityOvenQuickstartStep3ButtonsContainer = ViewBindings.findChildViewById(rootView, id);

       id = R.id.activity_oven_quickstart_step3_container;
       RelativeLayout activityOvenQuickstartStep3Container = ViewBindings.findChildViewById(rootView, id);

       id = R.id.activity_oven_quickstart_step3_review_prg_icon;
       ImageView activityOvenQuickstartStep3ReviewPrgIcon = ViewBindings.findChildViewById(rootView, id);

       id = R.id.activity_oven_quickstart_step3_review_prg_name;
       TextView activityOvenQuickstartStep3ReviewPrgName = ViewBindings.findChildViewById(rootView, id);

       id = R.id.activity_oven_quickstart_step3_review_temperature_container;
       RelativeLayout activityOvenQuickstartStep3ReviewTemperatureContainer = ViewBindings.findChildViewById(rootView, id);

       id = R.id.activity_oven_quickstart_step3_review_therm;
       CandyThermometerView activityOvenQuickstartStep3ReviewTherm = ViewBindings.findChildViewById(rootView, id);

       id = R.id.activity_oven_quickstart_step3_temperaturestep_container;
       RelativeLayout activityOvenQuickstartStep3TemperaturestepContainer = ViewBindings.findChildViewById(rootView, id);

       id = R.id.activity_oven_quickstart_step3_temperaturestep_text;
       TextView activityOvenQuickstartStep3TemperaturestepText = ViewBindings.findChildViewById(rootView, id);

       id = R.id.activity_oven_quickstart_step3_title;
       TextView activityOvenQuickstartStep3Title = ViewBindings.findChildViewById(rootView, id);

       id = R.id.activity_show_selected_appliance_applianceimage_container;
       RelativeLayout activityShowSelectedApplianceApplianceimageContainer = ViewBindings.findChildViewById(rootView, id);

       id = R.id.cell_oven_prog_button;
       ImageView cellOvenProgButton = ViewBindings.findChildViewById(rootView, id);

       id = R.id.cell_oven_prog_button_container;
       RelativeLayout cellOvenProgButtonContainer = ViewBindings.findChildViewById(rootView, id);

       id = R.id.delay_entry_point;
       RelativeLayout delayEntryPoint = ViewBindings.findChildViewById(rootView, id);
       // Last required check. Passing it means all ten required locals are non-null, which the
       // constructor call below relies on for its @NonNull parameters.
       if (delayEntryPoint == null) {
         break missingId;
       }

       id = R.id.imageView2;
       ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);

       id = R.id.phone_appliance_icon_large;
       ImageView phoneApplianceIconLarge = ViewBindings.findChildViewById(rootView, id);

       id = R.id.phone_appliance_icon_large_selected;
       ImageView phoneApplianceIconLargeSelected = ViewBindings.findChildViewById(rootView, id);

       // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout,
       // and only after all lookups have run. The arguments are positional and must follow the
       // constructor's parameter order exactly.
       return new ActivityOven02QuickstartBinding((RelativeLayout) rootView, ImageView02,
           LinearLayout01, activityNrlm02QuickstartImagebuttonBack,
           activityNrlm02QuickstartLblBack, activityNrlm02QuickstartTextBack,
           activityNrlm02RegisterAppliancedataScrollContainer,
           activityNrlm02RegisterAppliancedataScrollContainerContainer,
           activityNrlmConnectapplianceScrollAppliancesInsertpoint,
           activityOven01QuickstartImagebuttonDelay,
           activityOven01QuickstartImagebuttonDelayContainer,
           activityOven01QuickstartImagebuttonStart, activityOven01QuickstartLblDelay,
           activityOven01QuickstartLblStart, activityOven02QuickstartBackbuttonContainer,
           activityOven02QuickstartDelaybutton, activityOven02QuickstartDelaybuttonContainer,
           activityOven02QuickstartDelaybuttonText, activityOven02QuickstartGrid,
           activityOven02QuickstartLogo, activityOven02QuickstartNextbutton,
           activityOven02QuickstartNextbuttonContainer, activityOven02QuickstartNextbuttonText,
           activityOven02QuickstartPanelsContainer, activityOven02QuickstartScrollAppliances,
           activityOven02QuickstartTempStepsLayout, activityOven02QuickstartTemperature,
           activityOven02QuickstartTextMode, activityOven02QuickstartTherm,
           activityOvenQuickstartPhoneBg, activityOvenQuickstartPhoneBottom,
           activityOvenQuickstartPhoneTop, activityOvenQuickstartStep1Container,
           activityOvenQuickstartStep1Message, activityOvenQuickstartStep1Title,
           activityOvenQuickstartStep2Container, activityOvenQuickstartStep2Title,
           activityOvenQuickstartStep3ButtonsContainer, activityOvenQuickstartStep3Container,
           activityOvenQuickstartStep3ReviewPrgIcon, activityOvenQuickstartStep3ReviewPrgName,
           activityOvenQuickstartStep3ReviewTemperatureContainer,
           activityOvenQuickstartStep3ReviewTherm,
           activityOvenQuickstartStep3TemperaturestepContainer,
           activityOvenQuickstartStep3TemperaturestepText, activityOvenQuickstartStep3Title,
           activityShowSelectedApplianceApplianceimageContainer, cellOvenProgButton,
           cellOvenProgButtonContainer, delayEntryPoint, imageView2, phoneApplianceIconLarge,
           phoneApplianceIconLargeSelected);
     }
     // Only reached through a break, so id holds the id of the missing required view.
     // getResourceName turns it into a readable name of the form package:type/entry for the
     // message.
     String missingId = rootView.getResources().getResourceName(id);
     // Thrown as NullPointerException, so callers must catch that type to handle it; no partial
     // binding is returned.
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
