/*
 * Receives the chosen WashingCycle and whether its start should be delayed.
 */
package it.pelralix.clickwash.ui.interfaces;

import it.pelralix.clickwash.dto.WashingCycle;

public interface IStartWashDelegate {

    void startWashingCycle(WashingCycle washingCycle, boolean delayStart);

}
