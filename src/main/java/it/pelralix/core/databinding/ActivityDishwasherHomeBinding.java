/*
 * Holds typed references to the views of the activity_dishwasher_home layout, whose root is a
 * DrawerLayout. inflate builds the layout and hands the root to bind, and bind finds each view by
 * id among the root's descendants and passes them all to the private constructor. Views marked
 * nullable may be absent from the inflated layout and are stored as null; any other view that is
 * absent makes bind throw, naming the first missing id. The fields are final, so a binding
 * instance keeps the views found at bind time.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import it.pelralix.core.R;

/**
 * Instances are made only by bind, since the constructor is private; callers use inflate or bind.
 */
public final class ActivityDishwasherHomeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Nullable because bind does not require this view; code using it must check for null.
   */
  @Nullable
  public final LinearLayout buttonContainer;

  @NonNull
  public final FrameLayout chatbotContainer;

  /**
   * Optional, like buttonContainer: bind stores null when the layout has no close_button.
   */
  @Nullable
  public final ImageButton closeButton;

  @NonNull
  public final FrameLayout cycleSettingsContainer;

  /**
   * Not looked up by id: bind casts the root itself, so this is always the root view.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navigationFragmentContainer;

  @NonNull
  public final LinearLayout pauseButtonContainerLinearLayout;

  @NonNull
  public final TextView pauseButtonLabelTextView;

  /**
   * programContainer, programListContainer and programPerGroupContainer are all optional; any of
   * them may be null independently.
   */
  @Nullable
  public final FrameLayout programContainer;

  @Nullable
  public final FrameLayout programListContainer;

  @Nullable
  public final LinearLayout programPerGroupContainer;

  @NonNull
  public final LinearLayout resetButtonContainerLinearLayout;

  @NonNull
  public final TextView resetButtonLabelTextView;

  @NonNull
  public final LinearLayout resumeButtonContainerLinearLayout;

  @NonNull
  public final TextView resumeButtonLabelTextView;

  @NonNull
  public final LinearLayout startButtonContainerLinearLayout;

  @NonNull
  public final TextView startButtonLabelTextView;

  @NonNull
  public final LinearLayout stopButtonContainerLinearLayout;

  @NonNull
  public final TextView stopButtonLabelTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as plain View, so any view class with id toolbar_title_textView satisfies bind; casting
   * it to a narrower type is up to the caller.
   */
  @NonNull
  public final View toolbarTitleTextView;

  @NonNull
  public final FloatingActionButton washingCyclePauseButton;

  @NonNull
  public final FloatingActionButton washingCycleResetButton;

  @NonNull
  public final FloatingActionButton washingCycleResumeButton;

  @NonNull
  public final FloatingActionButton washingCycleStartButton;

  @NonNull
  public final FloatingActionButton washingCycleStopButton;

  /**
   * Only stores each argument; all lookups and null checks happen in bind before this runs.
   */
  private ActivityDishwasherHomeBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarLayout appBarLayout, @Nullable LinearLayout buttonContainer,
      @NonNull FrameLayout chatbotContainer, @Nullable ImageButton closeButton,
      @NonNull FrameLayout cycleSettingsContainer, @NonNull DrawerLayout drawerLayout,
      @NonNull NavigationView navigationFragmentContainer,
      @NonNull LinearLayout pauseButtonContainerLinearLayout,
      @NonNull TextView pauseButtonLabelTextView, @Nullable FrameLayout programContainer,
      @Nullable FrameLayout programListContainer,
      @Nullable LinearLayout programPerGroupContainer,
      @NonNull LinearLayout resetButtonContainerLinearLayout,
      @NonNull TextView resetButtonLabelTextView,
      @NonNull LinearLayout resumeButtonContainerLinearLayout,
      @NonNull TextView resumeButtonLabelTextView,
      @NonNull LinearLayout startButtonContainerLinearLayout,
      @NonNull TextView startButtonLabelTextView,
      @NonNull LinearLayout stopButtonContainerLinearLayout,
      @NonNull TextView stopButtonLabelTextView, @NonNull Toolbar toolbar,
      @NonNull View toolbarTitleTextView, @NonNull FloatingActionButton washingCyclePauseButton,
      @NonNull FloatingActionButton washingCycleResetButton,
      @NonNull FloatingActionButton washingCycleResumeButton,
      @NonNull FloatingActionButton washingCycleStartButton,
      @NonNull FloatingActionButton washingCycleStopButton) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonContainer = buttonContainer;
    this.chatbotContainer = chatbotContainer;
    this.closeButton = closeButton;
    this.cycleSettingsContainer = cycleSettingsContainer;
    this.drawerLayout = drawerLayout;
    this.navigationFragmentContainer = navigationFragmentContainer;
    this.pauseButtonContainerLinearLayout = pauseButtonContainerLinearLayout;
    this.pauseButtonLabelTextView = pauseButtonLabelTextView;
    this.programContainer = programContainer;
    this.programListContainer = programListContainer;
    this.programPerGroupContainer = programPerGroupContainer;
    this.resetButtonContainerLinearLayout = resetButtonContainerLinearLayout;
    this.resetButtonLabelTextView = resetButtonLabelTextView;
    this.resumeButtonContainerLinearLayout = resumeButtonContainerLinearLayout;
    this.resumeButtonLabelTextView = resumeButtonLabelTextView;
    this.startButtonContainerLinearLayout = startButtonContainerLinearLayout;
    this.startButtonLabelTextView = startButtonLabelTextView;
    this.stopButtonContainerLinearLayout = stopButtonContainerLinearLayout;
    this.stopButtonLabelTextView = stopButtonLabelTextView;
    this.toolbar = toolbar;
    this.toolbarTitleTextView = toolbarTitleTextView;
    this.washingCyclePauseButton = washingCyclePauseButton;
    this.washingCycleResetButton = washingCycleResetButton;
    this.washingCycleResumeButton = washingCycleResumeButton;
    this.washingCycleStartButton = washingCycleStartButton;
    this.washingCycleStopButton = washingCycleStopButton;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // Returns the DrawerLayout that bind received, the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static ActivityDishwasherHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDishwasherHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build fitting layout params while attaching stays false, so
    // the root is added by hand below only when asked; parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_dishwasher_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if a required view is missing from the inflated layout.
    return bind(root);
  }

  @NonNull
  public static ActivityDishwasherHomeBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so after a break it names the first required view
    // that was not found.
    int id;
    // Each required lookup that returns null leaves this block early; reaching the return means
    // every required view was found. Example: if chatbot_container is missing, id is
    // R.id.chatbot_container at the break and the code after the block reports that name.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the root's children and their descendants and returns null when
      // no view has the id.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // optional view
      id = R.id.button_container;
      // No null check follows, so a missing button_container is stored as null rather than failing
      // bind.
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.chatbot_container;
      FrameLayout chatbotContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatbotContainer == null) {
        break missingId;
      }

      // optional view
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);

      id = R.id.cycle_settings_container;
      FrameLayout cycleSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cycleSettingsContainer == null) {
        break missingId;
      }

      // Requires the root to be a DrawerLayout; any other root class makes this cast throw
      // ClassCastException instead of the missing-view error.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.navigation_fragment_container;
      NavigationView navigationFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigationFragmentContainer == null) {
        break missingId;
      }

      id = R.id.pause_button_container_linearLayout;
      LinearLayout pauseButtonContainerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (pauseButtonContainerLinearLayout == null) {
        break missingId;
      }

      id = R.id.pause_button_label_textView;
      TextView pauseButtonLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (pauseButtonLabelTextView == null) {
        break missingId;
      }

      // optional views
      id = R.id.program_container;
      // The three lookups below skip the null check, so bind succeeds whether or not these
      // containers exist.
      FrameLayout programContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.program_list_container;
      FrameLayout programListContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.program_per_group_container;
      LinearLayout programPerGroupContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.reset_button_container_linearLayout;
      LinearLayout resetButtonContainerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetButtonContainerLinearLayout == null) {
        break missingId;
      }

      id = R.id.reset_button_label_textView;
      TextView resetButtonLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (resetButtonLabelTextView == null) {
        break missingId;
      }

      id = R.id.resume_button_container_linearLayout;
      LinearLayout resumeButtonContainerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (resumeButtonContainerLinearLayout == null) {
        break missingId;
      }

      id = R.id.resume_button_label_textView;
      TextView resumeButtonLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (resumeButtonLabelTextView == null) {
        break missingId;
      }

      id = R.id.start_button_container_linearLayout;
      LinearLayout startButtonContainerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (startButtonContainerLinearLayout == null) {
        break missingId;
      }

      id = R.id.start_button_label_textView;
      TextView startButtonLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (startButtonLabelTextView == null) {
        break missingId;
      }

      id = R.id.stop_button_container_linearLayout;
      LinearLayout stopButtonContainerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (stopButtonContainerLinearLayout == null) {
        break missingId;
      }

      id = R.id.stop_button_label_textView;
      TextView stopButtonLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (stopButtonLabelTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title_textView;
      View toolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTextView == null) {
        break missingId;
      }

      id = R.id.washing_cycle_pause_button;
      FloatingActionButton washingCyclePauseButton = ViewBindings.findChildViewById(rootView, id);
      if (washingCyclePauseButton == null) {
        break missingId;
      }

      id = R.id.washing_cycle_reset_button;
      FloatingActionButton washingCycleResetButton = ViewBindings.findChildViewById(rootView, id);
      if (washingCycleResetButton == null) {
        break missingId;
      }

      id = R.id.washing_cycle_resume_button;
      FloatingActionButton washingCycleResumeButton = ViewBindings.findChildViewById(rootView, id);
      if (washingCycleResumeButton == null) {
        break missingId;
      }

      id = R.id.washing_cycle_start_button;
      FloatingActionButton washingCycleStartButton = ViewBindings.findChildViewById(rootView, id);
      if (washingCycleStartButton == null) {
        break missingId;
      }

      id = R.id.washing_cycle_stop_button;
      FloatingActionButton washingCycleStopButton = ViewBindings.findChildViewById(rootView, id);
      if (washingCycleStopButton == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the root is cast again for the
      // rootView parameter, giving the same object as drawerLayout.
      return new ActivityDishwasherHomeBinding((DrawerLayout) rootView, appBarLayout,
          buttonContainer, chatbotContainer, closeButton, cycleSettingsContainer, drawerLayout,
          navigationFragmentContainer, pauseButtonContainerLinearLayout, pauseButtonLabelTextView,
          programContainer, programListContainer, programPerGroupContainer,
          resetButtonContainerLinearLayout, resetButtonLabelTextView,
          resumeButtonContainerLinearLayout, resumeButtonLabelTextView,
          startButtonContainerLinearLayout, startButtonLabelTextView,
          stopButtonContainerLinearLayout, stopButtonLabelTextView, toolbar, toolbarTitleTextView,
          washingCyclePauseButton, washingCycleResetButton, washingCycleResumeButton,
          washingCycleStartButton, washingCycleStopButton);
    }
    // Reached only through a break, so id is the first missing required view; getResourceName
    // turns it into a "package:id/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
