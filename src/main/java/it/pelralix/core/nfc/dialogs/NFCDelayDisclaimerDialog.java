/*
 * Explains how the start delay works and lets the user opt out of seeing it again. instanceWith
 * stores a command, call info and interface type in the arguments; onCreateDialog reads them back
 * and unitUI picks the 1D or 2D disclaimer text. On OK, a checked box saves NO_MORE as "true"
 * through Persistence, then the stored command and call info go to the target fragment if it
 * implements DelayDisclaimerInterface, before the dialog dismisses.
 */
package it.pelralix.core.nfc.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import it.candy.nfclibrary.models.CandyNFCCommandMessageBase;
import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.nfc.models.CandyNFCCallInfo;
import it.pelralix.core.persistence.Persistence;

/**
 * This dialog explains how the start delay works.
 */
public class NFCDelayDisclaimerDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Key under which the opt-out is written with Persistence.setNFCExtraInfo.
     */
    public final static String NO_MORE = "no.more";
    private static final String COMMAND = "command";
    private static final String CALLINFO = "call.info";
    private static final String INTERFACE = "interface.type";

    private CandyNFCCommandMessageBase command;
    private CandyNFCCallInfo callinfo;
    private int icon;
    private Button btnOk;
    private String interfaceType;

    private CheckBox checkBox;

    public interface DelayDisclaimerInterface {
        void onDislaimerDismissed(CandyNFCCommandMessageBase commandToFwd, CandyNFCCallInfo callInfo, int iconToFwd);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();

        // Call info and interface type are read only when COMMAND is present; instanceWith always
        // puts all three keys together, even when the values are null.
        if (getArguments() !=null && getArguments().containsKey(COMMAND)) {
            this.command = (CandyNFCCommandMessageBase) getArguments().getSerializable(COMMAND);
            this.callinfo = (CandyNFCCallInfo) getArguments().getSerializable(CALLINFO);

            this.interfaceType = getArguments().getString(INTERFACE);
        }
        View view = inflater.inflate(R.layout.dialog_nfc_delaydisclaimer, null);
        unitUI(view);

        builder.setView(view);

        return builder.create();
    }

    private void unitUI(View view) {
        TextView dt = (TextView) view.findViewById(R.id.nfc_delay_disclaimer_title);
        CandyUIUtility.setFontNFC(dt, getContext());

        TextView dd = (TextView)view.findViewById(R.id.nfc_delay_disclaimer_text);
        CandyUIUtility.setFontNFC(dd, getContext());

        // Case-insensitive substring test: "1D" or "type_1d" gets the 1D text, while null or
        // anything else, such as "2D", gets the 2D text.
        if (this.interfaceType!=null && this.interfaceType.toLowerCase().contains("1d")) {
            dd.setText(getContext().getString(R.string.NFC_GEN_DISCLAIMER_START_DELAY_END_AT_1D));
        } else {
            dd.setText(getContext().getString(R.string.NFC_GEN_DISCLAIMER_START_DELAY_END_AT_2D));
        }

        CheckBox checkBox = (CheckBox) view.findViewById(R.id.nfc_delay_disclaimer_check);
        CandyUIUtility.setFontNFC(checkBox, getContext());

        // Kept in a field so onClick can read whether the box is checked.
        this.checkBox = checkBox;

        Button btnOk = (Button) view.findViewById(R.id.nfc_delay_disclaimer_button);
        btnOk.setOnClickListener(this);
        CandyUIUtility.setFontNFC(btnOk, getContext());
        this.btnOk = btnOk;
    }

    @Override
    public void onClick(View view) {
        if (view==this.btnOk) {
            // The opt-out is saved before forwarding, so it is stored even when no target fragment
            // receives the callback.
            if (this.checkBox.isChecked()) {
                Persistence.setNFCExtraInfo(NO_MORE, "true", getContext());
            }
            // Without a target fragment, or one lacking the interface, the command is not
            // forwarded and the dialog only dismisses.
            if (this.getTargetFragment() != null &&
                    (this.getTargetFragment() instanceof DelayDisclaimerInterface)) {
                ((DelayDisclaimerInterface)getTargetFragment()).onDislaimerDismissed(this.command, this.callinfo, this.icon);
            }
            dismiss();
        }
    }

    /**
     * Both objects go into the bundle as Serializable, so their classes must be serializable for
     * the arguments to be saved.
     */
    public static NFCDelayDisclaimerDialog instanceWith(CandyNFCCommandMessageBase command, CandyNFCCallInfo callinfo, String type) {
        NFCDelayDisclaimerDialog frag =  new NFCDelayDisclaimerDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(COMMAND, command);
        bundle.putSerializable(CALLINFO, callinfo);
        bundle.putString(INTERFACE, type);
        frag.setArguments(bundle);
        return frag;
    }
}
