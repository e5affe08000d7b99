package it.candy.nfclibrary.st.NDEF;

/**
 * Result of writing an NDEF message to a tag file.
 */
public enum stndefwritestatus {
    WRITE_STATUS_OK,
    WRITE_STATUS_ERR_IO,
    WRITE_STATUS_ERR_SIZE,
    WRITE_STATUS_ERR_NO_MESSAGE,
    WRITE_STATUS_ERR_REFUSED
}
