/*
 * Declares handles to thirty views of the v2_activity_program layout. They include four
 * SelectableTile views, two Switches, the save and start Buttons, a Spinner, a ProgramSelector, a
 * ScrollView and a NavBar. The static inflate and bind factories all pass through ViewDataBinding
 * with R.layout.v2_activity_program, and the binding they return supplies every view to the
 * protected constructor. Only the two Buttons, three FontTextView labels and the ProgramSelector
 * among these fields receive values from the binding; the rest are plain handles.
 */
package com.alvaza.tdlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvaza.tdlibrary.R;
import com.alvaza.tdlibrary.uiv2.components.FontTextView;
import com.alvaza.tdlibrary.uiv2.components.NavBar;
import com.alvaza.tdlibrary.uiv2.components.ProgramSelector;
import com.alvaza.tdlibrary.uiv2.components.SelectableTile;

public abstract class V2ActivityProgramBinding extends ViewDataBinding {
    /**
     * Drlv1 to Drlv4 are the four SelectableTile views, found by ids R.id.Drlv1 to R.id.Drlv4; the
     * binding gives them no values.
     */
    @NonNull
    public final SelectableTile Drlv1;
    @NonNull
    public final SelectableTile Drlv2;
    @NonNull
    public final SelectableTile Drlv3;
    @NonNull
    public final SelectableTile Drlv4;
    @NonNull
    public final Switch antecreaseEnabledSwitch;
    @NonNull
    public final Switch bestironingEnabledSwitch;
    @NonNull
    public final LinearLayout bottomContainer;
    @NonNull
    public final LinearLayout boxOne;
    @NonNull
    public final LinearLayout boxTwo;
    /**
     * On every binding pass this button gets the text for key PROGRAM_SAVE, and buttonStart gets
     * the text for PROGRAM_START.
     */
    @NonNull
    public final Button buttonSave;
    @NonNull
    public final Button buttonStart;
    @NonNull
    public final LinearLayout buttonsBar;
    @NonNull
    public final ImageView dryerInfoButton;
    /**
     * Gets the text for key PROGRAM_DRYER_LEVEL on each pass.
     */
    @NonNull
    public final FontTextView dryingLevelLabel;
    /**
     * Despite its name, this label is given the text for key PROGRAM_DRYING_TIME.
     */
    @NonNull
    public final FontTextView dryingLevelLabel2;
    @NonNull
    public final ImageView infoButtonAntecrease;
    @NonNull
    public final ImageView infoButtonBestironing;
    @NonNull
    public final ImageView infoButtonTime;
    @NonNull
    public final RelativeLayout infoImageLayout;
    @NonNull
    public final RelativeLayout infoImageLayout2;
    /**
     * Spelled differently from infoButtonAntecrease and antecreaseEnabledSwitch, as are the ids
     * behind them, so each name must be used exactly as declared.
     */
    @NonNull
    public final RelativeLayout layoutAnticrease;
    @NonNull
    public final RelativeLayout layoutBestironing;
    @NonNull
    public final LinearLayout layoutDryLevelSelectors;
    @NonNull
    public final LinearLayout layoutTimedDrying;
    @NonNull
    public final NavBar navBar;
    @NonNull
    public final LinearLayout panelTimedDryingSpinner;
    /**
     * Receives its heading through setSelectorDryerHeading with the key PROGRAM on each pass, not
     * through setText.
     */
    @NonNull
    public final ProgramSelector programSelector;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final Spinner timedDryingSpinner;
    /**
     * Gets the text for key PROGRAM_DRYER_WIFI_NOT_AVAILABLE on each pass; the binding never
     * changes its visibility.
     */
    @NonNull
    public final FontTextView tvMessenger;

    /**
     * Parameters follow the field order above, with the capitalised Drlv names first. Neighbours
     * often share a type (four SelectableTiles, two Switches, many LinearLayouts), so a caller
     * that swaps two of them still compiles but wires the wrong views.
     */
    protected V2ActivityProgramBinding(Object _bindingComponent, View _root, int _localFieldCount, SelectableTile Drlv1, SelectableTile Drlv2, SelectableTile Drlv3, SelectableTile Drlv4, Switch antecreaseEnabledSwitch, Switch bestironingEnabledSwitch, LinearLayout bottomContainer, LinearLayout boxOne, LinearLayout boxTwo, Button buttonSave, Button buttonStart, LinearLayout buttonsBar, ImageView dryerInfoButton, FontTextView dryingLevelLabel, FontTextView dryingLevelLabel2, ImageView infoButtonAntecrease, ImageView infoButtonBestironing, ImageView infoButtonTime, RelativeLayout infoImageLayout, RelativeLayout infoImageLayout2, RelativeLayout layoutAnticrease, RelativeLayout layoutBestironing, LinearLayout layoutDryLevelSelectors, LinearLayout layoutTimedDrying, NavBar navBar, LinearLayout panelTimedDryingSpinner, ProgramSelector programSelector, ScrollView scrollView, Spinner timedDryingSpinner, FontTextView tvMessenger) {
        super(_bindingComponent, _root, _localFieldCount);
        this.Drlv1 = Drlv1;
        this.Drlv2 = Drlv2;
        this.Drlv3 = Drlv3;
        this.Drlv4 = Drlv4;
        this.antecreaseEnabledSwitch = antecreaseEnabledSwitch;
        this.bestironingEnabledSwitch = bestironingEnabledSwitch;
        this.bottomContainer = bottomContainer;
        this.boxOne = boxOne;
        this.boxTwo = boxTwo;
        this.buttonSave = buttonSave;
        this.buttonStart = buttonStart;
        this.buttonsBar = buttonsBar;
        this.dryerInfoButton = dryerInfoButton;
        this.dryingLevelLabel = dryingLevelLabel;
        this.dryingLevelLabel2 = dryingLevelLabel2;
        this.infoButtonAntecrease = infoButtonAntecrease;
        this.infoButtonBestironing = infoButtonBestironing;
        this.infoButtonTime = infoButtonTime;
        this.infoImageLayout = infoImageLayout;
        this.infoImageLayout2 = infoImageLayout2;
        this.layoutAnticrease = layoutAnticrease;
        this.layoutBestironing = layoutBestironing;
        this.layoutDryLevelSelectors = layoutDryLevelSelectors;
        this.layoutTimedDrying = layoutTimedDrying;
        this.navBar = navBar;
        this.panelTimedDryingSpinner = panelTimedDryingSpinner;
        this.programSelector = programSelector;
        this.scrollView = scrollView;
        this.timedDryingSpinner = timedDryingSpinner;
        this.tvMessenger = tvMessenger;
    }

    @NonNull
    public static V2ActivityProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot) {
        // Delegates with the default component, which is null unless DataBindingUtil has been
        // given one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static V2ActivityProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only while R.layout.v2_activity_program resolves to a binding of this
        // type.
        return (V2ActivityProgramBinding)ViewDataBinding.<V2ActivityProgramBinding>inflateInternal(inflater, R.layout.v2_activity_program, root, attachToRoot, component);
    }

    @NonNull
    public static V2ActivityProgramBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static V2ActivityProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent and attachToRoot false, so the caller must attach the
        // root itself.
        return (V2ActivityProgramBinding)ViewDataBinding.<V2ActivityProgramBinding>inflateInternal(inflater, R.layout.v2_activity_program, null, false, component);
    }

    public static V2ActivityProgramBinding bind(@NonNull View view) {
        // Binds an existing view tree instead of inflating; it must have been inflated from
        // v2_activity_program.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static V2ActivityProgramBinding bind(@NonNull View view, @Nullable Object component) {
        return (V2ActivityProgramBinding)bind(component, view, R.layout.v2_activity_program);
    }
}
