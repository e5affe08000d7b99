/*
 * Binds the activity_washer_home layout, whose root is a DrawerLayout, to typed fields for the app
 * bar, toolbar, drawer navigation view, several containers, a tutorial overlay and five floating
 * action buttons for start, pause, resume, stop and reset, each paired with a container and a
 * label. Both inflate overloads inflate the layout and hand its root to bind, the only path to the
 * private constructor. bind checks required views in order and throws on the first that is absent.
 * The five views marked @Nullable are looked up without a check and may be null in the result, and
 * the root itself doubles as the drawerLayout field.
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

public final class ActivityWasherHomeBinding implements ViewBinding {
  /**
   * Same object as drawerLayout; both come from casting the root in bind.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * May be null: bind stores whatever the lookup returns, so callers must check before use, as
   * with closeButton, programContainer, programListContainer and programPerGroupContainer.
   */
  @Nullable
  public final LinearLayout buttonContainer;

  @NonNull
  public final FrameLayout chatbotContainer;

  @Nullable
  public final ImageButton closeButton;

  @NonNull
  public final FrameLayout cycleSettingsContainer;

  /**
   * Not looked up by id; it is the root view itself, so it can never be missing once the cast
   * succeeds.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navigationFragmentContainer;

  /**
   * Each of the five actions has a container, a label and a button checked as separate required
   * views, so the layout must supply all fifteen.
   */
  @NonNull
  public final LinearLayout pauseButtonContainerLinearLayout;

  @NonNull
  public final TextView pauseButtonLabelTextView;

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
   * Typed as plain View, not TextView, so text calls need a cast by the caller.
   */
  @NonNull
  public final View toolbarTitleTextView;

  /**
   * Wrapper binding for the included tutorial layout; its inner views are bound by
   * TutorialLayoutBinding.bind.
   */
  @NonNull
  public final TutorialLayoutBinding tutorialLayer;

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

  private ActivityWasherHomeBinding(@NonNull DrawerLayout rootView,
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
      @NonNull View toolbarTitleTextView, @NonNull TutorialLayoutBinding tutorialLayer,
      @NonNull FloatingActionButton washingCyclePauseButton,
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
    this.tutorialLayer = tutorialLayer;
    this.washingCyclePauseButton = washingCyclePauseButton;
    this.washingCycleResetButton = washingCycleResetButton;
    this.washingCycleResumeButton = washingCycleResumeButton;
    this.washingCycleStartButton = washingCycleStartButton;
    this.washingCycleStopButton = washingCycleStopButton;
  }

  /**
   * Returns DrawerLayout rather than View, narrowing the ViewBinding return type so callers get
   * drawer methods without a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWasherHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form with no parent, so the root gets no layout parameters from a parent and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWasherHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root and not parent; when
    // attachToParent is true the root is added with addView, using the layout parameters built
    // from parent during inflation.
    View root = inflater.inflate(R.layout.activity_washer_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWasherHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each required lookup, so on a break it names the first missing view;
    // the optional lookups pass their ids inline and never touch id, so they never appear in the
    // error message.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the descendants of rootView and returns null rather than
      // throwing when the id is absent, which every null check below relies on.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Optional view, may be absent in some layout variants
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, R.id.button_container);

      id = R.id.chatbot_container;
      FrameLayout chatbotContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatbotContainer == null) {
        break missingId;
      }

      // Optional like buttonContainer: no null check and no id assignment.
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, R.id.close_button);

      id = R.id.cycle_settings_container;
      FrameLayout cycleSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cycleSettingsContainer == null) {
        break missingId;
      }

      // The cast comes after three lookups; a root that is not a DrawerLayout throws
      // ClassCastException here only if those earlier views were found, otherwise the missing-view
      // exception comes first.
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

      // Three more optional containers; any of them may be null in the returned binding without
      // failing bind.
      FrameLayout programContainer = ViewBindings.findChildViewById(rootView, R.id.program_container);

      FrameLayout programListContainer = ViewBindings.findChildViewById(rootView, R.id.program_list_container);

      LinearLayout programPerGroupContainer = ViewBindings.findChildViewById(rootView, R.id.program_per_group_container);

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

      // Included layouts are found as a plain View and then wrapped; TutorialLayoutBinding.bind
      // runs only after the null check, so it never receives null.
      id = R.id.tutorial_layer;
      View tutorialLayer = ViewBindings.findChildViewById(rootView, id);
      if (tutorialLayer == null) {
        break missingId;
      }
      TutorialLayoutBinding binding_tutorialLayer = TutorialLayoutBinding.bind(tutorialLayer);

      // The five floating action buttons are required; for example, if only the stop button is
      // absent, all earlier lookups succeed, id ends as R.id.washing_cycle_stop_button and that
      // name is reported.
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

      // Reached only when all 22 checked lookups succeeded; the optional views are passed through
      // as found, possibly null.
      return new ActivityWasherHomeBinding((DrawerLayout) rootView, appBarLayout, buttonContainer,
          chatbotContainer, closeButton, cycleSettingsContainer, drawerLayout,
          navigationFragmentContainer, pauseButtonContainerLinearLayout, pauseButtonLabelTextView,
          programContainer, programListContainer, programPerGroupContainer,
          resetButtonContainerLinearLayout, resetButtonLabelTextView,
          resumeButtonContainerLinearLayout, resumeButtonLabelTextView,
          startButtonContainerLinearLayout, startButtonLabelTextView,
          stopButtonContainerLinearLayout, stopButtonLabelTextView, toolbar, toolbarTitleTextView,
          binding_tutorialLayer, washingCyclePauseButton, washingCycleResetButton,
          washingCycleResumeButton, washingCycleStartButton, washingCycleStopButton);
    }
    // getResourceName turns the numeric id into a readable name such as package:id/toolbar for the
    // message, which is then thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
