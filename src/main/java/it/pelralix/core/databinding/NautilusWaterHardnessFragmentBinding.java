/*
 * Binds the nautilus_water_hardness_fragment layout, rooted at a ConstraintLayout, to six
 * children: the confirmHardness button, the hardnessContainer, header and title LinearLayouts, the
 * info TextView and a RelativeLayout under the progressBar id. Inflation runs detached, attaches
 * to parent by hand when asked, and then goes through bind. bind throws on the first child it
 * cannot find, so every field of a returned binding is set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class NautilusWaterHardnessFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmHardness;

  @NonNull
  public final LinearLayout hardnessContainer;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView info;

  /**
   * Declared as a RelativeLayout, so the view with id progressBar must be one; a view of any other
   * type under that id fails the assignment in bind.
   */
  @NonNull
  public final RelativeLayout progressBar;

  /**
   * title is a LinearLayout here, while the washing alert dialog binding in this package binds the
   * same R.id.title as a TextView; each binding casts to the type its own layout uses.
   */
  @NonNull
  public final LinearLayout title;

  private NautilusWaterHardnessFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmHardness, @NonNull LinearLayout hardnessContainer,
      @NonNull LinearLayout header, @NonNull TextView info, @NonNull RelativeLayout progressBar,
      @NonNull LinearLayout title) {
    this.rootView = rootView;
    this.confirmHardness = confirmHardness;
    this.hardnessContainer = hardnessContainer;
    this.header = header;
    this.info = info;
    this.progressBar = progressBar;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NautilusWaterHardnessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NautilusWaterHardnessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the ConstraintLayout root is returned. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.nautilus_water_hardness_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NautilusWaterHardnessFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.confirm_hardness;
      Button confirmHardness = ViewBindings.findChildViewById(rootView, id);
      if (confirmHardness == null) {
        break missingId;
      }

      id = R.id.hardness_container;
      LinearLayout hardnessContainer = ViewBindings.findChildViewById(rootView, id);
      if (hardnessContainer == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view. The root must be a ConstraintLayout for
      // the cast to succeed.
      return new NautilusWaterHardnessFragmentBinding((ConstraintLayout) rootView, confirmHardness,
          hardnessContainer, header, info, progressBar, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
