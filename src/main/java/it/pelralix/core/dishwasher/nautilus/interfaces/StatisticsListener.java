/*
 * Callback that receives either a Statistics object on update or an error message when the update
 * fails.
 */
package it.pelralix.core.dishwasher.nautilus.interfaces;

import it.pelralix.core.dishwasher.nautilus.model.statistics.Statistics;

public interface StatisticsListener {
    void onStatisticsUpdate(Statistics statistics);

    void onStatisticsUpdateFailed(String errorMessage);
}
