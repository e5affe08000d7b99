/*
 * Displays the outcome of an NFC operation in a DialogFragment. instanceWith copies the operation
 * name, program name, icon and message from a CandyNFCCallInfo into the arguments bundle.
 * onCreateDialog inflates getLayout and lets unitUI fill the views from those arguments. The OK
 * button dismisses the dialog. Both getLayout and unitUI are protected, so a subclass can swap the
 * layout, but it must keep the same view ids.
 */
package it.pelralix.core.nfc.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.squareup.picasso.Picasso;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.WidgetLib;
import it.pelralix.core.nfc.models.CandyNFCCallInfo;

public class NFCOperationResultDialog  extends DialogFragment  implements View.OnClickListener {
    /**
     * Argument keys, which instanceWith and unitUI must use identically to pass values through the
     * bundle.
     */
    protected final static String TITLE_1 = "TITLE1";
    protected final static String TITLE_2 = "TITLE_2";
    protected final static String ICON = "ICON";
    protected final static String MESSAGE = "MESSAGE";



    private Button buttonOk;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();

        View view = inflater.inflate(getLayout(),null);
        unitUI(view);

        builder.setView(view);
        return builder.create();

    }

    protected  int getLayout()
    {
        return  R.layout.dialog_confirmed_nfcoperation;
    }

    protected void unitUI(View base)
    {
        // Without arguments, the icon and texts keep their layout defaults and only the OK button
        // is wired.
        Bundle bundle = getArguments();
        int icon = 0;
        if (bundle != null) {
            icon = bundle.getInt(ICON);

           String title1 = bundle.getString(TITLE_1);
           String title2 = bundle.getString(TITLE_2);
           String message = bundle.getString(MESSAGE);

            View iconContainerView = base.findViewById(R.id.dialog_wait_nfc_icon_container);
            ImageView iconImageView = base.findViewById(R.id.dialog_wait_nfc_icon);

            // A missing ICON key reads as 0, which, like any non-positive value, hides the whole
            // icon container instead of leaving an empty image.
            if (icon > 0) {

                Picasso.with(getContext()).load(icon).noFade().into(iconImageView);

            } else {
                iconContainerView.setVisibility(View.GONE);
            }

            TextView t = WidgetLib.getAsTextView(R.id.dialog_wait_nfc_prog_title1, base);
            t.setText(title1);
            CandyUIUtility.setFontNFC(t,getContext());
            t = WidgetLib.getAsTextView(R.id.dialog_wait_nfc_prog_title2, base);
            t.setText(title2);
            // The second title uses the bold NFC font and the first uses the regular one.
            CandyUIUtility.setFontBoldNFC(t,getContext());

            t = WidgetLib.getAsTextView(R.id.dialog_confirm_text, base);
            t.setText(message);
            CandyUIUtility.setFontNFC(t,getContext());
        }

        // Wired outside the bundle check, so the dialog can always be dismissed.
        buttonOk = (Button) base.findViewById(R.id.button);
        buttonOk.setOnClickListener(this);
        CandyUIUtility.setFontBoldNFC(buttonOk, getContext());
    }



    @Override
    public void onClick(View v) {

        // The identity check keeps any other view that reuses this listener from dismissing the
        // dialog.
        if (v == buttonOk) {
           dismiss();
        }


    }


    /**
     * Values go into the fragment's arguments rather than fields because Android restores
     * arguments when it recreates a fragment, so the dialog redraws the same content after
     * recreation.
     */
    public static NFCOperationResultDialog instanceWith(CandyNFCCallInfo callInfo) {

        Bundle bundle = new Bundle();
        NFCOperationResultDialog fragment = new NFCOperationResultDialog();

        bundle.putString(TITLE_1, callInfo.operation);
        bundle.putString(TITLE_2, callInfo.progName);
        bundle.putInt(ICON, callInfo.icon);
        bundle.putString(MESSAGE, callInfo.message);

        fragment.setArguments(bundle);

        return fragment;
    }

}
