package it.pelralix.core.activities.enrollment.ble;

import android.util.Log;

import it.candy.nfclibrary.classes.NFCUtility;

/**
 * Builds the framed BLE command carrying the home WiFi credentials to the machine.
 * <p>
 * Frame layout (bytes):
 * <pre>
 *   [0]      MAGIC_CODE (0xA5)
 *   [1]      total frame length
 *   [2]      ACTION_CODE (0x16)
 *   [3..n]   ASCII payload: "NTW_MODE=&lt;mode&gt;&amp;SSID=&lt;ssid&gt;&amp;PASSWORD=&lt;pwd&gt;&amp;ENCRYPT_KEY=&lt;key&gt;"
 *   [tail]   CRC
 * </pre>
 */
public class EnrollApplianceBLECommand {

    /**
     * Header and CRC sizes; a frame is 3 + payload + 2 bytes long.
     */
    private static final int MAGIC_CODE_LEN = 1;
    private static final int DATA_LEN_LEN = 1;
    private static final int ACTION_CODE_LEN = 1;
    private static final int CRC_LEN = 2;

    /** WiFi security/mode code. */
    public int security;
    /** SSID in clear text */
    public String ssid;
    /** Password in clear text */
    public String pass;
    /** Encryption key in clear text */
    public String key;

    /**
     * Serializes the payload as ASCII and wraps it in the framed BLE command.
     *
     * @return byte array ready to be written to the BLE write characteristic.
     */
    public byte[] getCommad() {
        // The int security is written as decimal text, and a null field becomes the text "null".
        String data = String.format("NTW_MODE=%s&SSID=%s&PASSWORD=%s&ENCRYPT_KEY=%s", this.security, this.ssid, this.pass, this.key);
        // Only the mode and SSID are logged; the password and key are left out.
        Log.d("BLESendSSIDPresenter", String.format("NTW_MODE=%s&SSID=%s", this.security, this.ssid));

        // getBytes uses the default charset, UTF-8 on Android, so non-ASCII characters take more
        // than one byte.
        byte[] byteArray = data.getBytes();

        byte[] commandData = new byte[MAGIC_CODE_LEN + DATA_LEN_LEN + ACTION_CODE_LEN + byteArray.length + CRC_LEN];
        commandData[0] = (byte) 0xA5;
        // The length counts the whole frame, so a 60-byte payload gives 65. It is stored in one
        // byte, so lengths above 255 keep only the low 8 bits.
        commandData[1] = (byte) (MAGIC_CODE_LEN + DATA_LEN_LEN + ACTION_CODE_LEN + byteArray.length + CRC_LEN);
        commandData[2] = 0x16;
        System.arraycopy(byteArray, 0, commandData, 3, byteArray.length);
        // The last two bytes are left for the CRC.
        NFCUtility.appendCRC(commandData, 0);

        return commandData;
    }
}
