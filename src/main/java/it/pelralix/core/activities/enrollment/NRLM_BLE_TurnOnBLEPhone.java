package it.pelralix.core.activities.enrollment;

/**
 * Phone variant: adds nothing and inherits all behaviour from NRLM_BLE_TurnOnBLE.
 */
public class NRLM_BLE_TurnOnBLEPhone extends NRLM_BLE_TurnOnBLE {

}
