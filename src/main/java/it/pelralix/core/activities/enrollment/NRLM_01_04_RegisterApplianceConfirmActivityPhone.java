package it.pelralix.core.activities.enrollment;

/**
 * Phone variant: adds nothing and inherits all behaviour from NRLM_01_04_RegisterApplianceConfirmActivity.
 */
public class NRLM_01_04_RegisterApplianceConfirmActivityPhone extends NRLM_01_04_RegisterApplianceConfirmActivity {

}
