package it.pelralix.core.nfc.activities;

/**
 * NFC dishwasher screen on a phone without NFC: programs, care and statistics can be browsed; an NFC operation shows the not-supported dialog.
 */
public class DSWH_NFC_00_ShowSelectedDishwasherNoNFCPhone extends DSHW_NFC_00_ShowSelectedDishWasherPhone {
}
