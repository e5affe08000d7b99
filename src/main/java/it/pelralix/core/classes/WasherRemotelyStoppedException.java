package it.pelralix.core.classes;

/**
 * A command was refused because the washer was stopped or unlocked from the appliance itself, so
 * remote control is off until it is enabled again there.
 */
public class WasherRemotelyStoppedException extends Exception {

    public WasherRemotelyStoppedException() {
        super("washer remote control disabled on the appliance");
    }
}
