/*
 * Carries one scanned host's address, optional reply text, timestamp and reachability flag.
 */
package it.haier.udp

class IpResponse(val ip: String, val response: String?, val timestamp: Long, val reachable : Boolean) {
}
