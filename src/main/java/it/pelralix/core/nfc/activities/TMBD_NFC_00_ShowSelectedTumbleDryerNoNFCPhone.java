package it.pelralix.core.nfc.activities;

/**
 * NFC tumble dryer screen on a phone without NFC: programs, care and statistics can be browsed; an NFC operation shows the not-supported dialog.
 */
public class TMBD_NFC_00_ShowSelectedTumbleDryerNoNFCPhone extends TMBD_NFC_00_ShowSelectedTumbleDryerPhone {
}
