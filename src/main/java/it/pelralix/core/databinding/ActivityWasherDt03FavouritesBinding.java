/*
 * Holds typed references to the views of the activity_washer_dt_03_favourites layout so callers
 * avoid repeated lookups. Both inflate overloads inflate that layout and pass its root to bind.
 * bind looks up each required view by id, wraps the three included sub-layouts in their own
 * binding types and returns a fully populated instance. The constructor is private, so bind is the
 * only way an instance is created, and every public field is final and non-null once construction
 * succeeds. A missing required view stops bind with a NullPointerException naming that view's
 * resource.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class ActivityWasherDt03FavouritesBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the inflated root to RelativeLayout,
   * so a layout whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding for an included sub-layout rather than a raw view; its own children are reached
   * through that binding's fields.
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
  public final IncludeWasherdtFavProgramlistBinding programsListContainer;

  /**
   * Here scroll_appliances is a plain HorizontalScrollView, while the washer-dryer screens bind
   * the same id as an included layout.
   */
  @NonNull
  public final HorizontalScrollView scrollAppliances;

  @NonNull
  public final LinearLayout topappliancesscroll;

  private ActivityWasherDt03FavouritesBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeTabletBackbuttonBinding backButton, @NonNull FrameLayout content,
      @NonNull RelativeLayout delayEntryPoint, @NonNull IncludeTabletNextbuttonBinding nextButton,
      @NonNull IncludeWasherdtFavProgramlistBinding programsListContainer,
      @NonNull HorizontalScrollView scrollAppliances, @NonNull LinearLayout topappliancesscroll) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.content = content;
    this.delayEntryPoint = delayEntryPoint;
    this.nextButton = nextButton;
    this.programsListContainer = programsListContainer;
    this.scrollAppliances = scrollAppliances;
    this.topappliancesscroll = topappliancesscroll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWasherDt03FavouritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWasherDt03FavouritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns the layout's own
    // root rather than the parent, which is what bind needs; the parent still supplies layout
    // parameters, and attaching is done by addView afterwards.
    View root = inflater.inflate(R.layout.activity_washer_dt_03_favourites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWasherDt03FavouritesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so when a break leaves the block, id holds
    // the first required view that was not found; lookups run in field order and stop at that
    // first miss.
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

      id = R.id.programs_list_container;
      View programsListContainer = ViewBindings.findChildViewById(rootView, id);
      if (programsListContainer == null) {
        break missingId;
      }
      IncludeWasherdtFavProgramlistBinding binding_programsListContainer = IncludeWasherdtFavProgramlistBinding.bind(programsListContainer);

      id = R.id.scroll_appliances;
      HorizontalScrollView scrollAppliances = ViewBindings.findChildViewById(rootView, id);
      if (scrollAppliances == null) {
        break missingId;
      }

      id = R.id.topappliancesscroll;
      LinearLayout topappliancesscroll = ViewBindings.findChildViewById(rootView, id);
      if (topappliancesscroll == null) {
        break missingId;
      }

      return new ActivityWasherDt03FavouritesBinding((RelativeLayout) rootView, binding_backButton,
          content, delayEntryPoint, binding_nextButton, binding_programsListContainer,
          scrollAppliances, topappliancesscroll);
    }
    // Reached only by a break; for example if content is absent, id is R.id.content and the
    // message ends with a resource name of the form package:id/content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
