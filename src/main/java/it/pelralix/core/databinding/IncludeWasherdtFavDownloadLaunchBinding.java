/*
 * Gives typed access to the include_washerdt_fav_download_launch layout, whose root is a
 * RelativeLayout. The layout has two required TextViews and three optional included sub-layouts,
 * each wrapped in its own binding type. inflate builds the tree and calls bind. bind requires the
 * two text views, throwing with the first missing id, but tolerates any of the three includes
 * being absent by leaving that field null.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class IncludeWasherdtFavDownloadLaunchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView programDescription;

  @NonNull
  public final TextView programTitle;

  /**
   * Null when the inflated layout has no view with id start_button, so callers must check before
   * use. The same holds for the two fields below.
   */
  @Nullable
  public final IncludeTabletStartbuttonBinding startButton;

  @Nullable
  public final IncludeTabletDelaybuttonBinding startdelayButton;

  @Nullable
  public final IncludePhoneStartstartdelayBinding startdelaycontainer;

  /**
   * Private, so instances come only from bind, which guarantees the two TextViews are non-null.
   */
  private IncludeWasherdtFavDownloadLaunchBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView programDescription, @NonNull TextView programTitle,
      @Nullable IncludeTabletStartbuttonBinding startButton,
      @Nullable IncludeTabletDelaybuttonBinding startdelayButton,
      @Nullable IncludePhoneStartstartdelayBinding startdelaycontainer) {
    this.rootView = rootView;
    this.programDescription = programDescription;
    this.programTitle = programTitle;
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
  public static IncludeWasherdtFavDownloadLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWasherdtFavDownloadLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here. Attaching happens separately
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_washerdt_fav_download_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWasherdtFavDownloadLaunchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id holding the id that failed, and the code after this block reports it.
    missingId: {
      id = R.id.program_description;
      TextView programDescription = ViewBindings.findChildViewById(rootView, id);
      if (programDescription == null) {
        // A missing program_description aborts before program_title is searched, so only the first
        // gap is ever reported.
        break missingId;
      }

      id = R.id.program_title;
      TextView programTitle = ViewBindings.findChildViewById(rootView, id);
      if (programTitle == null) {
        break missingId;
      }

      // Unlike the text views, a missing start_button does not break out of the block. The binding
      // simply stays null and the next lookup runs.
      id = R.id.start_button;
      View startButton = ViewBindings.findChildViewById(rootView, id);
      IncludeTabletStartbuttonBinding startButtonBinding = null;
      // Only a found view is handed to the nested bind, so that call never receives null.
      if (startButton != null) {
        startButtonBinding = IncludeTabletStartbuttonBinding.bind(startButton);
      }

      id = R.id.startdelay_button;
      View startdelayButton = ViewBindings.findChildViewById(rootView, id);
      IncludeTabletDelaybuttonBinding startdelayButtonBinding = null;
      if (startdelayButton != null) {
        startdelayButtonBinding = IncludeTabletDelaybuttonBinding.bind(startdelayButton);
      }

      // Because none of the three optional lookups can break, the ids they write into id are never
      // used for the error message.
      id = R.id.startdelaycontainer;
      View startdelaycontainer = ViewBindings.findChildViewById(rootView, id);
      IncludePhoneStartstartdelayBinding startdelaycontainerBinding = null;
      if (startdelaycontainer != null) {
        startdelaycontainerBinding = IncludePhoneStartstartdelayBinding.bind(startdelaycontainer);
      }

      // The cast throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new IncludeWasherdtFavDownloadLaunchBinding((RelativeLayout) rootView,
          programDescription, programTitle, startButtonBinding, startdelayButtonBinding,
          startdelaycontainerBinding);
    }
    // Turns the stored id into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
