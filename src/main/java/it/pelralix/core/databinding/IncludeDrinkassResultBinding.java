/*
 * Binds the include_drinkass_result layout, a LinearLayout root with two text views exposed as
 * typed final fields. inflate creates the tree and passes its root to bind, which finds both
 * children by ID. bind returns an instance only if each child is present, and otherwise throws
 * naming the missing ID.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class IncludeDrinkassResultBinding implements ViewBinding {
  /**
   * The bound root, kept for getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final TextView resultTextSuggestion;

  private IncludeDrinkassResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView resultText, @NonNull TextView resultTextSuggestion) {
    this.rootView = rootView;
    this.resultText = resultText;
    this.resultTextSuggestion = resultTextSuggestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDrinkassResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDrinkassResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by the addView below, and only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.include_drinkass_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDrinkassResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id records the ID being looked up, so after a break it names the one that failed;
    // result_text is checked before result_text_suggestion.
    missingId: {
      id = R.id.result_text;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.result_text_suggestion;
      TextView resultTextSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (resultTextSuggestion == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new IncludeDrinkassResultBinding((LinearLayout) rootView, resultText,
          resultTextSuggestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
