/*
 * An operation result dialog that also lists warning codes as text. instanceWith packs the call
 * info and the warning list into the fragment arguments; unitUI first runs the parent's setup,
 * then turns each code into one line and writes all the lines into the dialog_confirm_text view of
 * the layout from getLayout.
 */
package it.pelralix.core.nfc.dialogs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.WidgetLib;
import it.pelralix.core.models.appliances.CandyNFCTumbleDryer;
import it.pelralix.core.nfc.models.CandyNFCCallInfo;

import java.util.ArrayList;

public class NFCWarningOperationResultDialog extends NFCOperationResultDialog implements View.OnClickListener {

    /**
     * Private key, so the warning list reaches the dialog only through instanceWith.
     */
    private static final String WARNINGS = "WARNINGS";

    @Override
    protected int getLayout() {
        return R.layout.dialog_warning_nfcoperation;
    }

    public static NFCWarningOperationResultDialog instanceWith(CandyNFCCallInfo callInfo, ArrayList<Integer> warnings) {
        NFCWarningOperationResultDialog dialog = new NFCWarningOperationResultDialog();
        Bundle args = new Bundle();
        // The keys here are plain literals, so any rename must match the keys used wherever these
        // arguments are read.
        args.putString("TITLE1", callInfo.operation);
        args.putString("TITLE_2", callInfo.progName);
        args.putInt("ICON", callInfo.icon);
        args.putString("MESSAGE", callInfo.message);
        // unitUI calls size on this list, so callers must pass a list, even an empty one, not
        // null.
        args.putIntegerArrayList(WARNINGS,warnings);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void unitUI(View view) {
        // The parent's setup runs first; the warning text is written afterwards into the same view
        // tree.
        super.unitUI(view);

        Bundle args = getArguments();
        if(args!=null) {
            ArrayList<Integer> warnings = args.getIntegerArrayList(WARNINGS);
            // With an empty list the warning text view keeps whatever the layout or parent setup
            // put there.
            if(warnings.size()>0){
                StringBuilder allWarnings = new StringBuilder();
                for (Integer idEr: warnings) {
                    // Each code is turned into a message, then localized; when the localized text
                    // is empty the raw message is used, and every line ends with a newline, so two
                    // codes give "A\nB\n".
                    String er = CandyNFCTumbleDryer.getWarningMessage(idEr);
                    String erFromBundle = CandyStringUtility.localizedPrograName(er, getContext());
                    String tempEr = TextUtils.isEmpty(erFromBundle) ? er : erFromBundle;
                    allWarnings.append(tempEr).append("\n");
                }
                TextView txtWarnings = WidgetLib.getAsTextView(R.id.dialog_confirm_text, view);
                txtWarnings.setText(allWarnings.toString());
                CandyUIUtility.setFontNFC(txtWarnings, getContext());
            }
        }
    }
}
