package it.pelralix.core.nfc.activities;

/**
 * Tablet screen of the NFC tumble dryer: the same tabs as on the phone.
 */
public class TMBD_NFC_00_ShowSelectedTumbleDryer extends TMBD_NFC_00_ShowSelectedTumbleDryerPhone {
}
