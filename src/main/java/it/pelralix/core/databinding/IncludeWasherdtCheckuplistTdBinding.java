/*
 * Gives typed access to the views of the include_washerdt_checkuplist_td layout, whose root is a
 * LinearLayout holding eight TextViews. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up each child by id in a fixed order. It either returns a binding
 * holding all eight views or throws, naming the first id it could not find, so every public field
 * is non-null once a binding exists.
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

public final class IncludeWasherdtCheckuplistTdBinding implements ViewBinding {
  /**
   * The layout's root, exposed only through getRoot from the ViewBinding interface.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView completedText;

  @NonNull
  public final TextView healtText;

  @NonNull
  public final TextView mess1;

  @NonNull
  public final TextView mess2;

  @NonNull
  public final TextView mess3;

  @NonNull
  public final TextView mess4;

  @NonNull
  public final TextView mess5;

  @NonNull
  public final TextView moreMessage;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private IncludeWasherdtCheckuplistTdBinding(@NonNull LinearLayout rootView,
      @NonNull TextView completedText, @NonNull TextView healtText, @NonNull TextView mess1,
      @NonNull TextView mess2, @NonNull TextView mess3, @NonNull TextView mess4,
      @NonNull TextView mess5, @NonNull TextView moreMessage) {
    this.rootView = rootView;
    this.completedText = completedText;
    this.healtText = healtText;
    this.mess1 = mess1;
    this.mess2 = mess2;
    this.mess3 = mess3;
    this.mess4 = mess4;
    this.mess5 = mess5;
    this.moreMessage = moreMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWasherdtCheckuplistTdBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWasherdtCheckuplistTdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it. Attaching is
    // left to the explicit addView below, so attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.include_washerdt_checkuplist_td, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWasherdtCheckuplistTdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this block leaves the
    // missing view's id in place for the error message after it.
    missingId: {
      id = R.id.completed_text;
      TextView completedText = ViewBindings.findChildViewById(rootView, id);
      // Checks run in field order and stop at the first gap: if completed_text is found but
      // healt_text is not, the exception names healt_text and mess_1 to more_message are never
      // looked up.
      if (completedText == null) {
        break missingId;
      }

      id = R.id.healt_text;
      TextView healtText = ViewBindings.findChildViewById(rootView, id);
      if (healtText == null) {
        break missingId;
      }

      id = R.id.mess_1;
      TextView mess1 = ViewBindings.findChildViewById(rootView, id);
      if (mess1 == null) {
        break missingId;
      }

      id = R.id.mess_2;
      TextView mess2 = ViewBindings.findChildViewById(rootView, id);
      if (mess2 == null) {
        break missingId;
      }

      id = R.id.mess_3;
      TextView mess3 = ViewBindings.findChildViewById(rootView, id);
      if (mess3 == null) {
        break missingId;
      }

      id = R.id.mess_4;
      TextView mess4 = ViewBindings.findChildViewById(rootView, id);
      if (mess4 == null) {
        break missingId;
      }

      id = R.id.mess_5;
      TextView mess5 = ViewBindings.findChildViewById(rootView, id);
      if (mess5 == null) {
        break missingId;
      }

      id = R.id.more_message;
      TextView moreMessage = ViewBindings.findChildViewById(rootView, id);
      if (moreMessage == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast throws ClassCastException if the
      // view passed in is not a LinearLayout.
      return new IncludeWasherdtCheckuplistTdBinding((LinearLayout) rootView, completedText,
          healtText, mess1, mess2, mess3, mess4, mess5, moreMessage);
    }
    // Converts the numeric id to its full resource name, package:id/entry, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
