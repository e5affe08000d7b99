/*
 * Discovery callbacks, which CandyUDPHandler invokes on the main thread.
 */
package it.haier.udp;

public interface CandyUDPInterface {

    void applianceFound(ApplianceInfo _info);
    void applianceNotFound();
}
