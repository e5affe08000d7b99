package it.pelralix.core.nfc.models;

import java.io.Serializable;

/**
 * What an NFC call is about, carried as the command's tag to the result dialogs: the icon and
 * program name, the operation title and the message shown under it.
 */
public class CandyNFCCallInfo implements Serializable {

    public int icon;
    public String operation;
    public String progName;
    public String message;
}
