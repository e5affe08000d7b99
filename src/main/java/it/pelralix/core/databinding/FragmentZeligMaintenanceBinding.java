/*
 * Declares typed handles for the maintenance fragment's views on top of ViewDataBinding: a
 * ColumnChartView from the hellocharts library, a help text, an info icon, an offline container, a
 * start-replacement button and a title. The class is abstract, and
 * FragmentZeligMaintenanceBindingImpl supplies the concrete binding, which also keeps the CardView
 * root. Every inflate and bind overload substitutes DataBindingUtil's default component when none
 * is given and ends in ViewDataBinding with fragment_zelig_maintenance as the layout ID.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.pelralix.core.R;

import lecho.lib.hellocharts.view.ColumnChartView;

/**
 * The root view is not exposed as a field here; it is reached through ViewDataBinding's getRoot.
 */
public abstract class FragmentZeligMaintenanceBinding extends ViewDataBinding {
  @NonNull
  public final ColumnChartView columnChartView;

  @NonNull
  public final TextView help;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final LinearLayout offlineContainer;

  @NonNull
  public final Button startReplacement;

  @NonNull
  public final TextView title;

  /**
   * Views arrive in this parameter order from the subclass's casts, so reordering either side
   * assigns views to the wrong fields.
   */
  protected FragmentZeligMaintenanceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ColumnChartView columnChartView, TextView help, ImageView infoIcon,
      LinearLayout offlineContainer, Button startReplacement, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.columnChartView = columnChartView;
    this.help = help;
    this.infoIcon = infoIcon;
    this.offlineContainer = offlineContainer;
    this.startReplacement = startReplacement;
    this.title = title;
  }

  @NonNull
  public static FragmentZeligMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZeligMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only takes its layout
    // params.
    return ViewDataBinding.<FragmentZeligMaintenanceBinding>inflateInternal(inflater, R.layout.fragment_zelig_maintenance, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentZeligMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZeligMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the view stays detached until the caller adds it to a container.
    return ViewDataBinding.<FragmentZeligMaintenanceBinding>inflateInternal(inflater, R.layout.fragment_zelig_maintenance, null, false, component);
  }

  @NonNull
  public static FragmentZeligMaintenanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentZeligMaintenanceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects a view inflated from fragment_zelig_maintenance, the layout ID passed here.
    return (FragmentZeligMaintenanceBinding)bind(component, view, R.layout.fragment_zelig_maintenance);
  }
}
