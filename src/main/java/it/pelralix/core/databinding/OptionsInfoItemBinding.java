/*
 * Wraps an inflated options_info_item view tree and exposes its four required child views as final
 * fields. Callers either call inflate, which inflates the layout and passes its root to bind, or
 * call bind directly on a view tree they already have. bind looks up every child by id, then
 * either builds the binding or throws, naming the first id it could not find.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class OptionsInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoDescriptionTextView;

  @NonNull
  public final View infoDividerView;

  @NonNull
  public final ImageView infoTitleImg;

  @NonNull
  public final TextView infoTitleTextView;

  private OptionsInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView infoDescriptionTextView, @NonNull View infoDividerView,
      @NonNull ImageView infoTitleImg, @NonNull TextView infoTitleTextView) {
    this.rootView = rootView;
    this.infoDescriptionTextView = infoDescriptionTextView;
    this.infoDividerView = infoDividerView;
    this.infoTitleImg = infoTitleImg;
    this.infoTitleTextView = infoTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionsInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionsInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view the layout's root rather than
    // the parent, while a non-null parent still supplies layout params. Attaching is then done by
    // hand on the next lines. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.options_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionsInfoItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id holds the id of the lookup in progress, so when a lookup returns null and breaks out,
      // the message below names that view; for example, a missing divider leaves id at
      // R.id.info_divider_view.
      id = R.id.info_description_textView;
      TextView infoDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.info_divider_view;
      View infoDividerView = ViewBindings.findChildViewById(rootView, id);
      if (infoDividerView == null) {
        break missingId;
      }

      id = R.id.info_title_img;
      ImageView infoTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (infoTitleImg == null) {
        break missingId;
      }

      id = R.id.info_title_textView;
      TextView infoTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTitleTextView == null) {
        break missingId;
      }

      // Reached only once all four lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new OptionsInfoItemBinding((LinearLayout) rootView, infoDescriptionTextView,
          infoDividerView, infoTitleImg, infoTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
