/*
 * Binds the app_bar_main layout, whose root is a CoordinatorLayout, to typed references for the
 * app bar, the chatbot container, the start floating action button with its label, and the
 * toolbar. Both inflate overloads end in bind, which looks the views up one by one. It either
 * returns a complete binding or throws, naming the first view it could not find, so a caller never
 * gets a partly filled binding.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import it.pelralix.core.R;

public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout chatbotContainer;

  @NonNull
  public final FloatingActionButton startButton;

  @NonNull
  public final TextView startButtonLabelTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after checking every argument, so the public fields never hold null.
   */
  private AppBarMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout chatbotContainer,
      @NonNull FloatingActionButton startButton, @NonNull TextView startButtonLabelTextView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.chatbotContainer = chatbotContainer;
    this.startButton = startButton;
    this.startButtonLabelTextView = startButtonLabelTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the return and lands on the exception code. The id
    // variable is declared outside the block so its last value survives the break.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.chatbot_container;
      FrameLayout chatbotContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatbotContainer == null) {
        break missingId;
      }

      id = R.id.start_button;
      FloatingActionButton startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.start_button_label_textView;
      TextView startButtonLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (startButtonLabelTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // If rootView is not a CoordinatorLayout the cast throws, so bind must be given the root of
      // this layout, not one of its children.
      return new AppBarMainBinding((CoordinatorLayout) rootView, appBarLayout, chatbotContainer,
          startButton, startButtonLabelTextView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
