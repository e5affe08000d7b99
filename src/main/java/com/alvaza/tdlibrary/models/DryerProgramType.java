/*
 * Names two program kinds, APPLIANCE and TD_WIFI, with no data attached.
 */
package com.alvaza.tdlibrary.models;

public enum DryerProgramType {
    APPLIANCE,
    TD_WIFI
}
