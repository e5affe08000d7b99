/*
 * Searches the local network for an appliance over UDP and reports the result through
 * StatusManagerV2. One lazily created instance is shared. startUDP first ends any running search,
 * then starts a UDP listener and, when a gateway address is given, a LAN scan; each gets this
 * instance as its callback. A found appliance stops both tasks before it is reported. A not-found
 * result is reported only once no remaining task still says it is searching.
 */
package com.alvaza.tdlibrary.netowrkingv2;

import android.content.Context;
import android.util.Log;

import com.alvaza.tdlibrary.manager.StatusManagerV2;
import com.alvaza.tdlibrary.models.TDBaseInfo;

import it.haier.udp.ApplianceInfo;
import it.haier.udp.CandyUDPInterface;
import it.haier.udp.CandyUDPListener2;
import it.haier.udp.LanScan;

public class LocalNetworkApplianceScanner implements CandyUDPInterface {
    private static final String TAG = LocalNetworkApplianceScanner.class.getCanonicalName();

    private static LocalNetworkApplianceScanner shared;
    private CandyUDPListener2 udpAsynkTask2;
    private LanScan udpAsynkTask3;

    public static LocalNetworkApplianceScanner share(){
        if (shared == null){
            shared = new LocalNetworkApplianceScanner();
        }

        return shared;
    }

    private LocalNetworkApplianceScanner(){

    }

    public void startUDP(Context context, String port, String defaultGWAddr){
        // Ends any earlier tasks first, so a new call never leaves an older search running
        // alongside the new one; a null port therefore just stops scanning.
        stopUDP();

        if (port == null)
            return;

        udpAsynkTask2 = new CandyUDPListener2(context, this, port);
        // Without a gateway address only the listener runs, and the not-found check treats the
        // missing scan as finished.
        if (defaultGWAddr != null) {
            udpAsynkTask3 = new LanScan(this, defaultGWAddr, port);
        }
    }

    private void stopUDP() {
        if (udpAsynkTask2 != null) {
            udpAsynkTask2.terminate();
        }

        if (udpAsynkTask3 != null) {
            udpAsynkTask3.terminate();
        }

        udpAsynkTask2 = null;
        udpAsynkTask3 = null;
    }

    @Override
    public void applianceFound(ApplianceInfo applianceInfo) {
        // Stopping first ends and drops both tasks, so a later not-found callback finds no task
        // still searching.
        stopUDP();
        TDBaseInfo tdBaseInfo = new TDBaseInfo(applianceInfo.ip, applianceInfo.mac);
        Log.d(TAG, "UDP scanning stopped!");
        Log.d(TAG, "Appliance found: " + tdBaseInfo.getIp());
        StatusManagerV2.sendApplianceFound(tdBaseInfo);
        Log.d(TAG, "Appliance found: " + tdBaseInfo.getIp());
        StatusManagerV2.sendApplianceFound(tdBaseInfo);
    }

    @Override
    public void applianceNotFound() {
        // Either task may report not-found when it ends; returning while the other is still
        // searching defers the report until the last one finishes.
        if (udpAsynkTask3!=null && udpAsynkTask3.searching())
            return;

        if (udpAsynkTask2!=null && udpAsynkTask2.isSearching())
            return;

        Log.d(TAG, "UDP scanning stopped!");
        Log.d(TAG, "Appliance not found");
        StatusManagerV2.sendApplianceCouldNOtBeFound();
    }
}
