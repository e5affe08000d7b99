/*
 * Drives BLE WiFi provisioning with RxAndroidBle. checkForBianca scans until an advertisement
 * carries one of three manufacturer codes. sendCommand then connects by MAC address, with one
 * retry, and chains timed steps on shared fields: it enables notifications on NOTIFY_UUID, reads
 * the MAC from READ_UUID into wifiMac and writes pendingCommand to WRITE_UUID, with a DELAY pause
 * between steps. The responder hears onCommandSent on a successful write or on a notification, and
 * onError on a connection or read failure. onDestroy tears everything down after a delay.
 */
package it.pelralix.core.activities.enrollment.ble;

import static it.pelralix.core.activities.enrollment.ble.BLEConstants.CANDY_MANUFACUTER_CODE;
import static it.pelralix.core.activities.enrollment.ble.BLEConstants.CANDY_TEMP_MANUFACUTER_CODE;
import static it.pelralix.core.activities.enrollment.ble.BLEConstants.EXPRESSIF_MANUFACTURER_CODE;
import static it.pelralix.core.activities.enrollment.ble.BLEConstants.NOTIFY_UUID;
import static it.pelralix.core.activities.enrollment.ble.BLEConstants.READ_UUID;
import static it.pelralix.core.activities.enrollment.ble.BLEConstants.SERVICE_UUID;
import static it.pelralix.core.activities.enrollment.ble.BLEConstants.WRITE_UUID;

import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;

import com.polidea.rxandroidble2.NotificationSetupMode;
import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.RxBleDeviceServices;
import com.polidea.rxandroidble2.exceptions.BleGattException;
import com.polidea.rxandroidble2.scan.ScanFilter;
import com.polidea.rxandroidble2.scan.ScanRecord;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.polidea.rxandroidble2.scan.ScanSettings;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import it.candy.nfclibrary.classes.Utility;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class BLEManager {

    private static final String TAG = "BLEManager";
    /**
     * Milliseconds waited before teardown and between each provisioning step, so a successful
     * sendCommand takes at least about 6 s after the connection is established.
     */
    private static final int DELAY = 2000;
    /**
     * Reset to 0 by sendCommand and raised once by onConnectionFailure, so at most two connection
     * attempts are made per command.
     */
    private int connectionRetry;

    private Disposable checkSubscription;
    /**
     * Keeps the GATT connection open. Disposing it, through disconnect, closes the connection.
     */
    private Disposable connectionSubscription;
    private Disposable notificationSubscription;

    /**
     * Set when the connection is established and used later by the read and write steps, which
     * must not run before onConnectionReceived.
     */
    private RxBleConnection connection;
    private RxBleClient rxBleClient;
    private String deviceAddress;
    private BLEManagerInterface mResponder = null;

    /**
     * Set by sendCommand and written as-is by writeCommand.
     */
    private byte[] pendingCommand = null;


    public interface BLEManagerInterface {
        void onCommandSent(String wifiMac);
        void onError(Throwable error);
    }

    /**
     * Creates a BLEManager bound to the given context.
     */
    public BLEManager(Context ctx) {
        this.rxBleClient = RxBleClient.create(ctx);
        this.deviceAddress = null;
    }

    /**
     * Cleans up BLE resources on Activity/flow destroy.
     */
    public void onDestroy() {

        // The teardown is delayed by DELAY ms and runs on the Timer thread. After it runs,
        // rxBleClient is null, so this instance cannot scan or connect again.
        final Timer t = new Timer();
        t.schedule(new TimerTask() {
                       @Override
                       public void run() {
                           Log.d(TAG, "onDestroy");
                           disconnect();
                           rxBleClient = null;
                           mResponder = null;
                           if (checkSubscription != null && !checkSubscription.isDisposed()) {
                               checkSubscription.dispose();
                               checkSubscription = null;
                           }
                       }
                   },
                DELAY);
    }

    /**
     * Scans for the Appliance in enrollment/pairing mode.
     * On success or error it disposes the scan and forwards the result.
     *
     * @param checkSuccess callback executed once Appliance is found.
     * @param checkError   callback executed on scan timeout/error.
     * @return Disposable for the scan pipeline.
     */
    public Disposable checkForBianca(final Consumer<RxBleDevice> checkSuccess, final Consumer<Throwable> checkError) {
        this.deviceAddress = null;
        // The pipeline keeps the latest result from each 1 s window, tests it with isBianca and
        // takes the first match. If no match arrives within 40 s, the timeout raises a
        // TimeoutException into the error consumer.
        checkSubscription = rxBleClient.scanBleDevices(
                        getScanSettings(),
                        getScanFilter())
                .observeOn(AndroidSchedulers.mainThread()) /* Callback on UI thread */
                .sample(1, TimeUnit.SECONDS)
                .filter(this::isBianca)
                .firstElement()
                .map(scanResult->scanResult.getBleDevice())
                .timeout(40000, TimeUnit.MILLISECONDS)
                .subscribe(device-> {
                            // Because results are delivered on the main thread, checkSubscription
                            // is normally assigned before either callback runs, so the callback
                            // can dispose the scan itself before forwarding the result.
                            if (checkSubscription != null && !checkSubscription.isDisposed()) {
                                checkSubscription.dispose();
                                checkSubscription = null;
                            }
                            checkSuccess.accept(device);
                        },
                        e -> {
                            if (checkSubscription != null && !checkSubscription.isDisposed()) {
                                checkSubscription.dispose();

                                checkSubscription = null;

                            }
                            checkError.accept(e);
                        } );

        // Returned so the caller can cancel the scan early; that does not clear the field.
        return checkSubscription;
    }

    /**
     * Starts the sequence: connect -> subscribe notify -> read MAC -> write SSID command.
     */
    public void sendCommand(String deviceAddress, byte[] command, BLEManagerInterface mResponder) {

        // The responder and command are stored as fields because the later steps run from timer
        // and Rx callbacks, not from this call.
        this.mResponder = mResponder;
        this.pendingCommand = command;

        this.deviceAddress = deviceAddress;
        this.connectionRetry = 0;
        this.connect();
    }

    /**
     * Disposes the active connection subscription (if any).
     */
    private void disconnect() {
        if (connectionSubscription != null && !connectionSubscription.isDisposed()) {
            Log.d(TAG, "disconnect from device");
            connectionSubscription.dispose();
            connectionSubscription = null;
        }
    }

    /**
     * (Re)opens the GATT connection. Disconnects any previous connection first.
     */
    public void connect() {
        // Disposing any previous subscription first means a retry never leaves two connections
        // open.
        disconnect();
        Log.d(TAG, "connect");
        connectionSubscription =
                rxBleClient.getBleDevice(deviceAddress).establishConnection(false).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onConnectionReceived, this::onConnectionFailure);
    }

    /**
     * On connection established: waits ~2s then enables the notification stream.
     */
    private void onConnectionReceived(final RxBleConnection rxBleConnection) {
        Log.d(TAG, "onConnectionReceived");

        this.connection = rxBleConnection;

        // Waits DELAY ms on a Timer thread, then posts to the main looper so the notification
        // setup starts on the main thread.
        final Timer t = new Timer();
        t.schedule(new TimerTask() {
                       @Override
                       public void run() {
                           Handler handler = new Handler(Looper.getMainLooper());
                           handler.post(() -> {
                               // Start listening notification after listening connection
                               rxBleConnection.setupNotification(NOTIFY_UUID, NotificationSetupMode.COMPAT)
                                       .subscribe(BLEManager.this::notificationAterEnrollSuccess,
                                               BLEManager.this::notificationConfigurationFail );
                           });
                       }
                   },
                DELAY);
    }

    /**
     * Retries the connection up to 1 additional time; after that it fails with an error
     * sent to the responder.
     */
    private void onConnectionFailure(Throwable throwable) {
        Log.d(TAG, "onConnectionFailure " + throwable.getMessage());
        throwable.printStackTrace();

        // Example: the first failure raises connectionRetry from 0 to 1 and reconnects. A second
        // failure finds 1 and reports the error.
        if (this.connectionRetry < 1) {
            this.connectionRetry++;
            Log.d(TAG, "retry "+ this.connectionRetry);
            this.connect();
        } else {
            Log.d(TAG, "STOP retry MAX "+ this.connectionRetry);
            this.disconnect();
            if (mResponder != null) {
                mResponder.onError(new Throwable("TOO MAX CONNECTION RETRY"));
            }
            // Cleared so no further callback reaches the responder after the error.
            mResponder = null;
        }
    }

    /**
     * Filled by the MAC read and passed to both onCommandSent calls; it stays null if a
     * notification arrives before the read succeeds.
     */
    String wifiMac = null;
    /**
     * Invoked once the notification stream is ready: subscribes to it and reads
     * the MAC address characteristic after a short delay.
     */
    private void notificationAterEnrollSuccess(Observable<byte[]> notificationObservable) {
        notificationObservable.subscribe(
                new Observer<byte[]>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so the notification stream can be referenced outside this
                        // observer.
                        notificationSubscription = d;
                    }

                    @Override
                    public void onNext(byte[] bytes) {
                        Log.d(TAG, "notification enroll done " + Utility.debugArray(bytes));
                        // Every notification payload counts as completion, whatever its content.
                        // The responder is cleared afterwards, so only the first notification
                        // reaches it.
                        if (mResponder != null) {
                            mResponder.onCommandSent(wifiMac);
                        }

                        mResponder = null;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // error received
                        Log.d(TAG, "notification enroll error "+ e.getMessage());
                        if (e instanceof BleGattException) {
                            ((BleGattException) e).printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG, "notification enroll onCompleted ");

                    }
                }  );

        // The MAC read starts DELAY ms after the notification subscription and runs from the Timer
        // thread.
        final Timer t = new Timer();
        t.schedule(new TimerTask() {
                       @Override
                       public void run() {
                           readCharacteristicForMacAddress();
                       }
                   },
                DELAY);
    }

    /**
     * Reads the MAC address characteristic; on success writes the command after ~2s,
     * on failure notifies the responder's error callback.
     */
    private void readCharacteristicForMacAddress() {
        // Read errors go to the responder. The responder is not cleared here, and the write step
        // is skipped.
        connection.readCharacteristic(READ_UUID).subscribe(new SingleObserver<byte[]>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(final byte[] macAddressBytes) {
                // The raw characteristic bytes are converted with the library's debugArray
                // formatter, and that text becomes the reported MAC.
                wifiMac = Utility.debugArray(macAddressBytes);
                Log.d(TAG, "read macaddress: "+wifiMac);

                // A further DELAY ms pause separates the read from the write.
                final Timer t = new Timer();
                t.schedule(new TimerTask() {
                               @Override
                               public void run() {
                                   writeCommand();
                               }
                           },
                        DELAY);

            }

            @Override
            public void onError(Throwable error) {

                if (mResponder != null) {
                    mResponder.onError(error);
                }
            }
        });
    }

    /**
     * Writes the previously built WiFi credentials command to the write characteristic.
     */
    private void writeCommand() {
        Log.d(TAG, "send command");
        // The write sends the bytes built before sendCommand. A write error is only printed, and
        // the responder is not told.
        connection.writeCharacteristic(WRITE_UUID, pendingCommand).subscribe(new SingleObserver<byte[]>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(byte[] writeBytes) {
                Log.d(TAG, "command sent: ");

                // The responder is not cleared here, unlike in the notification path.
                if (mResponder != null) {
                    mResponder.onCommandSent(wifiMac);
                }
            }

            @Override
            public void onError(Throwable error) {

                error.printStackTrace();
            }

        });
    }

    /**
     * Logs a failure while setting up the notification stream.
     */
    private void notificationConfigurationFail(Throwable throwable) {
        Log.d(TAG, "notificationConfigurationFail "+ throwable.getMessage());
    }

    private ScanSettings getScanSettings() {
        // Low-latency mode with every match reported keeps advertisements flowing so that the 1 s
        // sampling has recent results to pick from.
        return new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                .build();
    }

    private RxBleDevice memorizeDeviceAddress(RxBleDevice bleDevice) {
        // Stores the scanned device's MAC as the target address and passes the device through
        // unchanged.
        deviceAddress = bleDevice.getMacAddress();
        return bleDevice;
    }

    private Boolean isCandyUserService(RxBleDeviceServices rxBleDeviceServices) {
        boolean result = false;
        // Stops at the first service whose UUID equals SERVICE_UUID; returns false when the list
        // is empty.
        for (BluetoothGattService _service : rxBleDeviceServices.getBluetoothGattServices()) {

            if (_service.getUuid().compareTo(SERVICE_UUID) == 0) {
                Log.d(TAG, "found candy service");
                result = true;
                break;
            }
        }

        return result;
    }

    private Observable<RxBleConnection> connect(RxBleDevice device) {
        // Returns the connection Observable without subscribing, so no connection opens until
        // someone subscribes.
        Observable<RxBleConnection> connection = device.establishConnection(false);
        return connection;
    }


    private Boolean isBianca(ScanResult scanResult) {
        boolean result= isSearchedDevice(scanResult);
        if(result) {
            Log.e(TAG, "bianca found");
        }
        return result;
    }

    private ScanFilter getScanFilter() {
        // An empty filter matches every advertisement, so device selection happens entirely in
        // isSearchedDevice.
        ScanFilter scanFilter = new ScanFilter.Builder()
                .build();
        return scanFilter;
    }

    private boolean isSearchedDevice(ScanResult scanResult) {
        if (scanResult == null) {
            return false;
        }
        ScanRecord record = scanResult.getScanRecord();

        if (record.getDeviceName() != null) {
            // Only logs the record when a device name is present; the name plays no part in the
            // match.
            String localName = record.toString();
            Log.d(TAG, "["+localName+"]");
        }

        // A device with no manufacturer-specific data is never matched.
        SparseArray<byte[]> data = record.getManufacturerSpecificData();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                // Each key is turned into decimal text and checked with contains against the
                // decimal text of each code. This is a substring test, so a key whose digits
                // include a code's digits also matches.
                String c = data.keyAt(i)+"";
                boolean isExpressif = c.contains(""+EXPRESSIF_MANUFACTURER_CODE);
                boolean isCandy = c.contains(""+CANDY_MANUFACUTER_CODE);
                boolean isCandyTemp = c.contains(""+CANDY_TEMP_MANUFACUTER_CODE);
                if (isExpressif || isCandy || isCandyTemp) {
                    return true;
                }

            }
        }
        return false;
    }
}
