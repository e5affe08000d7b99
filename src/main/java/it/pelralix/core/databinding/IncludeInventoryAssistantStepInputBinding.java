/*
 * Holds typed references to the step-input layout's two LinearLayout sections and its confirm
 * Button. The inflate overloads build the view tree and pass it to bind, which finds each child by
 * id. bind also works on a view inflated elsewhere, and a binding exists only when every child was
 * found.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class IncludeInventoryAssistantStepInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout actualcontent;

  @NonNull
  public final Button confimbutton;

  @NonNull
  public final LinearLayout futurecontent;

  private IncludeInventoryAssistantStepInputBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout actualcontent, @NonNull Button confimbutton,
      @NonNull LinearLayout futurecontent) {
    this.rootView = rootView;
    this.actualcontent = actualcontent;
    this.confimbutton = confimbutton;
    this.futurecontent = futurecontent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeInventoryAssistantStepInputBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeInventoryAssistantStepInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so parent only supplies layout params. Attaching happens below,
    // which means parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.include_inventory_assistant_step_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeInventoryAssistantStepInputBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the id just tried, so the exception names
    // the first missing view in lookup order.
    missingId: {
      id = R.id.actualcontent;
      LinearLayout actualcontent = ViewBindings.findChildViewById(rootView, id);
      if (actualcontent == null) {
        break missingId;
      }

      id = R.id.confimbutton;
      Button confimbutton = ViewBindings.findChildViewById(rootView, id);
      if (confimbutton == null) {
        break missingId;
      }

      id = R.id.futurecontent;
      LinearLayout futurecontent = ViewBindings.findChildViewById(rootView, id);
      if (futurecontent == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new IncludeInventoryAssistantStepInputBinding((FrameLayout) rootView, actualcontent,
          confimbutton, futurecontent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
