/*
 * Binds the activity_washer_dt_02_quickstart layout into one object. The root is a RelativeLayout
 * holding a content FrameLayout, a delay entry point, an image, and a container with title and
 * subtitle text. It also holds included back-button and top-appliances-scroll sub-layouts. inflate
 * creates the tree and passes it to bind. bind finds each child by id in order, wraps the included
 * sub-layouts with their own binding's bind, and returns the object only if every id is present.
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

public final class ActivityWasherDt02QuickstartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Uses the same ids back_button, content, delay_entry_point and scroll_appliances, with the same
   * binding types, as ActivityWasherDt01AlacarteBinding; this layout adds the image and the title
   * and subtitle container in place of a next button.
   */
  @NonNull
  public final IncludeTabletBackbuttonBinding backButton;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final RelativeLayout delayEntryPoint;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final LinearLayout quickstartNoprogContainer;

  @NonNull
  public final TextView quickstartNoprogSubtitle;

  @NonNull
  public final TextView quickstartNoprogTitle;

  @NonNull
  public final IncludeTabletTopappliancesscrollBinding scrollAppliances;

  private ActivityWasherDt02QuickstartBinding(@NonNull RelativeLayout rootView,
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

  /**
   * No parent is given, so LayoutInflater has nothing to build the root's layout parameters from,
   * and its layout_ attributes from the XML are not applied.
   */
  @NonNull
  public static ActivityWasherDt02QuickstartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout parameters during inflation; attaching is done by addView,
   * so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ActivityWasherDt02QuickstartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_washer_dt_02_quickstart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWasherDt02QuickstartBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // id is set before every search, so breaking out of this block leaves it on the first child
    // that was not found; later ids are not checked.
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

      // Each typed lookup casts its result on assignment, so a view of a different type under this
      // id throws ClassCastException rather than the missing-view exception.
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
      // scroll_appliances is searched last, so its binding is built only when all other children
      // already exist.
      IncludeTabletTopappliancesscrollBinding binding_scrollAppliances = IncludeTabletTopappliancesscrollBinding.bind(scrollAppliances);

      // The root is cast to RelativeLayout only at this point; a root of another type fails here
      // even though every child was found.
      return new ActivityWasherDt02QuickstartBinding((RelativeLayout) rootView, binding_backButton,
          content, delayEntryPoint, imageView1, quickstartNoprogContainer, quickstartNoprogSubtitle,
          quickstartNoprogTitle, binding_scrollAppliances);
    }
    // Example: if back_button, content and delay_entry_point are found but imageView1 is not, id
    // holds R.id.imageView1, and its full resource name ends the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
