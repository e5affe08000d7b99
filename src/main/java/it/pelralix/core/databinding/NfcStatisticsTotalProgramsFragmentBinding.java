/*
 * Binds the nfc_statistics_total_programs_fragment layout to typed fields. inflate builds the view
 * tree and passes its root to bind. bind looks up four required descendants by ID and passes them,
 * with the root cast to CardView, to the private constructor. No instance exists unless every
 * listed ID was found, and the final fields keep those references for the binding's lifetime.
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

public final class NfcStatisticsTotalProgramsFragmentBinding implements ViewBinding {
  /**
   * bind fills this by casting the inflated root, so the layout's top element must be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView nfcTotalProgramsLabel;

  @NonNull
  public final TextView notEnoughDataMessage;

  /**
   * Bound to R.id.temperatures_chart_container_linearLayout, the same ID name the temperature
   * statistics binding uses. Each binding only searches its own root.
   */
  @NonNull
  public final LinearLayout temperaturesChartContainerLinearLayout;

  @NonNull
  public final TextView title;

  private NfcStatisticsTotalProgramsFragmentBinding(@NonNull CardView rootView,
      @NonNull TextView nfcTotalProgramsLabel, @NonNull TextView notEnoughDataMessage,
      @NonNull LinearLayout temperaturesChartContainerLinearLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.nfcTotalProgramsLabel = nfcTotalProgramsLabel;
    this.notEnoughDataMessage = notEnoughDataMessage;
    this.temperaturesChartContainerLinearLayout = temperaturesChartContainerLinearLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NfcStatisticsTotalProgramsFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied until a container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NfcStatisticsTotalProgramsFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. The parent only supplies layout
    // parameters, and the addView call below attaches the view, which needs a non-null parent.
    View root = inflater.inflate(R.layout.nfc_statistics_total_programs_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NfcStatisticsTotalProgramsFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order. The first null result breaks out with id set to that ID,
    // skipping the rest and the constructor.
    missingId: {
      id = R.id.nfc_total_programs_label;
      TextView nfcTotalProgramsLabel = ViewBindings.findChildViewById(rootView, id);
      if (nfcTotalProgramsLabel == null) {
        break missingId;
      }

      id = R.id.not_enough_data_message;
      TextView notEnoughDataMessage = ViewBindings.findChildViewById(rootView, id);
      if (notEnoughDataMessage == null) {
        break missingId;
      }

      id = R.id.temperatures_chart_container_linearLayout;
      LinearLayout temperaturesChartContainerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (temperaturesChartContainerLinearLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. For example, a missing R.id.title leaves
      // this line unreached and the exception below names title's resource.
      return new NfcStatisticsTotalProgramsFragmentBinding((CardView) rootView,
          nfcTotalProgramsLabel, notEnoughDataMessage, temperaturesChartContainerLinearLayout,
          title);
    }
    // The numeric ID is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
