/*
 * Binds the fragment_oven_most_used_program_fragment layout to an object with typed, non-null
 * references to its root CardView and fourteen children: an image view, three title texts, and
 * five numbered pairs of program title and usage texts. The inflate overloads create the tree and
 * hand it to bind, which also accepts a tree inflated elsewhere. bind resolves each id in a fixed
 * order and only constructs the object when all fourteen are found.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class FragmentOvenMostUsedProgramFragmentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView programTitle;

  @NonNull
  public final ImageView statsEcoIndexIImageView;

  @NonNull
  public final TextView title;

  /**
   * The titleProgramN and usageProgramN fields come in five pairs with matching numbers. Each is a
   * separate lookup, so all ten ids must exist in the layout.
   */
  @NonNull
  public final TextView titleProgram1;

  @NonNull
  public final TextView titleProgram2;

  @NonNull
  public final TextView titleProgram3;

  @NonNull
  public final TextView titleProgram4;

  @NonNull
  public final TextView titleProgram5;

  @NonNull
  public final TextView usageProgram1;

  @NonNull
  public final TextView usageProgram2;

  @NonNull
  public final TextView usageProgram3;

  @NonNull
  public final TextView usageProgram4;

  @NonNull
  public final TextView usageProgram5;

  @NonNull
  public final TextView usageTitle;

  private FragmentOvenMostUsedProgramFragmentBinding(@NonNull CardView rootView,
      @NonNull TextView programTitle, @NonNull ImageView statsEcoIndexIImageView,
      @NonNull TextView title, @NonNull TextView titleProgram1, @NonNull TextView titleProgram2,
      @NonNull TextView titleProgram3, @NonNull TextView titleProgram4,
      @NonNull TextView titleProgram5, @NonNull TextView usageProgram1,
      @NonNull TextView usageProgram2, @NonNull TextView usageProgram3,
      @NonNull TextView usageProgram4, @NonNull TextView usageProgram5,
      @NonNull TextView usageTitle) {
    this.rootView = rootView;
    this.programTitle = programTitle;
    this.statsEcoIndexIImageView = statsEcoIndexIImageView;
    this.title = title;
    this.titleProgram1 = titleProgram1;
    this.titleProgram2 = titleProgram2;
    this.titleProgram3 = titleProgram3;
    this.titleProgram4 = titleProgram4;
    this.titleProgram5 = titleProgram5;
    this.usageProgram1 = usageProgram1;
    this.usageProgram2 = usageProgram2;
    this.usageProgram3 = usageProgram3;
    this.usageProgram4 = usageProgram4;
    this.usageProgram5 = usageProgram5;
    this.usageTitle = usageTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOvenMostUsedProgramFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOvenMostUsedProgramFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout root, not the parent; the optional attach
    // is done by hand below.
    View root = inflater.inflate(R.layout.fragment_oven_most_used_program_fragment, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOvenMostUsedProgramFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block, passing over the return. The throw below is
    // therefore reached only on a miss, with id still naming that view.
    missingId: {
      id = R.id.program_title;
      TextView programTitle = ViewBindings.findChildViewById(rootView, id);
      if (programTitle == null) {
        break missingId;
      }

      id = R.id.stats_eco_index_i_imageView;
      ImageView statsEcoIndexIImageView = ViewBindings.findChildViewById(rootView, id);
      if (statsEcoIndexIImageView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All five title_programN ids are checked before any usage_programN id, so if title_program4
      // and usage_program2 were both missing, the message would name title_program4.
      id = R.id.title_program1;
      TextView titleProgram1 = ViewBindings.findChildViewById(rootView, id);
      if (titleProgram1 == null) {
        break missingId;
      }

      id = R.id.title_program2;
      TextView titleProgram2 = ViewBindings.findChildViewById(rootView, id);
      if (titleProgram2 == null) {
        break missingId;
      }

      id = R.id.title_program3;
      TextView titleProgram3 = ViewBindings.findChildViewById(rootView, id);
      if (titleProgram3 == null) {
        break missingId;
      }

      id = R.id.title_program4;
      TextView titleProgram4 = ViewBindings.findChildViewById(rootView, id);
      if (titleProgram4 == null) {
        break missingId;
      }

      id = R.id.title_program5;
      TextView titleProgram5 = ViewBindings.findChildViewById(rootView, id);
      if (titleProgram5 == null) {
        break missingId;
      }

      id = R.id.usage_program1;
      TextView usageProgram1 = ViewBindings.findChildViewById(rootView, id);
      if (usageProgram1 == null) {
        break missingId;
      }

      id = R.id.usage_program2;
      TextView usageProgram2 = ViewBindings.findChildViewById(rootView, id);
      if (usageProgram2 == null) {
        break missingId;
      }

      id = R.id.usage_program3;
      TextView usageProgram3 = ViewBindings.findChildViewById(rootView, id);
      if (usageProgram3 == null) {
        break missingId;
      }

      id = R.id.usage_program4;
      TextView usageProgram4 = ViewBindings.findChildViewById(rootView, id);
      if (usageProgram4 == null) {
        break missingId;
      }

      id = R.id.usage_program5;
      TextView usageProgram5 = ViewBindings.findChildViewById(rootView, id);
      if (usageProgram5 == null) {
        break missingId;
      }

      id = R.id.usage_title;
      TextView usageTitle = ViewBindings.findChildViewById(rootView, id);
      if (usageTitle == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root passed to bind is not a CardView,
      // even after all fourteen children were found.
      return new FragmentOvenMostUsedProgramFragmentBinding((CardView) rootView, programTitle,
          statsEcoIndexIImageView, title, titleProgram1, titleProgram2, titleProgram3,
          titleProgram4, titleProgram5, usageProgram1, usageProgram2, usageProgram3, usageProgram4,
          usageProgram5, usageTitle);
    }
    // getResourceName yields the id's full package:type/entry name, so the message ends in
    // something like id/usage_program5 rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
