/*
 * Wraps the material_number_picker layout: a LinearLayout root holding two ImageButtons, a
 * TextView and a ScrollView, all required. The inflate overloads create the views from the layout
 * resource and pass the root to bind, which looks each child up by ID. The first absent child ends
 * the lookups, and its resource name goes into a NullPointerException; otherwise every field is
 * set and non-null.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class MaterialNumberPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton decrease;

  @NonNull
  public final ImageButton increase;

  @NonNull
  public final TextView number;

  @NonNull
  public final ScrollView scrollview;

  private MaterialNumberPickerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton decrease, @NonNull ImageButton increase, @NonNull TextView number,
      @NonNull ScrollView scrollview) {
    this.rootView = rootView;
    this.decrease = decrease;
    this.increase = increase;
    this.number = number;
    this.scrollview = scrollview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialNumberPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment happens afterwards, so with
    // attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.material_number_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialNumberPickerBinding bind(@NonNull View rootView) {
    // Lookups go decrease, increase, number, scrollview, with id overwritten each time; for
    // example, if only scrollview is missing, the three earlier lookups succeed and the message
    // names R.id.scrollview.
    int id;
    missingId: {
      id = R.id.decrease;
      ImageButton decrease = ViewBindings.findChildViewById(rootView, id);
      if (decrease == null) {
        break missingId;
      }

      id = R.id.increase;
      ImageButton increase = ViewBindings.findChildViewById(rootView, id);
      if (increase == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all lookups, so a wrong root type surfaces as
      // ClassCastException only once every child has been found.
      return new MaterialNumberPickerBinding((LinearLayout) rootView, decrease, increase, number,
          scrollview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
