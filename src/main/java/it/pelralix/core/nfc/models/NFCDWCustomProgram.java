package it.pelralix.core.nfc.models;

/**
 * Custom program built with the dishwasher wizard; it is stored the same way as the washer-dryer
 * ones.
 */
public class NFCDWCustomProgram extends NFCWDCustomProgram {
}
