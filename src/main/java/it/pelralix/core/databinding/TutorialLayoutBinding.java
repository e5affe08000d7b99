/*
 * Wraps the views of the tutorial_layout resource so callers reach its arrow image, element view,
 * next button and page, skip and text labels as typed fields instead of repeated id lookups. Both
 * inflate overloads build the view tree and pass it to bind. bind resolves all six children in a
 * fixed order and returns an immutable binding. bind can also wrap a tree that was inflated
 * elsewhere, as long as it has the same ids and a LinearLayout root.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class TutorialLayoutBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; every public field below is a descendant found
   * under it by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tutorialArrow;

  @NonNull
  public final View tutorialElement;

  @NonNull
  public final Button tutorialNext;

  @NonNull
  public final TextView tutorialPage;

  @NonNull
  public final TextView tutorialSkip;

  @NonNull
  public final TextView tutorialText;

  private TutorialLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView tutorialArrow,
      @NonNull View tutorialElement, @NonNull Button tutorialNext, @NonNull TextView tutorialPage,
      @NonNull TextView tutorialSkip, @NonNull TextView tutorialText) {
    this.rootView = rootView;
    this.tutorialArrow = tutorialArrow;
    this.tutorialElement = tutorialElement;
    this.tutorialNext = tutorialNext;
    this.tutorialPage = tutorialPage;
    this.tutorialSkip = tutorialSkip;
    this.tutorialText = tutorialText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes from XML are not turned into
    // LayoutParams until the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, so the parent only supplies LayoutParams and the
    // attachment happens through addView below. When attachToParent is true, parent must be
    // non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.tutorial_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before searching, so a break leaves id naming the first absent view. For
    // example, if tutorial_arrow is found but tutorial_element is not, the error reports
    // tutorial_element and the remaining four ids are never searched.
    missingId: {
      id = R.id.tutorial_arrow;
      ImageView tutorialArrow = ViewBindings.findChildViewById(rootView, id);
      if (tutorialArrow == null) {
        break missingId;
      }

      id = R.id.tutorial_element;
      View tutorialElement = ViewBindings.findChildViewById(rootView, id);
      if (tutorialElement == null) {
        break missingId;
      }

      id = R.id.tutorial_next;
      Button tutorialNext = ViewBindings.findChildViewById(rootView, id);
      if (tutorialNext == null) {
        break missingId;
      }

      id = R.id.tutorial_page;
      TextView tutorialPage = ViewBindings.findChildViewById(rootView, id);
      if (tutorialPage == null) {
        break missingId;
      }

      id = R.id.tutorial_skip;
      TextView tutorialSkip = ViewBindings.findChildViewById(rootView, id);
      if (tutorialSkip == null) {
        break missingId;
      }

      id = R.id.tutorial_text;
      TextView tutorialText = ViewBindings.findChildViewById(rootView, id);
      if (tutorialText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root itself must be a LinearLayout or this
      // cast throws ClassCastException.
      return new TutorialLayoutBinding((LinearLayout) rootView, tutorialArrow, tutorialElement,
          tutorialNext, tutorialPage, tutorialSkip, tutorialText);
    }
    // Resolves the numeric id to a readable name of the form package:id/entry for the exception
    // message; an id unknown to the root's resources makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
