/*
 * Gives typed access to the views of the layout activity_nrlm_02_02_willswitchwifi, so callers
 * reach each view through a field instead of looking it up by ID themselves. Calls flow from
 * inflate(inflater) to the three-argument inflate. That method builds the view tree, attaches it
 * to a parent if asked, then hands its root to bind. bind looks up thirty IDs under the root,
 * wraps three included sub-layouts in their own binding objects, and passes the results to the
 * private constructor. If any required view is absent, bind throws NullPointerException naming
 * that view's resource, so a caller never receives a partly filled binding.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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
import it.pelralix.core.customviews.CandyPagerView;

/**
 * Implements ViewBinding so code that only knows that interface can still ask for the root view.
 * Instances can only be made through the static inflate and bind methods because the constructor
 * is private, and every field is final, so a binding never changes after bind returns it.
 */
public final class ActivityNrlm0202WillswitchwifiBinding implements ViewBinding {
  /**
   * Top-level view of the layout, typed RelativeLayout because bind casts the view it is given to
   * that class; getRoot hands this same object back on every call.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button activityNrlm0202WillswitchWifiBottomClosebutton;

  @NonNull
  public final Button activityNrlm0202WillswitchWifiButtonSupport;

  @NonNull
  public final ImageButton activityNrlm0202WillswitchWifiImagebuttonMoreinfo;

  @NonNull
  public final Button activityNrlm0202WillswitchWifiLblApplianceButtonHelpclose;

  @NonNull
  public final ImageButton activityNrlm0202WillswitchWifiLblApplianceButtonNeedhelp;

  @NonNull
  public final TextView activityNrlm0202WillswitchWifiLblApplianceConnection;

  @NonNull
  public final TextView activityNrlm0202WillswitchWifiLblApplianceConnectionIstru;

  @NonNull
  public final RelativeLayout activityNrlm0202WillswitchWifiLblApplianceContainerClosebutton;

  @NonNull
  public final LinearLayout activityNrlm0202WillswitchWifiLblApplianceContainerHelptext;

  @NonNull
  public final RelativeLayout activityNrlm0202WillswitchWifiLblApplianceHelpContainer;

  @NonNull
  public final ImageView activityNrlm0202WillswitchWifiLblApplianceIconHelpclose;

  @NonNull
  public final TextView activityNrlm0202WillswitchWifiLblApplianceLblHelpclose;

  @NonNull
  public final TextView activityNrlm0202WillswitchWifiLblHelp1;

  @NonNull
  public final TextView activityNrlm0202WillswitchWifiLblHelp2;

  @NonNull
  public final TextView activityNrlm0202WillswitchWifiLblHelp3;

  /**
   * Typed as the project's own CandyPagerView, so the view at this ID must be of that class;
   * otherwise the assignment inside bind fails with ClassCastException.
   */
  @NonNull
  public final CandyPagerView activityNrlm0202WillswitchWifiPager;

  /**
   * The three step fields hold binding objects rather than views: each included sub-layout is
   * bound by its own class, and its children are reached through that object's fields.
   */
  @NonNull
  public final SwitchWifiApplianceStep1Binding activityNrlm0202WillswitchWifiStep1;

  @NonNull
  public final SwitchWifiApplianceStep2Binding activityNrlm0202WillswitchWifiStep2;

  @NonNull
  public final SwitchWifiApplianceStep3Binding activityNrlm0202WillswitchWifiStep3;

  @NonNull
  public final RelativeLayout activityNrlm0202WillswitchWifiTilesContainer;

  @NonNull
  public final FrameLayout activityNrlm0202WillswitchWifiTilesInsertpoint;

  @NonNull
  public final Button activityNrlm0202WillswitchWifiTilesNextstep;

  @NonNull
  public final Button activityNrlm0202WillswitchWifiTilescontainerClosebutton;

  @NonNull
  public final TextView activityNrlm0202WillswitchWifiTxtMoreinfo;

  /**
   * This field and the five after it come from IDs without the screen prefix; R.id names are
   * shared across the whole app's resources, so the same IDs may appear in other layouts too.
   */
  @NonNull
  public final TextView actual;

  @NonNull
  public final LinearLayout bar;

  @NonNull
  public final Button closeButtonBar;

  @NonNull
  public final TextView expected;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final RelativeLayout topExpected;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so it does no checking and
   * just stores its arguments; the argument order must match the order of the call in bind
   * exactly, since many neighbours share a type and a swap would compile.
   */
  private ActivityNrlm0202WillswitchwifiBinding(@NonNull RelativeLayout rootView,
      @NonNull Button activityNrlm0202WillswitchWifiBottomClosebutton,
      @NonNull Button activityNrlm0202WillswitchWifiButtonSupport,
      @NonNull ImageButton activityNrlm0202WillswitchWifiImagebuttonMoreinfo,
      @NonNull Button activityNrlm0202WillswitchWifiLblApplianceButtonHelpclose,
      @NonNull ImageButton activityNrlm0202WillswitchWifiLblApplianceButtonNeedhelp,
      @NonNull TextView activityNrlm0202WillswitchWifiLblApplianceConnection,
      @NonNull TextView activityNrlm0202WillswitchWifiLblApplianceConnectionIstru,
      @NonNull RelativeLayout activityNrlm0202WillswitchWifiLblApplianceContainerClosebutton,
      @NonNull LinearLayout activityNrlm0202WillswitchWifiLblApplianceContainerHelptext,
      @NonNull RelativeLayout activityNrlm0202WillswitchWifiLblApplianceHelpContainer,
      @NonNull ImageView activityNrlm0202WillswitchWifiLblApplianceIconHelpclose,
      @NonNull TextView activityNrlm0202WillswitchWifiLblApplianceLblHelpclose,
      @NonNull TextView activityNrlm0202WillswitchWifiLblHelp1,
      @NonNull TextView activityNrlm0202WillswitchWifiLblHelp2,
      @NonNull TextView activityNrlm0202WillswitchWifiLblHelp3,
      @NonNull CandyPagerView activityNrlm0202WillswitchWifiPager,
      @NonNull SwitchWifiApplianceStep1Binding activityNrlm0202WillswitchWifiStep1,
      @NonNull SwitchWifiApplianceStep2Binding activityNrlm0202WillswitchWifiStep2,
      @NonNull SwitchWifiApplianceStep3Binding activityNrlm0202WillswitchWifiStep3,
      @NonNull RelativeLayout activityNrlm0202WillswitchWifiTilesContainer,
      @NonNull FrameLayout activityNrlm0202WillswitchWifiTilesInsertpoint,
      @NonNull Button activityNrlm0202WillswitchWifiTilesNextstep,
      @NonNull Button activityNrlm0202WillswitchWifiTilescontainerClosebutton,
      @NonNull TextView activityNrlm0202WillswitchWifiTxtMoreinfo, @NonNull TextView actual,
      @NonNull LinearLayout bar, @NonNull Button closeButtonBar, @NonNull TextView expected,
      @NonNull ImageView imageView1, @NonNull RelativeLayout topExpected) {
    // Kept apart from the named children because it is the view handed back by getRoot.
    this.rootView = rootView;
    this.activityNrlm0202WillswitchWifiBottomClosebutton = activityNrlm0202WillswitchWifiBottomClosebutton;
    this.activityNrlm0202WillswitchWifiButtonSupport = activityNrlm0202WillswitchWifiButtonSupport;
    this.activityNrlm0202WillswitchWifiImagebuttonMoreinfo = activityNrlm0202WillswitchWifiImagebuttonMoreinfo;
    this.activityNrlm0202WillswitchWifiLblApplianceButtonHelpclose = activityNrlm0202WillswitchWifiLblApplianceButtonHelpclose;
    this.activityNrlm0202WillswitchWifiLblApplianceButtonNeedhelp = activityNrlm0202WillswitchWifiLblApplianceButtonNeedhelp;
    this.activityNrlm0202WillswitchWifiLblApplianceConnection = activityNrlm0202WillswitchWifiLblApplianceConnection;
    this.activityNrlm0202WillswitchWifiLblApplianceConnectionIstru = activityNrlm0202WillswitchWifiLblApplianceConnectionIstru;
    this.activityNrlm0202WillswitchWifiLblApplianceContainerClosebutton = activityNrlm0202WillswitchWifiLblApplianceContainerClosebutton;
    this.activityNrlm0202WillswitchWifiLblApplianceContainerHelptext = activityNrlm0202WillswitchWifiLblApplianceContainerHelptext;
    this.activityNrlm0202WillswitchWifiLblApplianceHelpContainer = activityNrlm0202WillswitchWifiLblApplianceHelpContainer;
    this.activityNrlm0202WillswitchWifiLblApplianceIconHelpclose = activityNrlm0202WillswitchWifiLblApplianceIconHelpclose;
    this.activityNrlm0202WillswitchWifiLblApplianceLblHelpclose = activityNrlm0202WillswitchWifiLblApplianceLblHelpclose;
    this.activityNrlm0202WillswitchWifiLblHelp1 = activityNrlm0202WillswitchWifiLblHelp1;
    this.activityNrlm0202WillswitchWifiLblHelp2 = activityNrlm0202WillswitchWifiLblHelp2;
    this.activityNrlm0202WillswitchWifiLblHelp3 = activityNrlm0202WillswitchWifiLblHelp3;
    this.activityNrlm0202WillswitchWifiPager = activityNrlm0202WillswitchWifiPager;
    this.activityNrlm0202WillswitchWifiStep1 = activityNrlm0202WillswitchWifiStep1;
    this.activityNrlm0202WillswitchWifiStep2 = activityNrlm0202WillswitchWifiStep2;
    this.activityNrlm0202WillswitchWifiStep3 = activityNrlm0202WillswitchWifiStep3;
    this.activityNrlm0202WillswitchWifiTilesContainer = activityNrlm0202WillswitchWifiTilesContainer;
    this.activityNrlm0202WillswitchWifiTilesInsertpoint = activityNrlm0202WillswitchWifiTilesInsertpoint;
    this.activityNrlm0202WillswitchWifiTilesNextstep = activityNrlm0202WillswitchWifiTilesNextstep;
    this.activityNrlm0202WillswitchWifiTilescontainerClosebutton = activityNrlm0202WillswitchWifiTilescontainerClosebutton;
    this.activityNrlm0202WillswitchWifiTxtMoreinfo = activityNrlm0202WillswitchWifiTxtMoreinfo;
    this.actual = actual;
    this.bar = bar;
    this.closeButtonBar = closeButtonBar;
    this.expected = expected;
    this.imageView1 = imageView1;
    this.topExpected = topExpected;
  }

  /**
   * Returns the view that inflate produced or that the caller passed to bind, not a copy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root tag's layout_ attributes have no parent to be resolved against;
   * the caller must place the returned root itself.
   */
  @NonNull
  public static ActivityNrlm0202WillswitchwifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Use this form when the root should get layout parameters from a known parent, with or without
   * being added to it.
   */
  @NonNull
  public static ActivityNrlm0202WillswitchwifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so that LayoutInflater returns the
    // layout's own root and not the parent; the parent still supplies layout parameters when it is
    // not null.
    View root = inflater.inflate(R.layout.activity_nrlm_02_02_willswitchwifi, parent, false);
    // With a null parent, attachToParent must be false, or this addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind only searches below root, so adding root to a parent first does not change which views
    // it finds.
    return bind(root);
  }

  /**
   * Can also bind a tree that was inflated elsewhere. rootView must be a RelativeLayout, but that
   * cast only happens at the end, after all thirty lookups have passed, so a wrong root type gives
   * ClassCastException and not the missing-view error.
   */
  @NonNull
  public static ActivityNrlm0202WillswitchwifiBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // with its ID kept in "id" for the error message.
    int id;
    // The labelled block is the only way to reach the error code below: the return at its end
    // always leaves the method on success, and every failed lookup breaks straight past it.
    missingId: {
      // id is set before each lookup, so when a lookup fails and breaks out, id already holds the
      // number of the view that was missing.
      id = R.id.activity_nrlm_02_02_willswitch_wifi_bottom_closebutton;
      // findChildViewById searches the descendants of rootView for this ID, and its generic result
      // is taken as the declared variable type.
      Button activityNrlm0202WillswitchWifiBottomClosebutton = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0202WillswitchWifiBottomClosebutton == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_02_02_willswitch_wifi_button_support;
      Button activityNrlm0202WillswitchWifiButtonSupport = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0202WillswitchWifiButtonSupport == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_02_02_willswitch_wifi_imagebutton_moreinfo;
      ImageButton activityNrlm0202WillswitchWifiImagebuttonMoreinfo = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0202WillswitchWifiImagebuttonMoreinfo == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_02_02_willswitch_wifi_lbl_appliance_button_helpclose;
      Button activityNrlm0202WillswitchWifiLblApplianceButtonHelpclose = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0202WillswitchWifiLblApplianceButtonHelpclose == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_02_02_willswitch_wifi_lbl_appliance_button_needhelp;
      ImageButton activityNrlm0202WillswitchWifiLblApplianceButtonNeedhelp = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0202WillswitchWifiLblApplianceButtonNeedhelp == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_02_02_willswitch_wifi_lbl_appliance_connection;
      TextView activityNrlm0202WillswitchWifiLblApplianceConnection = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0202WillswitchWifiLblApplianceConnection == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_02_02_willswitch_wifi_lbl_appliance_connection_istru;
      TextView activityNrlm0202WillswitchWifiLblApplianceConnectionIstru = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0202WillswitchWifiLblApplianceConnectionIstru == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_02_02_willswitch_wifi_lbl_appliance_container_closebutton;
      RelativeLayout activityNrlm0202WillswitchWifiLblApplianceContainerClosebutton = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0202WillswitchWifiLblApplianceContainerClosebutton == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_02_02_willswitch_wifi_lbl_appliance_container_helptext;
      LinearLayout activityNrlm0202WillswitchWifiLblApplianceContainerHelptext = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0202WillswitchWifiLblApplianceContainerHelptext == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_02_02_willswitch_wifi_lbl_appliance_help_container;
      RelativeLayout activityNrlm0202WillswitchWifiLblApplianceHelpContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0202WillswitchWifiLblApplianceHelpContainer == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_02_02_willswitch_wifi_lbl_appliance_icon_helpclose;
      ImageView activityNrlm0202WillswitchWifiLblApplianceIconHelpclose = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0202WillswitchWifiLblApplianceIconHelpclose == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_02_02_willswitch_wifi_lbl_appliance_lbl_helpclose;
      TextView activityNrlm0202WillswitchWifiLblApplianceLblHelpclose = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0202WillswitchWifiLblApplianceLblHelpclose == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_02_02_willswitch_wifi_lbl_help_1;
      TextView activityNrlm0202WillswitchWifiLblHelp1 = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0202WillswitchWifiLblHelp1 == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_02_02_willswitch_wifi_lbl_help_2;
      TextView activityNrlm0202WillswitchWifiLblHelp2 = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0202WillswitchWifiLblHelp2 == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_02_02_willswitch_wifi_lbl_help_3;
      TextView activityNrlm0202WillswitchWifiLblHelp3 = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0202WillswitchWifiLblHelp3 == null) {
        break missingId;
      }

      // For example, if the first fifteen views exist but this pager does not, the break leaves id
      // at this pager's ID, and the thrown message names its resource entry.
      id = R.id.activity_nrlm_02_02_willswitch_wifi_pager;
      CandyPagerView activityNrlm0202WillswitchWifiPager = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0202WillswitchWifiPager == null) {
        break missingId;
      }

      // Looked up as a plain View because it is the root of an included layout and is only needed
      // to build that layout's binding.
      id = R.id.activity_nrlm_02_02_willswitch_wifi_step1;
      View activityNrlm0202WillswitchWifiStep1 = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0202WillswitchWifiStep1 == null) {
        break missingId;
      }
      // The nested bind does its own lookups inside this subtree and throws its own
      // NullPointerException if one of its views is missing; that error escapes past this method's
      // labelled block.
      SwitchWifiApplianceStep1Binding binding_activityNrlm0202WillswitchWifiStep1 = SwitchWifiApplianceStep1Binding.bind(activityNrlm0202WillswitchWifiStep1);

      id = R.id.activity_nrlm_02_02_willswitch_wifi_step2;
      View activityNrlm0202WillswitchWifiStep2 = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0202WillswitchWifiStep2 == null) {
        break missingId;
      }
      // Same pattern as step 1: find the included root first, then let its binding class resolve
      // the children.
      SwitchWifiApplianceStep2Binding binding_activityNrlm0202WillswitchWifiStep2 = SwitchWifiApplianceStep2Binding.bind(activityNrlm0202WillswitchWifiStep2);

      id = R.id.activity_nrlm_02_02_willswitch_wifi_step3;
      View activityNrlm0202WillswitchWifiStep3 = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0202WillswitchWifiStep3 == null) {
        break missingId;
      }
      // This is the last nested binding; after it, the lookups return to single views.
      SwitchWifiApplianceStep3Binding binding_activityNrlm0202WillswitchWifiStep3 = SwitchWifiApplianceStep3Binding.bind(activityNrlm0202WillswitchWifiStep3);

      id = R.id.activity_nrlm_02_02_willswitch_wifi_tiles_container;
      RelativeLayout activityNrlm0202WillswitchWifiTilesContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0202WillswitchWifiTilesContainer == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_02_02_willswitch_wifi_tiles_insertpoint;
      FrameLayout activityNrlm0202WillswitchWifiTilesInsertpoint = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0202WillswitchWifiTilesInsertpoint == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_02_02_willswitch_wifi_tiles_nextstep;
      Button activityNrlm0202WillswitchWifiTilesNextstep = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0202WillswitchWifiTilesNextstep == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_02_02_willswitch_wifi_tilescontainer_closebutton;
      Button activityNrlm0202WillswitchWifiTilescontainerClosebutton = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0202WillswitchWifiTilescontainerClosebutton == null) {
        break missingId;
      }

      id = R.id.activity_nrlm_02_02_willswitch_wifi_txt_moreinfo;
      TextView activityNrlm0202WillswitchWifiTxtMoreinfo = ViewBindings.findChildViewById(rootView, id);
      if (activityNrlm0202WillswitchWifiTxtMoreinfo == null) {
        break missingId;
      }

      // The lookups from here to the end use the unprefixed IDs and can find a view anywhere below
      // the root with that ID, including inside the included step layouts.
      id = R.id.actual;
      TextView actual = ViewBindings.findChildViewById(rootView, id);
      if (actual == null) {
        break missingId;
      }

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

      id = R.id.expected;
      TextView expected = ViewBindings.findChildViewById(rootView, id);
      if (expected == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.topExpected;
      RelativeLayout topExpected = ViewBindings.findChildViewById(rootView, id);
      if (topExpected == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeeded. The cast to RelativeLayout happens here,
      // and the three step arguments are the nested bindings, not the raw views that were found.
      return new ActivityNrlm0202WillswitchwifiBinding((RelativeLayout) rootView,
          activityNrlm0202WillswitchWifiBottomClosebutton, activityNrlm0202WillswitchWifiButtonSupport,
          activityNrlm0202WillswitchWifiImagebuttonMoreinfo, activityNrlm0202WillswitchWifiLblApplianceButtonHelpclose,
          activityNrlm0202WillswitchWifiLblApplianceButtonNeedhelp, activityNrlm0202WillswitchWifiLblApplianceConnection,
          activityNrlm0202WillswitchWifiLblApplianceConnectionIstru, activityNrlm0202WillswitchWifiLblApplianceContainerClosebutton,
          activityNrlm0202WillswitchWifiLblApplianceContainerHelptext, activityNrlm0202WillswitchWifiLblApplianceHelpContainer,
          activityNrlm0202WillswitchWifiLblApplianceIconHelpclose, activityNrlm0202WillswitchWifiLblApplianceLblHelpclose,
          activityNrlm0202WillswitchWifiLblHelp1, activityNrlm0202WillswitchWifiLblHelp2,
          activityNrlm0202WillswitchWifiLblHelp3, activityNrlm0202WillswitchWifiPager,
          binding_activityNrlm0202WillswitchWifiStep1, binding_activityNrlm0202WillswitchWifiStep2,
          binding_activityNrlm0202WillswitchWifiStep3, activityNrlm0202WillswitchWifiTilesContainer,
          activityNrlm0202WillswitchWifiTilesInsertpoint, activityNrlm0202WillswitchWifiTilesNextstep,
          activityNrlm0202WillswitchWifiTilescontainerClosebutton, activityNrlm0202WillswitchWifiTxtMoreinfo,
          actual, bar, closeButtonBar, expected, imageView1, topExpected);
    }
    // Only reached through a break, so id is the first missing view's ID; getResourceName turns it
    // into the readable package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException keeps the method's @NonNull promise: the caller gets either a full
    // binding or an exception, never null and never a binding with gaps.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
