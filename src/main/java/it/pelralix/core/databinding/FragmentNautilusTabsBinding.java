/*
 * Turns the fragment_nautilus_tabs layout into an object holding typed, non-null references to its
 * root CardView and seven child views. Both inflate overloads build the view tree and hand it to
 * bind, which can also be called on a tree inflated elsewhere. bind looks up each child id in a
 * fixed order and calls the private constructor only when all seven were found. Callers can
 * therefore read the public fields without null checks, and the object keeps no other state.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;
import it.pelralix.core.dishwasher.nautilus.ui.widget.NautilusProgressBar;

public final class FragmentNautilusTabsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView resistanceCleaningInfo;

  @NonNull
  public final TextView resistanceCleaningZero;

  @NonNull
  public final Button setTabsButton;

  @NonNull
  public final ImageView statsTabsIImageView;

  @NonNull
  public final TextView tabsAvailable;

  @NonNull
  public final NautilusProgressBar tabsLevel;

  @NonNull
  public final TextView title;

  private FragmentNautilusTabsBinding(@NonNull CardView rootView,
      @NonNull TextView resistanceCleaningInfo, @NonNull TextView resistanceCleaningZero,
      @NonNull Button setTabsButton, @NonNull ImageView statsTabsIImageView,
      @NonNull TextView tabsAvailable, @NonNull NautilusProgressBar tabsLevel,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.resistanceCleaningInfo = resistanceCleaningInfo;
    this.resistanceCleaningZero = resistanceCleaningZero;
    this.setTabsButton = setTabsButton;
    this.statsTabsIImageView = statsTabsIImageView;
    this.tabsAvailable = tabsAvailable;
    this.tabsLevel = tabsLevel;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNautilusTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout_ attributes on the root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNautilusTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and the attach is done by hand. This lets the parent still shape
    // the root's layout params, while inflate returns the layout root itself rather than the
    // parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_nautilus_tabs, parent, false);
    // A true flag with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNautilusTabsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block past the return, reaching the throw with id still
    // set to the missing view. Checks stop at the first miss, so a layout lacking both tabs_level
    // and title reports tabs_level.
    missingId: {
      id = R.id.resistance_cleaning_info;
      TextView resistanceCleaningInfo = ViewBindings.findChildViewById(rootView, id);
      if (resistanceCleaningInfo == null) {
        break missingId;
      }

      id = R.id.resistance_cleaning_zero;
      TextView resistanceCleaningZero = ViewBindings.findChildViewById(rootView, id);
      if (resistanceCleaningZero == null) {
        break missingId;
      }

      id = R.id.set_tabs_button;
      Button setTabsButton = ViewBindings.findChildViewById(rootView, id);
      if (setTabsButton == null) {
        break missingId;
      }

      id = R.id.stats_tabs_i_imageView;
      ImageView statsTabsIImageView = ViewBindings.findChildViewById(rootView, id);
      if (statsTabsIImageView == null) {
        break missingId;
      }

      id = R.id.tabs_available;
      TextView tabsAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tabsAvailable == null) {
        break missingId;
      }

      id = R.id.tabs_level;
      NautilusProgressBar tabsLevel = ViewBindings.findChildViewById(rootView, id);
      if (tabsLevel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; any other root fails here with a
      // ClassCastException.
      return new FragmentNautilusTabsBinding((CardView) rootView, resistanceCleaningInfo,
          resistanceCleaningZero, setTabsButton, statsTabsIImageView, tabsAvailable, tabsLevel,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
