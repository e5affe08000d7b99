/*
 * Callback that is handed a Command through onCommandUpdated.
 */
package it.pelralix.core.dishwasher.nautilus.interfaces;

import it.pelralix.core.dishwasher.nautilus.model.command.Command;

public interface NextWashingCommandListener {
    void onCommandUpdated(Command command);
}
