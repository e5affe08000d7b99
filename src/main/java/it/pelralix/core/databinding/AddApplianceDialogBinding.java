/*
 * Binds the add_appliance_dialog layout to typed references for the title text, the bar, the close
 * button and the appliance RecyclerView, kept next to the LinearLayout root. Both inflate
 * overloads turn the layout resource into a view tree and hand its root to bind. Binding a view
 * tree the caller already holds also goes through bind, so the same lookup rules apply either way.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class AddApplianceDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addTitle;

  @NonNull
  public final RelativeLayout bar;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final RecyclerView listAppliance;

  private AddApplianceDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView addTitle,
      @NonNull RelativeLayout bar, @NonNull Button closeButton,
      @NonNull RecyclerView listAppliance) {
    this.rootView = rootView;
    this.addTitle = addTitle;
    this.bar = bar;
    this.closeButton = closeButton;
    this.listAppliance = listAppliance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddApplianceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddApplianceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout parameters apply. Attaching is left to the addView
    // below, so passing attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.add_appliance_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddApplianceDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break the variable holds the id of the
      // first view not found, in this order.
      id = R.id.add_title;
      TextView addTitle = ViewBindings.findChildViewById(rootView, id);
      if (addTitle == null) {
        break missingId;
      }

      id = R.id.bar;
      RelativeLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.list_appliance;
      RecyclerView listAppliance = ViewBindings.findChildViewById(rootView, id);
      if (listAppliance == null) {
        break missingId;
      }

      return new AddApplianceDialogBinding((LinearLayout) rootView, addTitle, bar, closeButton,
          listAppliance);
    }
    // Reached only through a break, so the resource name of the first absent id ends up in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
