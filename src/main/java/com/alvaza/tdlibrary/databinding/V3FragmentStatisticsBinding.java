/*
 * Declares the binding for the v3_fragment_statistics layout: it holds final references to nine
 * views (a pie chart with its label and key container, a no-chart placeholder, total-cycle texts
 * and containers) and offers static factories to create it. The inflate overloads without a
 * component pass DataBindingUtil's default component and end in inflateInternal with the layout
 * id. The bind overloads wrap an existing view through the inherited bind with the same id and
 * cast the result. The constructor only stores the views it is given, so a subclass must supply
 * them already resolved.
 */
package com.alvaza.tdlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvaza.tdlibrary.R;
import com.alvaza.tdlibrary.uiv2.components.FontTextView;

import lecho.lib.hellocharts.view.PieChartView;

public abstract class V3FragmentStatisticsBinding extends ViewDataBinding {

    /**
     * Stores each passed view unchanged; _localFieldCount is forwarded to ViewDataBinding as is.
     */
    protected V3FragmentStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount
                                          ,CardView cakeGraphLayout, LinearLayout chartKeysContainer, LinearLayout layoutContainer, LinearLayout noChartAvailable, PieChartView pieChart, FontTextView pieLabel, FontTextView totalCyclesLabel, FontTextView totalCyclesTextView, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cakeGraphLayout = cakeGraphLayout;
                this.chartKeysContainer = chartKeysContainer;
                this.layoutContainer = layoutContainer;
                this.noChartAvailable = noChartAvailable;
                this.pieChart = pieChart;
                this.pieLabel = pieLabel;
                this.totalCyclesLabel = totalCyclesLabel;
                this.totalCyclesTextView = totalCyclesTextView;
                this.view = view;
                    }

    @NonNull
        public final CardView cakeGraphLayout;
            @NonNull
        public final LinearLayout chartKeysContainer;
            @NonNull
        public final LinearLayout layoutContainer;
            @NonNull
        public final LinearLayout noChartAvailable;
            @NonNull
        public final PieChartView pieChart;
            @NonNull
        public final FontTextView pieLabel;
            @NonNull
        public final FontTextView totalCyclesLabel;
            @NonNull
        public final FontTextView totalCyclesTextView;
            @NonNull
        public final View view;
               /**
                * With attachToRoot true the inflated layout is added to root; root may be null, in
                * which case no parent layout params are applied.
                */
               public static V3FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static V3FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument fixes the result as this binding class for
        // R.layout.v3_fragment_statistics, whatever component is passed.
        return ViewDataBinding.<V3FragmentStatisticsBinding>inflateInternal(inflater, R.layout.v3_fragment_statistics, root, attachToRoot, component);
    }
    @NonNull
    public static V3FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static V3FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and false inflate the layout detached from any parent.
        return ViewDataBinding.<V3FragmentStatisticsBinding>inflateInternal(inflater, R.layout.v3_fragment_statistics, null, false, component);
    }
    public static V3FragmentStatisticsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static V3FragmentStatisticsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated v3_fragment_statistics layout for the result to
        // fit this type.
        return (V3FragmentStatisticsBinding)bind(component, view, R.layout.v3_fragment_statistics);
    }
}
