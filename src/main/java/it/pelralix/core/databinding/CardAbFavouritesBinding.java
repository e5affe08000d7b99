/*
 * Gives typed access to the views of the card_ab_favourites layout: a CardView root plus twelve
 * children, including text views, containers and two plain separator views. inflate inflates the
 * layout and calls bind, and bind can also take a root that was inflated elsewhere. bind resolves
 * the children in declaration order, takes the card from the root itself, and throws on the first
 * id it cannot find. Each field is final and is set once by the private constructor.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class CardAbFavouritesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView details;

  @NonNull
  public final LinearLayout detailsContainer;

  /**
   * Not looked up by id: bind uses the root view for this field, so favouriteCard and getRoot
   * return the same CardView.
   */
  @NonNull
  public final CardView favouriteCard;

  /**
   * Typed as plain View, like line3, so the layout may use any view class at these ids.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView options;

  @NonNull
  public final TextView reminder;

  @NonNull
  public final LinearLayout reminderContainer;

  @NonNull
  public final TextView reminderOptions;

  /**
   * remove is a LinearLayout, not a button; any click handling has to be set on the container
   * itself.
   */
  @NonNull
  public final LinearLayout remove;

  @NonNull
  public final TextView select;

  @NonNull
  public final TextView title;

  private CardAbFavouritesBinding(@NonNull CardView rootView, @NonNull TextView description,
      @NonNull TextView details, @NonNull LinearLayout detailsContainer,
      @NonNull CardView favouriteCard, @NonNull View line1, @NonNull View line3,
      @NonNull TextView options, @NonNull TextView reminder,
      @NonNull LinearLayout reminderContainer, @NonNull TextView reminderOptions,
      @NonNull LinearLayout remove, @NonNull TextView select, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.details = details;
    this.detailsContainer = detailsContainer;
    this.favouriteCard = favouriteCard;
    this.line1 = line1;
    this.line3 = line3;
    this.options = options;
    this.reminder = reminder;
    this.reminderContainer = reminderContainer;
    this.reminderOptions = reminderOptions;
    this.remove = remove;
    this.select = select;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardAbFavouritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardAbFavouritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent for the addView call; the binding is built
    // from the inflated card in both cases.
    View root = inflater.inflate(R.layout.card_ab_favourites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardAbFavouritesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Eleven of the twelve children are checked here in order, and the first missing one wins. If
    // line1 and title were both absent, only line1 would be reported, because lookups stop at the
    // first failure.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.details_container;
      LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      // The cast sits between the lookups, so a non-CardView root is found only after description,
      // details and detailsContainer have all been located, and then throws ClassCastException.
      CardView favouriteCard = (CardView) rootView;

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.options;
      TextView options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.reminder;
      TextView reminder = ViewBindings.findChildViewById(rootView, id);
      if (reminder == null) {
        break missingId;
      }

      id = R.id.reminder_container;
      LinearLayout reminderContainer = ViewBindings.findChildViewById(rootView, id);
      if (reminderContainer == null) {
        break missingId;
      }

      id = R.id.reminder_options;
      TextView reminderOptions = ViewBindings.findChildViewById(rootView, id);
      if (reminderOptions == null) {
        break missingId;
      }

      id = R.id.remove;
      LinearLayout remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.select;
      TextView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CardAbFavouritesBinding((CardView) rootView, description, details,
          detailsContainer, favouriteCard, line1, line3, options, reminder, reminderContainer,
          reminderOptions, remove, select, title);
    }
    // The message carries the resource name of the failed id, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
