package it.pelralix.core.classes;

/**
 * A command was refused because the dishwasher was stopped or unlocked from the appliance itself, so
 * remote control is off until it is enabled again there.
 */
public class DishWasherRemotelyStoppedException extends Exception {

    public DishWasherRemotelyStoppedException() {
        super("dishwasher remote control disabled on the appliance");
    }
}
