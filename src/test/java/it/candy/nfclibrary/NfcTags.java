/*
 * Turns an ApplianceNfcTag into an android.nfc.Tag by putting it in the field and calling Tag's
 * hidden createMockTag through reflection. The Tag offers IsoDep and Ndef, and its Ndef extras
 * carry the device's label message. discoveredIntent wraps such a Tag in a tech-discovered intent.
 */
package it.candy.nfclibrary;

import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.content.Intent;
import android.os.Bundle;

import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import standin.nfc.ApplianceNfcTag;

/**
 * Builds the Tag the phone would report when the appliance tag stand-in comes into the field:
 * an ISO-DEP (type 4) tag with its label NDEF message cached.
 */
public final class NfcTags {

    /**
     * Technology codes as TagTechnology numbers them; their order must match the extras bundles
     * passed below.
     */
    private static final int ISO_DEP = 3;
    private static final int NDEF = 6;

    public static Tag discover(ApplianceNfcTag device) {
        // Done first so that IsoDep calls routed by ShadowApplianceIsoDep reach this device.
        ApplianceNfcTag.putInField(device);
        Bundle ndef = new Bundle();
        ndef.putParcelable("ndefmsg", device.labelMessage());
        ndef.putInt("ndefmaxlength", 1024);
        ndef.putInt("ndefcardstate", 1);
        ndef.putInt("ndeftype", 4);
        // The extras array pairs with the technology array: an empty bundle for IsoDep and the
        // NDEF bundle for Ndef.
        return ReflectionHelpers.callStaticMethod(Tag.class, "createMockTag",
                ClassParameter.from(byte[].class, new byte[]{1, 2, 3, 4, 5, 6, 7}),
                ClassParameter.from(int[].class, new int[]{ISO_DEP, NDEF}),
                ClassParameter.from(Bundle[].class, new Bundle[]{new Bundle(), ndef}),
                ClassParameter.from(long.class, 0L));
    }

    public static Intent discoveredIntent(Tag tag) {
        Intent intent = new Intent(NfcAdapter.ACTION_TECH_DISCOVERED);
        intent.putExtra(NfcAdapter.EXTRA_TAG, tag);
        return intent;
    }
}
