package it.pelralix.core.nfc.activities;

/**
 * Add-program screen of an NFC tumble dryer.
 */
public class AddProgramTDActivity extends AddProgramActivity {
}
