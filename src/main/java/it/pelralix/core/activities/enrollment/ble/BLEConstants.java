package it.pelralix.core.activities.enrollment.ble;

import java.util.UUID;

/**
 * GATT service/characteristic identifiers used during BLE WiFi provisioning.
 * <p>
 * The machine exposes a custom service {@code CANDY_USER_SERVICE_ID} with three
 * characteristics:
 * <ul>
 *     <li>{@link #READ_UUID}: returns the device MAC address.</li>
 *     <li>{@link #WRITE_UUID}: receives the WiFi credentials command.</li>
 *     <li>{@link #NOTIFY_UUID}: notifies the enrollment state.</li>
 * </ul>
 */
public class BLEConstants {

    /**
     * Each 16-bit ID is expanded into the Bluetooth Base UUID, so "A002" gives
     * 0000A002-0000-1000-8000-00805F9B34FB.
     */
    public static final String UUID_TEMPLATE = "0000%s-0000-1000-8000-00805F9B34FB";

    public static final String CANDY_USER_SERVICE_ID = "A002";
    public static final String CHAR_READ_ID = "C300";
    public static final String CHAR_NOTIFY_ID = "C301";
    public static final String CHAR_WRITE_ID = "C302";

    public final static UUID SERVICE_UUID = createUUID(String.format(UUID_TEMPLATE, CANDY_USER_SERVICE_ID));
    public final static UUID READ_UUID  = createUUID( String.format(UUID_TEMPLATE, CHAR_READ_ID) );
    public final static UUID WRITE_UUID  = createUUID( String.format(UUID_TEMPLATE, CHAR_WRITE_ID) );
    public final static UUID NOTIFY_UUID  = createUUID( String.format(UUID_TEMPLATE, CHAR_NOTIFY_ID) );

    /**
     * These are compared with manufacturer data keys as decimal text: 1349, 0xCA00 = 51712 and
     * 0x02E5 = 741.
     */
    public static final int CANDY_MANUFACUTER_CODE = 1349;
    public static final int CANDY_TEMP_MANUFACUTER_CODE = 0xCA00;
    public static final int EXPRESSIF_MANUFACTURER_CODE = 0x02E5;

    /**
     * The exception is rethrown after logging, so a malformed ID makes initialization of
     * BLEConstants fail.
     */
    private static UUID createUUID(String v) {

        try {
            return UUID.fromString(v);
        } catch (IllegalArgumentException ex) {
            System.err.println("UUID non valido: " + v);
            throw ex;
        }
    }
}
