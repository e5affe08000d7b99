/*
 * Stand-in for a device: the NFC tag (an ST M24SR dynamic tag) built into an appliance, together
 * with the appliance board behind it. It is NOT the real thing. It answers the ISO 7816-4 APDUs the
 * app sends over IsoDep (select application/file, read/update binary, ST state control of the GPO)
 * from files it keeps in memory, and when the app pulses the GPO it reads the command frame in NDEF
 * file 1 and writes the board's answer back there, from the state it keeps (counters, stored
 * program, water hardness, Wi-Fi credentials, MAC address, fridge functions).
 * Tests put one in the field with putInField(); a shadow of the tag technology routes IsoDep and Ndef
 * calls to it.
 */
package standin.nfc;

import android.nfc.NdefMessage;
import android.nfc.NdefRecord;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class ApplianceNfcTag {

    private static final byte[] NDEF_APPLICATION_ID = {(byte) 0xD2, 0x76, 0x00, 0x00, (byte) 0x85, 0x01, 0x01};
    private static final int FILE_SYSTEM = 0xE101;
    private static final int NDEF_FILE_SIZE = 1024;
    private static final int SLOTS = 2;

    private static ApplianceNfcTag inField;

    private final Map<Integer, byte[]> files = new HashMap<>();
    private boolean applicationSelected;
    private int selectedFile = -1;
    private boolean gpoHigh = true;
    private boolean connected;

    // board state
    public final String serial;
    public final byte[] mac;
    public final int[] programCycles = new int[21];
    public final int[] temperatureCounters = new int[14];
    public int waterHardness = 3;
    public int doorOpenCounter = 0;
    public int compressorDuty = 40;
    public int lineTestResult = 0;
    public byte[] storedProgram;
    public byte[] startedProgram;
    /** The warnings the board answers a tumble dryer's start with (1 water tank full, 2 filter, 4 door open). */
    public int startWarnings;
    public final Map<Integer, Integer> functions = new HashMap<>();
    public String enrolledSsid;
    public String enrolledPassword;
    public int enrolledSecurity;
    public String enrolledKey;
    public int commandsServed;
    /** EEPROM of the board, stored complemented as the board keeps it (erased: 0xFF). */
    public final byte[] eeprom = new byte[4096];

    public ApplianceNfcTag(String serial, byte[] mac) {
        this.serial = serial;
        this.mac = mac;
        Arrays.fill(eeprom, (byte) 0xFF);
        files.put(FILE_SYSTEM, new byte[18]);
        for (int slot = 1; slot <= SLOTS; slot++) {
            files.put(slot, new byte[NDEF_FILE_SIZE]);
        }
    }

    public static synchronized void putInField(ApplianceNfcTag tag) {
        inField = tag;
    }

    public static synchronized ApplianceNfcTag inField() {
        return inField;
    }

    public synchronized void connect() throws IOException {
        if (inField() != this) {
            throw new IOException("Tag was lost.");
        }
        connected = true;
        applicationSelected = false;
        selectedFile = -1;
    }

    public synchronized void close() {
        connected = false;
    }

    public synchronized boolean isConnected() {
        return connected;
    }

    /**
     * The label NDEF message the phone caches when it discovers the tag: an application record and
     * a record with the serial (16 bytes), board type (1), EEPROM version (8) and 2 spare bytes.
     */
    public NdefMessage labelMessage() {
        byte[] data = new byte[27];
        Arrays.fill(data, (byte) ' ');
        byte[] s = serial.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(s, 0, data, 0, Math.min(16, s.length));
        data[16] = 'W';
        System.arraycopy("00000001".getBytes(StandardCharsets.US_ASCII), 0, data, 17, 8);
        data[25] = 0;
        data[26] = 0;
        return new NdefMessage(new NdefRecord[]{
                NdefRecord.createApplicationRecord("it.pelralix.core"),
                NdefRecord.createExternal("alvaza.com", "eeprom", data)});
    }

    public synchronized byte[] transceive(byte[] apdu) throws IOException {
        if (inField() != this || !connected) {
            throw new IOException("Tag was lost.");
        }
        if (apdu.length >= 4 && apdu[0] == 0x00 && apdu[1] == (byte) 0xA4 && apdu[2] == 0x04) {
            int lc = apdu[4] & 0xff;
            applicationSelected = lc == NDEF_APPLICATION_ID.length
                    && Arrays.equals(Arrays.copyOfRange(apdu, 5, 5 + lc), NDEF_APPLICATION_ID);
            selectedFile = -1;
            return applicationSelected ? ok() : sw(0x6A, 0x82);
        }
        if (!applicationSelected) {
            return sw(0x69, 0x86);
        }
        if (apdu[0] == 0x00 && apdu[1] == (byte) 0xA4 && apdu[2] == 0x00) {
            int fid = ((apdu[5] & 0xff) << 8) | (apdu[6] & 0xff);
            if (!files.containsKey(fid)) {
                return sw(0x6A, 0x82);
            }
            selectedFile = fid;
            return ok();
        }
        int offset = apdu.length >= 4 ? ((apdu[2] & 0xff) << 8) | (apdu[3] & 0xff) : 0;
        if (apdu[0] == 0x00 && apdu[1] == (byte) 0xB0) {
            byte[] file = files.get(selectedFile);
            if (file == null) {
                return sw(0x69, 0x86);
            }
            int le = apdu[4] & 0xff;
            if (offset + le > file.length) {
                return sw(0x6B, 0x00);
            }
            byte[] response = new byte[le + 2];
            System.arraycopy(file, offset, response, 0, le);
            response[le] = (byte) 0x90;
            return response;
        }
        if (apdu[0] == 0x00 && apdu[1] == (byte) 0xD6) {
            byte[] file = files.get(selectedFile);
            int lc = apdu[4] & 0xff;
            if (file == null || selectedFile == FILE_SYSTEM) {
                return sw(0x69, 0x86);
            }
            if (offset + lc > file.length) {
                return sw(0x6B, 0x00);
            }
            System.arraycopy(apdu, 5, file, offset, lc);
            return ok();
        }
        if (apdu[0] == (byte) 0xA2 && apdu[1] == (byte) 0xD6 && apdu[2] == 0x00 && apdu[3] == 0x1F) {
            if (selectedFile != FILE_SYSTEM) {
                return sw(0x69, 0x86);
            }
            boolean high = apdu[5] != 0;
            boolean pulseEnded = high && !gpoHigh;
            gpoHigh = high;
            if (pulseEnded) {
                serveCommand();
            }
            return ok();
        }
        return sw(0x6D, 0x00);
    }

    /**
     * Reads the command frame written in NDEF file 1 and replaces it with the board's answer.
     */
    private void serveCommand() {
        byte[] file = files.get(1);
        int nlen = ((file[0] & 0xff) << 8) | (file[1] & 0xff);
        byte[] payload = innerPayload(Arrays.copyOfRange(file, 2, 2 + nlen));
        if (payload == null || payload.length < 4 || payload[0] != (byte) 0x80) {
            return;
        }
        byte[] answer;
        if ((payload[1] & 0xff) == 20) {
            answer = readEeprom(payload);
        } else {
            answer = new byte[payload.length];
            answer[1] = payload[1];
            fill(payload, answer);
        }
        // the board sends its CRC low byte first
        int crc = crc16(Arrays.copyOf(answer, answer.length - 2));
        answer[answer.length - 2] = (byte) crc;
        answer[answer.length - 1] = (byte) (crc >> 8);
        byte[] frame = new byte[4 + answer.length];
        frame[0] = (byte) 0xD4;
        frame[1] = 0x01;
        frame[2] = (byte) answer.length;
        frame[3] = 0x02;
        System.arraycopy(answer, 0, frame, 4, answer.length);
        Arrays.fill(file, (byte) 0);
        file[0] = (byte) (frame.length >> 8);
        file[1] = (byte) frame.length;
        System.arraycopy(frame, 0, file, 2, frame.length);
        commandsServed++;
    }

    /**
     * The app writes one short record whose payload is the command frame (D4 01 len 02 + payload).
     */
    private static byte[] innerPayload(byte[] message) {
        if (message.length < 4 || (message[0] & 0x10) == 0) {
            return null;
        }
        int typeLength = message[1] & 0xff;
        int payloadLength = message[2] & 0xff;
        int start = 3 + typeLength;
        if (start + payloadLength > message.length) {
            return null;
        }
        byte[] frame = Arrays.copyOfRange(message, start, start + payloadLength);
        if (frame.length > 4 && frame[0] == (byte) 0xD4 && frame[3] == 0x02) {
            return Arrays.copyOfRange(frame, 4, frame.length);
        }
        return frame;
    }

    private void fill(byte[] request, byte[] answer) {
        int action = request[1] & 0xff;
        switch (action) {
            case 0x01: // program cycle counters
            case 64:
                putCounters(answer, programCycles);
                break;
            case 0x02: // washing temperature counters
            case 65:
                putCounters(answer, temperatureCounters);
                break;
            case 0x0A: // store program
            case 67:
            case 0x25:
            case 83:
                storedProgram = request.clone();
                break;
            case 0x0B: // start program: selector at index 2
            case 68:
            case 0x26:
            case 84:
                startedProgram = request.clone();
                programCycles[(request[2] & 0xff) % programCycles.length]++;
                if (action == 84) answer[8] = (byte) startWarnings;
                break;
            case 21: // line test result
                answer[2] = (byte) lineTestResult;
                break;
            case 22: // enroll appliance on the home Wi-Fi
                enrolledSsid = text(request, 2, 32);
                enrolledPassword = text(request, 34, 64);
                enrolledSecurity = request[98];
                enrolledKey = text(request, 99, 32);
                break;
            case 23: // MAC address
                System.arraycopy(mac, 0, answer, 2, Math.min(mac.length, answer.length - 4));
                break;
            case 69:
                waterHardness = request[2] & 0xff;
                break;
            case 70:
                answer[2] = (byte) waterHardness;
                break;
            case 0x31:
                doorOpenCounter = 0;
                break;
            case 0x32:
                answer[2] = (byte) (doorOpenCounter >> 8);
                answer[3] = (byte) doorOpenCounter;
                break;
            case 0x34:
                answer[2] = (byte) compressorDuty;
                break;
            default:
                if (action >= 0x35 && action <= 0x3E) {
                    functions.put(action, request[2] & 0xff);
                }
                break;
        }
    }

    /**
     * READ_EEPROM: request 0x80, 20, length, offset low, offset high; answer status, action,
     * length, offset low, offset high, the bytes, CRC.
     */
    private byte[] readEeprom(byte[] request) {
        int length = request[2] & 0xff;
        int offset = (request[3] & 0xff) | ((request[4] & 0xff) << 8);
        byte[] answer = new byte[5 + length + 2];
        answer[1] = request[1];
        answer[2] = request[2];
        answer[3] = request[3];
        answer[4] = request[4];
        for (int i = 0; i < length; i++) {
            answer[5 + i] = offset + i < eeprom.length ? eeprom[offset + i] : (byte) 0xFF;
        }
        return answer;
    }

    /**
     * The board keeps each counter as runs - 1 (erased, 0xFFFF, for none): the app adds one when
     * it reads them.
     */
    private static void putCounters(byte[] answer, int[] counters) {
        for (int i = 0; i < counters.length && 2 + 2 * i + 1 < answer.length - 2; i++) {
            int stored = counters[i] == 0 ? 0xFFFF : counters[i] - 1;
            answer[2 + 2 * i] = (byte) (stored >> 8);
            answer[3 + 2 * i] = (byte) stored;
        }
    }

    private static String text(byte[] data, int offset, int size) {
        int end = offset;
        while (end < offset + size && end < data.length && data[end] != 0) {
            end++;
        }
        return new String(data, offset, end - offset, StandardCharsets.UTF_8);
    }

    /**
     * CRC-16 (preset 0xFFFF, reflected polynomial 0x6363, complemented), as the board computes it;
     * the BLE module stand-in frames its commands with the same.
     */
    public static int crc16(byte[] data) {
        int crc = 0xFFFF;
        for (byte b : data) {
            crc ^= (b & 0xFF);
            for (int j = 0; j < 8; j++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0x6363 : crc >>> 1;
            }
        }
        return ~crc & 0xFFFF;
    }

    private static byte[] ok() {
        return sw(0x90, 0x00);
    }

    private static byte[] sw(int sw1, int sw2) {
        return new byte[]{(byte) sw1, (byte) sw2};
    }
}
