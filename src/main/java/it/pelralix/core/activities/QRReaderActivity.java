/*
 * Scans a QR code with the back camera and returns its text to the caller as an activity result.
 * onCreate fixes the orientation, builds the scanner view and starts the camera. The reader
 * callback then puts the decoded text in the result intent under SERIAL with RESULT_OK and closes.
 * The cancel button closes without setting a result, so the caller gets Android's default
 * RESULT_CANCELED.
 */
package it.pelralix.core.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;

import it.pelralix.core.R;
import it.pelralix.core.classes.CandyAnalyticsManager;
import it.pelralix.core.classes.utilities.Utility;

public class QRReaderActivity extends Activity implements QRCodeReaderView.OnQRCodeReadListener {

    /**
     * Extra key under which the decoded text is returned; callers read it from the result intent.
     */
    public static final String SERIAL= "serial";
    public static final int QR = 11;

    private QRCodeReaderView qrCodeReaderView;
    private Button cancelButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qrcode);

        // Phones get portrait and all other devices landscape, decided once at creation.
        if (Utility.isPhone(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        initUI();
        CandyAnalyticsManager.getInstance().logPage("enrollment_qrcode_open");
    }

    private void initUI(){
        qrCodeReaderView = findViewById(R.id.scan_view);
        qrCodeReaderView.setOnQRCodeReadListener(this);

        // Use this function to enable/disable decoding
        qrCodeReaderView.setQRDecodingEnabled(true);

        // Use this function to change the autofocus interval
        qrCodeReaderView.setAutofocusInterval(1000L);

        // Use this function to set back camera preview
        qrCodeReaderView.setBackCamera();
        // The camera is started only here, after the listener and the camera settings above are in
        // place.
        qrCodeReaderView.startCamera();
        cancelButton = findViewById(R.id.cancel);
        cancelButton.setOnClickListener(this::cancelScan);
    }

    private void cancelScan(View view){
        CandyAnalyticsManager.getInstance().logPage("enrollment_qrcode_cancel");
        QRReaderActivity.this.finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the camera while the activity is not in the foreground.
        qrCodeReaderView.stopCamera();
    }

    @Override
    public void onQRCodeRead(String text, PointF[] points) {
        CandyAnalyticsManager.getInstance().logPage("enrollment_qrcode_recognized");
        Intent newIntent = new Intent();
        newIntent.putExtra(SERIAL, text);
        setResult(RESULT_OK, newIntent);
        QRReaderActivity.this.finish();
    }
}
