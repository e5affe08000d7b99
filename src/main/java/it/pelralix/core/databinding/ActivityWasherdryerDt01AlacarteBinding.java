/*
 * Binds the activity_washerdryer_dt_01_alacarte layout: a RelativeLayout root with a content
 * frame, a delay entry point and three included sub-layouts for the back button, next button and
 * appliance scroller. The inflate overloads inflate the layout and pass its root to bind. bind
 * checks each required view in order, wraps the includes in their own binding types and calls the
 * private constructor. The first absent view stops bind with a NullPointerException naming it.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class ActivityWasherdryerDt01AlacarteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncludeTabletBackbuttonBinding backButton;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final RelativeLayout delayEntryPoint;

  @NonNull
  public final IncludeTabletNextbuttonBinding nextButton;

  /**
   * Unlike the favourites screen, scroll_appliances here is an included layout, so the field is
   * its binding rather than a HorizontalScrollView.
   */
  @NonNull
  public final IncludeTabletTopappliancesscrollBinding scrollAppliances;

  private ActivityWasherdryerDt01AlacarteBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeTabletBackbuttonBinding backButton, @NonNull FrameLayout content,
      @NonNull RelativeLayout delayEntryPoint, @NonNull IncludeTabletNextbuttonBinding nextButton,
      @NonNull IncludeTabletTopappliancesscrollBinding scrollAppliances) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.content = content;
    this.delayEntryPoint = delayEntryPoint;
    this.nextButton = nextButton;
    this.scrollAppliances = scrollAppliances;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWasherdryerDt01AlacarteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWasherdryerDt01AlacarteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout parameters
    // without attaching; attaching, if requested, is the separate addView step, so bind always
    // sees the layout root.
    View root = inflater.inflate(R.layout.activity_washerdryer_dt_01_alacarte, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWasherdryerDt01AlacarteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress; on a break it holds the first missing id, for example
    // R.id.delay_entry_point if the first two views were found but that one was not.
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

      id = R.id.next_button;
      View nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }
      IncludeTabletNextbuttonBinding binding_nextButton = IncludeTabletNextbuttonBinding.bind(nextButton);

      id = R.id.scroll_appliances;
      View scrollAppliances = ViewBindings.findChildViewById(rootView, id);
      if (scrollAppliances == null) {
        break missingId;
      }
      // The include's own bind receives a non-null view because the check above runs first.
      IncludeTabletTopappliancesscrollBinding binding_scrollAppliances = IncludeTabletTopappliancesscrollBinding.bind(scrollAppliances);

      return new ActivityWasherdryerDt01AlacarteBinding((RelativeLayout) rootView, binding_backButton,
          content, delayEntryPoint, binding_nextButton, binding_scrollAppliances);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
