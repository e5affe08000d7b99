/*
 * Binds the include_fridge_functions_button layout: a RelativeLayout root holding an ImageView and
 * a TextView found by id. The inflate overloads create the views and pass the root to bind. bind
 * looks up both children and throws a NullPointerException naming the first id it cannot find, so
 * a returned binding never holds a null field.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class IncludeFridgeFunctionsButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fridgeFunctionBg;

  @NonNull
  public final TextView fridgeFunctionText;

  private IncludeFridgeFunctionsButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView fridgeFunctionBg, @NonNull TextView fridgeFunctionText) {
    this.rootView = rootView;
    this.fridgeFunctionBg = fridgeFunctionBg;
    this.fridgeFunctionText = fridgeFunctionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFridgeFunctionsButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFridgeFunctionsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but attaching afterwards keeps the returned view the layout root,
    // which bind expects; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.include_fridge_functions_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFridgeFunctionsButtonBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id left in "id".
    int id;
    // The background image is checked before the text, so if both are missing the message names
    // fridge_function_bg.
    missingId: {
      id = R.id.fridge_function_bg;
      ImageView fridgeFunctionBg = ViewBindings.findChildViewById(rootView, id);
      if (fridgeFunctionBg == null) {
        break missingId;
      }

      id = R.id.fridge_function_text;
      TextView fridgeFunctionText = ViewBindings.findChildViewById(rootView, id);
      if (fridgeFunctionText == null) {
        break missingId;
      }

      // The root is cast only after both children were found, so a missing child is reported
      // before a wrong root type.
      return new IncludeFridgeFunctionsButtonBinding((RelativeLayout) rootView, fridgeFunctionBg,
          fridgeFunctionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
