package it.candy.nfclibrary;

import android.nfc.tech.IsoDep;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowIsoDep;

import java.io.IOException;

import standin.nfc.ApplianceNfcTag;

/**
 * Under Robolectric the phone has no NFC controller: this shadow of IsoDep sends the APDUs to the
 * appliance tag stand-in that is in the field (Ndef keeps Robolectric's own shadow, which serves the
 * message cached at discovery).
 */
@Implements(IsoDep.class)
public class ShadowApplianceIsoDep extends ShadowIsoDep {

    private static ApplianceNfcTag device() throws IOException {
        ApplianceNfcTag device = ApplianceNfcTag.inField();
        if (device == null) {
            throw new IOException("Tag was lost.");
        }
        return device;
    }

    @Override
    @Implementation
    protected void connect() throws IOException {
        device().connect();
    }

    @Override
    @Implementation
    protected void close() {
        ApplianceNfcTag device = ApplianceNfcTag.inField();
        if (device != null) {
            device.close();
        }
    }

    @Override
    @Implementation
    protected boolean isConnected() {
        ApplianceNfcTag device = ApplianceNfcTag.inField();
        return device != null && device.isConnected();
    }

    @Override
    @Implementation
    protected byte[] transceive(byte[] data) throws IOException {
        return device().transceive(data);
    }
}
