/*
 * Gives typed access to the 31 views of the maintenance fragment layout, mixing cards, buttons,
 * icons, layouts, a progress bar and fifteen FontTextViews. The static factories inflate that
 * layout or bind to a view already inflated from it, each funnelling into ViewDataBinding's
 * inflateInternal or bind with the same resource id. Overloads without a component use
 * DataBindingUtil's default. A concrete subclass hands the views to the protected constructor and
 * writes fixed texts into ten of them on each full bind. The remaining views receive no value from
 * that subclass and are left to calling code.
 */
package com.alvaza.tdlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvaza.tdlibrary.R;
import com.alvaza.tdlibrary.uiv2.components.FontTextView;

public abstract class V2FragmentMaintenanceBinding extends ViewDataBinding {
  /**
   * Found by id only; the binding never writes to it.
   */
  @NonNull
  public final CardView barsLayout;

  /**
   * One of the views whose text the concrete binding rewrites on every full pass, so text set from
   * code here is replaced after the next invalidateAll.
   */
  @NonNull
  public final Button btSolveProblem;

  /**
   * Found by id only and never written by the binding, so its text comes from the layout or from
   * calling code.
   */
  @NonNull
  public final Button fullCheckBtn;

  /**
   * The three icons are located by id and get no bound values.
   */
  @NonNull
  public final ImageView iconDoor;

  @NonNull
  public final ImageView iconFilter;

  @NonNull
  public final ImageView iconTank;

  /**
   * The three result labels are left untouched by the binding, unlike the three icon captions.
   */
  @NonNull
  public final FontTextView labelDoorResult;

  @NonNull
  public final FontTextView labelFilterResult;

  /**
   * Its text is rewritten on each full bind, as are the filter and tank captions.
   */
  @NonNull
  public final FontTextView labelIconDoor;

  @NonNull
  public final FontTextView labelIconFilter;

  @NonNull
  public final FontTextView labelIconTank;

  @NonNull
  public final FontTextView labelTankResult;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutIcons;

  @NonNull
  public final LinearLayout layoutLabelsIcons;

  @NonNull
  public final LinearLayout layoutLabelsIcons2;

  @NonNull
  public final RelativeLayout manutenzioniBarsLayout;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View manutenzioniSeparator;

  @NonNull
  public final FontTextView manutenzioniSuggerite;

  @NonNull
  public final FontTextView notificheCheckupCounter;

  /**
   * No progress value is bound here; any progress comes from calling code.
   */
  @NonNull
  public final ProgressBar notificheCheckupProgressBar;

  @NonNull
  public final FontTextView notificheCheckupTextView;

  /**
   * Text rewritten on each full bind, like startCheck, statusVerify and verifySubmsg.
   */
  @NonNull
  public final FontTextView outcomeSelfcheck;

  @NonNull
  public final CardView selfcheckPositiveOutcomeLayout;

  @NonNull
  public final FontTextView startCheck;

  @NonNull
  public final Button startCheckupButton;

  @NonNull
  public final CardView startSelfcheckLayout;

  @NonNull
  public final FontTextView statusVerify;

  @NonNull
  public final FontTextView totalStatusContent;

  @NonNull
  public final FontTextView totalStatusLabel;

  @NonNull
  public final FontTextView verifySubmsg;

  /**
   * The 31 view arguments follow the alphabetical order of the field names. Many share a type, for
   * example fifteen FontTextViews, so a subclass that passes them out of order still compiles but
   * wires the wrong views.
   */
  protected V2FragmentMaintenanceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView barsLayout, Button btSolveProblem, Button fullCheckBtn,
      ImageView iconDoor, ImageView iconFilter, ImageView iconTank, FontTextView labelDoorResult,
      FontTextView labelFilterResult, FontTextView labelIconDoor, FontTextView labelIconFilter,
      FontTextView labelIconTank, FontTextView labelTankResult, LinearLayout layoutContainer,
      LinearLayout layoutIcons, LinearLayout layoutLabelsIcons, LinearLayout layoutLabelsIcons2,
      RelativeLayout manutenzioniBarsLayout, View manutenzioniSeparator,
      FontTextView manutenzioniSuggerite, FontTextView notificheCheckupCounter,
      ProgressBar notificheCheckupProgressBar, FontTextView notificheCheckupTextView,
      FontTextView outcomeSelfcheck, CardView selfcheckPositiveOutcomeLayout,
      FontTextView startCheck, Button startCheckupButton, CardView startSelfcheckLayout,
      FontTextView statusVerify, FontTextView totalStatusContent, FontTextView totalStatusLabel,
      FontTextView verifySubmsg) {
    // The local field count is the number of observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.barsLayout = barsLayout;
    this.btSolveProblem = btSolveProblem;
    this.fullCheckBtn = fullCheckBtn;
    this.iconDoor = iconDoor;
    this.iconFilter = iconFilter;
    this.iconTank = iconTank;
    this.labelDoorResult = labelDoorResult;
    this.labelFilterResult = labelFilterResult;
    this.labelIconDoor = labelIconDoor;
    this.labelIconFilter = labelIconFilter;
    this.labelIconTank = labelIconTank;
    this.labelTankResult = labelTankResult;
    this.layoutContainer = layoutContainer;
    this.layoutIcons = layoutIcons;
    this.layoutLabelsIcons = layoutLabelsIcons;
    this.layoutLabelsIcons2 = layoutLabelsIcons2;
    this.manutenzioniBarsLayout = manutenzioniBarsLayout;
    this.manutenzioniSeparator = manutenzioniSeparator;
    this.manutenzioniSuggerite = manutenzioniSuggerite;
    this.notificheCheckupCounter = notificheCheckupCounter;
    this.notificheCheckupProgressBar = notificheCheckupProgressBar;
    this.notificheCheckupTextView = notificheCheckupTextView;
    this.outcomeSelfcheck = outcomeSelfcheck;
    this.selfcheckPositiveOutcomeLayout = selfcheckPositiveOutcomeLayout;
    this.startCheck = startCheck;
    this.startCheckupButton = startCheckupButton;
    this.startSelfcheckLayout = startSelfcheckLayout;
    this.statusVerify = statusVerify;
    this.totalStatusContent = totalStatusContent;
    this.totalStatusLabel = totalStatusLabel;
    this.verifySubmsg = verifySubmsg;
  }

  @NonNull
  public static V2FragmentMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V2FragmentMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the views stay detached.
    return ViewDataBinding.<V2FragmentMaintenanceBinding>inflateInternal(inflater, R.layout.v2_fragment_maintenance, root, attachToRoot, component);
  }

  @NonNull
  public static V2FragmentMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V2FragmentMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean no parent layout parameters are applied.
    return ViewDataBinding.<V2FragmentMaintenanceBinding>inflateInternal(inflater, R.layout.v2_fragment_maintenance, null, false, component);
  }

  public static V2FragmentMaintenanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V2FragmentMaintenanceBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the plain ViewDataBinding returned by the base bind for this layout id.
    return (V2FragmentMaintenanceBinding)bind(component, view, R.layout.v2_fragment_maintenance);
  }
}
