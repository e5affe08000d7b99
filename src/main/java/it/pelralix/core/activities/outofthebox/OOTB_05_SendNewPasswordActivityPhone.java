package it.pelralix.core.activities.outofthebox;

/**
 * Phone variant of the new password screen; it adds nothing to OOTB_05_SendNewPasswordActivity.
 */
public class OOTB_05_SendNewPasswordActivityPhone extends OOTB_05_SendNewPasswordActivity {
}
