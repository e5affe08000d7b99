/*
 * A Robolectric shadow of BluetoothGatt that links the app's GATT client to an ApplianceBleDevice.
 * putOnAir registers the device and adds a scan result with its advertisement to the default
 * adapter's LE scanner. When connectGatt sets the callback and the gatt's address matches the
 * device on air, setGattCallback builds the device's service and reports the connection. Reads
 * then take their value from the device. A write's answer is delivered as a notification after 100
 * ms on another thread, as a radio's would be.
 */
package it.pelralix.core.activities.enrollment;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.UUID;

import standin.ble.ApplianceBleDevice;

/**
 * Under Robolectric the phone has no Bluetooth radio: the appliance's BLE module stand-in that is
 * on air is heard by the LE scanner, and this shadow of BluetoothGatt connects to it and hands it
 * the app's reads and writes; its answers come back on another thread, as the radio's would.
 */
@Implements(BluetoothGatt.class)
public class ShadowApplianceBluetoothGatt extends ShadowBluetoothGatt {

    /**
     * The standard Client Characteristic Configuration descriptor UUID, which a client writes to
     * enable notifications.
     */
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * The real gatt, passed back to the callback with each notification.
     */
    @RealObject
    private BluetoothGatt gatt;
    /**
     * Stays null unless the callback's device matches the device on air; reads and writes then
     * behave as the plain shadow's.
     */
    private ApplianceBleDevice device;
    /**
     * The notify characteristic that carries each write's answer back to the app.
     */
    private BluetoothGattCharacteristic notify;

    /** Switches Bluetooth on and puts device on air, where the phone's LE scan hears it. */
    public static void putOnAir(ApplianceBleDevice device) {
        ApplianceBleDevice.putOnAir(device);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        // parseFromBytes is hidden API, so it is called by reflection to turn the advertisement
        // bytes into a ScanRecord.
        ScanRecord record = ReflectionHelpers.callStaticMethod(ScanRecord.class, "parseFromBytes",
                ClassParameter.from(byte[].class, device.advertisement()));
        // The result reports RSSI -55 and timestamp 0.
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(adapter.getRemoteDevice(device.address), record, -55, 0));
    }

    /** The phone asks the device for a connection (connectGatt hands the gatt its callback). */
    @Override
    public void setGattCallback(BluetoothGattCallback callback) {
        super.setGattCallback(callback);
        ApplianceBleDevice onAir = ApplianceBleDevice.onAir();
        // No callback, nothing on air or another address: the gatt stays a plain shadow.
        if (callback == null || onAir == null || !onAir.address.equals(gatt.getDevice().getAddress())) {
            return;
        }
        device = onAir;
        BluetoothGattService service = new BluetoothGattService(ApplianceBleDevice.SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(ApplianceBleDevice.READ,
                BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ));
        service.addCharacteristic(new BluetoothGattCharacteristic(ApplianceBleDevice.WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        notify = new BluetoothGattCharacteristic(ApplianceBleDevice.NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        notify.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        // The service appears when the app discovers services, and notifications are allowed on
        // its notify characteristic.
        addDiscoverableService(service);
        allowCharacteristicNotification(notify);
        // The connection is reported from another thread, after setGattCallback has returned.
        later(() -> notifyConnection(onAir.address));
    }

    @Override
    @Implementation
    protected boolean readCharacteristic(BluetoothGattCharacteristic characteristic) {
        // The device's value is set before super, so super's read returns it.
        if (device != null) {
            characteristic.setValue(device.read(characteristic.getUuid()));
        }
        return super.readCharacteristic(characteristic);
    }

    @Override
    @Implementation
    protected boolean writeCharacteristic(BluetoothGattCharacteristic characteristic) {
        boolean written = super.writeCharacteristic(characteristic);
        // Only a write that super accepts goes to the device; a null answer sends no notification.
        byte[] answer = written && device != null ? device.write(characteristic.getUuid(), characteristic.getValue()) : null;
        if (answer != null) {
            // The callback is read now, before the thread starts, and the notification goes to it.
            BluetoothGattCallback callback = getGattCallback();
            later(() -> {
                notify.setValue(answer);
                callback.onCharacteristicChanged(gatt, notify);
            });
        }
        return written;
    }

    /**
     * Each call starts a new thread that waits 100 ms; an interrupted sleep still runs r.
     */
    private static void later(Runnable r) {
        new Thread(() -> {
            try {
                Thread.sleep(100);
            } catch (InterruptedException ignored) {
            }
            r.run();
        }, "ble-radio").start();
    }
}
