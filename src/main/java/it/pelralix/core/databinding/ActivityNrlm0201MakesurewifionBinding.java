/*
 * Binds seven child views of layout activity_nrlm_02_01_makesurewifion to final fields: two
 * ImageButtons, two Buttons, a RecyclerView, a TextView and a LinearLayout. The inflate methods
 * inflate the layout and pass it to bind, which checks each id in turn and throws a
 * NullPointerException naming the first absent one. Unlike the other two bindings here, the root
 * is a LinearLayout.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class ActivityNrlm0201MakesurewifionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backImageButton;

  @NonNull
  public final LinearLayout bar;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final Button closeButtonBar;

  @NonNull
  public final ImageButton nextImageButton;

  /**
   * Only holds the view; this binding sets no adapter or layout manager, so the caller has to
   * supply them before items show.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleLabel;

  private ActivityNrlm0201MakesurewifionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backImageButton, @NonNull LinearLayout bar,
      @NonNull Button buttonNext, @NonNull Button closeButtonBar,
      @NonNull ImageButton nextImageButton, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.backImageButton = backImageButton;
    this.bar = bar;
    this.buttonNext = buttonNext;
    this.closeButtonBar = closeButtonBar;
    this.nextImageButton = nextImageButton;
    this.recyclerView = recyclerView;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNrlm0201MakesurewifionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNrlm0201MakesurewifionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate rule as the other bindings: attach false, then a manual addView that needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_nrlm_02_01_makesurewifion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNrlm0201MakesurewifionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.back_image_button;
      ImageButton backImageButton = ViewBindings.findChildViewById(rootView, id);
      if (backImageButton == null) {
        break missingId;
      }

      id = R.id.bar;
      LinearLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      // The ids mix camelCase and underscore names, and each R.id name must match the layout
      // exactly or the lookup returns null.
      id = R.id.buttonNext;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.close_button_bar;
      Button closeButtonBar = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonBar == null) {
        break missingId;
      }

      id = R.id.next_image_button;
      ImageButton nextImageButton = ViewBindings.findChildViewById(rootView, id);
      if (nextImageButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // Reached only once all seven lookups succeed; rootView is cast last and throws
      // ClassCastException if it is not a LinearLayout.
      return new ActivityNrlm0201MakesurewifionBinding((LinearLayout) rootView, backImageButton,
          bar, buttonNext, closeButtonBar, nextImageButton, recyclerView, titleLabel);
    }
    // id still holds the failed lookup, and getResourceName gives its full name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
