/*
 * Phone login screen; it adds nothing to the inherited login activity.
 */
package it.pelralix.core.activities.outofthebox.login;

public class OOTB_01_LoginActivityPhone extends OOTB_01_LoginActivity {


}
