/*
 * Callback pair that delivers parsed statistics on success, or an error message as text when an
 * update fails.
 */
package it.pelralix.core.washer.axibianca.interfaces;

import it.pelralix.core.washer.axibianca.model.statistics.Statistics;

public interface StatisticsListener {

    void onStatisticsUpdate(Statistics statistics);

    void onStatisticsUpdateFailed(String error);
}
