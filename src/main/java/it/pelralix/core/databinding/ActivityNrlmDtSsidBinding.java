/*
 * Binds the views of the activity_nrlm_dt_ssid layout to typed final fields, so callers can reach
 * them without repeated lookups. A caller either inflates the layout through one of the inflate
 * methods or passes an already inflated root to bind. Both paths end in bind, which looks up each
 * of the seventeen child views by its resource id and passes them all to the private constructor.
 * Every child field is required: if any lookup returns null, bind throws instead of returning a
 * partly filled binding. The root must be a RelativeLayout, since bind casts it.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class ActivityNrlmDtSsidBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, kept private and exposed only through getRoot, which returns
   * this same final instance on every call.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and set once in the constructor. Because bind refuses to
   * build the object when any of them is missing, none of them is null on a binding instance.
   */
  @NonNull
  public final LinearLayout bar;

  @NonNull
  public final Button buttonTroubleConnecting;

  @NonNull
  public final Button closeButtonBar;

  @NonNull
  public final ImageView labelPlace;

  @NonNull
  public final RelativeLayout nrlmNfc03TouchActivityInfolayer;

  @NonNull
  public final RelativeLayout nrlmNfc03TouchActivityWaitpanel;

  @NonNull
  public final TextView pleasetap;

  @NonNull
  public final TextView pleasewait;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final RelativeLayout readytocreateContainer;

  @NonNull
  public final TextView readytocreateContainerText;

  @NonNull
  public final RelativeLayout readytocreatebuttonProceedContainer;

  @NonNull
  public final TextView readytocreatebuttonProceedText;

  @NonNull
  public final Button tap;

  @NonNull
  public final Button tapf;

  @NonNull
  public final Button tapped;

  @NonNull
  public final LinearLayout troubleLayer;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so the arguments arrive
   * already checked for null and are stored without further checks.
   */
  private ActivityNrlmDtSsidBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bar,
      @NonNull Button buttonTroubleConnecting, @NonNull Button closeButtonBar,
      @NonNull ImageView labelPlace, @NonNull RelativeLayout nrlmNfc03TouchActivityInfolayer,
      @NonNull RelativeLayout nrlmNfc03TouchActivityWaitpanel, @NonNull TextView pleasetap,
      @NonNull TextView pleasewait, @NonNull ProgressBar progressBar2,
      @NonNull RelativeLayout readytocreateContainer,
      @NonNull TextView readytocreateContainerText,
      @NonNull RelativeLayout readytocreatebuttonProceedContainer,
      @NonNull TextView readytocreatebuttonProceedText, @NonNull Button tap, @NonNull Button tapf,
      @NonNull Button tapped, @NonNull LinearLayout troubleLayer) {
    this.rootView = rootView;
    this.bar = bar;
    this.buttonTroubleConnecting = buttonTroubleConnecting;
    this.closeButtonBar = closeButtonBar;
    this.labelPlace = labelPlace;
    this.nrlmNfc03TouchActivityInfolayer = nrlmNfc03TouchActivityInfolayer;
    this.nrlmNfc03TouchActivityWaitpanel = nrlmNfc03TouchActivityWaitpanel;
    this.pleasetap = pleasetap;
    this.pleasewait = pleasewait;
    this.progressBar2 = progressBar2;
    this.readytocreateContainer = readytocreateContainer;
    this.readytocreateContainerText = readytocreateContainerText;
    this.readytocreatebuttonProceedContainer = readytocreatebuttonProceedContainer;
    this.readytocreatebuttonProceedText = readytocreatebuttonProceedText;
    this.tap = tap;
    this.tapf = tapf;
    this.tapped = tapped;
    this.troubleLayer = troubleLayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the inflater cannot turn the root's XML layout attributes into layout
   * params, and the root is left unattached.
   */
  @NonNull
  public static ActivityNrlmDtSsidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNrlmDtSsidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, even when attaching is requested. The
    // parent is still passed so the root's XML layout attributes become layout params suited to
    // that parent.
    View root = inflater.inflate(R.layout.activity_nrlm_dt_ssid, parent, false);
    // Attaching is done by hand afterwards. With attachToParent true and a null parent, this line
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the inflated root rather than the parent keeps the lookups scoped to this layout's
    // own hierarchy.
    return bind(root);
  }

  @NonNull
  public static ActivityNrlmDtSsidBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path below. Because id
    // is written before every lookup, after a break it holds the resource id of the first view, in
    // this order, that was not found. For example, if bar is present but button_trouble_connecting
    // is absent, id equals R.id.button_trouble_connecting and no later lookups run.
    missingId: {
      id = R.id.bar;
      LinearLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.button_trouble_connecting;
      Button buttonTroubleConnecting = ViewBindings.findChildViewById(rootView, id);
      if (buttonTroubleConnecting == null) {
        break missingId;
      }

      id = R.id.close_button_bar;
      Button closeButtonBar = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonBar == null) {
        break missingId;
      }

      id = R.id.label_place;
      ImageView labelPlace = ViewBindings.findChildViewById(rootView, id);
      if (labelPlace == null) {
        break missingId;
      }

      id = R.id.nrlm_nfc_03_touch_activity_infolayer;
      RelativeLayout nrlmNfc03TouchActivityInfolayer = ViewBindings.findChildViewById(rootView, id);
      if (nrlmNfc03TouchActivityInfolayer == null) {
        break missingId;
      }

      id = R.id.nrlm_nfc_03_touch_activity_waitpanel;
      RelativeLayout nrlmNfc03TouchActivityWaitpanel = ViewBindings.findChildViewById(rootView, id);
      if (nrlmNfc03TouchActivityWaitpanel == null) {
        break missingId;
      }

      id = R.id.pleasetap;
      TextView pleasetap = ViewBindings.findChildViewById(rootView, id);
      if (pleasetap == null) {
        break missingId;
      }

      id = R.id.pleasewait;
      TextView pleasewait = ViewBindings.findChildViewById(rootView, id);
      if (pleasewait == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.readytocreate_container;
      RelativeLayout readytocreateContainer = ViewBindings.findChildViewById(rootView, id);
      if (readytocreateContainer == null) {
        break missingId;
      }

      id = R.id.readytocreate_container_text;
      TextView readytocreateContainerText = ViewBindings.findChildViewById(rootView, id);
      if (readytocreateContainerText == null) {
        break missingId;
      }

      id = R.id.readytocreatebutton_proceed_container;
      RelativeLayout readytocreatebuttonProceedContainer = ViewBindings.findChildViewById(rootView, id);
      if (readytocreatebuttonProceedContainer == null) {
        break missingId;
      }

      id = R.id.readytocreatebutton_proceed_text;
      TextView readytocreatebuttonProceedText = ViewBindings.findChildViewById(rootView, id);
      if (readytocreatebuttonProceedText == null) {
        break missingId;
      }

      id = R.id.tap;
      Button tap = ViewBindings.findChildViewById(rootView, id);
      if (tap == null) {
        break missingId;
      }

      id = R.id.tapf;
      Button tapf = ViewBindings.findChildViewById(rootView, id);
      if (tapf == null) {
        break missingId;
      }

      id = R.id.tapped;
      Button tapped = ViewBindings.findChildViewById(rootView, id);
      if (tapped == null) {
        break missingId;
      }

      id = R.id.trouble_layer;
      LinearLayout troubleLayer = ViewBindings.findChildViewById(rootView, id);
      if (troubleLayer == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast throws a ClassCastException if
      // the caller bound a root that is not a RelativeLayout.
      return new ActivityNrlmDtSsidBinding((RelativeLayout) rootView, bar, buttonTroubleConnecting,
          closeButtonBar, labelPlace, nrlmNfc03TouchActivityInfolayer,
          nrlmNfc03TouchActivityWaitpanel, pleasetap, pleasewait, progressBar2,
          readytocreateContainer, readytocreateContainerText, readytocreatebuttonProceedContainer,
          readytocreatebuttonProceedText, tap, tapf, tapped, troubleLayer);
    }
    // Reached only through a break. The numeric id is turned into its resource name, so the
    // exception message names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
