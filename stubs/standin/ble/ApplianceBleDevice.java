/*
 * Stand-in for a device: the Bluetooth LE module of a Wi-Fi appliance in its enrolment mode. It is
 * NOT the real thing. It advertises with its maker's manufacturer id, offers one GATT service with
 * three characteristics (read: the appliance's Wi-Fi MAC address; write: a command frame; notify:
 * the answer to a command), and when the app writes the enrol command (A5, frame length, 16,
 * "NTW_MODE=..&SSID=..&PASSWORD=..&ENCRYPT_KEY=..", CRC-16 high byte first) it checks the frame,
 * keeps the home network it names and answers on the notify characteristic. A frame it cannot
 * read is refused: no answer.
 * Tests put one on air with putOnAir(); a shadow of the Bluetooth GATT classes routes the app's
 * calls to it.
 */
package standin.ble;

import standin.nfc.ApplianceNfcTag;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

public class ApplianceBleDevice {

    public static final UUID SERVICE = uuid("A002");
    public static final UUID READ = uuid("C300");
    public static final UUID NOTIFY = uuid("C301");
    public static final UUID WRITE = uuid("C302");

    private static final int MAGIC = 0xA5;
    private static final int ENROL = 0x16;

    private static ApplianceBleDevice onAir;

    public final String address;
    public final int manufacturerId;
    public final byte[] wifiMac;

    // what the module was told
    public String ssid;
    public String password;
    public String key;
    public int mode = -1;
    public int framesRefused;

    public ApplianceBleDevice(String address, int manufacturerId, byte[] wifiMac) {
        this.address = address;
        this.manufacturerId = manufacturerId;
        this.wifiMac = wifiMac;
    }

    public static synchronized void putOnAir(ApplianceBleDevice device) {
        onAir = device;
    }

    public static synchronized ApplianceBleDevice onAir() {
        return onAir;
    }

    /** The advertising data: flags, then the manufacturer specific data (id low byte first). */
    public byte[] advertisement() {
        return new byte[]{0x02, 0x01, 0x06, 0x05, (byte) 0xFF, (byte) manufacturerId, (byte) (manufacturerId >> 8), 0x01, 0x00};
    }

    public synchronized byte[] read(UUID characteristic) {
        return READ.equals(characteristic) ? wifiMac.clone() : null;
    }

    /** Takes a frame written to characteristic; returns the answer to notify, or null for none. */
    public synchronized byte[] write(UUID characteristic, byte[] frame) {
        if (!WRITE.equals(characteristic) || frame == null || frame.length < 5 || (frame[0] & 0xff) != MAGIC
                || (frame[1] & 0xff) != (frame.length & 0xff) || (frame[2] & 0xff) != ENROL
                || ApplianceNfcTag.crc16(Arrays.copyOf(frame, frame.length - 2)) != (((frame[frame.length - 2] & 0xff) << 8) | (frame[frame.length - 1] & 0xff))) {
            framesRefused++;
            return null;
        }
        String data = new String(frame, 3, frame.length - 5, StandardCharsets.UTF_8);
        for (String field : data.split("&")) {
            int eq = field.indexOf('=');
            String name = eq < 0 ? field : field.substring(0, eq);
            String value = eq < 0 ? "" : field.substring(eq + 1);
            switch (name) {
                case "NTW_MODE":
                    mode = Integer.parseInt(value);
                    break;
                case "SSID":
                    ssid = value;
                    break;
                case "PASSWORD":
                    password = value;
                    break;
                case "ENCRYPT_KEY":
                    key = value;
                    break;
                default:
                    break;
            }
        }
        byte[] answer = {(byte) MAGIC, 6, ENROL, 0, 0, 0};
        int crc = ApplianceNfcTag.crc16(Arrays.copyOf(answer, 4));
        answer[4] = (byte) (crc >> 8);
        answer[5] = (byte) crc;
        return answer;
    }

    private static UUID uuid(String id) {
        return UUID.fromString("0000" + id + "-0000-1000-8000-00805F9B34FB");
    }
}
