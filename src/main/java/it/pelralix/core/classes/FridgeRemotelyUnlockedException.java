package it.pelralix.core.classes;

/**
 * A command was refused because the fridge was stopped or unlocked from the appliance itself, so
 * remote control is off until it is enabled again there.
 */
public class FridgeRemotelyUnlockedException extends Exception {

    public FridgeRemotelyUnlockedException() {
        super("fridge remote control disabled on the appliance");
    }
}
