/*
 * Tells the user NFC is unavailable and offers buttons to open the NFC settings or close. unitUI
 * fonts the texts and binds both buttons; when the device has no NFC or is not a phone it swaps in
 * not-supported texts and hides the settings button and the first title. Close dismisses the
 * dialog; settings asks NFCUtility to open the settings screen and hides its own button if that
 * throws.
 */
package it.pelralix.core.nfc.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import it.pelralix.core.R;
import it.pelralix.core.classes.nfc.NFCUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.classes.utilities.WidgetLib;
import it.pelralix.core.nfc.customviews.CandyButtonWithIcon;

/**
 * Custom alert dialog when the NFC is disabled.
 * The user can ignore it or open the NFC settings.
 */
public class NFCDisabledDialog extends DialogFragment implements CandyButtonWithIcon.CandyButtonDelegate, View.OnClickListener {

    private CandyButtonWithIcon buttonCancel;
    private Button buttonSettings;

    public interface NFCStatsWaitNFCDialogInterface {
        void onWaitNFCCanceled(DialogFragment dialog);
    }

    public NFCStatsWaitNFCDialogInterface responder;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();

        View view = inflater.inflate(R.layout.dialog_nfc_disabled, null);

        unitUI(view);

        builder.setView(view);

        return builder.create();
    }

    private void unitUI(View view) {

        TextView title1 = WidgetLib.getAsTextView(R.id.nfc_error_title1, view);
        CandyUIUtility.setFontNFC(title1, getContext());

        TextView title2 = WidgetLib.getAsTextView(R.id.nfc_error_title2, view);
        CandyUIUtility.setFontBoldNFC(title2, getContext());

        TextView text = WidgetLib.getAsTextView(R.id.nfc_error_text, view);
        CandyUIUtility.setFontNFC(text, getContext());

        this.buttonSettings = (Button) view.findViewById(R.id.settings_button);

        CandyUIUtility.setFontNFC(this.buttonSettings, getContext());

        this.buttonSettings.setOnClickListener(this);

        this.buttonCancel = (CandyButtonWithIcon) view.findViewById(R.id.nfc_error_closebutton);
        // The close button is a CandyButtonWithIcon, so its taps arrive through onTappedButton,
        // while the plain settings button uses onClick.
        this.buttonCancel.init(R.drawable.program_remove,getContext().getString(R.string.NFC_GEN_CLOSE), this);

        // Either condition alone is enough: a phone without NFC, or any device that is not a
        // phone, gets the not-supported texts.
        if (!NFCUtility.isNFCPresent(getContext()) || !Utility.isPhone(getActivity())) {
            title2.setText(R.string.NEW_NFC_NOT_SUPPORTED_TITLE);
            text.setText(R.string.NEW_NFC_NOT_SUPPORTED_BODY);
            // hide button & title1
            buttonSettings.setVisibility(View.INVISIBLE);
            title1.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onTappedButton(View v) {
        if (v == this.buttonCancel) {
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        if (v==this.buttonSettings) {
            // Any exception from opening the settings is caught, so a failure hides the button
            // instead of crashing.
            try {
                NFCUtility.startNfcSettingsActivity(getActivity());
            } catch (Exception exc) {
                this.onNoNFCSettings();
            }
        }
    }

    /**
     * The dialog stays open; the close button remains the way to dismiss it.
     */
    private void onNoNFCSettings() {
        this.buttonSettings.setVisibility(View.INVISIBLE);
    }
}
