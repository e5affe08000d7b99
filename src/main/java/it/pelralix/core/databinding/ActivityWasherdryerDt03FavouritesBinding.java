/*
 * Wraps the activity_washerdryer_dt_03_favourites layout in typed fields. inflate builds the view
 * tree and hands it to bind, which looks up each required child by id, wraps the three included
 * sub-layouts in their own binding classes, and returns an instance only when every lookup
 * succeeded. Callers reach the tree through getRoot and individual views through the public
 * fields.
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

public final class ActivityWasherdryerDt03FavouritesBinding implements ViewBinding {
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

  @NonNull
  public final IncludeWasherdtFavProgramlistBinding programsListContainer;

  @NonNull
  public final HorizontalScrollView scrollAppliances;

  @NonNull
  public final LinearLayout topappliancesscroll;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null.
   */
  private ActivityWasherdryerDt03FavouritesBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityWasherdryerDt03FavouritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWasherdryerDt03FavouritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root rather than parent, which
    // bind needs; parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_washerdryer_dt_03_favourites, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWasherdryerDt03FavouritesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after breaking out.
    int id;
    // The labeled block lets any failed lookup skip the constructor and fall to the shared error
    // path with id still holding the failing view's id. Lookups run in a fixed order, so with
    // several views missing only the first is reported, for example back_button before content.
    missingId: {
      id = R.id.back_button;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      // back_button is an included layout, so the found view is wrapped by its own binding's bind,
      // which does its own child lookups and can throw for them.
      IncludeTabletBackbuttonBinding backButton_ = IncludeTabletBackbuttonBinding.bind(backButton);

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
      IncludeTabletNextbuttonBinding nextButton_ = IncludeTabletNextbuttonBinding.bind(nextButton);

      id = R.id.programs_list_container;
      View programsListContainer = ViewBindings.findChildViewById(rootView, id);
      if (programsListContainer == null) {
        break missingId;
      }
      IncludeWasherdtFavProgramlistBinding programsListContainer_ = IncludeWasherdtFavProgramlistBinding.bind(programsListContainer);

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

      // Reached only after all seven lookups returned non-null; a root that is not a
      // RelativeLayout throws ClassCastException at this cast.
      return new ActivityWasherdryerDt03FavouritesBinding((RelativeLayout) rootView, backButton_,
          content, delayEntryPoint, nextButton_, programsListContainer_, scrollAppliances,
          topappliancesscroll);
    }
    // getResourceName turns the numeric id into its qualified name, for example
    // it.pelralix.core:id/content, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
