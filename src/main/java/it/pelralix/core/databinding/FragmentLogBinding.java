/*
 * Gives the log fragment typed references to the twelve required views of its layout, including
 * buttons, a file name field, a list and a scrolling text area. The inflate overloads only create
 * the root view and hand it to bind. Bind looks up each child by ID in a fixed order and builds
 * the binding only when all twelve are present. Otherwise it throws, naming just the first absent
 * view. The instance only holds references and keeps no other state.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

/**
 * ViewBinding class for the fragment_log.xml layout
 */

public final class FragmentLogBinding implements ViewBinding {

  //*******************************************************************************
  //** Members
  //*******************************************************************************
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button fragmentLogBackImagebutton;

  @NonNull
  public final Button fragmentLogButtonCancel;

  @NonNull
  public final Button fragmentLogButtonSend;

  @NonNull
  public final EditText fragmentLogFilename;

  @NonNull
  public final RelativeLayout fragmentLogFilenameDialogLayer;

  @NonNull
  public final ListView loglist;

  @NonNull
  public final TextView logtext;

  @NonNull
  public final ScrollView logtextContainer;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final RelativeLayout toolbar;

  //*******************************************************************************
  //** Constructor
  //*******************************************************************************
  private FragmentLogBinding(@NonNull RelativeLayout rootView, @NonNull Button button1,
      @NonNull Button fragmentLogBackImagebutton, @NonNull Button fragmentLogButtonCancel,
      @NonNull Button fragmentLogButtonSend, @NonNull EditText fragmentLogFilename,
      @NonNull RelativeLayout fragmentLogFilenameDialogLayer, @NonNull ListView loglist,
      @NonNull TextView logtext, @NonNull ScrollView logtextContainer, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull RelativeLayout toolbar) {
    // Only bind calls this, so every argument has already passed its null check and the @NonNull
    // markers hold for each field.
    this.rootView = rootView;
    this.button1 = button1;
    this.fragmentLogBackImagebutton = fragmentLogBackImagebutton;
    this.fragmentLogButtonCancel = fragmentLogButtonCancel;
    this.fragmentLogButtonSend = fragmentLogButtonSend;
    this.fragmentLogFilename = fragmentLogFilename;
    this.fragmentLogFilenameDialogLayer = fragmentLogFilenameDialogLayer;
    this.loglist = loglist;
    this.logtext = logtext;
    this.logtextContainer = logtextContainer;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.toolbar = toolbar;
  }

  //*******************************************************************************
  //** Getters
  //*******************************************************************************
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind cast and searched, and it is what the fragment
    // should show.
    return rootView;
  }

  //*******************************************************************************
  //** Static methods
  //*******************************************************************************
  @NonNull
  public static FragmentLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so nothing is attached and no parent
    // layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching by hand below keeps root as the
    // inflated view, because inflate would return the parent if it attached.
    View root = inflater.inflate(R.layout.fragment_log, parent, false);
    // With attachToParent true, a null parent fails on addView before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view
    int id;
    // Lookups run from top to bottom, and the first null stops the search. If both loglist and
    // toolbar were absent, the message would name loglist only.
    missingId: {
      id = R.id.button1;
      // Searches the descendants of rootView for this ID and returns the match already typed as a
      // Button, or null.
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.fragment_log_back_imagebutton;
      Button fragmentLogBackImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLogBackImagebutton == null) {
        break missingId;
      }

      id = R.id.fragment_log_button_cancel;
      Button fragmentLogButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLogButtonCancel == null) {
        break missingId;
      }

      id = R.id.fragment_log_button_send;
      Button fragmentLogButtonSend = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLogButtonSend == null) {
        break missingId;
      }

      id = R.id.fragment_log_filename;
      EditText fragmentLogFilename = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLogFilename == null) {
        break missingId;
      }

      id = R.id.fragment_log_filename_dialog_layer;
      RelativeLayout fragmentLogFilenameDialogLayer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLogFilenameDialogLayer == null) {
        break missingId;
      }

      id = R.id.loglist;
      ListView loglist = ViewBindings.findChildViewById(rootView, id);
      if (loglist == null) {
        break missingId;
      }

      id = R.id.logtext;
      TextView logtext = ViewBindings.findChildViewById(rootView, id);
      if (logtext == null) {
        break missingId;
      }

      id = R.id.logtext_container;
      ScrollView logtextContainer = ViewBindings.findChildViewById(rootView, id);
      if (logtextContainer == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless the layout's top element is a
      // RelativeLayout.
      return new FragmentLogBinding((RelativeLayout) rootView, button1, fragmentLogBackImagebutton,
          fragmentLogButtonCancel, fragmentLogButtonSend, fragmentLogFilename,
          fragmentLogFilenameDialogLayer, loglist, logtext, logtextContainer, textView1, textView2,
          toolbar);
    }
    // Reached only after a break, with id holding the absent view's ID. Its resource name makes
    // the NullPointerException point at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
