package it.pelralix.core.activities.enrollment;

/**
 * Phone variant: adds nothing and inherits all behaviour from NRLM_03_06_DirectConnectionNotesActivity.
 */
public class NRLM_03_06_DirectConnectionNotesActivityPhone extends NRLM_03_06_DirectConnectionNotesActivity {

}
