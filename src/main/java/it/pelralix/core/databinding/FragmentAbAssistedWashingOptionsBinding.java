/*
 * Binds the fragment_ab_assisted_washing_options layout: a LinearLayout root with a TextView and a
 * RecyclerView. inflate builds the views and passes the root to bind. bind looks up option_label
 * and then options_container, and constructs the binding only if both exist. Nothing is stored
 * besides the three references.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class FragmentAbAssistedWashingOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView optionLabel;

  @NonNull
  public final RecyclerView optionsContainer;

  /**
   * Reachable only through bind, so both view arguments have already passed its null checks.
   */
  private FragmentAbAssistedWashingOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView optionLabel, @NonNull RecyclerView optionsContainer) {
    this.rootView = rootView;
    this.optionLabel = optionLabel;
    this.optionsContainer = optionsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAbAssistedWashingOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is done by addView after inflation rather than by the inflater. attachToParent true
   * with a null parent throws NullPointerException.
   */
  @NonNull
  public static FragmentAbAssistedWashingOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ab_assisted_washing_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout. The lookups only search inside rootView.
   */
  @NonNull
  public static FragmentAbAssistedWashingOptionsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.option_label;
      TextView optionLabel = ViewBindings.findChildViewById(rootView, id);
      if (optionLabel == null) {
        break missingId;
      }

      // Reached only when option_label was found. A missing label hides whether this view exists
      // too.
      id = R.id.options_container;
      RecyclerView optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      return new FragmentAbAssistedWashingOptionsBinding((LinearLayout) rootView, optionLabel,
          optionsContainer);
    }
    // Converts the failed ID to its full resource name for the message. For example, a missing
    // option_label leaves id as R.id.option_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
