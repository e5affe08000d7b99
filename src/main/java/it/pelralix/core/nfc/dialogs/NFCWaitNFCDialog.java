/*
 * Shows a dialog while the user is waiting to place the device for NFC, with an instruction text
 * and a cancel button that dismisses it. onCreateDialog inflates the layout and unitUI fills the
 * message and routes the cancel button to onClick.
 */
package it.pelralix.core.nfc.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.WidgetLib;

public class NFCWaitNFCDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Argument key for the program name; getArguments is called directly, so the dialog must be
     * created with an arguments bundle.
     */
    public static final String PROGRAM = "dialog.param.program";
    private Button buttonCancel;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        String prgName = getArguments().getString(PROGRAM);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();

        View view = inflater.inflate(R.layout.dialog_wait_devicenfc, null);

        unitUI(view);
        builder.setView(view);
        return builder.create();
    }

    private void unitUI(View view) {

        TextView txtMessage = WidgetLib.getAsTextView(R.id.nfc_placing_instruction_text,view);
        // The instruction string resource receives a single empty string as its argument list.
        String message = CandyStringUtility.internationalize(getContext(),R.string.NFC_GEN_PLACING_INSTRUCTION,new String[]{""});
        txtMessage.setText(message);
        buttonCancel = view.findViewById(R.id.dialog_wait_nfc_cancel);
        buttonCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the cancel button is handled, and it just dismisses the dialog.
        if (view == buttonCancel){
            dismiss();
        }
    }
}
