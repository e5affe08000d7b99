package it.pelralix.core.nfc.activities;

/**
 * Tablet screen of the NFC dishwasher: the same tabs as on the phone.
 */
public class DSWH_NFC_00_ShowSelectedDishwasher extends DSHW_NFC_00_ShowSelectedDishWasherPhone {
}
