/*
 * Shows a start-options dialog and passes the user's choice back through callbacks. onAttach keeps
 * the host activity as the delegate when it implements NFCStartProgramDialogInterface.
 * onCreateDialog inflates the layout, and unitUI wires the buttons to this dialog. On start-now,
 * the event goes to the target fragment when one is set, otherwise to the delegate. Delay and
 * upload go only to the target fragment, cast to CandyNFCProgramsTab, and every handled button tap
 * except more-info then dismisses the dialog.
 */
package it.pelralix.core.nfc.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import it.pelralix.core.R;
import it.pelralix.core.nfc.customviews.CandyButtonWithIcon;
import it.pelralix.core.nfc.fragments.CandyNFCProgramsTab;

public class NFCProgramStartDialog extends DialogFragment implements CandyButtonWithIcon.CandyButtonDelegate, View.OnClickListener {
    /**
     * Key of the arguments bundle that onCreateDialog reads, so the dialog must be created with
     * arguments set.
     */
    public static final String PROGRAM = "dialog.param.program";

    /**
     * Start-type codes passed as the int argument of onStartDialogStartProgram.
     */
    public static final int START_NOW = 1;
    public static final int START_DELAY = 2;

    private CandyButtonWithIcon buttonStart;
    private CandyButtonWithIcon buttonDelay;
    private CandyButtonWithIcon buttonOptions;
    private CandyButtonWithIcon buttonUpload;
    private Button buttonMoreInfo;
    private TextView textInstruction;
    private CandyButtonWithIcon buttonClose;

    private ImageView programIcon;
    private TextView programTitle;
    private TextView programDescription;
    private boolean expandedDialog;

    /**
     * Null when the host activity does not implement the interface. The fragment lifecycle calls
     * onAttach before onCreateDialog, so this is set before any button exists.
     */
    private NFCStartProgramDialogInterface delegate;

    @Override
    public Dialog onCreateDialog (Bundle savedInstance) {
        getTargetFragment();
        getArguments().getString(PROGRAM);

        // The builder gets only the custom view, with no title or builder buttons, so every action
        // comes from the buttons wired in unitUI.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.dialog_start_program, null);

        // Must run before create so that every button has this dialog as its delegate by the time
        // the dialog is shown.
        this.unitUI(rootView);

        builder.setView(rootView);

        return builder.create();
    }

    @Override
    public void onAttach (Activity activity) {
        super.onAttach(activity);

        try {
            // A host that does not implement the interface makes this cast throw. The catch leaves
            // delegate null, so start-now can then reach only a target fragment.
            delegate = (NFCStartProgramDialogInterface) activity;
        }
        catch(ClassCastException exception){
            this.delegate = null;
        }
    }
    /**
     * Looks up the views of the inflated layout and registers this dialog as delegate of the
     * start, delay, upload and close buttons and as click listener of the more-info button. The
     * icon, title and description views are only looked up here, not filled.
     */
    private void unitUI (View rootView) {
        programIcon = (ImageView) rootView.findViewById(R.id.dialog_start_program_icon);
        programTitle = (TextView) rootView.findViewById(R.id.dialog_startprogram_title);
        programDescription = (TextView) rootView.findViewById(R.id.dialog_start_program_descr);

        buttonStart = (CandyButtonWithIcon) rootView.findViewById(R.id.dialog_start_button_start_now);
        buttonStart.init(R.drawable.program_start, getActivity().getString(R.string.NFC_GEN_START_NOW), this);

        buttonDelay = (CandyButtonWithIcon) rootView.findViewById(R.id.dialog_start_button_start_delay);
        buttonDelay.init(R.drawable.program_delay, getActivity().getString(R.string.GEN_DELAY_START), this);

        buttonUpload = (CandyButtonWithIcon) rootView.findViewById(R.id.dialog_start_button_start_transfer);
        // Labelled with the advanced-options string, but a tap on it calls
        // onStartDialogUploadProgram.
        buttonUpload.init(R.drawable.program_upload, getActivity().getString(R.string.NFC_ADVANCED_OPTIONS), this);

        buttonMoreInfo = (Button) rootView.findViewById(R.id.dialog_start_button_moreinfo);
        buttonMoreInfo.setOnClickListener(this);

        textInstruction = (TextView) rootView.findViewById(R.id.dialog_start_txt_moreinfo);

        buttonClose = (CandyButtonWithIcon) rootView.findViewById(R.id.dialog_start_button_close);
        buttonClose.init(R.drawable.program_remove, getActivity().getString(R.string.GEN_CLOSE), this);
    }
    //  -----------------------------------------------------------------------------------------------------------------
    //region Start option buttons

    @Override
    public void onTappedButton(View sender) {
        // Buttons are told apart by identity with the fields set in unitUI, and a sender matching
        // none of them is ignored.
        if (sender == buttonStart) {
            //if there is a target fragment, notify it
            CandyNFCProgramsTab tgtFragment = (CandyNFCProgramsTab)getTargetFragment();
            // The cast above assumes any target fragment is a CandyNFCProgramsTab, and any other
            // fragment type throws ClassCastException before this check.
            if (tgtFragment != null) {
                tgtFragment.onStartDialogStartProgram(this, START_NOW);
            }
            //else, delegate the event to the host activity
            else {
                if (delegate != null) {
                    delegate.onStartDialogStartProgram(this, START_NOW);
                }
            }
            // Dismisses even when neither a target fragment nor a delegate received the event.
            this.dismiss();
        }
        else if (sender == buttonDelay) {
            ((CandyNFCProgramsTab)getTargetFragment()).onStartDialogStartProgram(this, START_DELAY);
            this.dismiss();
        }
        else if (sender == buttonUpload){
            ((CandyNFCProgramsTab)getTargetFragment()).onStartDialogUploadProgram(this);
            this.dismiss();
        }
        else if (sender == buttonClose) {
            this.dismiss();
        }
    }

    //endregion
    //  -----------------------------------------------------------------------------------------------------------------
    //region On More Info button tapped
    @Override
    public void onClick(View sender) {
        // Replaces the more-info button with the instruction text. Nothing in this class shows the
        // button again for the same dialog instance.
        if (sender == buttonMoreInfo) {
            buttonMoreInfo.setVisibility(View.GONE);
            textInstruction.setVisibility(View.VISIBLE);
        }
    }

    //endregion
    //  ----------------------------------------------------------------------------------------------------------------
    //region Clients must implement this protocol
    /*
    * If this dialog has a target fragment, that fragment receives the start/upload events.
    * Otherwise the events go to the host activity, if it implements this interface.
    */
    public interface NFCStartProgramDialogInterface {
        /**
         * type is START_NOW or START_DELAY from the enclosing class.
         */
        public abstract void onStartDialogStartProgram(DialogFragment dialog, int type);
        /**
         * Only a target fragment gets upload events from this dialog, through its own method of
         * the same name.
         */
        public abstract void onStartDialogUploadProgram(DialogFragment dialog);
    }

    //endregion
}
