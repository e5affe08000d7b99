package it.pelralix.core.nfc.activities;

/**
 * Tablet screen of the NFC washer: the same tabs as on the phone.
 */
public class WSHR_NFC_00_ShowSelectedWasher extends WSHR_NFC_00_ShowSelectedWasherPhone {
}
