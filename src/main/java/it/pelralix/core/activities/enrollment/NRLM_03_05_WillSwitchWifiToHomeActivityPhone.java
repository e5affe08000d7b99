package it.pelralix.core.activities.enrollment;

/**
 * Phone variant: adds nothing and inherits all behaviour from NRLM_03_05_WillSwitchWifiToHomeActivity.
 */
public class NRLM_03_05_WillSwitchWifiToHomeActivityPhone extends NRLM_03_05_WillSwitchWifiToHomeActivity {

}
