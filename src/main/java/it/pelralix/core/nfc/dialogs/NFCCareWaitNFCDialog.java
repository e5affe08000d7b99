/*
 * Builds an NFC wait dialog with a message, two titles, a device icon, an appliance icon and a
 * close button. onCreateDialog copies optional values from the arguments, under the public key
 * constants, into fields; unitUI then applies them to an inflated layout, falling back to defaults
 * where a value is missing. Tapping close notifies the responder, which the caller assigns, and
 * then dismisses.
 */
package it.pelralix.core.nfc.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.squareup.picasso.Picasso;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.WidgetLib;
import it.pelralix.core.nfc.customviews.CandyButtonWithIcon;

/**
 * The type NFC care wait nfc dialog.
 */
public class NFCCareWaitNFCDialog extends DialogFragment implements CandyButtonWithIcon.CandyButtonDelegate {

    /**
     * The constant ICON.
     */
    public final static String ICON = "icon";
    /**
     * The constant MESSAGE.
     */
    public final static String MESSAGE = "message";
    /**
     * The constant TITLE.
     */
    public final static String TITLE = "title";
    /**
     * The constant SUBTITLE.
     */
    public final static String SUBTITLE = "subtitle";
    /**
     * The constant APPL_ICON.
     */
    public final static String APPL_ICON = "app_icon";

    /**
     * Filled from the arguments in onCreateDialog; a null string or zero id leaves unitUI with the
     * layout's own content or a localized default.
     */
    private String message;
    private int icon;
    private String title;
    private String subtitle;
    private int appIcon;
    private CandyButtonWithIcon buttonCancel;

    /**
     * Assigned by the caller after creation; as a plain field it is not restored when the fragment
     * is recreated.
     */
    public NFCCareWaitNFCDialogInterface responder;

    public interface NFCCareWaitNFCDialogInterface {
        void onWaitNFCCanceled(DialogFragment dialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_wait_devicenfc_care, null);

        if (getArguments() != null && getArguments().containsKey(MESSAGE)) {
            this.message = getArguments().getString(MESSAGE);
        }
        if (getArguments() != null && getArguments().containsKey(TITLE)) {
            this.title = getArguments().getString(TITLE);
        }
        if (getArguments() != null && getArguments().containsKey(SUBTITLE)) {
            this.subtitle = getArguments().getString(SUBTITLE);
        }
        if (getArguments() != null && getArguments().containsKey(ICON)) {
            this.icon = getArguments().getInt(ICON);
        }
        // Without APPL_ICON the appliance image defaults to phone_washer_img, so it is loaded
        // unless a caller passes a non-positive id.
        if (getArguments() != null && getArguments().containsKey(APPL_ICON)) {
            this.appIcon = getArguments().getInt(APPL_ICON);
        } else {
            this.appIcon = R.drawable.phone_washer_img;
        }

        unitUI(view);

        builder.setView(view);

        return builder.create();
    }

    /**
     * Init the UI: message, titles, cancel button, device icon and appliance icon.
     *
     * @param view the view
     */
    private void unitUI(View view) {

        // the message on the top
        TextView placing_instruction = WidgetLib.getAsTextView(R.id.placing_instruction, view);
        // A null message falls back to the localized placing instruction.
        if (this.message!=null) {
            placing_instruction.setText(this.message);
        } else {
            placing_instruction.setText(CandyStringUtility.internationalize(getContext(), R.string.NFC_GEN_PLACING_INSTRUCTION, new String[]{})
            );
        }
        CandyUIUtility.setFontNFC(placing_instruction, getContext());

        // 2 titles
        TextView title1 = (TextView) view.findViewById(R.id.dialog_wait_nfc_prog_title1);
        // subtitle goes into the first title view and title into the second; when either is null
        // the layout's own text stays.
        if (this.subtitle!=null) {
            title1.setText(subtitle);
        }
        CandyUIUtility.setFontNFC(title1, getContext());

        TextView title2 = (TextView) view.findViewById(R.id.dialog_wait_nfc_prog_title2);
        if (this.title!=null) {
            title2.setText(title);
        }
        CandyUIUtility.setFontNFC(title2, getContext());

        // cancel button
        this.buttonCancel = (CandyButtonWithIcon) view.findViewById(R.id.dialog_wait_nfc_cancel);
        this.buttonCancel.init(R.drawable.program_remove,
                getContext().getString(R.string.NFC_GEN_CLOSE), this);
        CandyUIUtility.setFontNFC(this.buttonCancel.getTextView(), getContext());

        // device icon
        ImageView iconDevice = (ImageView) view.findViewById(R.id.dialog_wait_nfc_icon);
        // Zero, the int default when ICON is absent, leaves the layout's image unchanged.
        if (this.icon>0) {
            iconDevice.setImageResource(this.icon);
        }

        //app icon
        ImageView appIcon = (ImageView) view.findViewById(R.id.appliance_icon);
        if (this.appIcon>0) {
            // Picasso loads the drawable resource into the appliance image view without a fade-in.
            Picasso.with(getContext()).load(this.appIcon).noFade().into(appIcon);
        }
    }

    @Override
    public void onTappedButton(View v) {
        // The responder is told before dismissal; with no responder set the tap does nothing and
        // the dialog stays open.
        if (v == this.buttonCancel) {
            if (this.responder!=null) {
                this.responder.onWaitNFCCanceled(this);
                this.dismiss();
            }
        }
    }
}
