package it.pelralix.core.activities.enrollment;

/**
 * Phone variant: adds nothing and inherits all behaviour from NRLM_02_01_MakeSureBLEOnActivity.
 */
public class NRLM_02_01_MakeSureBLEOnActivityPhone extends NRLM_02_01_MakeSureBLEOnActivity {

}
