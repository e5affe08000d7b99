/*
 * Binds the fragment_ab_assisted_washing_color layout: a LinearLayout root with a RecyclerView and
 * a TextView beneath it. inflate creates the tree and passes the root to bind. bind checks the two
 * IDs in order and builds the binding only if both are found. The binding keeps only final view
 * references and no other state.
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

public final class FragmentAbAssistedWashingColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView optionsContainer;

  @NonNull
  public final TextView titleLabelStain;

  /**
   * Private, so the only caller is bind, which has already rejected null views.
   */
  private FragmentAbAssistedWashingColorBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView optionsContainer, @NonNull TextView titleLabelStain) {
    this.rootView = rootView;
    this.optionsContainer = optionsContainer;
    this.titleLabelStain = titleLabelStain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAbAssistedWashingColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach false keeps the parent's layout parameters but defers the attach to
   * addView. That path needs a non-null parent.
   */
  @NonNull
  public static FragmentAbAssistedWashingColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ab_assisted_washing_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout for the cast in the constructor call to succeed.
   */
  @NonNull
  public static FragmentAbAssistedWashingColorBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.options_container;
      RecyclerView optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      // Tried only after options_container is found. If both are missing, only options_container
      // is reported.
      id = R.id.title_label_stain;
      TextView titleLabelStain = ViewBindings.findChildViewById(rootView, id);
      if (titleLabelStain == null) {
        break missingId;
      }

      return new FragmentAbAssistedWashingColorBinding((LinearLayout) rootView, optionsContainer,
          titleLabelStain);
    }
    // id holds whichever of the two IDs failed first. For example, if only title_label_stain is
    // missing, that is the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
