/*
 * Binds the cell_message layout: a RelativeLayout root with an alert icon, a close button, a
 * message label, an extra text, an image, a main container and an optional close container.
 * Callers go through inflate, which inflates and delegates to bind, or call bind on an existing
 * tree. bind resolves the views in a fixed order and passes them to the private constructor, so
 * each instance is built once and its views stay fixed for its lifetime.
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

public final class CellMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cellErrorAlertIcon;

  @NonNull
  public final ImageButton cellErrorImagebuttonClose;

  @NonNull
  public final TextView cellErrorLblErrormessage;

  /**
   * Null when the layout has no closecont view; this is the only field that needs a null check.
   */
  @Nullable
  public final RelativeLayout closecont;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final RelativeLayout maincontainer;

  private CellMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cellErrorAlertIcon,
      @NonNull ImageButton cellErrorImagebuttonClose,
      @NonNull TextView cellErrorLblErrormessage, @Nullable RelativeLayout closecont,
      @NonNull TextView extraText, @NonNull ImageView imageView1,
      @NonNull RelativeLayout maincontainer) {
    this.rootView = rootView;
    this.cellErrorAlertIcon = cellErrorAlertIcon;
    this.cellErrorImagebuttonClose = cellErrorImagebuttonClose;
    this.cellErrorLblErrormessage = cellErrorLblErrormessage;
    this.closecont = closecont;
    this.extraText = extraText;
    this.imageView1 = imageView1;
    this.maincontainer = maincontainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to parent without
    // attaching it yet. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.cell_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.cell_error_lbl_errormessage;
      TextView cellErrorLblErrormessage = ViewBindings.findChildViewById(rootView, id);
      if (cellErrorLblErrormessage == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      RelativeLayout closecont = ViewBindings.findChildViewById(rootView, R.id.closecont);

      // The optional closecont lookup above leaves id untouched, so it still holds
      // cell_error_lbl_errormessage until this line sets the next required id.
      id = R.id.extra_text;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.maincontainer;
      RelativeLayout maincontainer = ViewBindings.findChildViewById(rootView, id);
      if (maincontainer == null) {
        break missingId;
      }

      return new CellMessageBinding((RelativeLayout) rootView, cellErrorAlertIcon,
          cellErrorImagebuttonClose, cellErrorLblErrormessage, closecont, extraText, imageView1,
          maincontainer);
    }
    // Reached only by a break. For example, if extra_text is missing, id is R.id.extra_text and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
