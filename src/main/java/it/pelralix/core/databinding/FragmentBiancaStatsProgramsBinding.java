/*
 * Holds typed references to the five child views of the fragment_bianca_stats_programs layout,
 * rooted in a CardView. Both inflate overloads end in bind, which checks each view for null in
 * declaration order and builds an instance only when all are present; otherwise it throws naming
 * the first missing id.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class FragmentBiancaStatsProgramsBinding implements ViewBinding {
  /**
   * Exposed through getRoot typed as CardView, matching the cast performed in bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout headersContainer;

  @NonNull
  public final TextView notEnoughDataMessage;

  @NonNull
  public final LinearLayout programsContainer;

  @NonNull
  public final ImageView statsProgramsIImageView;

  @NonNull
  public final TextView title;

  private FragmentBiancaStatsProgramsBinding(@NonNull CardView rootView,
      @NonNull LinearLayout headersContainer, @NonNull TextView notEnoughDataMessage,
      @NonNull LinearLayout programsContainer, @NonNull ImageView statsProgramsIImageView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.headersContainer = headersContainer;
    this.notEnoughDataMessage = notEnoughDataMessage;
    this.programsContainer = programsContainer;
    this.statsProgramsIImageView = statsProgramsIImageView;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place getRoot into a view tree.
   */
  @NonNull
  public static FragmentBiancaStatsProgramsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBiancaStatsProgramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it; the
    // parent is still passed to inflate so the root gets LayoutParams from it.
    View root = inflater.inflate(R.layout.fragment_bianca_stats_programs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBiancaStatsProgramsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A failed check breaks out of this block, skipping the return, so control reaches the throw
    // with id set to the failed lookup. If only stats_programs_i_imageView is absent, the first
    // three checks pass and the message names that id, while title is never looked up.
    missingId: {
      id = R.id.headers_container;
      LinearLayout headersContainer = ViewBindings.findChildViewById(rootView, id);
      if (headersContainer == null) {
        break missingId;
      }

      id = R.id.not_enough_data_message;
      TextView notEnoughDataMessage = ViewBindings.findChildViewById(rootView, id);
      if (notEnoughDataMessage == null) {
        break missingId;
      }

      id = R.id.programs_container;
      LinearLayout programsContainer = ViewBindings.findChildViewById(rootView, id);
      if (programsContainer == null) {
        break missingId;
      }

      id = R.id.stats_programs_i_imageView;
      ImageView statsProgramsIImageView = ViewBindings.findChildViewById(rootView, id);
      if (statsProgramsIImageView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting to CardView requires the layout's root to be a CardView.
      return new FragmentBiancaStatsProgramsBinding((CardView) rootView, headersContainer,
          notEnoughDataMessage, programsContainer, statsProgramsIImageView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
