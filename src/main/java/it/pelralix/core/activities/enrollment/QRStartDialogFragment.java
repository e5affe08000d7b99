/*
 * Shows a title-less dialog with a brand-specific QR illustration for the enrollment appliance
 * type and two buttons. Pressing a button reports the user's choice through the optional listener,
 * true for scan and false for QR not available, then dismisses the dialog. The image resource name
 * is built from the brand flags in CandyApplication and the type saved in CandyDataManager.
 * Callers create the dialog with newInstance and register the listener before showing it.
 */
package it.pelralix.core.activities.enrollment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.datamanager.CandyDataManager;

/**
 * Dialog showing the QR illustration and two actions: start the scan or
 * report the QR code as not available.
 */
public class QRStartDialogFragment extends DialogFragment{

    /**
     * Set by newInstance; the image lookup reads the appliance type from CandyDataManager, not
     * from this field.
     */
    private String appliance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A theme value of 0 lets DialogFragment choose its default dialog theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    /**
     * Optional; when it is null the buttons only dismiss the dialog.
     */
    QRStartDialogFragmentInterface mListener;
    public interface QRStartDialogFragmentInterface {
        void dialogClosed(boolean scan);
    }

    public void setListener(QRStartDialogFragmentInterface listener){
        mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qrstart_dialog, container, false);
        // Requested here, before DialogFragment sets the inflated view as the window content,
        // because window features cannot be requested once content has been set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        this.initUI(view);
        return view;
    }

    private void initUI(View view) {
        ImageView iv = view.findViewById(R.id.scan_image);
        // Glide loads the drawable into the ImageView; for microwaves getImageForQRCODE returns
        // null.
        Glide.with(getActivity())
                .load(this.getImageForQRCODE())
                .into(iv);

        Button btnScan = view.findViewById(R.id.scan_qr_code);
        btnScan.setOnClickListener(this::startScan);

        Button btnDontScan = view.findViewById(R.id.qr_code_notavailable);
        btnDontScan.setOnClickListener(this::quitScan);
    }

    private void quitScan(View view) {
        if (mListener != null) {
            mListener.dialogClosed(false);
        }

        // Dismisses even after the host has saved its instance state, which avoids the
        // IllegalStateException a plain dismiss would throw in that case.
        this.dismissAllowingStateLoss();
    }

    private void startScan(View view) {
        if (mListener != null) {
            mListener.dialogClosed(true);
        }

        this.dismissAllowingStateLoss();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Applied in onStart because the dialog window exists and has its default size by then;
        // WRAP_CONTENT shrinks it to fit the inflated layout.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    public Drawable getImageForQRCODE(){
        // Defaults to candy when no brand flag is set. The checks run in a fixed order and the
        // first flag that is true wins.
        String brand = "candy";
        if(CandyApplication.isRosieres()) {
            brand = "rosieres";
        }else if(CandyApplication.isHoover()) {
            brand = "hoover";
        }else if(CandyApplication.isCandy()) {
            brand = "candy";
        }else if(CandyApplication.isJinling()) {
            brand = "jinling";
        }

        String applianceType = CandyDataManager.getEnrollmentTempType(getContext());

        // The comparison ignores case, so "Microwave" also gets no image. A null type skips this
        // branch.
        if (applianceType != null && applianceType.equalsIgnoreCase("microwave")) {
            return null;
        }else {

            // For example, type "washer" with the hoover flag produces the name
            // "qrcode_washer_hoover". A null type becomes the text "null" through string
            // concatenation.
            return CandyUIUtility.getDrawableWithString("qrcode_"+applianceType+"_"+brand,getContext(), "");
        }
    }

    /**
     * Creates the dialog for the given appliance type.
     *
     * @param appliance appliance type.
     * @return ready to show dialog.
     */
    public static QRStartDialogFragment newInstance(String appliance) {
        // Assigns the field directly instead of using fragment arguments.
        QRStartDialogFragment fragment = new QRStartDialogFragment();
        fragment.appliance = appliance;
        return fragment;
    }
}
