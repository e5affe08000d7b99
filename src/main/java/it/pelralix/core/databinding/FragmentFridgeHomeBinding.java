/*
 * Binds fragment_fridge_home with view binding rather than data binding. inflate builds the view
 * tree, and bind looks up both buttons under the root and wraps the root and both lookups in a new
 * instance. getRoot returns the root it was given.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.pelralix.core.R;
import java.lang.NullPointerException;
import java.lang.Override;

/**
 * Binds the fragment_fridge_home layout. The inventory and shopping-list buttons are not in every
 * configuration of the layout, so both may be null.
 */
public final class FragmentFridgeHomeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @Nullable
  public final Button btInventoryList;

  @Nullable
  public final Button btShoppingList;

  private FragmentFridgeHomeBinding(@NonNull View rootView, @Nullable Button btInventoryList,
      @Nullable Button btShoppingList) {
    this.rootView = rootView;
    this.btInventoryList = btInventoryList;
    this.btShoppingList = btShoppingList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFridgeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFridgeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the root is returned rather than the parent; attachToParent
    // true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_fridge_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFridgeHomeBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null root is rejected here with
    // the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // findChildViewById returns null when no view has the id, and that null becomes the nullable
    // field instead of an error.
    Button btInventoryList = ViewBindings.findChildViewById(rootView, R.id.btInventoryList);
    Button btShoppingList = ViewBindings.findChildViewById(rootView, R.id.btShoppingList);
    return new FragmentFridgeHomeBinding(rootView, btInventoryList, btShoppingList);
  }
}
