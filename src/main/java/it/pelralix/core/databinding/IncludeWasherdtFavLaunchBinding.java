/*
 * Gives typed access to the include_washerdt_fav_launch layout, whose root is a RelativeLayout
 * holding one required included card and three optional included sub-layouts. inflate builds the
 * tree and passes the root to bind. bind wraps each found include in its own binding type. A
 * missing card makes it throw with that id, while a missing optional include just leaves its field
 * null.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class IncludeWasherdtFavLaunchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Never null. It wraps the view with id card in that included layout's binding type.
   */
  @NonNull
  public final IncludeWasherdtCardBinding card;

  /**
   * Null whenever start_button is absent from the inflated layout, and the same holds for the next
   * two fields.
   */
  @Nullable
  public final IncludeTabletStartbuttonBinding startButton;

  @Nullable
  public final IncludeTabletDelaybuttonBinding startdelayButton;

  @Nullable
  public final IncludePhoneStartstartdelayBinding startdelaycontainer;

  private IncludeWasherdtFavLaunchBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeWasherdtCardBinding card,
      @Nullable IncludeTabletStartbuttonBinding startButton,
      @Nullable IncludeTabletDelaybuttonBinding startdelayButton,
      @Nullable IncludePhoneStartstartdelayBinding startdelaycontainer) {
    this.rootView = rootView;
    this.card = card;
    this.startButton = startButton;
    this.startdelayButton = startdelayButton;
    this.startdelaycontainer = startdelaycontainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWasherdtFavLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWasherdtFavLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is the separate addView step, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_washerdt_fav_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWasherdtFavLaunchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this block always leaves id set to R.id.card, the only lookup here that can
    // fail.
    missingId: {
      id = R.id.card;
      View card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null. It happens before
      // any optional lookup.
      IncludeWasherdtCardBinding cardBinding = IncludeWasherdtCardBinding.bind(card);

      // Optional: absence neither breaks nor throws. The binding stays null and the next id is
      // tried.
      id = R.id.start_button;
      View startButton = ViewBindings.findChildViewById(rootView, id);
      IncludeTabletStartbuttonBinding startButtonBinding = null;
      if (startButton != null) {
        startButtonBinding = IncludeTabletStartbuttonBinding.bind(startButton);
      }

      id = R.id.startdelay_button;
      View startdelayButton = ViewBindings.findChildViewById(rootView, id);
      IncludeTabletDelaybuttonBinding startdelayButtonBinding = null;
      if (startdelayButton != null) {
        startdelayButtonBinding = IncludeTabletDelaybuttonBinding.bind(startdelayButton);
      }

      id = R.id.startdelaycontainer;
      View startdelaycontainer = ViewBindings.findChildViewById(rootView, id);
      IncludePhoneStartstartdelayBinding startdelaycontainerBinding = null;
      if (startdelaycontainer != null) {
        startdelaycontainerBinding = IncludePhoneStartstartdelayBinding.bind(startdelaycontainer);
      }

      // The cast throws ClassCastException if the root passed in is not a RelativeLayout.
      return new IncludeWasherdtFavLaunchBinding((RelativeLayout) rootView, cardBinding,
          startButtonBinding, startdelayButtonBinding, startdelaycontainerBinding);
    }
    // Converts the stored id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
