/*
 * Binds the include_inventory_assistant_step0 layout, whose FrameLayout root holds two Buttons, a
 * ListView, a FloatingActionButton and two TextViews. inflate builds the views and calls bind.
 * bind looks each child up by id in field order and throws a NullPointerException naming the first
 * one missing. The root is exposed twice, through getRoot and as the step0 field, both the same
 * FrameLayout instance.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import it.pelralix.core.R;

public final class IncludeInventoryAssistantStep0Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button inventoyStep0Freezebutton;

  @NonNull
  public final Button inventoyStep0Fridgebutton;

  /**
   * Found by id listView; this binding sets no adapter or listener on it.
   */
  @NonNull
  public final ListView listView;

  /**
   * Material FloatingActionButton found by id rfinventory_add, required like every other child
   * here.
   */
  @NonNull
  public final FloatingActionButton rfinventoryAdd;

  /**
   * Same object as rootView, not a separate child view.
   */
  @NonNull
  public final FrameLayout step0;

  @NonNull
  public final TextView textBestbefore;

  @NonNull
  public final TextView textProduct;

  private IncludeInventoryAssistantStep0Binding(@NonNull FrameLayout rootView,
      @NonNull Button inventoyStep0Freezebutton, @NonNull Button inventoyStep0Fridgebutton,
      @NonNull ListView listView, @NonNull FloatingActionButton rfinventoryAdd,
      @NonNull FrameLayout step0, @NonNull TextView textBestbefore, @NonNull TextView textProduct) {
    this.rootView = rootView;
    this.inventoyStep0Freezebutton = inventoyStep0Freezebutton;
    this.inventoyStep0Fridgebutton = inventoyStep0Fridgebutton;
    this.listView = listView;
    this.rfinventoryAdd = rfinventoryAdd;
    this.step0 = step0;
    this.textBestbefore = textBestbefore;
    this.textProduct = textProduct;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeInventoryAssistantStep0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeInventoryAssistantStep0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout params, then attached separately so bind gets the
    // FrameLayout root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.include_inventory_assistant_step0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeInventoryAssistantStep0Binding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.inventoy_step0_freezebutton;
      Button inventoyStep0Freezebutton = ViewBindings.findChildViewById(rootView, id);
      if (inventoyStep0Freezebutton == null) {
        break missingId;
      }

      id = R.id.inventoy_step0_fridgebutton;
      Button inventoyStep0Fridgebutton = ViewBindings.findChildViewById(rootView, id);
      if (inventoyStep0Fridgebutton == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.rfinventory_add;
      FloatingActionButton rfinventoryAdd = ViewBindings.findChildViewById(rootView, id);
      if (rfinventoryAdd == null) {
        break missingId;
      }

      // step0 is the root itself, taken by cast rather than by lookup, so it can never be missing;
      // a root that is not a FrameLayout fails here with ClassCastException before the text
      // lookups run.
      FrameLayout step0 = (FrameLayout) rootView;

      // The step0 line leaves id unchanged, so each text lookup sets it again before any break.
      id = R.id.text_bestbefore;
      TextView textBestbefore = ViewBindings.findChildViewById(rootView, id);
      if (textBestbefore == null) {
        break missingId;
      }

      id = R.id.text_product;
      TextView textProduct = ViewBindings.findChildViewById(rootView, id);
      if (textProduct == null) {
        break missingId;
      }

      // rootView is passed both as the root and, through step0, as a public field.
      return new IncludeInventoryAssistantStep0Binding((FrameLayout) rootView,
          inventoyStep0Freezebutton, inventoyStep0Fridgebutton, listView, rfinventoryAdd, step0,
          textBestbefore, textProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
