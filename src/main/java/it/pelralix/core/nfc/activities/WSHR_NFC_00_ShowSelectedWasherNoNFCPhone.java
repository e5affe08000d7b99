package it.pelralix.core.nfc.activities;

/**
 * NFC washer screen on a phone without NFC: programs, care and statistics can be browsed; an NFC operation shows the not-supported dialog.
 */
public class WSHR_NFC_00_ShowSelectedWasherNoNFCPhone extends WSHR_NFC_00_ShowSelectedWasherPhone {
}
