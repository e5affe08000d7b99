/*
 * Shows a modal wait dialog with an appliance image, two titles, a placement instruction and a
 * close button. onCreateDialog reads optional values from the fragment arguments, and unitUI then
 * applies them over the inflated layout, falling back to defaults where an argument is missing.
 * The close button reports cancellation through responder and then dismisses the dialog.
 */
package it.pelralix.core.nfc.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.squareup.picasso.Picasso;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.nfc.customviews.CandyButtonWithIcon;

public class NFCStatsWaitNFCDialog extends DialogFragment implements CandyButtonWithIcon.CandyButtonDelegate {

    /**
     * Argument keys: APPL_ICON and PLACING_INSTRUCTION carry resource ids as ints, while TITLE_1
     * and TITLE_2 carry strings.
     */
    public static final String APPL_ICON="appl_icon";
    public static final String TITLE_1="title.1";
    public static final String TITLE_2="title.2";
    public static final String PLACING_INSTRUCTION="placing.instruction";

    private int applicon;
    private String title1;
    private String title2;
    private int placingInstr;

    private CandyButtonWithIcon buttonCancel;


    public interface NFCStatsWaitNFCDialogInterface{
        void onWaitNFCCanceled(DialogFragment dialog);
    }

    /**
     * Set by the host before showing; if it stays null, tapping close neither notifies nor
     * dismisses.
     */
    public NFCStatsWaitNFCDialogInterface responder;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();

        View dialog = inflater.inflate(R.layout.dialog_wait_devicenfc_synch, null);
        // Without an APPL_ICON argument the phone washer drawable is used, so unitUI loads an
        // image unless the argument is explicitly 0 or negative.
        if (getArguments()!= null && getArguments().containsKey(APPL_ICON) ) {
            this.applicon = getArguments().getInt(APPL_ICON);
        }
        else {
            this.applicon=R.drawable.phone_washer_img;
        }

        if (getArguments()!= null && getArguments().containsKey(TITLE_1) ) {
            this.title1= getArguments().getString(TITLE_1);
        }

        if (getArguments()!= null && getArguments().containsKey(TITLE_2) ) {
            this.title2= getArguments().getString(TITLE_2);
        }

        // placingInstr stays 0 when absent, and unitUI takes 0 to mean use the default
        // instruction.
        if (getArguments()!= null && getArguments().containsKey(PLACING_INSTRUCTION) ) {
            this.placingInstr= getArguments().getInt(PLACING_INSTRUCTION);
        }

        unitUI(dialog);

        builder.setView(dialog);

        return builder.create();
    }



    private void unitUI(View v){

        TextView t1= (TextView) v.findViewById(R.id.dialog_wait_nfc_prog_title1);
        CandyUIUtility.setFontNFC(t1, getContext());
        // Null or empty titles leave the layout's own text in place.
        if (!TextUtils.isEmpty(title1))
            t1.setText(title1);

        TextView t2= (TextView) v.findViewById(R.id.dialog_wait_nfc_prog_title2);
        CandyUIUtility.setFontBoldNFC(t2, getContext());
        if (!TextUtils.isEmpty(title2))
            t2.setText(title2);

        buttonCancel=(CandyButtonWithIcon) v.findViewById(R.id.dialog_wait_nfc_cancel);
        buttonCancel.init(R.drawable.program_remove, getContext().getString(R.string.NFC_GEN_CLOSE),this);

        TextView placingInstruction= (TextView) v.findViewById(R.id.placing_instruction);
        String s= CandyStringUtility.internationalize(getContext(), R.string.NFC_GEN_STATS_PLACING_INSTRUCTION, new String[]{""});
        // A positive resource id picks the caller's instruction; otherwise the default stats
        // instruction is shown. The default string is built even when it is not used.
        placingInstruction.setText( placingInstr>0 ? CandyStringUtility.internationalize(getContext(), placingInstr, new String[]{""}) : s );
        CandyUIUtility.setFontNFC(placingInstruction, getContext());

        ImageView ic= (ImageView) v.findViewById(R.id.sync_icon_place);
        if (applicon > 0)
            Picasso.with(getContext()).load(applicon).noFade().into(ic);
    }


    @Override
    public void onTappedButton(View v) {
        // Only the close button is wired to this delegate; dismissal happens after the responder
        // has been told.
        if (v==buttonCancel){
            if (responder!=null){
                responder.onWaitNFCCanceled(this);
                this.dismiss();
            }
        }
    }
}
