/*
 * Waits for a shared LAN scanner to report a host whose reply decrypts with this object's key into
 * JSON, then tells the delegate the appliance was found at that host's address. Construction
 * registers as a scanner listener and arms a three-minute timer. If the timer fires first, the
 * delegate is told the appliance was not found. Either outcome marks the search as over and posts
 * a teardown that drops the delegate and cancels the timer.
 */
package it.haier.udp

import android.os.Handler
import android.os.Looper
import it.candy.common.utilities.CandySecurityUtility
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Timer
import java.util.TimerTask
import org.json.JSONObject

class LanScan : LanScanner.Listener {
    private var delegate : CandyUDPInterface? = null
    private var key : String
    private var macAddress : String = ""
    private var monitoringTimer : Timer? = null
    private var searching = true

    constructor(delegate : CandyUDPInterface, key: String, macAddress: String) {
        this.delegate = delegate
        this.key = key
        this.macAddress = macAddress
        monitoringTimer = Timer()

        // Timer start and listener registration are posted to the main looper rather than run
        // inline; 180000 ms gives the three-minute timeout.
        Handler(Looper.getMainLooper()).post {
            monitoringTimer?.schedule(TimeoutTimerTask(), 180000)
            LanScanner.shared.addListener(this)
        }
    }

    /**
     * The reset runs on a later main-looper turn, so searching and delegate still hold their old
     * values right after this returns; callers that still need the delegate copy it first.
     */
    fun terminate(){
        Handler(Looper.getMainLooper()).post {
            searching = false
            delegate = null
            monitoringTimer?.cancel()
            monitoringTimer = null
        }
    }

    fun searching(): Boolean {
        return searching
    }

    inner class TimeoutTimerTask : TimerTask() {
        /**
         * Runs on the Timer's own background thread, not on the main thread.
         */
        override fun run() {
            applinceNotFound()
        }
    }

    fun applinceNotFound() {

        android.util.Log.d("[lan]", "${macAddress} lan TIMEOUT")
        searching = false

        // The copy is taken before terminate because terminate's posted step, queued ahead of the
        // callback below, nulls the field before the callback runs.
        val delegate = delegate
        terminate()

        Handler(Looper.getMainLooper()).post {
            if (delegate != null) {
                delegate?.applianceNotFound()
            }
        }
    }

    private fun applinceFound(result: ApplianceInfo) {
        android.util.Log.d("[lan]", "${macAddress} found ${result.ip}")
        searching = false
        // Unregistering here stops later scanner replies from reaching this object.
        LanScanner.shared.removeListener(this)

        val delegate = delegate
        terminate()
        Handler(Looper.getMainLooper()).post {
            if (delegate != null) {
                delegate.applianceFound(result)
            }
        }

    }

    /**
     * Returns the first non-loopback IPv4 address across all interfaces, and only if there is
     * none, the first non-loopback IPv6 one; returns null when neither exists.
     */
    @Throws(SocketException::class)
    fun getIpAddress(): String? {
        // IPV4
        NetworkInterface.getNetworkInterfaces()?.toList()?.forEach { networkInterface ->
            networkInterface.inetAddresses?.toList()?.forEach { inetAddress ->
                if (!inetAddress.isLoopbackAddress && inetAddress is Inet4Address) {
                    return inetAddress.hostAddress;
                }
            }
        }
        // IPV6
        NetworkInterface.getNetworkInterfaces()?.toList()?.forEach { networkInterface ->
            networkInterface.inetAddresses?.toList()?.forEach { inetAddress ->
                if (!inetAddress.isLoopbackAddress && inetAddress is Inet6Address) {
                    return inetAddress.hostAddress;
                }
            }
        }
        return null;
    }

    override fun foundIp(lanScanner: LanScanner, ipResponse: IpResponse) {
        // Unreachable hosts and hosts without reply text are ignored.
        if (!ipResponse.reachable) return
        if (ipResponse.response == null) return
        try {
            // A reply counts as this appliance only if it decrypts with the key and the result
            // parses as a JSON object. A null decrypt result skips it, and a parse failure throws
            // into the catch below, so that host is ignored.
            val msgDec = CandySecurityUtility.xorDecrypt(ipResponse.response!!, key)
            msgDec?.let { JSONObject(it) }?.run {
                applinceFound(
                    ApplianceInfo(
                        ipResponse.ip,
                        ipResponse.ip,
                        macAddress
                    )
                )
            }
        } catch (e : Exception){
            e.printStackTrace()
        }
    }

}
