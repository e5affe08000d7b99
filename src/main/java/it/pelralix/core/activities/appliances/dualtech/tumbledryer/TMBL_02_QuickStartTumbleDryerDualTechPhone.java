package it.pelralix.core.activities.appliances.dualtech.tumbledryer;

/**
 * Phone variant (chosen by Utility.detectPhone); the screen is the same.
 */
public class TMBL_02_QuickStartTumbleDryerDualTechPhone extends TMBL_02_QuickStartTumbleDryerDualTech {
}
