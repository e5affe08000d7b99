package it.pelralix.core.activities.outofthebox.landing

/**
 * <p>
 *     Phone UI of {@link OOTB_LandingActivity}.
 * </p>
 *
 */
class OOTB_LandingActivityPhone : OOTB_LandingActivity() {

}
