/*
 * Binds the activity_washerdryer_dt_02_quickstart layout: a RelativeLayout root with back-button
 * and appliance-scroller includes, a content frame, a delay entry point, and a quickstart panel
 * made of a container, an image, a title and a subtitle. Both inflate overloads inflate this
 * layout and pass the root to bind, which is the only caller of the private constructor. bind
 * requires every view, checking them in order and throwing a NullPointerException naming the first
 * missing one, so a returned binding has all fields non-null.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class ActivityWasherdryerDt02QuickstartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncludeTabletBackbuttonBinding backButton;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final RelativeLayout delayEntryPoint;

  @NonNull
  public final ImageView imageView1;

  /**
   * The panel's views are bound separately, so all four must exist even if a caller only uses the
   * container.
   */
  @NonNull
  public final LinearLayout quickstartNoprogContainer;

  @NonNull
  public final TextView quickstartNoprogSubtitle;

  @NonNull
  public final TextView quickstartNoprogTitle;

  @NonNull
  public final IncludeTabletTopappliancesscrollBinding scrollAppliances;

  private ActivityWasherdryerDt02QuickstartBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeTabletBackbuttonBinding backButton, @NonNull FrameLayout content,
      @NonNull RelativeLayout delayEntryPoint, @NonNull ImageView imageView1,
      @NonNull LinearLayout quickstartNoprogContainer, @NonNull TextView quickstartNoprogSubtitle,
      @NonNull TextView quickstartNoprogTitle,
      @NonNull IncludeTabletTopappliancesscrollBinding scrollAppliances) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.content = content;
    this.delayEntryPoint = delayEntryPoint;
    this.imageView1 = imageView1;
    this.quickstartNoprogContainer = quickstartNoprogContainer;
    this.quickstartNoprogSubtitle = quickstartNoprogSubtitle;
    this.quickstartNoprogTitle = quickstartNoprogTitle;
    this.scrollAppliances = scrollAppliances;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWasherdryerDt02QuickstartBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWasherdryerDt02QuickstartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; addView attaches it afterwards when
    // asked.
    View root = inflater.inflate(R.layout.activity_washerdryer_dt_02_quickstart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWasherdryerDt02QuickstartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so the break leaves it naming the miss; for example if
    // only quickstart_noprog_title is absent, six lookups succeed and that id is reported.
    missingId: {
      id = R.id.back_button;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      IncludeTabletBackbuttonBinding binding_backButton = IncludeTabletBackbuttonBinding.bind(backButton);

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      id = R.id.quickstart_noprog_container;
      LinearLayout quickstartNoprogContainer = ViewBindings.findChildViewById(rootView, id);
      if (quickstartNoprogContainer == null) {
        break missingId;
      }

      id = R.id.quickstart_noprog_subtitle;
      TextView quickstartNoprogSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (quickstartNoprogSubtitle == null) {
        break missingId;
      }

      id = R.id.quickstart_noprog_title;
      TextView quickstartNoprogTitle = ViewBindings.findChildViewById(rootView, id);
      if (quickstartNoprogTitle == null) {
        break missingId;
      }

      id = R.id.scroll_appliances;
      View scrollAppliances = ViewBindings.findChildViewById(rootView, id);
      if (scrollAppliances == null) {
        break missingId;
      }
      // Wrapped only after the null check; the include's child views come from its own bind.
      IncludeTabletTopappliancesscrollBinding binding_scrollAppliances = IncludeTabletTopappliancesscrollBinding.bind(scrollAppliances);

      return new ActivityWasherdryerDt02QuickstartBinding((RelativeLayout) rootView,
          binding_backButton, content, delayEntryPoint, imageView1, quickstartNoprogContainer,
          quickstartNoprogSubtitle, quickstartNoprogTitle, binding_scrollAppliances);
    }
    // Converts the id to a name of the form package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
