package it.pelralix.core.activities.outofthebox;

/**
 * Phone variant of the password reset screen; it adds nothing to OOTB_04_ResetPasswordActivity.
 */
public class OOTB_04_ResetPasswordActivityPhone extends OOTB_04_ResetPasswordActivity {
}
