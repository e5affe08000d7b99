/*
 * Wraps one inflated layout and exposes its views as typed fields, so screen code reads them from
 * fields instead of looking them up by id. Both inflate overloads inflate
 * R.layout.activity_app_04_energy_status and then call bind, which is the only caller of the
 * private constructor. bind looks up each view below the given root. It stops with an exception at
 * the first missing view that the binding requires, while views it treats as optional are stored
 * as null when absent. The resulting object is immutable: every field is final and set once in the
 * constructor, so a binding reflects the hierarchy only as it was when bind ran.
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
import it.pelralix.core.customviews.CandyEnergyBarView;

/**
 * Holds 34 views that are guaranteed non-null and 13 nullable ones, plus the root. Create
 * instances only through inflate or bind so that the non-null guarantees checked in bind hold.
 */
public final class ActivityApp04EnergyStatusBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy; bind casts the view it receives to RelativeLayout and stores it
   * here, and getRoot is the only way out.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actiityEneStatusImg;

  @NonNull
  public final TextView actiityEneStatusTitle;

  @NonNull
  public final RelativeLayout activityApp04EnergyStatusBackbuttonContainer;

  @NonNull
  public final ImageView activityApp04EnergyStatusBaloon1;

  @NonNull
  public final RelativeLayout activityApp04EnergyStatusBaloon1Container;

  @NonNull
  public final ImageView activityApp04EnergyStatusBaloon2;

  @NonNull
  public final RelativeLayout activityApp04EnergyStatusBaloon2Container;

  @NonNull
  public final ImageView activityApp04EnergyStatusBaloon3;

  @NonNull
  public final RelativeLayout activityApp04EnergyStatusBaloon3Container;

  @NonNull
  public final ImageView activityApp04EnergyStatusBaloon4;

  @NonNull
  public final RelativeLayout activityApp04EnergyStatusBaloon4Container;

  @NonNull
  public final ImageView activityApp04EnergyStatusBaloon5;

  @NonNull
  public final RelativeLayout activityApp04EnergyStatusBaloon5Container;

  @NonNull
  public final ImageView activityApp04EnergyStatusBaloon6;

  @NonNull
  public final RelativeLayout activityApp04EnergyStatusBaloon6Container;

  @NonNull
  public final ImageView activityApp04EnergyStatusBancone;

  /**
   * Typed as the custom bar view; because findChildViewById is generic, a view with this id of
   * another class would fail with ClassCastException at the assignment in bind, not here.
   */
  @NonNull
  public final CandyEnergyBarView activityApp04EnergyStatusBar1;

  @NonNull
  public final CandyEnergyBarView activityApp04EnergyStatusBar2;

  @NonNull
  public final CandyEnergyBarView activityApp04EnergyStatusBar3;

  @NonNull
  public final CandyEnergyBarView activityApp04EnergyStatusBar4;

  @NonNull
  public final CandyEnergyBarView activityApp04EnergyStatusBar5;

  @NonNull
  public final CandyEnergyBarView activityApp04EnergyStatusBar6;

  /**
   * The six numbered containers are looked up in bind without a null check, so each is null
   * whenever the bound hierarchy has no view with its id; callers must test before use.
   */
  @Nullable
  public final RelativeLayout activityApp04EnergyStatusContainer1;

  @Nullable
  public final RelativeLayout activityApp04EnergyStatusContainer2;

  @Nullable
  public final RelativeLayout activityApp04EnergyStatusContainer3;

  @Nullable
  public final RelativeLayout activityApp04EnergyStatusContainer4;

  @Nullable
  public final RelativeLayout activityApp04EnergyStatusContainer5;

  @Nullable
  public final RelativeLayout activityApp04EnergyStatusContainer6;

  @NonNull
  public final ImageButton activityApp04EnergyStatusImagebuttonStats;

  @NonNull
  public final RelativeLayout activityApp04EnergyStatusStatsbuttonContainer;

  @NonNull
  public final TextView activityApp04EnergyStatusText1;

  @NonNull
  public final TextView activityApp04EnergyStatusText2;

  @NonNull
  public final TextView activityApp04EnergyStatusText3;

  @NonNull
  public final TextView activityApp04EnergyStatusText4;

  @NonNull
  public final TextView activityApp04EnergyStatusText5;

  @NonNull
  public final TextView activityApp04EnergyStatusText6;

  @NonNull
  public final TextView activityApp04EnergyStatusTextStat;

  @NonNull
  public final RelativeLayout activityApp04EnergyStatusTitlecontainer;

  /**
   * Optional like the containers above: bind stores whatever the lookup returns, including null.
   */
  @Nullable
  public final ImageButton activityApp04EnergyStatusWhitelogo;

  /**
   * Both scroll views and both insert-point layouts are optional and looked up independently, so a
   * scroll view can be present while its insert point is null, or the reverse.
   */
  @Nullable
  public final HorizontalScrollView activityHmeHomeScrollAppliances;

  @Nullable
  public final LinearLayout activityHmeHomeScrollAppliancesInsertpoint;

  /**
   * Required despite its different prefix: bind throws if this button or the label below is
   * absent.
   */
  @NonNull
  public final ImageButton activityNrlm04EnergyStatusImagebuttonBack;

  @NonNull
  public final TextView activityNrlm04EnergyStatusLblBack;

  @Nullable
  public final HorizontalScrollView activityNrlmConnectapplianceScrollAppliances;

  @Nullable
  public final LinearLayout activityNrlmConnectapplianceScrollAppliancesInsertpoint;

  /**
   * The two entry-point layouts are optional; both are null when the hierarchy lacks them.
   */
  @Nullable
  public final RelativeLayout errorEntryPoint;

  @Nullable
  public final RelativeLayout messageEntryPoint;

  /**
   * Reached only from bind, which passes arguments positionally in this exact order; many
   * neighbouring parameters share a type, so swapping two in either list still compiles but wires
   * the wrong view to a field.
   */
  private ActivityApp04EnergyStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actiityEneStatusImg, @NonNull TextView actiityEneStatusTitle,
      @NonNull RelativeLayout activityApp04EnergyStatusBackbuttonContainer,
      @NonNull ImageView activityApp04EnergyStatusBaloon1,
      @NonNull RelativeLayout activityApp04EnergyStatusBaloon1Container,
      @NonNull ImageView activityApp04EnergyStatusBaloon2,
      @NonNull RelativeLayout activityApp04EnergyStatusBaloon2Container,
      @NonNull ImageView activityApp04EnergyStatusBaloon3,
      @NonNull RelativeLayout activityApp04EnergyStatusBaloon3Container,
      @NonNull ImageView activityApp04EnergyStatusBaloon4,
      @NonNull RelativeLayout activityApp04EnergyStatusBaloon4Container,
      @NonNull ImageView activityApp04EnergyStatusBaloon5,
      @NonNull RelativeLayout activityApp04EnergyStatusBaloon5Container,
      @NonNull ImageView activityApp04EnergyStatusBaloon6,
      @NonNull RelativeLayout activityApp04EnergyStatusBaloon6Container,
      @NonNull ImageView activityApp04EnergyStatusBancone,
      @NonNull CandyEnergyBarView activityApp04EnergyStatusBar1,
      @NonNull CandyEnergyBarView activityApp04EnergyStatusBar2,
      @NonNull CandyEnergyBarView activityApp04EnergyStatusBar3,
      @NonNull CandyEnergyBarView activityApp04EnergyStatusBar4,
      @NonNull CandyEnergyBarView activityApp04EnergyStatusBar5,
      @NonNull CandyEnergyBarView activityApp04EnergyStatusBar6,
      @Nullable RelativeLayout activityApp04EnergyStatusContainer1,
      @Nullable RelativeLayout activityApp04EnergyStatusContainer2,
      @Nullable RelativeLayout activityApp04EnergyStatusContainer3,
      @Nullable RelativeLayout activityApp04EnergyStatusContainer4,
      @Nullable RelativeLayout activityApp04EnergyStatusContainer5,
      @Nullable RelativeLayout activityApp04EnergyStatusContainer6,
      @NonNull ImageButton activityApp04EnergyStatusImagebuttonStats,
      @NonNull RelativeLayout activityApp04EnergyStatusStatsbuttonContainer,
      @NonNull TextView activityApp04EnergyStatusText1, @NonNull TextView activityApp04EnergyStatusText2,
      @NonNull TextView activityApp04EnergyStatusText3, @NonNull TextView activityApp04EnergyStatusText4,
      @NonNull TextView activityApp04EnergyStatusText5, @NonNull TextView activityApp04EnergyStatusText6,
      @NonNull TextView activityApp04EnergyStatusTextStat,
      @NonNull RelativeLayout activityApp04EnergyStatusTitlecontainer,
      @Nullable ImageButton activityApp04EnergyStatusWhitelogo,
      @Nullable HorizontalScrollView activityHmeHomeScrollAppliances,
      @Nullable LinearLayout activityHmeHomeScrollAppliancesInsertpoint,
      @NonNull ImageButton activityNrlm04EnergyStatusImagebuttonBack,
      @NonNull TextView activityNrlm04EnergyStatusLblBack,
      @Nullable HorizontalScrollView activityNrlmConnectapplianceScrollAppliances,
      @Nullable LinearLayout activityNrlmConnectapplianceScrollAppliancesInsertpoint,
      @Nullable RelativeLayout errorEntryPoint, @Nullable RelativeLayout messageEntryPoint) {
    // No checks happen here; the non-null contract of the @NonNull fields rests entirely on the
    // lookups bind performs before calling.
    this.rootView = rootView;
    this.actiityEneStatusImg = actiityEneStatusImg;
    this.actiityEneStatusTitle = actiityEneStatusTitle;
    this.activityApp04EnergyStatusBackbuttonContainer = activityApp04EnergyStatusBackbuttonContainer;
    this.activityApp04EnergyStatusBaloon1 = activityApp04EnergyStatusBaloon1;
    this.activityApp04EnergyStatusBaloon1Container = activityApp04EnergyStatusBaloon1Container;
    this.activityApp04EnergyStatusBaloon2 = activityApp04EnergyStatusBaloon2;
    this.activityApp04EnergyStatusBaloon2Container = activityApp04EnergyStatusBaloon2Container;
    this.activityApp04EnergyStatusBaloon3 = activityApp04EnergyStatusBaloon3;
    this.activityApp04EnergyStatusBaloon3Container = activityApp04EnergyStatusBaloon3Container;
    this.activityApp04EnergyStatusBaloon4 = activityApp04EnergyStatusBaloon4;
    this.activityApp04EnergyStatusBaloon4Container = activityApp04EnergyStatusBaloon4Container;
    this.activityApp04EnergyStatusBaloon5 = activityApp04EnergyStatusBaloon5;
    this.activityApp04EnergyStatusBaloon5Container = activityApp04EnergyStatusBaloon5Container;
    this.activityApp04EnergyStatusBaloon6 = activityApp04EnergyStatusBaloon6;
    this.activityApp04EnergyStatusBaloon6Container = activityApp04EnergyStatusBaloon6Container;
    this.activityApp04EnergyStatusBancone = activityApp04EnergyStatusBancone;
    this.activityApp04EnergyStatusBar1 = activityApp04EnergyStatusBar1;
    this.activityApp04EnergyStatusBar2 = activityApp04EnergyStatusBar2;
    this.activityApp04EnergyStatusBar3 = activityApp04EnergyStatusBar3;
    this.activityApp04EnergyStatusBar4 = activityApp04EnergyStatusBar4;
    this.activityApp04EnergyStatusBar5 = activityApp04EnergyStatusBar5;
    this.activityApp04EnergyStatusBar6 = activityApp04EnergyStatusBar6;
    this.activityApp04EnergyStatusContainer1 = activityApp04EnergyStatusContainer1;
    this.activityApp04EnergyStatusContainer2 = activityApp04EnergyStatusContainer2;
    this.activityApp04EnergyStatusContainer3 = activityApp04EnergyStatusContainer3;
    this.activityApp04EnergyStatusContainer4 = activityApp04EnergyStatusContainer4;
    this.activityApp04EnergyStatusContainer5 = activityApp04EnergyStatusContainer5;
    this.activityApp04EnergyStatusContainer6 = activityApp04EnergyStatusContainer6;
    this.activityApp04EnergyStatusImagebuttonStats = activityApp04EnergyStatusImagebuttonStats;
    this.activityApp04EnergyStatusStatsbuttonContainer = activityApp04EnergyStatusStatsbuttonContainer;
    this.activityApp04EnergyStatusText1 = activityApp04EnergyStatusText1;
    this.activityApp04EnergyStatusText2 = activityApp04EnergyStatusText2;
    this.activityApp04EnergyStatusText3 = activityApp04EnergyStatusText3;
    this.activityApp04EnergyStatusText4 = activityApp04EnergyStatusText4;
    this.activityApp04EnergyStatusText5 = activityApp04EnergyStatusText5;
    this.activityApp04EnergyStatusText6 = activityApp04EnergyStatusText6;
    this.activityApp04EnergyStatusTextStat = activityApp04EnergyStatusTextStat;
    this.activityApp04EnergyStatusTitlecontainer = activityApp04EnergyStatusTitlecontainer;
    this.activityApp04EnergyStatusWhitelogo = activityApp04EnergyStatusWhitelogo;
    this.activityHmeHomeScrollAppliances = activityHmeHomeScrollAppliances;
    this.activityHmeHomeScrollAppliancesInsertpoint = activityHmeHomeScrollAppliancesInsertpoint;
    this.activityNrlm04EnergyStatusImagebuttonBack = activityNrlm04EnergyStatusImagebuttonBack;
    this.activityNrlm04EnergyStatusLblBack = activityNrlm04EnergyStatusLblBack;
    this.activityNrlmConnectapplianceScrollAppliances = activityNrlmConnectapplianceScrollAppliances;
    this.activityNrlmConnectapplianceScrollAppliancesInsertpoint = activityNrlmConnectapplianceScrollAppliancesInsertpoint;
    this.errorEntryPoint = errorEntryPoint;
    this.messageEntryPoint = messageEntryPoint;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot from View to RelativeLayout, which Java allows
   * as a covariant override.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root instance every time; no new view is created.
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller receives a detached hierarchy and is
   * responsible for adding getRoot() to a window or container.
   */
  @NonNull
  public static ActivityApp04EnergyStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApp04EnergyStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachment is requested; passing parent
    // still lets LayoutInflater build layout params for the root from that parent, while the
    // attachment itself is done explicitly below.
    View root = inflater.inflate(R.layout.activity_app_04_energy_status, parent, false);
    // When attachToParent is true the parent is dereferenced here, so a caller asking for
    // attachment must supply a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound after it has been added, so a missing required view throws while the root
    // is already a child of parent.
    return bind(root);
  }

  /**
   * Accepts a hierarchy inflated by any means, but the view passed in must be a RelativeLayout or
   * the cast at the return throws ClassCastException. Lookups use ViewBindings.findChildViewById,
   * which searches below rootView, so ids are matched among its descendants.
   */
  @NonNull
  public static ActivityApp04EnergyStatusBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below; optional views may stay null.
    int id;
    // Labeled block: every failed required check breaks out to the lines after it, while a fully
    // successful run returns from inside. A label and a local variable live in separate namespaces
    // in Java, so the String named missingId below does not clash with this label.
    missingId: {
      // id is assigned before each required lookup so that, if the lookup fails, id still holds
      // the value of the view that was missing when control leaves the block.
      id = R.id.actiity_ene_status_img;
      ImageView actiityEneStatusImg = ViewBindings.findChildViewById(rootView, id);
      if (actiityEneStatusImg == null) {
        break missingId;
      }

      // Checks run strictly in this order and stop at the first failure, so when several required
      // views are missing only the earliest one in this sequence is reported.
      id = R.id.actiity_ene_status_title;
      TextView actiityEneStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (actiityEneStatusTitle == null) {
        break missingId;
      }

      id = R.id.activity_app_04_energy_status_backbutton_container;
      RelativeLayout activityApp04EnergyStatusBackbuttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityApp04EnergyStatusBackbuttonContainer == null) {
        break missingId;
      }

      // The six numbered image views and their containers are checked pairwise, image then
      // container, for numbers 1 through 6.
      id = R.id.activity_app_04_energy_status_baloon_1;
      ImageView activityApp04EnergyStatusBaloon1 = ViewBindings.findChildViewById(rootView, id);
      if (activityApp04EnergyStatusBaloon1 == null) {
        break missingId;
      }

      id = R.id.activity_app_04_energy_status_baloon_1_container;
      RelativeLayout activityApp04EnergyStatusBaloon1Container = ViewBindings.findChildViewById(rootView, id);
      if (activityApp04EnergyStatusBaloon1Container == null) {
        break missingId;
      }

      id = R.id.activity_app_04_energy_status_baloon_2;
      ImageView activityApp04EnergyStatusBaloon2 = ViewBindings.findChildViewById(rootView, id);
      if (activityApp04EnergyStatusBaloon2 == null) {
        break missingId;
      }

      id = R.id.activity_app_04_energy_status_baloon_2_container;
      RelativeLayout activityApp04EnergyStatusBaloon2Container = ViewBindings.findChildViewById(rootView, id);
      if (activityApp04EnergyStatusBaloon2Container == null) {
        break missingId;
      }

      id = R.id.activity_app_04_energy_status_baloon_3;
      ImageView activityApp04EnergyStatusBaloon3 = ViewBindings.findChildViewById(rootView, id);
      if (activityApp04EnergyStatusBaloon3 == null) {
        break missingId;
      }

      id = R.id.activity_app_04_energy_status_baloon_3_container;
      RelativeLayout activityApp04EnergyStatusBaloon3Container = ViewBindings.findChildViewById(rootView, id);
      if (activityApp04EnergyStatusBaloon3Container == null) {
        break missingId;
      }

      id = R.id.activity_app_04_energy_status_baloon_4;
      ImageView activityApp04EnergyStatusBaloon4 = ViewBindings.findChildViewById(rootView, id);
      if (activityApp04EnergyStatusBaloon4 == null) {
        break missingId;
      }

      id = R.id.activity_app_04_energy_status_baloon_4_container;
      RelativeLayout activityApp04EnergyStatusBaloon4Container = ViewBindings.findChildViewById(rootView, id);
      if (activityApp04EnergyStatusBaloon4Container == null) {
        break missingId;
      }

      id = R.id.activity_app_04_energy_status_baloon_5;
      ImageView activityApp04EnergyStatusBaloon5 = ViewBindings.findChildViewById(rootView, id);
      if (activityApp04EnergyStatusBaloon5 == null) {
        break missingId;
      }

      id = R.id.activity_app_04_energy_status_baloon_5_container;
      RelativeLayout activityApp04EnergyStatusBaloon5Container = ViewBindings.findChildViewById(rootView, id);
      if (activityApp04EnergyStatusBaloon5Container == null) {
        break missingId;
      }

      id = R.id.activity_app_04_energy_status_baloon_6;
      ImageView activityApp04EnergyStatusBaloon6 = ViewBindings.findChildViewById(rootView, id);
      if (activityApp04EnergyStatusBaloon6 == null) {
        break missingId;
      }

      id = R.id.activity_app_04_energy_status_baloon_6_container;
      RelativeLayout activityApp04EnergyStatusBaloon6Container = ViewBindings.findChildViewById(rootView, id);
      if (activityApp04EnergyStatusBaloon6Container == null) {
        break missingId;
      }

      id = R.id.activity_app_04_energy_status_bancone;
      ImageView activityApp04EnergyStatusBancone = ViewBindings.findChildViewById(rootView, id);
      if (activityApp04EnergyStatusBancone == null) {
        break missingId;
      }

      // Worked example: if the hierarchy has no view with id activity_app_04_energy_status_bar3,
      // id is set to that value, the lookup returns null, control breaks out, and the exception
      // names that id; bars 4 to 6 and everything after are never looked up.
      id = R.id.activity_app_04_energy_status_bar1;
      CandyEnergyBarView activityApp04EnergyStatusBar1 = ViewBindings.findChildViewById(rootView, id);
      if (activityApp04EnergyStatusBar1 == null) {
        break missingId;
      }

      id = R.id.activity_app_04_energy_status_bar2;
      CandyEnergyBarView activityApp04EnergyStatusBar2 = ViewBindings.findChildViewById(rootView, id);
      if (activityApp04EnergyStatusBar2 == null) {
        break missingId;
      }

      id = R.id.activity_app_04_energy_status_bar3;
      CandyEnergyBarView activityApp04EnergyStatusBar3 = ViewBindings.findChildViewById(rootView, id);
      if (activityApp04EnergyStatusBar3 == null) {
        break missingId;
      }

      id = R.id.activity_app_04_energy_status_bar4;
      CandyEnergyBarView activityApp04EnergyStatusBar4 = ViewBindings.findChildViewById(rootView, id);
      if (activityApp04EnergyStatusBar4 == null) {
        break missingId;
      }

      id = R.id.activity_app_04_energy_status_bar5;
      CandyEnergyBarView activityApp04EnergyStatusBar5 = ViewBindings.findChildViewById(rootView, id);
      if (activityApp04EnergyStatusBar5 == null) {
        break missingId;
      }

      id = R.id.activity_app_04_energy_status_bar6;
      CandyEnergyBarView activityApp04EnergyStatusBar6 = ViewBindings.findChildViewById(rootView, id);
      if (activityApp04EnergyStatusBar6 == null) {
        break missingId;
      }

      // Optional lookups pass the id inline and leave id untouched; they can never cause the
      // break, so id is not needed for reporting, and it is overwritten before the next required
      // check.
      RelativeLayout activityApp04EnergyStatusContainer1 = ViewBindings.findChildViewById(rootView, R.id.activity_app_04_energy_status_container_1);

      RelativeLayout activityApp04EnergyStatusContainer2 = ViewBindings.findChildViewById(rootView, R.id.activity_app_04_energy_status_container_2);

      RelativeLayout activityApp04EnergyStatusContainer3 = ViewBindings.findChildViewById(rootView, R.id.activity_app_04_energy_status_container_3);

      RelativeLayout activityApp04EnergyStatusContainer4 = ViewBindings.findChildViewById(rootView, R.id.activity_app_04_energy_status_container_4);

      RelativeLayout activityApp04EnergyStatusContainer5 = ViewBindings.findChildViewById(rootView, R.id.activity_app_04_energy_status_container_5);

      RelativeLayout activityApp04EnergyStatusContainer6 = ViewBindings.findChildViewById(rootView, R.id.activity_app_04_energy_status_container_6);

      // Required checks resume here with id reassigned for the stats button.
      id = R.id.activity_app_04_energy_status_imagebutton_stats;
      ImageButton activityApp04EnergyStatusImagebuttonStats = ViewBindings.findChildViewById(rootView, id);
      if (activityApp04EnergyStatusImagebuttonStats == null) {
        break missingId;
      }

      id = R.id.activity_app_04_energy_status_statsbutton_container;
      RelativeLayout activityApp04EnergyStatusStatsbuttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityApp04EnergyStatusStatsbuttonContainer == null) {
        break missingId;
      }

      // The six text views are checked in numeric order, after the stats button and its container.
      id = R.id.activity_app_04_energy_status_text_1;
      TextView activityApp04EnergyStatusText1 = ViewBindings.findChildViewById(rootView, id);
      if (activityApp04EnergyStatusText1 == null) {
        break missingId;
      }

      id = R.id.activity_app_04_energy_status_text_2;
      TextView activityApp04EnergyStatusText2 = ViewBindings.findChildViewById(rootView, id);
      if (activityApp04EnergyStatusText2 == null) {
        break missingId;
      }

      id = R.id.activity_app_04_energy_status_text_3;
      TextView activityApp04EnergyStatusText3 = ViewBindings.findChildViewById(rootView, id);
      if (activityApp04EnergyStatusText3 == null) {
        break missingId;
      }

      id = R.id.activity_app_04_energy_status_text_4;
      TextView activityApp04EnergyStatusText4 = ViewBindings.findChildViewById(rootView, id);
      if (activityApp04EnergyStatusText4 == null) {
        break missingId;
      }

      id = R.id.activity_app_04_energy_status_text_5;
      TextView activityApp04EnergyStatusText5 = ViewBindings.findChildViewById(rootView, id);
      if (activityApp04EnergyStatusText5 == null) {
        break missingId;
      }

      id = R.id.activity_app_04_energy_status_text_6;
      TextView activityApp04EnergyStatusText6 = ViewBindings.findChildViewById(rootView, id);
      if (activityApp04EnergyStatusText6 == null) {
        break missingId;
      }

      // Required, like the numbered text views: a missing stat text view stops binding.
      id = R.id.activity_app_04_energy_status_text_stat;
      TextView activityApp04EnergyStatusTextStat = ViewBindings.findChildViewById(rootView, id);
      if (activityApp04EnergyStatusTextStat == null) {
        break missingId;
      }

      id = R.id.activity_app_04_energy_status_titlecontainer;
      RelativeLayout activityApp04EnergyStatusTitlecontainer = ViewBindings.findChildViewById(rootView, id);
      if (activityApp04EnergyStatusTitlecontainer == null) {
        break missingId;
      }

      // Optional: stored as returned, and a null here never aborts binding.
      ImageButton activityApp04EnergyStatusWhitelogo = ViewBindings.findChildViewById(rootView, R.id.activity_app_04_energy_status_whitelogo);

      // Optional pair: the scroll view and its insert point are looked up separately, with no
      // check that one sits inside the other.
      HorizontalScrollView activityHmeHomeScrollAppliances = ViewBindings.findChildViewById(rootView, R.id.activity_hme_home_scroll_appliances);

      LinearLayout activityHmeHomeScrollAppliancesInsertpoint = ViewBindings.findChildViewById(rootView, R.id.activity_hme_home_scroll_appliances_insertpoint);

      // Last required checks: the back button and its label; after these only optional lookups
      // remain, so no later break is possible.
      id = R.id.activity_nrlm_04_energy_status_imagebutton_back;
      ImageButton activityNrlm04EnergyStatusImagebuttonBack = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm04EnergyStatusImagebuttonBack == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_04_energy_status_lbl_back;
      TextView activityNrlm04EnergyStatusLblBack = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm04EnergyStatusLblBack == null) {
        break missingId;
      }

      // Optional scroll view and insert point, again looked up independently.
      HorizontalScrollView activityNrlmConnectapplianceScrollAppliances = ViewBindings.findChildViewById(rootView, R.id.activity_nrlm_connectappliance_scroll_appliances);

      LinearLayout activityNrlmConnectapplianceScrollAppliancesInsertpoint = ViewBindings.findChildViewById(rootView, R.id.activity_nrlm_connectappliance_scroll_appliances_insertpoint);

      // The two entry points are optional and are the final lookups before construction.
      RelativeLayout errorEntryPoint = ViewBindings.findChildViewById(rootView, R.id.error_entry_point);

      RelativeLayout messageEntryPoint = ViewBindings.findChildViewById(rootView, R.id.message_entry_point);

      // Reached only when every required lookup succeeded. The cast of rootView is unchecked until
      // runtime and throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityApp04EnergyStatusBinding((RelativeLayout) rootView, actiityEneStatusImg,
          actiityEneStatusTitle, activityApp04EnergyStatusBackbuttonContainer,
          activityApp04EnergyStatusBaloon1, activityApp04EnergyStatusBaloon1Container,
          activityApp04EnergyStatusBaloon2, activityApp04EnergyStatusBaloon2Container,
          activityApp04EnergyStatusBaloon3, activityApp04EnergyStatusBaloon3Container,
          activityApp04EnergyStatusBaloon4, activityApp04EnergyStatusBaloon4Container,
          activityApp04EnergyStatusBaloon5, activityApp04EnergyStatusBaloon5Container,
          activityApp04EnergyStatusBaloon6, activityApp04EnergyStatusBaloon6Container,
          activityApp04EnergyStatusBancone, activityApp04EnergyStatusBar1, activityApp04EnergyStatusBar2,
          activityApp04EnergyStatusBar3, activityApp04EnergyStatusBar4, activityApp04EnergyStatusBar5,
          activityApp04EnergyStatusBar6, activityApp04EnergyStatusContainer1,
          activityApp04EnergyStatusContainer2, activityApp04EnergyStatusContainer3,
          activityApp04EnergyStatusContainer4, activityApp04EnergyStatusContainer5,
          activityApp04EnergyStatusContainer6, activityApp04EnergyStatusImagebuttonStats,
          activityApp04EnergyStatusStatsbuttonContainer, activityApp04EnergyStatusText1,
          activityApp04EnergyStatusText2, activityApp04EnergyStatusText3, activityApp04EnergyStatusText4,
          activityApp04EnergyStatusText5, activityApp04EnergyStatusText6,
          activityApp04EnergyStatusTextStat, activityApp04EnergyStatusTitlecontainer,
          activityApp04EnergyStatusWhitelogo, activityHmeHomeScrollAppliances,
          activityHmeHomeScrollAppliancesInsertpoint, activityNrlm04EnergyStatusImagebuttonBack,
          activityNrlm04EnergyStatusLblBack, activityNrlmConnectapplianceScrollAppliances,
          activityNrlmConnectapplianceScrollAppliancesInsertpoint, errorEntryPoint,
          messageEntryPoint);
    }
    // Runs only after a break, with id holding the failing value; getResourceName returns the full
    // resource name in package:type/entry form, for example ending in
    // id/activity_app_04_energy_status_bar3 for the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding fails with an exception instead of returning null or a partly filled object, so
    // inflate and bind either produce a binding whose required fields are all set or throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
