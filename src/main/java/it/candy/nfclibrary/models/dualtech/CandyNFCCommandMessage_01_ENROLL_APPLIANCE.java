package it.candy.nfclibrary.models.dualtech;

import it.candy.nfclibrary.models.CandyNFCCommandMessageBase;

import java.nio.charset.StandardCharsets;

/**
 * Gives a dual-tech appliance the home Wi-Fi: SSID (32 bytes) from index 6, password (64 bytes)
 * from 38, security (2 WEP, 3 WPA) at 102 and encryption key (32 bytes) from 103. Text fields are
 * UTF-8, zero-padded, cut at their size.
 */
public class CandyNFCCommandMessage_01_ENROLL_APPLIANCE extends CandyNFCCommandMessageBase {

    public static final int SSID_OFFSET = 6;
    public static final int SSID_SIZE = 32;
    public static final int PASSWORD_OFFSET = 38;
    public static final int PASSWORD_SIZE = 64;
    public static final int SECURITY_OFFSET = 102;
    public static final int KEY_OFFSET = 103;
    public static final int KEY_SIZE = 32;

    @Override
    public void init() {
        initWithAction(CandyNFCCommandMessageBase.ENROLL_APPLIANCE);
    }

    private void putText(String value, int offset, int size) {
        for (int i = 0; i < size; i++) {
            actionRecordBuffer[offset + i] = 0;
        }
        if (value != null) {
            byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
            System.arraycopy(bytes, 0, actionRecordBuffer, offset, Math.min(size, bytes.length));
        }
        calcCRC();
    }

    public void setSSID(String ssid) {
        putText(ssid, SSID_OFFSET, SSID_SIZE);
    }

    public void setPassword(String password) {
        putText(password, PASSWORD_OFFSET, PASSWORD_SIZE);
    }

    public void setSecurity(int security) {
        actionRecordBuffer[SECURITY_OFFSET] = (byte) security;
        calcCRC();
    }

    public void setKey(String key) {
        putText(key, KEY_OFFSET, KEY_SIZE);
    }

    @Override
    protected int getPayloadLen() {
        // 0x80, action, 32 + 64 + 1 + 32 data bytes, 2 CRC bytes
        return 133;
    }
}
