package it.pelralix.core.activities.outofthebox;

/**
 * Phone variant of the first welcome screen; it adds nothing to OOTB_03_WelcomeActivity.
 */
public class OOTB_03_WelcomeActivityPhone extends OOTB_03_WelcomeActivity {
}
