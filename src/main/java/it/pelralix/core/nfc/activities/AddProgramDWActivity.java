package it.pelralix.core.nfc.activities;

/**
 * Add-program screen of an NFC dishwasher.
 */
public class AddProgramDWActivity extends AddProgramActivity {
}
