/*
 * Binds the cell_error layout, which holds an alert icon, a close and a suggest button, an error
 * message and a suggestion label. inflate creates the view tree and hands its root to bind, which
 * resolves every child by id and passes them to the private constructor. Seven children are
 * required and one container is optional, so only cellErrorAlertContainer can be null in a
 * finished binding.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class CellErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Null when the inflated layout has no view with this id, so callers must check it before use,
   * unlike the other fields.
   */
  @Nullable
  public final RelativeLayout cellErrorAlertContainer;

  @NonNull
  public final ImageView cellErrorAlertIcon;

  @NonNull
  public final ImageButton cellErrorImagebuttonClose;

  @NonNull
  public final ImageButton cellErrorImagebuttonSuggest;

  @NonNull
  public final TextView cellErrorLblErrormessage;

  @NonNull
  public final TextView cellErrorLblSuggest;

  @NonNull
  public final RelativeLayout cellErrorSuggestContainer;

  @NonNull
  public final ImageView imageView1;

  private CellErrorBinding(@NonNull RelativeLayout rootView,
      @Nullable RelativeLayout cellErrorAlertContainer, @NonNull ImageView cellErrorAlertIcon,
      @NonNull ImageButton cellErrorImagebuttonClose,
      @NonNull ImageButton cellErrorImagebuttonSuggest,
      @NonNull TextView cellErrorLblErrormessage, @NonNull TextView cellErrorLblSuggest,
      @NonNull RelativeLayout cellErrorSuggestContainer, @NonNull ImageView imageView1) {
    this.rootView = rootView;
    this.cellErrorAlertContainer = cellErrorAlertContainer;
    this.cellErrorAlertIcon = cellErrorAlertIcon;
    this.cellErrorImagebuttonClose = cellErrorImagebuttonClose;
    this.cellErrorImagebuttonSuggest = cellErrorImagebuttonSuggest;
    this.cellErrorLblErrormessage = cellErrorLblErrormessage;
    this.cellErrorLblSuggest = cellErrorLblSuggest;
    this.cellErrorSuggestContainer = cellErrorSuggestContainer;
    this.imageView1 = imageView1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent, so the root is built without parent-specific layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToRoot false lets the inflater size the root for
    // that parent while this method decides on attaching. attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.cell_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Optional view: may be absent in some layout variants
      RelativeLayout cellErrorAlertContainer = ViewBindings.findChildViewById(rootView,
          R.id.cell_error_alert_container);

      // The optional lookup above does not update id, so a missing alert container can never be
      // the view named in the exception. From here on, each required lookup sets id first.
      id = R.id.cell_error_alert_icon;
      ImageView cellErrorAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (cellErrorAlertIcon == null) {
        break missingId;
      }

      id = R.id.cell_error_imagebutton_close;
      ImageButton cellErrorImagebuttonClose = ViewBindings.findChildViewById(rootView, id);
      if (cellErrorImagebuttonClose == null) {
        break missingId;
      }

      id = R.id.cell_error_imagebutton_suggest;
      ImageButton cellErrorImagebuttonSuggest = ViewBindings.findChildViewById(rootView, id);
      if (cellErrorImagebuttonSuggest == null) {
        break missingId;
      }

      id = R.id.cell_error_lbl_errormessage;
      TextView cellErrorLblErrormessage = ViewBindings.findChildViewById(rootView, id);
      if (cellErrorLblErrormessage == null) {
        break missingId;
      }

      id = R.id.cell_error_lbl_suggest;
      TextView cellErrorLblSuggest = ViewBindings.findChildViewById(rootView, id);
      if (cellErrorLblSuggest == null) {
        break missingId;
      }

      id = R.id.cell_error_suggest_container;
      RelativeLayout cellErrorSuggestContainer = ViewBindings.findChildViewById(rootView, id);
      if (cellErrorSuggestContainer == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view tree whose root is another type
      // throws ClassCastException after all lookups succeed.
      return new CellErrorBinding((RelativeLayout) rootView, cellErrorAlertContainer,
          cellErrorAlertIcon, cellErrorImagebuttonClose, cellErrorImagebuttonSuggest,
          cellErrorLblErrormessage, cellErrorLblSuggest, cellErrorSuggestContainer, imageView1);
    }
    // Reached only through a break, with id set to the first required view found missing. For
    // example, when the close button is absent, id is cell_error_imagebutton_close and the lookups
    // after it are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
