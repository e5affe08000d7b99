package it.pelralix.core.activities.enrollment;

/**
 * Phone variant: adds nothing and inherits all behaviour from NRLM_02_02_WillSwitchWifiActivity.
 */
public class NRLM_02_02_WillSwitchWifiActivityPhone extends NRLM_02_02_WillSwitchWifiActivity {

}
