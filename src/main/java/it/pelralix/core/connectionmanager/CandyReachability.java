package it.pelralix.core.connectionmanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;

import cz.msebera.android.httpclient.Header;
import it.pelralix.core.interfaces.IForcePingDelegate;
import it.pelralix.core.shared.utils.CNYLog;

/**
 * Watches the device's network: the connection type (wifi, mobile, none), whether the cloud can
 * be reached, and where the user is (at home when on wifi). Registered listeners are told of
 * each change on the main thread; start() also tells them the current state.
 */
public class CandyReachability {

    public static final String AT_HOME = "at.home";
    public static final String OUTDOOR = "outdoor";

    public static final String CONNECTION_WIFI = "wifi";
    public static final String CONNECTION_MOBILE = "mobile";
    public static final String CONNECTION_NONE = "none";

    private static final String LOG_SOURCE = "[reachability]";
    private static CandyReachability instance;

    private final Context ctx;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ArrayList<CandyReachabilityStatusChangeInterface> listeners = new ArrayList<>();
    private BroadcastReceiver receiver;
    private boolean started;

    public String connectionType = CONNECTION_NONE;
    public String location = OUTDOOR;
    private boolean connectionAvailable;
    /** The state the listeners were last told ("type available location"), null before the first start. */
    private String told;
    /** Listeners registered since the state was last told to all: the next start() tells them. */
    private final ArrayList<CandyReachabilityStatusChangeInterface> waiting = new ArrayList<>();

    private CandyReachability(Context ctx) {
        this.ctx = ctx.getApplicationContext();
        readState();
    }

    public static synchronized CandyReachability getInstance(Context ctx) {
        if (instance == null) instance = new CandyReachability(ctx);
        return instance;
    }

    public synchronized void registerForNotification(CandyReachabilityStatusChangeInterface listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
            waiting.add(listener);
        }
    }

    public synchronized void deregisterForNotification(CandyReachabilityStatusChangeInterface listener) {
        listeners.remove(listener);
        waiting.remove(listener);
    }

    /** Removes listener from the running instance, if any. */
    public static void deregister(CandyReachabilityStatusChangeInterface listener) {
        if (instance != null) instance.deregisterForNotification(listener);
    }

    /**
     * Starts watching network changes and tells every listener the current connection type,
     * reachability and location the first time; a start after stop() (the app back from the
     * background) tells them only if the network changed meanwhile, as the receiver tells only of
     * changes. Listeners hear onLocationChanged as a change: an appliance restarts its polling
     * then, which one made from the cloud's list and never booted cannot do. A listener that
     * registered since (a splash waiting to move on) hears the connection type and status at its
     * start(), as a receiver hears the sticky broadcast when it registers; the location it reads
     * itself when it registers, as the home screens do.
     */
    public synchronized void start() {
        if (!started) {
            started = true;
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String oldType = connectionType;
                    boolean oldAvailable = connectionAvailable;
                    String oldLocation = location;
                    readState();
                    if (!oldType.equals(connectionType) || oldAvailable != connectionAvailable || !oldLocation.equals(location)) {
                        notifyAllListeners();
                    }
                }
            };
            ctx.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            readState();
            if (told == null || !told.equals(connectionType + " " + connectionAvailable + " " + location)) notifyAllListeners();
        }
        if (waiting.isEmpty()) return;
        final ArrayList<CandyReachabilityStatusChangeInterface> fresh = new ArrayList<>(waiting);
        waiting.clear();
        final String type = connectionType;
        final boolean available = connectionAvailable;
        main.post(() -> {
            for (CandyReachabilityStatusChangeInterface l : fresh) {
                l.onConnectionTypeChangedTo(type);
                l.onConnectionStatusChangedTo(available);
            }
        });
    }

    public synchronized void stop() {
        if (started && receiver != null) {
            try {
                ctx.unregisterReceiver(receiver);
            } catch (Exception ignored) {
            }
        }
        receiver = null;
        started = false;
    }

    public boolean isConnectionAvailable() {
        readState();
        return connectionAvailable;
    }

    /** Asks the cloud whether it answers; the delegate hears pingSucceded or pingFailed. */
    public static void forcePing(final IForcePingDelegate delegate) {
        // the pinger asks from its timer thread; the response handler needs a looper thread
        if (android.os.Looper.myLooper() == null) {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> forcePing(delegate));
            return;
        }
        AsyncHttpClient client = new AsyncHttpClient();
        client.setMaxRetriesAndTimeout(0, 2000);
        client.setTimeout(2000);
        client.get(Constants.CANDY_SERVER_BASE_URL + Constants.CANDY_SERVER_API_VERSION + "/ping.json", new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                if (delegate != null) delegate.pingSucceded();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (delegate != null) delegate.pingFailed();
            }
        });
    }

    private void readState() {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm == null ? null : cm.getActiveNetworkInfo();
        if (ni == null || !ni.isConnected()) {
            connectionType = CONNECTION_NONE;
            connectionAvailable = false;
        } else {
            connectionType = ni.getType() == ConnectivityManager.TYPE_WIFI ? CONNECTION_WIFI : CONNECTION_MOBILE;
            connectionAvailable = true;
        }
        location = CONNECTION_WIFI.equals(connectionType) ? AT_HOME : OUTDOOR;
    }

    private void notifyAllListeners() {
        final ArrayList<CandyReachabilityStatusChangeInterface> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
            waiting.clear();
        }
        final String type = connectionType;
        final boolean available = connectionAvailable;
        final String loc = location;
        told = type + " " + available + " " + loc;
        CNYLog.d(LOG_SOURCE, "type " + type + " available " + available + " location " + loc);
        main.post(() -> {
            for (CandyReachabilityStatusChangeInterface l : copy) {
                l.onConnectionTypeChangedTo(type);
                l.onConnectionStatusChangedTo(available);
                l.onLocationChanged(loc);
            }
        });
    }
}
