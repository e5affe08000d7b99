/*
 * Phone variant that keeps all of its parent's enrollment-instruction behaviour unchanged.
 */
package it.pelralix.core.activities.enrollment;

public class NRLM_02_01_MakeSureWifiOnActivityPhone extends NRLM_02_01_MakeSureWifiOnActivity {

}
