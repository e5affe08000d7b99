/*
 * Gives the autoclean card a typed title, description and start button under a CardView root.
 * Either inflate path creates the card view and then calls bind. Bind looks up the three children
 * in order and returns a binding only when all are found. Otherwise it throws, naming the first
 * absent ID. The binding stores only view references, and all of them are final.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

/**
 * ViewBinding class for the fragment_nautilus_autoclean.xml layout.
 */

public final class FragmentNautilusAutocleanBinding implements ViewBinding {

  //*******************************************************************************
  //** Members
  //*******************************************************************************
  @NonNull
  private final androidx.cardview.widget.CardView rootView;

  /**
   * Found by the ID description, so a layout without that ID cannot be bound.
   */
  @NonNull
  public final TextView description;

  @NonNull
  public final Button startAutoclean;

  @NonNull
  public final TextView title;

  //*******************************************************************************
  //** Constructor
  //*******************************************************************************
  private FragmentNautilusAutocleanBinding(@NonNull androidx.cardview.widget.CardView rootView,
      @NonNull TextView description, @NonNull Button startAutoclean, @NonNull TextView title) {
    // Only bind calls this private constructor, after every lookup has returned a non-null view.
    this.rootView = rootView;
    this.description = description;
    this.startAutoclean = startAutoclean;
    this.title = title;
  }

  //*******************************************************************************
  //** Getters
  //*******************************************************************************
  @Override
  @NonNull
  public androidx.cardview.widget.CardView getRoot() {
    // Returns the card itself, which is the view the fragment shows.
    return rootView;
  }
  
  //*******************************************************************************
  //** Static methods
  //*******************************************************************************
  @NonNull
  public static FragmentNautilusAutocleanBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the card gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNautilusAutocleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the card and not the parent, and the parent still sets
    // the card's layout params.
    View root = inflater.inflate(R.layout.fragment_nautilus_autoclean, parent, false);
    // True here requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNautilusAutocleanBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view
    int id;
    // Order of checks is description, start button, then title. If both the description and the
    // title are absent, the message names the description only.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.start_autoclean;
      Button startAutoclean = ViewBindings.findChildViewById(rootView, id);
      if (startAutoclean == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a CardView.
      return new FragmentNautilusAutocleanBinding((CardView) rootView, description, startAutoclean,
          title);
    }
    // Builds the NullPointerException message from the first absent ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
