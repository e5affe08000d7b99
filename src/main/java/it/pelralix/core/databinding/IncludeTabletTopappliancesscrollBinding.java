/*
 * Binds the include_tablet_topappliancesscroll layout, whose root is a HorizontalScrollView
 * wrapping a LinearLayout. The inflate overloads create the view and pass it to bind. bind
 * requires the LinearLayout and throws with its id if it is absent. The scroll view is stored
 * twice, as rootView and as topappliancesscrollContainer.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class IncludeTabletTopappliancesscrollBinding implements ViewBinding {
  /**
   * A HorizontalScrollView rather than a RelativeLayout, so getRoot returns that type.
   */
  @NonNull
  private final HorizontalScrollView rootView;

  /**
   * The inner LinearLayout, found by id under the root; it is a separate object from the scroll
   * view.
   */
  @NonNull
  public final LinearLayout topappliancesscroll;

  @NonNull
  public final HorizontalScrollView topappliancesscrollContainer;

  private IncludeTabletTopappliancesscrollBinding(@NonNull HorizontalScrollView rootView,
      @NonNull LinearLayout topappliancesscroll,
      @NonNull HorizontalScrollView topappliancesscrollContainer) {
    this.rootView = rootView;
    this.topappliancesscroll = topappliancesscroll;
    this.topappliancesscrollContainer = topappliancesscrollContainer;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTabletTopappliancesscrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTabletTopappliancesscrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches; the view is added below only when attachToParent is true, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.include_tablet_topappliancesscroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTabletTopappliancesscrollBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.topappliancesscroll;
      // The lookup runs before the cast, so a missing LinearLayout is reported by name before a
      // wrong root type can fail.
      LinearLayout topappliancesscroll = ViewBindings.findChildViewById(rootView, id);
      if (topappliancesscroll == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a HorizontalScrollView.
      HorizontalScrollView topappliancesscrollContainer = (HorizontalScrollView) rootView;

      return new IncludeTabletTopappliancesscrollBinding((HorizontalScrollView) rootView,
          topappliancesscroll, topappliancesscrollContainer);
    }
    // Reached only from the break above, so id is always R.id.topappliancesscroll here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
