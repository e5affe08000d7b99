package it.candy.nfclibrary.st.NDEF;

/**
 * NDEF Type Name Format, in the order of its 3-bit code (ordinal() == code).
 */
public enum tnf {
    empty,
    wellknown,
    media,
    uri,
    external,
    unknown,
    unchanged,
    reserved;

    public static tnf fromCode(short code) {
        return values()[code & 0x07];
    }
}
