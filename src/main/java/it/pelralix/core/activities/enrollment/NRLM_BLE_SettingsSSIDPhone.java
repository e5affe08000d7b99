package it.pelralix.core.activities.enrollment;

/**
 * Phone variant: adds nothing and inherits all behaviour from NRLM_BLE_SettingsSSID.
 */
public class NRLM_BLE_SettingsSSIDPhone extends NRLM_BLE_SettingsSSID {

}
