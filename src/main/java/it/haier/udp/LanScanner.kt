/*
 * Scans the device's local subnet for hosts that answer a reachability probe and then serve a JSON
 * document over HTTP, and reports every probed address to weakly held listeners. Adding a listener
 * starts a round. Each round probes 256 addresses concurrently, delivers all results on the main
 * thread, waits 15 seconds and repeats while a live listener remains. The listener list and the
 * searching flag are touched only on the main looper, and results are cached in a shared map keyed
 * by address.
 */
package it.haier.udp

import android.os.Handler
import android.os.Looper
import android.util.Log
import java.io.BufferedReader
import java.io.InputStreamReader
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LanScanner {
    interface Listener {
        fun foundIp(lanScanner: LanScanner, ipResponse: IpResponse)
    }

    /**
     * Set from launch until 15 seconds after delivery, so overlapping rounds are refused.
     */
    private var searching = false
    /**
     * Weak references so registration does not keep a listener alive; cleared entries are pruned
     * in startSearch and removeListener.
     */
    private val listeners = mutableListOf<WeakReference<Listener>>()
    /**
     * SupervisorJob keeps one failing child from cancelling the scope's other coroutines.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    fun addListener(listener: Listener) {
        Handler(Looper.getMainLooper()).post {
            listeners.add(WeakReference(listener))
            startSearch()
        }
    }

    fun removeListener(listener: Listener) {
        Handler(Looper.getMainLooper()).post {
            // Also drops references whose listener was already collected.
            listeners.removeAll { it.get() == null || it.get() == listener }
        }
    }

    fun startSearch() {
        Handler(Looper.getMainLooper()).post {
            if (searching) return@post
            listeners.removeAll { it.get() == null }
            // With no live listener the loop stops; a later addListener restarts it.
            if (listeners.size == 0) return@post
            searching = true
            scope.launch {
                val ipString = getIpAddress() ?: ""
                Log.d("LanScanListenerLogic", "ipString: $ipString")
                val ipPrefix = ipString.substring(0, ipString.lastIndexOf(".") + 1)
                Log.d("LanScanListenerLogic", "prefix: $ipPrefix")

                // Probes run at once but results keep address order, and nothing is delivered
                // until the slowest returns.
                val ipResults = (0..255)
                    .map { async { checkIp(ipPrefix + it) } }
                    .map { it.await() }

                withContext(Dispatchers.Main) {
                    val tempList = listeners.toList()
                    // Each listener gets one callback per probed address, failures included.
                    ipResults.forEach { ipResponse ->
                        tempList.forEach { it.get()?.foundIp(this@LanScanner, ipResponse) }
                    }
                    // Suspends the main dispatcher without blocking it; the flag stays set, so
                    // startSearch calls during the pause are ignored.
                    delay(1000 * 15)
                    searching = false
                    startSearch()
                }
            }
        }
    }

    companion object {
        val shared = LanScanner()
        /**
         * Lives in the companion, so cached results are shared by every instance.
         */
        val ipResponses = hashMapOf<String, IpResponse>()
    }

    /**
     * Two passes so any non-loopback IPv4 address on any interface wins over IPv6; null if neither
     * exists.
     */
    fun getIpAddress(): String? {
        NetworkInterface.getNetworkInterfaces()?.toList()?.forEach { networkInterface ->
            val ipAddress =
                networkInterface?.inetAddresses?.toList()
                    ?.find { !it.isLoopbackAddress && it is Inet4Address }
            if (ipAddress != null)
                return ipAddress.hostAddress
        }
        NetworkInterface.getNetworkInterfaces()?.toList()?.forEach {
                networkInterface ->
            val ipAddress =
                networkInterface?.inetAddresses?.toList()?.find { !it.isLoopbackAddress && it is Inet6Address  }
            if (ipAddress != null) return ipAddress.hostAddress
        }
        return null
    }

    suspend fun checkIp(testIp: String): IpResponse {
        // Cached answers are reused for 5 minutes, cached failures for 30 seconds
        ipResponses[testIp]?.let {
            // A successful entry 60 seconds old is returned, while a failed one that old is
            // removed and probed again.
            if (it.timestamp + 1000 * 60 * 5 > System.currentTimeMillis() && it.response != null) {
                return it
            } else if (it.timestamp + 1000 * 30 > System.currentTimeMillis()) {
                return it
            } else ipResponses.remove(testIp)
        }
        val status = try {
            val address: InetAddress = InetAddress.getByName(testIp)
            // A null interface allows any, with TTL 2 and a 300 ms timeout; an exception counts as
            // unreachable.
            address.isReachable(null, 2, 300)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        if (status) {
            return try {
                val urlString = "http://$testIp/http-read.json?encrypted=1"
                val hueConnection =
                    URL(urlString).openConnection() as HttpURLConnection
                // 10-second connection timeout
                hueConnection.connectTimeout = 10000


                val br = BufferedReader(InputStreamReader(hueConnection.inputStream))
                val sb = StringBuilder()
                var output : String?

                while ((br.readLine().also { output = it }) != null) {
                    sb.append(output)
                }
                // Any connection or read error instead caches a failed entry with a null body.
                IpResponse(testIp, sb.toString(), System.currentTimeMillis(), true).also {
                    ipResponses[testIp] = it
                }
            } catch (e: Exception) {
                e.printStackTrace()
                IpResponse(testIp, null, System.currentTimeMillis(), false).also {
                    ipResponses[testIp] = it
                }
            }
        } else return IpResponse(testIp, null, System.currentTimeMillis(), false).also {
            ipResponses[testIp] = it
        }
    }


}
