package it.pelralix.core.nfc.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;

/**
 * The type NFC care check start confirmed dialog.
 *
 * This is a dialog that can be created in two ways:
 * - with the interface type, to show the CARE check up confirmation
 * - with a custom message
 *
 */
public class NFCCareCheckStartConfirmedDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Arguments key for the interface type. Only "2D", in any case, selects the 2D confirmation
     * text; any other value or no value gives the 1D text.
     */
    public static final String INTERFACE = "interface.type";
    private static final String MESSAGE = "message";

    private Button buttonCancel;
    private String interfaceType;

    /**
     * New instance nfc care check start confirmed dialog.
     *
     * @param type the type
     * @return the nfc care check start confirmed dialog
     */
    public static NFCCareCheckStartConfirmedDialog newInstance(String type) {
        NFCCareCheckStartConfirmedDialog frag = new NFCCareCheckStartConfirmedDialog();

        Bundle args = new Bundle();
        args.putString(INTERFACE, type);
        frag.setArguments(args);

        return frag;
    }

    public static NFCCareCheckStartConfirmedDialog newInstanceWithMessage(String message) {
        NFCCareCheckStartConfirmedDialog frag = new NFCCareCheckStartConfirmedDialog();

        Bundle args = new Bundle();
        args.putString(MESSAGE, message);
        frag.setArguments(args);

        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only the INTERFACE key is read here. A dialog built by newInstanceWithMessage leaves
        // interfaceType null and starts from the 1D text.
        if (getArguments()!=null && getArguments().containsKey(INTERFACE)) {
            interfaceType = getArguments().getString(INTERFACE);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_wait_check_dialog, null);
        unitUI(view);
        return view;
    }

    /**
     * The UIs init.
     * init the UI with correct messages,partly depending on the way to interface (1d/2d).
     *
     * @param view the view
     */
    private void unitUI(View view) {
        String tabCare = getContext().getString(R.string.NFC_TAB_CARE);
        String checkUp = getContext().getString(R.string.NFC_CARE_CHECK_UP);
        String lastReport = getContext().getString(R.string.NFC_CARE_LAST_REPORT);
        TextView placing_instruction = (TextView) view.findViewById(R.id.placing_instruction);
        String message = CandyStringUtility.internationalize(getContext(), R.string.NFC_CARE_CHECK_UP_CONFIRMATION_1D, new String[]{tabCare,checkUp, lastReport});
        // The 1D text is the default, and only a case-insensitive "2D" replaces it. The same three
        // strings fill the placeholders in both texts.
        if  (interfaceType !=null && interfaceType.equalsIgnoreCase("2D")) {
            message = CandyStringUtility.internationalize(getContext(), R.string.NFC_CARE_CHECK_UP_CONFIRMATION_2D, new String[]{tabCare,checkUp, lastReport});
        }
        placing_instruction.setText(message);
        // Keep this after setText. The default confirmation text goes in first, so this call,
        // which reads the MESSAGE argument, acts on the label last.
        CandyUIUtility.updateWithString(placing_instruction,MESSAGE,getArguments(), getActivity());
        buttonCancel = (Button) view.findViewById(R.id.okbutton);
        buttonCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // buttonCancel holds the view with id okbutton and is the only view wired to this
        // listener, so a tap there just closes the dialog.
        if (v==buttonCancel) {
            dismiss();
        }
    }
}
