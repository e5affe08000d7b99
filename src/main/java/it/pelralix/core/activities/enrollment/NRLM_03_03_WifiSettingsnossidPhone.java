package it.pelralix.core.activities.enrollment;

/**
 * Phone variant: adds nothing and inherits all behaviour from NRLM_03_03_WifiSettingsnossid.
 */
public class NRLM_03_03_WifiSettingsnossidPhone extends NRLM_03_03_WifiSettingsnossid {

}
