/*
 * Binds the activity_washer_dt_01_alacarte layout into one object. The root is a RelativeLayout
 * holding a content FrameLayout, a RelativeLayout delay entry point, and included back, next and
 * top-appliances-scroll sub-layouts. inflate builds the tree and calls bind. bind finds each child
 * by id in order, wraps each included sub-layout with its own binding's bind, and builds the
 * object only if every id is found.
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

public final class ActivityWasherDt01AlacarteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * backButton, nextButton and scrollAppliances hold bindings built over included sub-layouts, not
   * the found views themselves.
   */
  @NonNull
  public final IncludeTabletBackbuttonBinding backButton;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final RelativeLayout delayEntryPoint;

  @NonNull
  public final IncludeTabletNextbuttonBinding nextButton;

  @NonNull
  public final IncludeTabletTopappliancesscrollBinding scrollAppliances;

  private ActivityWasherDt01AlacarteBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityWasherDt01AlacarteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation; attaching is done afterwards by
   * addView, so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ActivityWasherDt01AlacarteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_washer_dt_01_alacarte, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWasherDt01AlacarteBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Every lookup stores its id before searching, so the first missing view ends the block with
    // id naming it, and no later id is searched.
    missingId: {
      id = R.id.back_button;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      // Wrapping right after the lookup means the back button's binding exists before the
      // remaining ids are checked; it is discarded if a later lookup fails.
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
      IncludeTabletTopappliancesscrollBinding binding_scrollAppliances = IncludeTabletTopappliancesscrollBinding.bind(scrollAppliances);

      // The cast requires the root to be a RelativeLayout; it runs only after all five children
      // have been found.
      return new ActivityWasherDt01AlacarteBinding((RelativeLayout) rootView, binding_backButton,
          content, delayEntryPoint, binding_nextButton, binding_scrollAppliances);
    }
    // Example: if back_button and content exist but delay_entry_point does not, the exception
    // names delay_entry_point, and next_button and scroll_appliances are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
