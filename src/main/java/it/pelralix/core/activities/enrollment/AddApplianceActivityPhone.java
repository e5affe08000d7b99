package it.pelralix.core.activities.enrollment;

/**
 * Phone variant: adds nothing and inherits all behaviour from AddApplianceActivity.
 */
public class AddApplianceActivityPhone extends AddApplianceActivity {

}
