/*
 * Callback through which a new washing command is handed to its listener.
 */
package it.pelralix.core.washer.axibianca.interfaces;

import it.pelralix.core.washer.axibianca.model.command.Command;

public interface NextWashingCommandListener {

    void onCommandUpdated(Command command);
}
