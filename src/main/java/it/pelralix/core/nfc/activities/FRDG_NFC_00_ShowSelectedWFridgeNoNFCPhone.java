package it.pelralix.core.nfc.activities;

/**
 * NFC fridge screen on a phone without NFC: functions, care and statistics can be browsed; an NFC operation shows the not-supported dialog.
 */
public class FRDG_NFC_00_ShowSelectedWFridgeNoNFCPhone extends FRDG_NFC_00_ShowSelectedFridgePhone {
}
