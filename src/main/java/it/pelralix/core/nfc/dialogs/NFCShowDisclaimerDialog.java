/*
 * Shows a notice dialog whose text comes from NFC_VOICE_CONTROL_DISCLAIMER_ATTENTION, together
 * with a checkbox to opt out of it. onCreateDialog inflates the layout and calls unitUI, which
 * finds the views, applies the NFC font and makes this dialog the OK button's delegate. Tapping OK
 * stores a dont.show flag through Persistence when the box is checked, then dismisses.
 */
package it.pelralix.core.nfc.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.nfc.customviews.CandyButtonWithIcon;
import it.pelralix.core.persistence.Persistence;

public class NFCShowDisclaimerDialog extends DialogFragment implements CandyButtonWithIcon.CandyButtonDelegate {
    public NFCShowDisclaimerDialog () {}

    /**
     * Factory that takes no arguments, because the dialog reads nothing from an arguments bundle.
     */
    public static NFCShowDisclaimerDialog instance () {
        return new NFCShowDisclaimerDialog();
    }

    @Override
    public Dialog onCreateDialog (Bundle savedInstance) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.dialog_show_diclaimer, null);

        this.unitUI(rootView);

        builder.setView(rootView);

        return builder.create();
    }

    //  --------------------------------------------------------------------------------------------------------------------
    //region UI Components

    private CheckBox checkboxNoMore;
    /**
     * The only button this dialog handles, compared by identity in onTappedButton.
     */
    private CandyButtonWithIcon buttonOk;

    private void unitUI (View rootView) {
        TextView txtMainDisclaimer = (TextView) rootView.findViewById(R.id.dialog_disclaimer_text);
        // The string resource is formatted with a one-element argument array before display.
        String disclaimer = CandyStringUtility.internationalize(getContext(), R.string.NFC_VOICE_CONTROL_DISCLAIMER_ATTENTION, new String[]{""});
        txtMainDisclaimer.setText(disclaimer);
        CandyUIUtility.setFontNFC(txtMainDisclaimer, getContext());

        checkboxNoMore = (CheckBox) rootView.findViewById(R.id.dialog_disclaimer_checkbox);
        CandyUIUtility.setFontNFC(checkboxNoMore, getContext());
        buttonOk = (CandyButtonWithIcon) rootView.findViewById(R.id.dialog_disclaimer_closebutton);
        buttonOk.init(R.drawable.program_remove, getContext().getString(R.string.GEN_OK), this);
        CandyUIUtility.setFontNFC(buttonOk.getTextView(), getContext());
    }

    //endregion

    //  ----------------------------------------------------------------------------------------------------------------
    //region Check ok was checked, save persistence infos

    @Override
    public void onTappedButton(View sender) {
        if (sender == buttonOk) {
            // With the box unchecked nothing is written here, so the flag is only ever set, never
            // cleared, by this dialog.
            if (checkboxNoMore.isChecked()) {
                // Stored as the string true under key dont.show, so code that reads the flag must
                // use this same key and value.
                Persistence.setNFCExtraInfo("dont.show", "true", getContext());
            }
            this.dismiss();
        }


    }

    //endregion
}
