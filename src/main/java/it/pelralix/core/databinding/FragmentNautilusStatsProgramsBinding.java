/*
 * Binds the programs card: two LinearLayout containers for headers and program rows, a
 * not-enough-data message, an image and a title. bind finds the five children below the root in
 * order and casts the root to CardView, or throws a NullPointerException naming the first missing
 * id. Both inflate overloads build the view tree and pass it through bind, so they enforce the
 * same checks.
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

public final class FragmentNautilusStatsProgramsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout headersContainer;

  /**
   * Held like the other views; nothing here changes its visibility, so showing or hiding it
   * relative to the containers is left to callers.
   */
  @NonNull
  public final TextView notEnoughDataMessage;

  @NonNull
  public final LinearLayout programsContainer;

  @NonNull
  public final ImageView statsProgramsIImageView;

  @NonNull
  public final TextView title;

  private FragmentNautilusStatsProgramsBinding(@NonNull CardView rootView,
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

  @NonNull
  public static FragmentNautilusStatsProgramsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNautilusStatsProgramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the card itself is returned to bind; attaching afterwards needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_nautilus_stats_programs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNautilusStatsProgramsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.headers_container;
      // headers_container is tried first, so a layout lacking several of these ids reports
      // headers_container before programs_container or title.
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

      // Reached only when all five lookups found a view; the cast then throws ClassCastException
      // if the root is not a CardView.
      return new FragmentNautilusStatsProgramsBinding((CardView) rootView, headersContainer,
          notEnoughDataMessage, programsContainer, statsProgramsIImageView, title);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
