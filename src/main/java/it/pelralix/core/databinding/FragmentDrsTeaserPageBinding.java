/*
 * Binds the fragment_drs_teaser_page layout: two buttons, an image and a progress bar under a
 * ConstraintLayout root. inflate builds the tree and defers to bind. bind looks up the four views
 * in the order the fields are declared and creates the holder only if all of them are present.
 * Otherwise it throws an exception naming the first absent id.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class FragmentDrsTeaserPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button amazonContainerButton;

  @NonNull
  public final Button amazonContainerButtonSkip;

  @NonNull
  public final ImageView imageViewDrsTeaser;

  @NonNull
  public final ProgressBar progress;

  /**
   * The constructor is private, so only bind can create a holder, and only after every lookup has
   * returned non-null.
   */
  private FragmentDrsTeaserPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button amazonContainerButton, @NonNull Button amazonContainerButtonSkip,
      @NonNull ImageView imageViewDrsTeaser, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.amazonContainerButton = amazonContainerButton;
    this.amazonContainerButtonSkip = amazonContainerButtonSkip;
    this.imageViewDrsTeaser = imageViewDrsTeaser;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrsTeaserPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrsTeaserPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false here. When attachToParent is true, parent.addView below
    // attaches the view, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_drs_teaser_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrsTeaserPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // The lookup order decides which id is reported. If both buttons are missing, only
      // amazon_container_button is named, because the block exits before the skip button is looked
      // up.
      id = R.id.amazon_container_button;
      Button amazonContainerButton = ViewBindings.findChildViewById(rootView, id);
      if (amazonContainerButton == null) {
        break missingId;
      }

      id = R.id.amazon_container_button_skip;
      Button amazonContainerButtonSkip = ViewBindings.findChildViewById(rootView, id);
      if (amazonContainerButtonSkip == null) {
        break missingId;
      }

      id = R.id.imageViewDrsTeaser;
      ImageView imageViewDrsTeaser = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDrsTeaser == null) {
        break missingId;
      }

      id = R.id.progress;
      // If every other view exists but progress does not, id is R.id.progress at the break, and
      // the exception names that resource.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new FragmentDrsTeaserPageBinding((ConstraintLayout) rootView, amazonContainerButton,
          amazonContainerButtonSkip, imageViewDrsTeaser, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
