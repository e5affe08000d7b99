/*
 * Builds a dialog with an optional title, an HTML message whose links can be tapped, and an
 * optional drawable, all read from the fragment arguments. onCreateDialog copies the arguments
 * into fields first, and only then does initUI read those fields into the inflated views. Any key
 * that is missing leaves that view as the layout defines it.
 */
package it.pelralix.core.vacuumcleaner.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyUIUtility;

public class MaintenanceDialog extends DialogFragment {

  /**
   * Argument keys under which callers put values in the Bundle passed to setArguments before
   * showing the dialog.
   */
  public final static String MESSAGE = "message";
  public final static String TITLE = "title";
  public final static String IMAGE = "image";

  private String title;
  private String message;
  /**
   * Drawable resource id. It stays 0 when IMAGE is absent, and becomes -1 if the stored IMAGE
   * value is not an int.
   */
  private int image;

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

    final LayoutInflater inflater = getActivity().getLayoutInflater();
    final View dialogView = inflater.inflate(R.layout.dialog_maintenance, null);

    // The arguments must be copied before initUI runs, because initUI only applies fields that
    // hold a value.
    if (getArguments() != null && getArguments().containsKey(MESSAGE)) {
      message  = getArguments().getString(MESSAGE);
    }
    if (getArguments() != null && getArguments().containsKey(TITLE)) {
      title  = getArguments().getString(TITLE);
    }
    if (getArguments() != null && getArguments().containsKey(IMAGE)) {
      image  = getArguments().getInt(IMAGE, -1);
    }

    initUI(dialogView);

    builder.setView(dialogView);

    return builder.create();

  }

  /**
   * Applies the copied fields to the views and wires the close button. Fonts are set even when no
   * text was supplied.
   */
  private void initUI(View contentView){

    final TextView dialogTitle = (TextView) contentView.findViewById(R.id.dialog_title);
    if(title!=null) dialogTitle.setText(title);
    CandyUIUtility.setFontBoldNFC(dialogTitle, getContext());

    final TextView dialogMessage = (TextView) contentView.findViewById(R.id.dialog_message);
    if (message != null) {
      // Without LinkMovementMethod, the anchors that Html.fromHtml produces would be drawn but
      // would not react to taps.
      dialogMessage.setMovementMethod(LinkMovementMethod.getInstance());
      dialogMessage.setText(Html.fromHtml(message));
    }
    CandyUIUtility.setFontNFC(dialogMessage, getContext());

    ImageView dialogIcon = (ImageView) contentView.findViewById(R.id.dialog_image);
    // Only positive ids are applied, so both 0 (absent) and -1 (wrong type) keep the layout's
    // image.
    if(image>0) dialogIcon.setImageResource(image);

    contentView.findViewById(R.id.dialog_close_button).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dismiss();
      }
    });
  }
}
