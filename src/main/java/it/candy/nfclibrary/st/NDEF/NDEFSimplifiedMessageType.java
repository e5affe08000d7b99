package it.candy.nfclibrary.st.NDEF;

/**
 * Kinds of simplified NDEF message the library handles.
 */
public enum NDEFSimplifiedMessageType {
    NDEF_SIMPLE_MSG_TYPE_EMPTY,
    NDEF_SIMPLE_MSG_TYPE_EXT_CANDYCTRL,
    NDEF_SIMPLE_MSG_TYPE_EXT_TRANSP_CANDYCTRL
}
