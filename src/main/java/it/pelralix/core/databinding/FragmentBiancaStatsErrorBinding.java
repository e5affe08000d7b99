/*
 * Binds the error card layout, rooted at a CardView, to four TextViews: the error's date, info and
 * label, and a title. inflate creates the layout and hands the root to bind. bind looks up each
 * text view by id and throws a NullPointerException naming the first missing one; otherwise it
 * returns them with the root in one object.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class FragmentBiancaStatsErrorBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView errorDate;

  @NonNull
  public final TextView errorInfo;

  @NonNull
  public final TextView errorLabel;

  @NonNull
  public final TextView title;

  private FragmentBiancaStatsErrorBinding(@NonNull CardView rootView, @NonNull TextView errorDate,
      @NonNull TextView errorInfo, @NonNull TextView errorLabel, @NonNull TextView title) {
    this.rootView = rootView;
    this.errorDate = errorDate;
    this.errorInfo = errorInfo;
    this.errorLabel = errorLabel;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBiancaStatsErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBiancaStatsErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the card root for bind. attachToParent true needs a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_bianca_stats_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBiancaStatsErrorBinding bind(@NonNull View rootView) {
    int id;
    // All four lookups expect TextViews. A different widget class under any of these ids fails the
    // implicit cast during bind, and a missing one leaves id set for the error below.
    missingId: {
      id = R.id.error_date;
      TextView errorDate = ViewBindings.findChildViewById(rootView, id);
      if (errorDate == null) {
        break missingId;
      }

      id = R.id.error_info;
      TextView errorInfo = ViewBindings.findChildViewById(rootView, id);
      if (errorInfo == null) {
        break missingId;
      }

      id = R.id.error_label;
      TextView errorLabel = ViewBindings.findChildViewById(rootView, id);
      if (errorLabel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView.
      return new FragmentBiancaStatsErrorBinding((CardView) rootView, errorDate, errorInfo,
          errorLabel, title);
    }
    // Names the first missing id, in the order date, info, label, title, in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
