/*
 * Binds the include_icedrink_select layout: a ScrollView root with three Spinner and TextView
 * pairs, for container, drink and temperature. inflate creates the tree and calls bind. bind looks
 * up the six ids pair by pair, spinner before text, and throws a NullPointerException naming the
 * first id not found. Every field is non-null in a returned binding.
 */
package it.pelralix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.pelralix.core.R;

public final class IncludeIcedrinkSelectBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Each choice has its spinner and its text as separate fields; this class links neither to the
   * other and sets no adapter on the spinner.
   */
  @NonNull
  public final Spinner icedrinkSelectcontainerSpinner;

  @NonNull
  public final TextView icedrinkSelectcontainerText;

  @NonNull
  public final Spinner icedrinkSelectdrinkSpinner;

  @NonNull
  public final TextView icedrinkSelectdrinkText;

  @NonNull
  public final Spinner icedrinkSelecttemperatureSpinner;

  @NonNull
  public final TextView icedrinkSelecttemperatureText;

  /**
   * Called only from bind, after all six views were found; bind passes them in the same order as
   * the parameters.
   */
  private IncludeIcedrinkSelectBinding(@NonNull ScrollView rootView,
      @NonNull Spinner icedrinkSelectcontainerSpinner,
      @NonNull TextView icedrinkSelectcontainerText, @NonNull Spinner icedrinkSelectdrinkSpinner,
      @NonNull TextView icedrinkSelectdrinkText, @NonNull Spinner icedrinkSelecttemperatureSpinner,
      @NonNull TextView icedrinkSelecttemperatureText) {
    this.rootView = rootView;
    this.icedrinkSelectcontainerSpinner = icedrinkSelectcontainerSpinner;
    this.icedrinkSelectcontainerText = icedrinkSelectcontainerText;
    this.icedrinkSelectdrinkSpinner = icedrinkSelectdrinkSpinner;
    this.icedrinkSelectdrinkText = icedrinkSelectdrinkText;
    this.icedrinkSelecttemperatureSpinner = icedrinkSelecttemperatureSpinner;
    this.icedrinkSelecttemperatureText = icedrinkSelecttemperatureText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeIcedrinkSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeIcedrinkSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not parent, is what bind receives, because attaching is done after
    // inflation; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.include_icedrink_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeIcedrinkSelectBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id left in "id".
    int id;
    // Example: if only the drink spinner and the temperature text are missing, the break happens
    // at icedrink_selectdrink_spinner and the temperature lookups never run.
    missingId: {
      id = R.id.icedrink_selectcontainer_spinner;
      Spinner icedrinkSelectcontainerSpinner = ViewBindings.findChildViewById(rootView, id);
      if (icedrinkSelectcontainerSpinner == null) {
        break missingId;
      }

      id = R.id.icedrink_selectcontainer_text;
      TextView icedrinkSelectcontainerText = ViewBindings.findChildViewById(rootView, id);
      if (icedrinkSelectcontainerText == null) {
        break missingId;
      }

      id = R.id.icedrink_selectdrink_spinner;
      Spinner icedrinkSelectdrinkSpinner = ViewBindings.findChildViewById(rootView, id);
      if (icedrinkSelectdrinkSpinner == null) {
        break missingId;
      }

      id = R.id.icedrink_selectdrink_text;
      TextView icedrinkSelectdrinkText = ViewBindings.findChildViewById(rootView, id);
      if (icedrinkSelectdrinkText == null) {
        break missingId;
      }

      id = R.id.icedrink_selecttemperature_spinner;
      Spinner icedrinkSelecttemperatureSpinner = ViewBindings.findChildViewById(rootView, id);
      if (icedrinkSelecttemperatureSpinner == null) {
        break missingId;
      }

      id = R.id.icedrink_selecttemperature_text;
      TextView icedrinkSelecttemperatureText = ViewBindings.findChildViewById(rootView, id);
      if (icedrinkSelecttemperatureText == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after all six lookups succeed, so a wrong root type
      // surfaces only when no child is missing.
      return new IncludeIcedrinkSelectBinding((ScrollView) rootView, icedrinkSelectcontainerSpinner,
          icedrinkSelectcontainerText, icedrinkSelectdrinkSpinner, icedrinkSelectdrinkText,
          icedrinkSelecttemperatureSpinner, icedrinkSelecttemperatureText);
    }
    // id still holds the last lookup that failed, so its resource name identifies exactly which
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
