package it.pelralix.core.activities.outofthebox.login

/**
 * <p>
 *     Phone UI of {@link OOTB_01_PostLoginActivity}.
 * </p>
 *
 */
class OOTB_01_PostLoginActivityPhone : OOTB_01_PostLoginActivity() {

}
