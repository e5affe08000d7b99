package it.pelralix.core.activities.enrollment;

/**
 * Phone variant: adds nothing and inherits all behaviour from NRLM_BLE_SearchBLEActivity.
 */
public class NRLM_BLE_SearchBLEActivityPhone extends NRLM_BLE_SearchBLEActivity {

}
