/*
 * Builds a start-delay dialog with start/finish radio buttons, hour and minute spinners, and
 * cancel/OK buttons. The layout is inflated and wired in onCreateDialog, then placed inside an
 * AlertDialog. Button taps are forwarded to an NFCDelayDialogInterface listener held in delegate,
 * and when that field is null a tap does nothing.
 */
package it.pelralix.core.nfc.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import it.pelralix.core.R;
import it.pelralix.core.nfc.customviews.CandyButtonWithIcon;

public class NFCNFCStartDelayDialog extends DialogFragment implements CandyButtonWithIcon.CandyButtonDelegate {

    private NFCDelayDialogInterface delegate;

    private RadioButton radioButtonStart;
    private RadioButton radioButtonFinish;
    private Spinner spinnerHH;
    private Spinner spinnerMM;

    private CandyButtonWithIcon buttonCancel;
    private CandyButtonWithIcon buttonStart;




    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        getArguments();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();

        // With a null root, the layout's root parameters are not resolved against any parent, and
        // the AlertDialog supplies the container through setView.
        View view = inflater.inflate(R.layout.dialog_nfc_delaystart,null);

        unitUI(view);

        builder.setView(view);

        return builder.create();
    }

    /**
     * Stores references to the radio buttons and spinners in fields and fills both spinners from a
     * string-array resource using the platform spinner layouts.
     */
    private void unitUI(View view) {
        radioButtonStart = view.findViewById(R.id.dialog_nfc_delay_radioButton_startat);
        radioButtonFinish = view.findViewById(R.id.dialog_nfc_delay_radioButton_finishat);

        spinnerHH = view.findViewById(R.id.dialog_nfc_delay_spinner_hh);
        ArrayAdapter<CharSequence> adapterHH = ArrayAdapter.createFromResource(getActivity(),R.array.hours, android.R.layout.simple_spinner_item);
        adapterHH.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerHH.setAdapter(adapterHH);

        spinnerMM = view.findViewById(R.id.dialog_nfc_delay_spinner_mm);
        ArrayAdapter<CharSequence> adapterMM = ArrayAdapter.createFromResource(getActivity(),R.array.hours, android.R.layout.simple_spinner_item);
        adapterMM.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerMM.setAdapter(adapterMM);

        buttonCancel = view.findViewById(R.id.dialog_nfc_delay_cancel);
        // Both custom buttons report taps to this fragment through onTappedButton.
        buttonCancel.init(R.drawable.program_remove,getString(R.string.GEN_CANCEL), this);

        buttonStart = view.findViewById(R.id.dialog_nfc_delay_ok);
        buttonStart.init(R.drawable.program_start,getString(R.string.GEN_OK), this);

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onTappedButton(View view) {
        // Buttons are matched by reference. Each branch checks for a listener first, because with
        // no delegate set a tap has no effect.
        if(view == this.buttonCancel) {
            if (delegate != null)
                delegate.onDelayDialogNegativeClick(this);
        } else if(view == this.buttonStart) {
            if (delegate != null)
                delegate.onDelayDialogPositiveClick(this);
        }
    }


    /**
     * The callbacks receive the dialog itself, so one listener can tell which dialog fired and
     * dismiss it.
     */
    public interface NFCDelayDialogInterface {
        void onDelayDialogPositiveClick(DialogFragment dialog);
        void onDelayDialogNegativeClick(DialogFragment dialog);
    }
}
